/*
 * Full 64-bit integer: its borner leaves the value unchanged, so it behaves like the base WDEntier
 * except for its class.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 8 octet(s).
 */
public class WDEntier8 extends WDEntier
{
	public WDEntier8()
	{
	}

	public WDEntier8(int val)
	{
		super(val);
	}

	public WDEntier8(long val)
	{
		super(val);
	}

	public WDEntier8(double val)
	{
		super(val);
	}

	public WDEntier8(String val)
	{
		super(val);
	}

	public WDEntier8(WDObjet val)
	{
		super(val);
	}

	@Override
	protected long borner(long val)
	{
		return  val;
	}
}
