package fr.pcsoft.wdjava.framework.hf;

import java.util.HashMap;

/**
 * Position sauvée par hSauvePosition, retrouvée par son jeton. Une rubrique y garde aussi, par
 * jeton, l'état de son parcours.
 */
public class PositionHF
{
	/**
	 * A saved state is kept until liberer removes it; get returns null for an unknown token.
	 */
	private final HashMap jetons = new HashMap();

	public void memoriser(Integer jeton, Object etat)
	{
		jetons.put(jeton, etat);
	}

	public Object get(Integer jeton)
	{
		return jetons.get(jeton);
	}

	/** Oublie l'état du jeton, ou de tous les jetons si jeton est null. */
	public void liberer(Integer jeton)
	{
		// A null token clears every saved state at once, not just one.
		if (jeton == null) jetons.clear();
		else jetons.remove(jeton);
	}
}
