/*
 * Base class for a named property that behaves as a value. Reads go from getValeur to
 * recuperation, and every setValeur overload ends in affectation. By default both of those only
 * report an error naming the property, and the read returns null. A subclass must therefore
 * override recuperation to make the property readable and affectation to make it writable. The
 * type it reports is whatever getTypeRetour returns.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDObjetAbstrait;
import fr.pcsoft.wdjava.core.allocation.WDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public abstract class WDPropriete extends WDObjetAbstrait
{

	/**
	 * Used in the error messages. release sets it to null, but isReleased still returns false.
	 */
	private String								name;
	private static final String[]	strings	= {	decodeString(prepareChars("")), //$NON-NLS-1$
																						decodeString(prepareChars("")) //$NON-NLS-1$
																					};

	public WDPropriete(String pNom)
	{
		name = pNom;
	}

	@Override
	public void release()
	{
		name = null;
	}

	@Override
	public boolean isReleased()
	{
		return false;
	}

	protected abstract int getTypeRetour();

	/**
	 * getTypeVarExt returns the same value through this method, so both come from getTypeRetour.
	 */
	@Override
	public int getTypeVar()
	{
		return getTypeRetour();
	}

	@Override
	public int getTypeVarExt()
	{
		return getTypeVar();
	}

	protected WDObjet recuperation()
	{
		WDErreurManager.signalerErreur(Messages.getMessageErreur(strings[1], name));
		return null;
	}

	protected void affectation(WDObjet pValeur)
	{
		WDErreurManager.signalerErreur(Messages.getMessageErreur(strings[0], name));
	}

	@Override
	public WDObjet getRefProxy()
	{
		return getValeur();
	}

	@Override
	public WDObjet getValeur()
	{
		return recuperation();
	}

	@Override
	public void setValeur(WDObjet pValeur)
	{
		affectation(pValeur);
	}

	/**
	 * The primitive overloads wrap the value with WDAllocateur and pass it to setValeur(WDObjet),
	 * so overriding affectation covers all of them.
	 */
	@Override
	public void setValeur(int pValeur)
	{
		setValeur(WDAllocateur.creerEntier(pValeur));
	}

	@Override
	public void setValeur(long pValeur)
	{
		setValeur(WDAllocateur.creer(pValeur));
	}

	@Override
	public void setValeur(String pValeur)
	{
		setValeur(WDAllocateur.creer(pValeur));
	}

	@Override
	public void setValeur(boolean pValeur)
	{
		setValeur(WDAllocateur.creer(pValeur));
	}

	@Override
	public void setValeur(double pValeur)
	{
		setValeur(WDAllocateur.creer(pValeur));
	}

	@Override
	public boolean isEvaluable()
	{
		return true;
	}

	private static char[] prepareChars(String value) {
		char c[] = value.toCharArray();
		if (c.length<2) { c[0] ^= 0x74; }
		return c;
	}

	private static String decodeString(char[] value) {
		final int n = value.length;
		for (int i = 0; i < n; i++) {
			char c = value[i];
			switch (i%5) {
				case 0: c ^= 0x27; break;
				case 1: c ^= 0x0E; break;
				case 2: c ^= 0x12; break;
				case 3: c ^= 0x3D; break;
				default: c ^= 0x74; break;
			}
			value[i] = c;
		}
		return (new String(value)).intern();
	}
}
