/*
 * Stores a time-only value as a date-time string: eight zeros for the date, then HHMMSSCC. Every
 * constructor and setValeur normalises its input into that layout before the parent class stores
 * it. getInt turns the string back into hundredths of a second since midnight.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.base.WDFrameworkException;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Heure seule, au format "HHMMSSCC" ; en entier, le nombre de centièmes de seconde depuis minuit.
 */
public class WDHeure extends WDDateHeure
{
	public WDHeure()
	{
		this(new GregorianCalendar());
	}

	public WDHeure(String chaine)
	{
		super("00000000" + chaine);
	}

	public WDHeure(WDObjet objet)
	{
		this(objet.getValeur().getHeure());
	}

	public WDHeure(int centiemes)
	{
		// Splits hundredths into fields. For example, 366150 gives 1 h, 1 min, 1 s and 50, which
		// is "01010150".
		this(String.format("%02d%02d%02d%02d", centiemes / 360000, centiemes / 6000 % 60, centiemes / 100 % 60, centiemes % 100));
	}

	private WDHeure(Calendar cal)
	{
		this(String.format("%02d%02d%02d%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.MILLISECOND) / 10));
	}

	public void setValeur(String chaine)
	{
		// A string of up to nine characters is taken as a bare time and gets the eight-zero date
		// part. A longer string is assumed to carry a date part already.
		super.setValeur(chaine.length() <= 9 ? "00000000" + chaine : chaine);
	}

	public void setValeur(WDObjet objet)
	{
		setValeur(objet.getValeur().getHeure());
	}

	public String getString()
	{
		return getHeure();
	}

	public boolean isHeure()
	{
		return true;
	}

	/**
	 * Vrai si les heures, minutes et secondes forment une heure du jour.
	 */
	public boolean estValide()
	{
		return getHeure().matches("\\d{6,}") && getTHeure().getInt() <= 23 && getMinute().getInt() <= 59 && getSeconde().getInt() <= 59;
	}

	public void verifHeure() throws WDFrameworkException
	{
		if (getTHeure().getInt() > 23 || getMinute().getInt() > 59 || getSeconde().getInt() > 59)
			throw new WDFrameworkException(getHeure());
	}

	public int getInt()
	{
		// Millisecond digits beyond two are divided down to hundredths, so "500" counts as 50.
		return ((getTHeure().getInt() * 60 + getMinute().getInt()) * 60 + getSeconde().getInt()) * 100 + getMilliseconde().getInt() / (getChaineMilliseconde().length() > 2 ? 10 : 1);
	}

	public double getDouble()
	{
		return getInt();
	}
}
