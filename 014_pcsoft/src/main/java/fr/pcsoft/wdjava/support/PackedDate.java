/*
 * Packs a calendar day into one long holding day, month, year, day of week and week of month,
 * built from a Calendar or a WDDate. Ordering, equality and hashing use only day, month and year,
 * so two values that differ only in the weekday fields count as equal. Day of week follows
 * DateUtils' numbering from 1 (Monday) to 7, and the month is 1-based.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.framework.WDDate;

import java.util.Calendar;

public class PackedDate implements Comparable{

	// Bits 0-7 day, 8-15 month, 16-31 year, 32-39 day of week, 40-47 week of month
	private long packed = 0L;

	public PackedDate(Calendar cal) {
		// The week of the month is ceil(day/7): days 1 to 7 give 1, days 8 to 14 give 2, and days
		// 29 to 31 give 5.
		int day         = cal.get(Calendar.DAY_OF_MONTH);

		packed = day |
				 ((DateUtils.nextIndex(cal.get(Calendar.MONTH)) & 0xff) << 8) |
				 ((cal.get(Calendar.YEAR) & 0xffff) << 16) |
				 (((long)(DateUtils.fromCalendarDay(cal.get(Calendar.DAY_OF_WEEK))) & 0xff) << 32) |
				 (((long)((byte)(Math.ceil(day/7.0))) & 0xff) << 40);
	}

	/**
	 * This constructor leaves the day-of-week and week bits at zero. The WDDate constructor fills
	 * them in afterwards.
	 */
	private PackedDate(byte day, byte month, short year) {
		packed = day
			| ((month & 0xff) << 8)
			| ((year  & 0xffff) << 16);
	}
	
	public PackedDate(WDDate wdDate) {
		this((byte) wdDate._getJour(), (byte) wdDate._getMois(), (short) wdDate._getAnnee());
		final byte weekOfMonth = (byte) ((Math.ceil(wdDate._getJour()/7.0)));
		packed |= ((long)(wdDate.getNumeroJour() & 0xff)) << 32;
		packed |= ((long)(weekOfMonth & 0xff)) << 40;
	}

	public final byte getDay() {
		return (byte) (packed & 0xff);
	}

	public final byte getMonth() {
		return  (byte) ((packed >> 8) & 0xff);
	}

	public final short getYear() {
		return (short) ((packed >> 16) & 0xffff);
	}


	public final byte getDayOfWeek() {
		return (byte) ((packed >> 32) & 0xff);
	}


	public final byte getWeekOfMonth() {
		return (byte) ((packed >> 40) & 0xff);
	}


	public boolean isAfter(PackedDate packedDate) {
		// Compares year, then month, then day. An equal day is not after.
		short thisYear      = getYear();
		byte  thisMonth     = getMonth();

		return  thisYear > packedDate.getYear() ||
				(
					( thisYear == packedDate.getYear() ) &&
					((thisMonth > packedDate.getMonth()) ||
					 (
					        ( thisMonth == packedDate.getMonth() ) &&
							( getDay() > packedDate.getDay() )
					 )
				   )
				);
	}
	

	public boolean isSameDay(PackedDate packedDate) {

		if (packedDate == null) {
			return false;
		}

		if (getDay() == packedDate.getDay() &&
				getMonth() == packedDate.getMonth() &&
				getYear() == packedDate.getYear()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean equals(Object o) {
		// Matches hashCode, which packs the same three fields.
		if (o instanceof PackedDate) {
			return isSameDay((PackedDate)o);
		}
		return super.equals(o);
	}


	public int compareTo(Object o) {
		// Casting means a non-PackedDate argument throws ClassCastException.
		return compareDate((PackedDate) o);
	}

	public int compareDate(PackedDate packedDate) {
		// Returns +1 when this day is after the argument, 0 for the same day and -1 otherwise.
		if (isAfter(packedDate)) {
			return +1;
		} else {
			return isSameDay(packedDate) ? 0 : -1;
		}
	}

	@Override
	public int hashCode() {
		return ((getYear() & 0xffff) << 16) |
			   ((getMonth() & 0x000000ff) << 8) |
			   (getDay() & 0x000000ff);
	}

	@Override
	public String toString() {
		return getDay() + "/" + getMonth() + "/" + getYear();
	}

	public String toCompactString()
	{
		// Year padded to 4 digits, then month and day each padded to 2.
		StringBuffer buff = new StringBuffer(8);
		buff.append(DateFormatter.padNumber(getYear(), 4));
		buff.append(DateFormatter.padNumber(getMonth(), 2));
		buff.append(DateFormatter.padNumber(getDay(), 2));
		return buff.toString();
	}
	
}
