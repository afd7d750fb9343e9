/*
 * Duration in milliseconds held in the inherited long; getDays counts whole days and the other
 * getters take the remainder within the next larger unit.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Durée, en millisecondes.
 */
public class WDDuree extends WDEntier
{
	public WDDuree()
	{
	}

	public WDDuree(long ms)
	{
		super(ms);
	}

	public WDDuree(WDObjet val)
	{
		super(val);
	}

	@Override
	public int getTypeVar()
	{
		return 29;
	}

	public boolean isNegative()
	{
		return getLong() < 0;
	}

	public long getDays()
	{
		return getLong() / 86400000L;
	}

	public long getHours()
	{
		// For 90061001 ms this gives 1 day, 1 hour, 1 minute, 1 second and 1 ms; a negative
		// duration gives negative parts.
		return getLong() / 3600000L % 24;
	}

	public long getMinutes()
	{
		return getLong() / 60000L % 60;
	}

	public long getSeconds()
	{
		return getLong() / 1000L % 60;
	}

	public long getMilliseconds()
	{
		return getLong() % 1000;
	}

	public long getHundredths()
	{
		return getLong() / 10 % 100;
	}

	public long getTenths()
	{
		return getLong() / 100 % 10;
	}
}
