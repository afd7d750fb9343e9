package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date compactée dans un long.
 * Représentation :
 * | holiday |  week  | weekday |  year  | month |  day  |
 * |  8bits  |  8bits |  8bits  | 16bits | 8bits | 8bits |
 */
public class PackedDate implements Comparable {
	private long packed = 0;

	public PackedDate(Calendar calendar) {
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		packed |= day // day
				| (DateTimeUtils.increment(calendar.get(Calendar.MONTH)) & 0xFF) << 8 // month
				| (calendar.get(Calendar.YEAR) & 0xFFFF) << 16 // year
				| ( (long) DateTimeUtils.getPreviousWeekday(calendar.get(Calendar.DAY_OF_WEEK)) & 0xFF ) << 32 // weekday
				| ( (long) (byte) Math.ceil(day/7.0d) & 0xFF ) << 40
		; // semaine du mois
	}

	private PackedDate(byte day, byte month, short year) {
		packed |= day // day
			| (month & 0xFF) << 8 // month
			| (year & 0xFFFF) << 16; // year;
	}

	public PackedDate(WDDate date) {
		this((byte) date.getDay(), (byte) date.getMonth(), (short) date.getYear());
		byte weededInMonth = (byte) Math.ceil(date.getDay() / 7.0d);
		byte weekday = (byte) date.getWeekday();
		packed |= ( (long) weekday & 0xFF ) << 32 // weekday
				| ( (long) weededInMonth & 0xFF ) << 40;
	}

	private static PackedDate cached = null;
	private static long cachedAt = 0L;
	public final static PackedDate current() {
		long now = System.currentTimeMillis();
		if (cached == null || now - cachedAt > 60000) { // renouvellement de la date courante chaque minute
			GregorianCalendar nowCal = BooleanConverter.newCalendar();
			nowCal.setTimeInMillis(now);
			cached = new PackedDate(nowCal);
			cachedAt = now;
		}
		return cached;
	}

	public final byte getDay() {
		// on sélectionne les 8 premiers bits
		return (byte) (packed & 0xFF);
	}

	public final byte getMonth() {
		return (byte) ((packed >> 8) & 0xFF);
	}

	public final short getYear() {
		return (short) ((packed >> 16) & 0xFFFF);
	}

	public final byte getWeekday() {
		return (byte) ((packed >> 32) & 0xFF);
	}

	/**
	 * Si date est au 1->7 du mois, renverra 1
	 */
	public final byte getWeekOfMonth() {
		return (byte) ((packed >> 40) & 0xFF);
	}

	public boolean isFriday() {
		return getWeekday() == 6;
	}

	public boolean isSaturday() {
		return getWeekday() == 7;
	}

	public final boolean isHoliday() {
		// isHoliday :
		/*
		   0     = inconnu
		   2     = true
		   other = false
		*/
		// on sélectionne les 8 bits pour is holiday
		byte is = (byte) ((packed >> 48) & 0xFF);
		if (is == 0) {
			is = HolidayCalendar.matchesAny(this) ? (byte) 2 : (byte) 1;
			packed |= ( (long) is & 0xFF ) << 48;
		}
		return is == 2;
	}

	/**
	 * @return true si la date est hors de cette plage
	 */
	public final boolean isOutsideRange(PackedDate start, PackedDate end) {
		return (start != null && start.isAfter(this)) || (end != null && this.isAfter(end));
	}

	public boolean isAfter(PackedDate b) {
		return (this.getYear() > b.getYear()) || (this.getYear() == b.getYear() && ((this.getMonth() > b.getMonth()) ||
			(this.getMonth() == b.getMonth() && this.getDay() > b.getDay())));
	}

	/**
	 * @param b Date à comparer
	 * @return true si les dates sont identiques
	 */
	public boolean isSameDay(PackedDate b) {
		if (b == null) {
			return false;
		}
		return this.getDay() == b.getDay() && this.getMonth() == b.getMonth() && this.getYear() == b.getYear();
	}

	@Override
	public boolean equals(Object b) {
		if (b instanceof PackedDate) {
			return this.isSameDay((PackedDate) b);
		}
		return super.equals(b);
	}

	@Override
	public int compareTo(Object b) {
		return compareWith((PackedDate) b);
	}

	/**
	 * @return Inférieur strict-date = -1, égalité=0, supérieur-date=1
	 */
	public int compareWith(PackedDate b) {
		if (this.isAfter(b)) {
			return 1;
		}
		if (this.isSameDay(b)) {
			return 0;
		}
		return -1;
	}

	@Override
	public int hashCode() {
		return ( ((int) this.getYear()) & 0xFFFF ) << 16 | // i = year << 16
				( ((int) this.getMonth()) & 0xFF ) << 8 | // i |= month << 8
				( ((int) this.getDay()) & 0xFF ); // i |= (int) day;
	}

	public String toCompactString() {
		return new StringBuffer( 4 * 2 ) // size
				.append( BooleanConverter.zeroPad(this.getYear(), 4) )
				.append( BooleanConverter.zeroPad(this.getMonth(), 2) )
				.append( BooleanConverter.zeroPad(this.getDay(), 2) )
				.toString()
		;
	}

	@Override
	public String toString() {
		return this.getDay()+"/"+getMonth() + "/" + getYear();
	}

	/**
	 * Mise à jour du calendrier passé en paramètre
	 * @param target
	 */
	public final void applyTo(Calendar target) {
		target.set(this.getYear(), DateTimeUtils.decrement(this.getMonth()), this.getDay());
	}
}
