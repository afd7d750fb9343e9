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
		if (v instanceof WDHeure)
			return new WDDateHeure(getString() + v.getString());
		if (v.isNumerique() && getDate() != null)
			return new WDDate(getDate().plusDays(v.getLong()));
		return super.opPlus(o);
	}

	@Override
	public WDObjet opMoins(WDObjet o)
	{
		WDObjet v = o.getValeur();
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
}
