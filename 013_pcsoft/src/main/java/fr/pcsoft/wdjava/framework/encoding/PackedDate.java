/*
 * Packs a calendar date into one long: day in bits 0-7, month in bits 8-15, year in bits 16-31,
 * day of week in bits 32-39 and week of month in bits 40-47. Both public constructors fill all
 * five fields. Comparison, equality, hashing and the key string read only day, month and year, so
 * two dates on the same day are equal whatever their weekday fields hold.
 */
package fr.pcsoft.wdjava.framework.encoding;

import fr.pcsoft.wdjava.framework.WDDate;

import java.util.Calendar;

/**
 * Donne une représentation d'une date compressée en mémoire. Elle utilise un long pour le faire, chaque information détenue par la date prenant 1 octet sauf
 * l'année qui utilise 2 octets.
 */
//=========================================================================
public class PackedDate implements Comparable
//=========================================================================
{

	/**
	 * All fields live here; each getter extracts its field by shifting and masking.
	 */
	private long	packed	= 0;

	/**
	 *
	 * @param pDate
	 */
	//=========================================================================
	public PackedDate(Calendar pDate)
	//=========================================================================
	{
		int jour = pDate.get(Calendar.DAY_OF_MONTH);

		// Week of month is ceil(day / 7). Day 15 gives ceil(2.14) = 3, day 7 gives 1 and day 31
		// gives 5. The day, month and year terms are combined as int before being widened; the
		// last two fields are cast to long so that shifts of 32 and 40 do not wrap.
		packed = jour | (CalendarConverter.convertMonth(pDate.get(Calendar.MONTH)) & 0xFF) << 8 | ((pDate.get(Calendar.YEAR)) & 0xFFFF) << 16 | (((long) CalendarConverter.convertDayOfWeek(pDate.get(Calendar.DAY_OF_WEEK))) & 0xFF) << 32 | (((long) ((byte) Math
				.ceil(jour / 7d))) & 0xFF) << 40;
	}

	/**
	 *
	 * @param pJour
	 * @param pMois
	 * @param pAnnee
	 */
	//=========================================================================
	private PackedDate(byte pJour, byte pMois, short pAnnee)
	//=========================================================================
	{
		// Fills only day, month and year, and leaves bits 32 and up at zero. For day 15, month 3
		// and year 2024, this gives 15 | 3<<8 | 2024<<16 = 0x07E8030F.
		packed = pJour | (pMois & 0xFF) << 8 | ((pAnnee & 0xFFFF) << 16);
	}

	/**
	 * @param pDate
	 */
	//=========================================================================
	public PackedDate(WDDate pDate)
	//=========================================================================
	{
		this((byte) pDate._getJour(), (byte) pDate._getMois(), (short) pDate._getAnnee());
		// Same formula as the Calendar constructor: days 1-7 give 1, days 8-14 give 2, and so on.
		byte weekOfMonth = (byte) Math.ceil(pDate._getJour() / 7d);

		// Ors in the two fields the private constructor left at zero. The day number is masked to
		// 8 bits.
		packed |= (((long) (pDate.getNumeroJour() & 0xFF)) << 32) | // jour semaine
				(((long) weekOfMonth & 0xFFL) << 40); // semaine du mois
	}

	//=========================================================================
	public final byte getDay()
	//=========================================================================
	{
		// The low byte of packed is the day.
		return (byte) (0xFFL & packed);
	}

	//=========================================================================
	public final byte getMonth()
	//=========================================================================
	{
		return (byte) (0xFFL & (packed >> 8));
	}

	//=========================================================================
	public final short getYear()
	//=========================================================================
	{
		// Masks 16 bits, then narrows to short.
		return (short) (0xFFFFL & (packed >> 16));
	}

	//=========================================================================
	public final byte getDayOfWeek()
	//=========================================================================
	{
		return (byte) (0xFFL & (packed >> 32));
	}

	//=========================================================================
	public final byte getWeekOfMonth()
	//=========================================================================
	{
		// Bits 40-47 hold the week of month stored by either public constructor.
		return (byte) (0xFFL & (packed >> 40));
	}

	/**
	 *
	 * @param pDate
	 * @return
	 */
	//=========================================================================
	public boolean isAfter(PackedDate pDate)
	//=========================================================================
	{
		final short year = getYear();
		final byte month = getMonth();

		// Compares year first, then month, then day; the weekday fields play no part. 15/3/2024
		// against 9/3/2024 gives true, and the reverse gives false. A null pDate throws
		// NullPointerException.
		return (year > pDate.getYear()) || (year == pDate.getYear() && (month > pDate.getMonth() || (month == pDate.getMonth() && getDay() > pDate.getDay())));
	}

	/**
	 *
	 * @param pDate
	 * @return
	 */
	//=========================================================================
	public boolean isSameDate(PackedDate pDate)
	//=========================================================================
	{
		// A null argument is never the same date.
		if (pDate == null)
		{
			return false;
		}
		return getDay() == pDate.getDay() && getMonth() == pDate.getMonth() && getYear() == pDate.getYear();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	//=========================================================================
	@Override
	public boolean equals(Object obj)
	//=========================================================================
	{
		if (obj instanceof PackedDate)
		{
			return isSameDate((PackedDate) obj);
		}
		// Another type can never be this same object, so the identity check yields false.
		return super.equals(obj);
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	//=========================================================================
	@Override
	public int compareTo(Object o)
	//=========================================================================
	{
		// Any argument that is not a PackedDate throws ClassCastException from the cast.
		return compareDate((PackedDate) o);
	}

	/**
	 *
	 * @param pDate
	 * @return
	 */
	//=========================================================================
	public int compareDate(PackedDate pDate)
	//=========================================================================
	{
		if (isAfter(pDate))
		{
			return 1;
		}
		// Returns 1 when later, 0 when day, month and year match, and -1 otherwise. This order
		// agrees with isAfter and equals.
		return isSameDate(pDate) ? 0 : -1;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	//=========================================================================
	@Override
	public int hashCode()
	//=========================================================================
	{
		// Uses the same three fields as equals, so equal dates share a hash. For example,
		// 15/3/2024 gives 2024<<16 | 3<<8 | 15.
		return ((getYear() & 0xFFFF) << 16) | ((getMonth() & 0xFF) << 8) | (getDay() & 0xFF);
	}

	/**
	 * Renvoie une chaine identifiant la date.
	 *
	 * @return la clé de la date
	 */
	//=========================================================================
	public String toKeyString()
	//=========================================================================
	{
		// Joins year, month and day in that order, padded by ValueConverter.toPaddedString to
		// widths 4, 2 and 2.
		return new StringBuffer(8).append(ValueConverter.toPaddedString(getYear(), 4)).append(ValueConverter.toPaddedString(getMonth(), 2)).append(ValueConverter.toPaddedString(getDay(), 2)).toString();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	//=========================================================================
	@Override
	public String toString()
	//=========================================================================
	{
		// Unpadded day/month/year, so 5 March 2024 prints as 5/3/2024.
		return getDay() + "/" + getMonth() + "/" + getYear();
	}
}
