/*
 * Holds one boolean that also acts as the number 1 or 0: getDouble and getString report it as a
 * number, and each setter turns its input into true or false.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Booléen (Vrai / Faux).
 */
public class WDBooleen extends DisplayValue
{
	protected boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean val)
	{
		valeur = val;
	}

	public WDBooleen(WDObjet val)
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
		return 1;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public void setValeur(boolean val)
	{
		valeur = val;
	}

	@Override
	public void setValeur(long val)
	{
		// Any nonzero value is true, so both -1 and 2 give true.
		valeur = val != 0;
	}

	@Override
	public void setValeur(double val)
	{
		valeur = val != 0;
	}

	@Override
	public void setValeur(String val)
	{
		valeur = new WDChaine(val).getBoolean();
	}

	@Override
	public void setValeur(WDObjet val)
	{
		// A null object gives false instead of failing.
		valeur = val != null && val.getBoolean();
	}

	@Override
	public boolean isBooleen()
	{
		return true;
	}
}
