/*
 * Integer kept to the range of a signed byte by overriding borner, which the setters inherited
 * from WDEntier call.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 1 octet(s).
 */
public class WDEntier1 extends WDEntier
{
	public WDEntier1()
	{
	}

	public WDEntier1(int val)
	{
		super(val);
	}

	public WDEntier1(long val)
	{
		super(val);
	}

	public WDEntier1(double val)
	{
		super(val);
	}

	public WDEntier1(String val)
	{
		super(val);
	}

	public WDEntier1(WDObjet val)
	{
		super(val);
	}

	@Override
	protected long borner(long val)
	{
		// Wraps around: 200 becomes -56.
		return (byte) val;
	}
}
