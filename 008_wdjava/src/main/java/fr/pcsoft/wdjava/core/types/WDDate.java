package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Date au format AAAAMMJJ. Date + entier ajoute des jours ; date + heure donne une date-heure.
 */
public class WDDate extends WDChaine
{
	public static final DateTimeFormatter FORMAT = DateTimeFormatter.BASIC_ISO_DATE;

	public WDDate()
	{
	}

	public WDDate(String val)
	{
		super(val);
	}

	public WDDate(int annee, int mois, int jour)
	{
		// The fields are zero-padded: year 5, month 3, day 7 give "00050307".
		super(String.format("%04d%02d%02d", annee, mois, jour));
	}

	public WDDate(LocalDate val)
	{
		super(val.format(FORMAT));
	}

	public WDDate(WDObjet val)
	{
		super(val);
	}

	@Override
	public int getTypeVar()
	{
		return 14;
	}

	public LocalDate getDate()
	{
		try
		{
			// Empty or badly formed text gives null, and callers treat null as "not a date".
			return LocalDate.parse(getString(), FORMAT);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	@Override
	public WDObjet opPlus(WDObjet o)
	{
		WDObjet v = o.getValeur();
		// Date text plus time text "HHMMSSCC" gives 16 characters. WDDateHeure pads this to 17
		// when it reads it, so hundredths 45 are read as 450 ms.
		if (v instanceof WDHeure)
			return new WDDateHeure(getString() + v.getString());
		// The number of days comes from getLong, so a fraction is dropped. An invalid date falls
		// through to string concatenation.
		if (v.isNumerique() && getDate() != null)
			return new WDDate(getDate().plusDays(v.getLong()));
		return super.opPlus(o);
	}

	@Override
	public WDObjet opMoins(WDObjet o)
	{
		WDObjet v = o.getValeur();
		// The difference is in days and is negative when the right date is later.
		if (v instanceof WDDate && getDate() != null && ((WDDate) v).getDate() != null)
			return new WDEntier(getDate().toEpochDay() - ((WDDate) v).getDate().toEpochDay());
		if (v.isNumerique() && getDate() != null)
			return new WDDate(getDate().minusDays(v.getLong()));
		return super.opMoins(o);
	}

	@Override
	public boolean isDate()
	{
		return true;
	}

	// Parties de la date AAAAMMJJ (0 pour une partie absente).
	private int partie(int debut, int fin)
	{
		String s = getString();
		try
		{
			// A value too short for the part, or with non-digits in it, gives 0.
			return s.length() >= fin ? Integer.parseInt(s.substring(debut, fin)) : 0;
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public int getYear()
	{
		return partie(0, 4);
	}

	public int getMonth()
	{
		return partie(4, 6);
	}

	public int getDay()
	{
		return partie(6, 8);
	}

	public boolean isValid()
	{
		// The length check rejects forms such as a trailing offset, which BASIC_ISO_DATE would
		// still parse.
		return getString().length() == 8 && getDate() != null;
	}

	/** Jour de la semaine, de 1 (lundi) à 7 (dimanche). */
	public int getDayOfWeek()
	{
		LocalDate d = getDate();
		// An invalid date gives 0, which is outside the range 1 to 7.
		return d != null ? d.getDayOfWeek().getValue() : 0;
	}

	public boolean isLeapYear()
	{
		// An unreadable year counts as 0, which the ISO calendar treats as a leap year.
		return java.time.Year.isLeap(getYear());
	}

	public String getYearString()
	{
		return String.format("%04d", getYear());
	}

	public String getMonthString()
	{
		return String.format("%02d", getMonth());
	}

	public String getDayString()
	{
		return String.format("%02d", getDay());
	}

	public String getMonthName()
	{
		return fr.pcsoft.wdjava.core.dateformat.DateUtils.monthName(getMonth());
	}

	public String getShortMonthName()
	{
		return fr.pcsoft.wdjava.core.dateformat.DateUtils.shortMonthName(getMonth());
	}

	public String getDayName()
	{
		return fr.pcsoft.wdjava.core.dateformat.DateUtils.dayName(getDayOfWeek());
	}

	public String getShortDayName()
	{
		return fr.pcsoft.wdjava.core.dateformat.DateUtils.shortDayName(getDayOfWeek());
	}

	/** Une date vide prend la date du jour avant d'être formatée. */
	public void prepareForFormatting(boolean dateDuJour)
	{
		// The value is replaced only when it is empty and dateDuJour is set.
		if (dateDuJour && getString().isEmpty())
			setValeur(LocalDate.now().format(FORMAT));
	}

	/** Vrai pour une date créée par le runtime (que l'on peut modifier sans toucher la variable d'origine). */
	public boolean isVariableInterne()
	{
		return false;
	}

	public void setAnnee(int annee)
	{
		changer(annee, getMonth(), getDay());
	}

	public void setMois(int mois)
	{
		changer(getYear(), mois, getDay());
	}

	/** Le jour est ramené au dernier jour du mois (31 donne la fin du mois). */
	public void setJour(int jour)
	{
		changer(getYear(), getMonth(), jour);
	}

	private void changer(int annee, int mois, int jour)
	{
		// The month is clamped to 1..12, so 13 gives 12.
		int m = Math.max(1, Math.min(mois, 12));
		// The day is clamped to the month length: 31 in a 30-day month gives 30. A year below 1 is
		// used as 1 only for this length, and the year itself is written as given.
		int j = Math.max(1, Math.min(jour, java.time.YearMonth.of(Math.max(annee, 1), m).lengthOfMonth()));
		setValeur(String.format("%04d%02d%02d", annee, m, j));
	}

	// Ajout / retrait de jours (la seule propriété que les appelants passent est PROP_JOUR).
	public void opIncProp(fr.pcsoft.wdjava.core.EWDPropriete prop, WDObjet val)
	{
		// The property is not examined, and an invalid date is left unchanged.
		if (getDate() != null)
			setValeur(getDate().plusDays(val.getLong()).format(FORMAT));
	}

	public void opDecProp(fr.pcsoft.wdjava.core.EWDPropriete prop, WDObjet val)
	{
		if (getDate() != null)
			setValeur(getDate().minusDays(val.getLong()).format(FORMAT));
	}
}
