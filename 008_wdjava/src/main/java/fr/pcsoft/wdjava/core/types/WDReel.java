/*
 * Double-precision real: numeric, text and object inputs all become the stored double, and getLong
 * and getString are derived from it.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Réel (double précision).
 */
public class WDReel extends DisplayValue
{
	protected double valeur;

	public WDReel()
	{
	}

	public WDReel(double val)
	{
		valeur = val;
	}

	public WDReel(String val)
	{
		setValeur(val);
	}

	public WDReel(WDObjet val)
	{
		setValeur(val);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 12;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		// Truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
		return (long) valeur;
	}

	@Override
	public String getString()
	{
		return formatReel(valeur);
	}

	@Override
	public void setValeur(double val)
	{
		valeur = val;
	}

	@Override
	public void setValeur(long val)
	{
		valeur = val;
	}

	@Override
	public void setValeur(String val)
	{
		// The text is read through WDChaine's own number conversion.
		valeur = new WDChaine(val).getDouble();
	}

	@Override
	public void setValeur(WDObjet val)
	{
		// A null object gives 0.
		valeur = val == null ? 0 : val.getDouble();
	}

	@Override
	public boolean isReel()
	{
		return true;
	}
}
