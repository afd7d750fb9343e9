/*
 * Integer kept to the range of a signed 16-bit short by overriding borner, which the setters
 * inherited from WDEntier call.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 2 octet(s).
 */
public class WDEntier2 extends WDEntier
{
	public WDEntier2()
	{
	}

	public WDEntier2(int val)
	{
		super(val);
	}

	public WDEntier2(long val)
	{
		super(val);
	}

	public WDEntier2(double val)
	{
		super(val);
	}

	public WDEntier2(String val)
	{
		super(val);
	}

	public WDEntier2(WDObjet val)
	{
		super(val);
	}

	@Override
	protected long borner(long val)
	{
		// Wraps around: 40000 becomes -25536.
		return (short) val;
	}
}
