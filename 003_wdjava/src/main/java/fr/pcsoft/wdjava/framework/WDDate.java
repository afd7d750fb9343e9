package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.base.WDFrameworkException;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date seule, au format "AAAAMMJJ" ; en entier, le nombre de jours depuis le 01/01/1800 (qui vaut 1).
 */
public class WDDate extends WDDateHeure
{
	public WDDate()
	{
		this(new GregorianCalendar());
	}

	public WDDate(String chaine)
	{
		super(chaine);
	}

	public WDDate(WDObjet objet)
	{
		super(objet.getValeur().getDate());
	}

	public WDDate(int nbJours)
	{
		super(new WDEntier(nbJours).getDate());
	}

	private WDDate(Calendar cal)
	{
		// Calendar counts months from 0, hence the +1. For example, month index 2 with day 5 gives
		// "…0305".
		super(String.format("%04d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
	}

	public void setValeur(WDObjet objet)
	{
		setValeur(objet.getValeur().getDate());
	}

	public String getString()
	{
		return getDate();
	}

	public String getDateHeure()
	{
		// Nine zeros are appended as the time part, which makes midnight.
		return getDate() + "000000000";
	}

	public boolean isDate()
	{
		return true;
	}

	/**
	 * Vrai si l'année, le mois et le jour forment une date du calendrier.
	 */
	public boolean estValide()
	{
		int annee = getAnnee().getInt(), mois = getMois().getInt(), jour = getJour().getInt();
		// A date string that is not eight characters long is refused before the calendar is
		// consulted.
		if (getDate().length() != 8 || mois < 1 || mois > 12 || jour < 1)
			return false;
		// getActualMaximum gives the month's length in that year, so the 29th of February passes
		// only in leap years.
		return jour <= new GregorianCalendar(annee, mois - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * @param vide vrai si la date vide est refusée
	 */
	public void verifDate(boolean vide) throws WDFrameworkException
	{
		// An empty date passes unless vide is true. Any other invalid date throws, with the date
		// string as the message.
		if ((vide || getDate().length() > 0) && !estValide())
			throw new WDFrameworkException(getDate());
	}

	private GregorianCalendar calendrier()
	{
		return new GregorianCalendar(getAnnee().getInt(), getMois().getInt() - 1, getJour().getInt());
	}

	/**
	 * Nombre de jours depuis le 01/01/1800, qui vaut 1.
	 */
	public int getInt()
	{
		// Rounding absorbs daylight-saving hours between the two local midnights. The day after
		// the origin gives 1 + 1 = 2.
		long ms = calendrier().getTimeInMillis() - new GregorianCalendar(1800, 0, 1).getTimeInMillis();
		return (int) Math.round(ms / 86400000.0) + 1;
	}

	public double getDouble()
	{
		return getInt();
	}

	/**
	 * Rang du jour dans son année (1 pour le 1er janvier).
	 */
	public int nbJourAnneeCourante()
	{
		return calendrier().get(Calendar.DAY_OF_YEAR);
	}

	public String getJourEnLettreSur3()
	{
		String jour = getJourEnLettre();
		return jour.length() > 3 ? jour.substring(0, 3) : jour;
	}

	public String getMoisEnLettreSur3()
	{
		String mois = getMoisEnLettre();
		return mois.length() > 3 ? mois.substring(0, 3) : mois;
	}
}
