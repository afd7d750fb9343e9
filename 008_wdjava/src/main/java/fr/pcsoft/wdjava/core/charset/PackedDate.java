package fr.pcsoft.wdjava.core.charset;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;

/**
 * Représentation compacte d'une date dans un {@code long}.
 *
 * <p>Disposition (champ -> décalage -> taille) :
 * <ul>
 *   <li>jour du mois -> 0 -> 8 bits</li>
 *   <li>mois -> 8 -> 8 bits</li>
 *   <li>année -> 16 -> 16 bits</li>
 *   <li>jour de la semaine -> 32 -> 8 bits</li>
 *   <li>semaine du mois -> 40 -> 8 bits</li>
 * </ul>
 *
 * <p>Comparaison, égalité et hachage ne tiennent compte que du jour, du
 * mois et de l'année. {@link #toCode()} produit le code AAAAMMJJ.
 */
public class PackedDate implements Comparable
{
	/**
	 * Champs de la date encodés (cf. disposition décrite sur la classe).
	 */
	private long packed = 0;

	/**
	 * @param cal Calendrier dont les champs courants alimentent l'encodage.
	 */
	public PackedDate(Calendar cal)
	{
		// Jour du mois.
		int dayOfMonth = cal.get(Calendar.DATE);

		// Encodage des champs :
		// - jour du mois    : 0 -> 8 bits
		// - mois            : 8 -> 8 bits, converti via DateUtils.increment
		// - année           : 16 -> 16 bits
		// - jour de semaine : 32 -> 8 bits
		// - semaine du mois : 40 -> 8 bits, arrondi supérieur du jour du mois divisé par 7
		this.packed = dayOfMonth |
					(DateUtils.increment(cal.get(Calendar.MONTH))&0xFF)<<8 |
					(cal.get(Calendar.YEAR)&0xFFFF)<<16 |
					((long)(DateUtils.previousDayOfWeek(cal.get(Calendar.DAY_OF_WEEK))&0xFF))<<32 |
					((long)((byte)Math.ceil((dayOfMonth)/7.0)&0xFF))<<40;
	}

	private PackedDate(byte day, byte month, short year)
	{
		// Jour de la semaine et semaine du mois restent à zéro.
		this.packed = day | ((month&0xFF)<<8) | ((year&0xFFFF)<<16);
	}

	/**
	 * Construit une date compacte depuis une {@link WDDate WDDate}. La
	 * semaine du mois est calculée comme dans le constructeur à partir d'un
	 * {@link Calendar}.
	 *
	 * @param date Valeur à encoder.
	 */
	public PackedDate(WDDate date)
	{
		// Jour, mois et année.
		this((byte)date.getDay(),(byte)date.getMonth(),(short)date.getYear());
		// Ajout du jour de la semaine et de la semaine du mois.
		byte week = (byte) Math.ceil(date.getDay()/7.0);
		this.packed |=((long)(date.getDayOfWeek()&0xFF))<<32 | ((long)(week&0xFF))<<40;
	}

	/**
	 * @return Jour du mois (8 bits de poids faible de {@link #packed}).
	 */
	public final byte getDay() {
		return (byte) (0xFFL & this.packed);
	}

	/**
	 * @return Mois.
	 */
	public final byte getMonth() {
		return (byte) (0xFFL & (this.packed >> 8));
	}

	/**
	 * @return Année (16 bits).
	 */
	public final short getYear() {
		return (short) (0xFFFFL & (this.packed >> 16));
	}

	/**
	 * @return Jour de la semaine, normalisé par
	 *         {@link DateUtils#previousDayOfWeek(int)}.
	 */
	public final byte getWeekDay()
	{
		return (byte) (0xFFL & (this.packed >> 32));
	}

	/**
	 * @return Semaine du mois (arrondi supérieur du jour du mois divisé par 7).
	 */
	public final byte getWeekOfMonth()
	{
		return (byte) (0xFFL & (this.packed >> 40));
	}

	/**
	 * Vrai si la date est strictement après {@code other} (compare année
	 * puis mois puis jour).
	 *
	 * @param other Borne de comparaison.
	 * @return {@code true} si la date est postérieure.
	 */
	public boolean isAfter(PackedDate other) {
		short y = this.getYear();
		byte m = this.getMonth();
		// Ordre lexicographique : année d'abord, puis mois, puis jour.
		return (y > other.getYear() ||
			(y == other.getYear() &&
				(m > other.getMonth() ||
			(m == other.getMonth() && this.getDay() > other.getDay()))) );
	}

	/**
	 * Vrai si la date a le même jour, le même mois et la même année que
	 * {@code other}.
	 *
	 * @param other Borne de comparaison ; {@code null} donne {@code false}.
	 * @return {@code true} si la date correspond au même jour.
	 */
	public boolean isSameDate(PackedDate other) {
		if( other==null )
		{
			return false;
		}
		return this.getDay()==other.getDay() && this.getMonth()==other.getMonth() && this.getYear()==other.getYear();
	}

	@Override
	public boolean equals(Object obj) {
		if( obj instanceof PackedDate )
		{
			return this.isSameDate((PackedDate)obj);
		}
		return super.equals(obj);
	}

	@Override
	public int compareTo(Object other) {
		return this.compareToDate((PackedDate)other);
	}

	/**
	 * Compare deux dates sur le jour, le mois et l'année.
	 *
	 * @param other Borne de comparaison.
	 * @return {@code 1} si {@code this} est postérieure, {@code 0} si
	 *         identiques, {@code -1} sinon.
	 */
	public int compareToDate(PackedDate other) {
		if( this.isAfter(other) )
		{
			return 1;
		}
		return (this.isSameDate(other)?0:-1);
	}

	@Override
	public int hashCode() {
		return ((this.getYear()&0xFFFF)<<16) |
			((this.getMonth()&0xFF)<<8) |
			(this.getDay()&0xFF);
	}

	/**
	 * Renvoie la date au format **AAAAMMJJ** (8 chiffres sans séparateur).
	 *
	 * @return Code de la date.
	 */
	public String toCode()
	{
		final StringBuffer sb = new StringBuffer(8);
		sb.append(TextCodec.formatNumber((int)getYear(),4));
		sb.append(TextCodec.formatNumber((int)getMonth(),2));
		sb.append(TextCodec.formatNumber((int)getDay(),2));
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return getDay()+"/"+getMonth()+"/"+getYear();
	}
}
