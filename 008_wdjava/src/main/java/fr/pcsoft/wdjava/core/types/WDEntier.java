/*
 * Integer held as a long; each setter this class defines converts its input and ends in
 * setValeur(long), which passes it through borner so that sized subclasses can narrow it.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier (8 octets au plus ; les sous-classes fixent la taille).
 */
public class WDEntier extends DisplayValue
{
	protected long valeur;

	public WDEntier()
	{
	}

	public WDEntier(int val)
	{
		setValeur((long) val);
	}

	public WDEntier(long val)
	{
		setValeur(val);
	}

	public WDEntier(double val)
	{
		setValeur(val);
	}

	public WDEntier(boolean val)
	{
		setValeur(val);
	}

	public WDEntier(String val)
	{
		setValeur(val);
	}

	public WDEntier(WDObjet val)
	{
		setValeur(val);
	}

	/** Borne la valeur à la taille du type ; sans borne ici. */
	protected long borner(long val)
	{
		return val;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 8;
	}

	@Override
	public String getString()
	{
		return String.valueOf(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur != 0;
	}

	@Override
	public void setValeur(long val)
	{
		valeur = borner(val);
	}

	@Override
	public void setValeur(double val)
	{
		// The cast truncates toward zero (2.9 gives 2, -2.9 gives -2), NaN gives 0, and
		// out-of-range values clamp to the long limits.
		setValeur((long) val);
	}

	@Override
	public void setValeur(String val)
	{
		setValeur((long) new WDChaine(val).getDouble());
	}

	@Override
	public void setValeur(WDObjet val)
	{
		setValeur(val == null ? 0L : (long) val.getDouble());
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}
}
