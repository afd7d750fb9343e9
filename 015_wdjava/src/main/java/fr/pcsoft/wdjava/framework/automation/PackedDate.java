/*
 * Packs a date into one long: day in bits 0-7, month in 8-15, year in 16-31, weekday in 32-39 and
 * week of month in 40-47. It is built from a Calendar (month and weekday converted through
 * HolidayData) or from a WDDate. Comparison, equality, hashing and text use only day, month and
 * year, so dates that differ only in the weekday fields are equal. compareDate combines isAfter
 * and sameDate.
 */
package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.WDDate;

import java.util.Calendar;

public class PackedDate implements Comparable {
	private long	packed = 0;

	public PackedDate(Calendar cal) {
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// Week of month is ceil(day / 7): days 1-7 give 1, and day 15 gives ceil(2.14) = 3.
		packed = day
			|       ((HolidayData.convertMonth(cal.get(Calendar.MONTH))) & 0xFF) <<  8
			|       (cal.get(Calendar.YEAR) & 0xFFFF) << 16
			|	((long) ((HolidayData.convertDayOfWeek(cal.get(Calendar.DAY_OF_WEEK))) & 0xFF))	<<	32
			|	((long) (((byte) (int) (Math.ceil((double) day / 7.0)))	& 0xFF))	<<	40;
	}
	
	/**
	 * Fills only day, month and year; the WDDate constructor ORs in the other two fields.
	 */
	private PackedDate(byte d, byte m, short y) {
		packed = d
			|	(m & 0xFF)	<<	8
			|	(y & 0xFFFF)	<<	16;
	}
	
	public PackedDate(WDDate date) {
		this((byte) date._getJour(), (byte) date._getMois(), (short) date
			._getAnnee());
		
		byte weekOfMonth = (byte) (int) Math.ceil(((double) date._getJour() / 7.0));
		
		// OR, not assignment, keeps the low 32 bits already set by this(...).
		packed |= (long) ((date.getNumeroJour()) & 0xFF)	<<	32
			|	(long) (weekOfMonth & 0xFF)	<<	40;

	}

	public final byte getDay() {
		return (byte) (packed & 0xFF);
	}

	public final byte getMonth() {
		return (byte) ((packed >> 8) & 0xFF);
	}

	/**
	 * The short cast means years above 32767 do not read back as written.
	 */
	public final short getYear() {
		return (short) ((packed >> 16) & 0xFFFF);
	}
	
	public final byte getWeekDay() {
		return (byte) ((packed >> 32) & 0xFF);
	}
	
	public final byte getWeekOfMonth() {
		return (byte) ((packed >> 40) & 0xFF);
	}

	/**
	 * @param other
	 * @return true if date is after given date. same date returns false.
	 */
	public boolean isAfter(PackedDate other) {
		short otherYear = other.getYear();
		short calendarInstanceYear = this.getYear();
		byte otherMonth = other.getMonth();
		byte calendarInstanceMonth = this.getMonth();
		// Compares year, then month, then day. For example, 2024-03-10 against 2024-02-28 has
		// equal years and month 3 > 2, so the result is true.
		boolean bAfter = (calendarInstanceYear > otherYear);
		if (!bAfter) {
			bAfter = ((calendarInstanceYear == otherYear) && (calendarInstanceMonth > otherMonth));
			if (!bAfter) {
				bAfter = ((calendarInstanceYear == otherYear)
					&& (calendarInstanceMonth == otherMonth) && (this
					.getDay() > other.getDay()));
			} // end if
		} // end if
		return bAfter;
	}

	/**
	 * @param other
	 * @return true when given date is same as calendar instance
	 */
	public boolean sameDate(PackedDate other) {
		// A null date is never the same date.
		if (other == null) {
			return false;
		} // end if
		return ((this.getDay() == other.getDay())
			&& (this.getMonth() == other.getMonth()) && (this.getYear() == other
			.getYear()));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PackedDate) {
			return sameDate((PackedDate) obj);
		} else {
			// Any other type reaches Object.equals, which tests identity, so the result is false.
			return super.equals(obj);
		}
	}

	/**
	 * Non-PackedDate arguments throw ClassCastException from the cast.
	 */
	public int compareTo(Object obj) {
		return compareDate((PackedDate) obj);
	}

	public int compareDate(PackedDate other) {
		// Returns 1 when after, 0 when the same day, and -1 otherwise, which fits equals and
		// hashCode.
		return isAfter(other) ? 1 : (sameDate(other) ? 0 : -1);
	}

	/**
	 * Hash code built from year, month and day.
	 */
	@Override
	public int hashCode() {
		// Uses the same three fields as sameDate, so equal dates hash alike. For example,
		// 2024-03-10 gives (2024<<16)|(3<<8)|10.
		return (((int) (getYear() & 0xFFFF)) << 16)
			|	(((int) (getMonth() & 0xFF)) << 8) 
			|	(((int) getDay() & 0xFF));
	}

	/**
	 * Returns a sortable textual representation of the date (year, month, day).
	 */
	public String toSortableString() {
		// Year, month and day are written in that order with widths 4, 2 and 2, so text order
		// follows date order.
		StringBuffer s = new StringBuffer(8);
		s.append(CalendarFactory.padNumber(this.getYear(),4)).append(CalendarFactory.padNumber(this
			.getMonth(),2)).append(CalendarFactory.padNumber(this.getDay(),2));
		return s.toString();
	}

	@Override
	public String toString() {
		// Fields are unpadded, so the result looks like "10/3/2024".
		return "" + this.getDay() + "/" + this.getMonth() + "/" + this.getYear();
	}
}
