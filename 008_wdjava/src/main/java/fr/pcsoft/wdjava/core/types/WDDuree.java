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
}
