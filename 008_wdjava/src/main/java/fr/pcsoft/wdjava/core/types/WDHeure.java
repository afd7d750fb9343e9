package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Heure au format HHMMSSCC (centièmes).
 */
public class WDHeure extends WDChaine
{
	public WDHeure()
	{
	}

	public WDHeure(String val)
	{
		super(val);
	}

	public WDHeure(LocalTime val)
	{
		super(val.format(DateTimeFormatter.ofPattern("HHmmss")) + String.format("%02d", val.getNano() / 10000000));
	}

	public WDHeure(WDObjet val)
	{
		super(val);
	}

	@Override
	public int getTypeVar()
	{
		return 15;
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}
}
