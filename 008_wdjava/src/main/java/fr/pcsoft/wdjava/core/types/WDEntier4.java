/*
 * Integer kept to the range of a signed 32-bit int by overriding borner, which the setters
 * inherited from WDEntier call.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 4 octet(s).
 */
public class WDEntier4 extends WDEntier
{
	public WDEntier4()
	{
	}

	public WDEntier4(int val)
	{
		super(val);
	}

	public WDEntier4(long val)
	{
		super(val);
	}

	public WDEntier4(double val)
	{
		super(val);
	}

	public WDEntier4(String val)
	{
		super(val);
	}

	public WDEntier4(WDObjet val)
	{
		super(val);
	}

	@Override
	protected long borner(long val)
	{
		// Wraps around: 3000000000 becomes -1294967296.
		return (int) val;
	}
}
