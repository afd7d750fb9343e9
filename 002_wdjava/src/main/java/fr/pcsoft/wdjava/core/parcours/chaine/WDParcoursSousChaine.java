/*
 * Splits the source string into pieces at each occurrence of the separator, then hands them out
 * one per loop turn. Each call to testParcours advances an index and copies the next piece into
 * the loop variable. finParcours ends the loop early, and reset restarts it from the first piece.
 */
package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * POUR TOUT CHAINE : parcourt les sous-chaînes d'une chaîne, coupée au séparateur ; la variable
 * de parcours reçoit chaque sous-chaîne. Une chaîne vide n'en donne aucune.
 */
public class WDParcoursSousChaine implements IWDParcours
{
	private final WDObjet variable;
	private final String source;
	private final String[] sousChaines;
	private int index = -1;

	private WDParcoursSousChaine(WDObjet variable, String source, String separateur)
	{
		this.variable = variable;
		this.source = source;
		// Pattern.quote makes the separator literal, and the limit of -1 keeps empty trailing
		// pieces, so "a;b;" with ";" gives "a", "b", "". An empty source gives no piece rather
		// than one empty string.
		this.sousChaines = source.length() == 0 ? new String[0] : source.split(java.util.regex.Pattern.quote(separateur), -1);
	}

	public static WDParcoursSousChaine pourTout(WDObjet variable, String source, String separateur, int mode)
	{
		return new WDParcoursSousChaine(variable, source, separateur);
	}

	public boolean testParcours()
	{
		// The index starts at -1, so the first call moves to piece 0.
		if (index + 1 >= sousChaines.length)
			return false;
		index++;
		variable.setValeur(sousChaines[index]);
		return true;
	}

	public void finParcours()
	{
		// Jumping past the last piece makes every later testParcours return false until reset.
		index = sousChaines.length;
	}

	public WDObjet getVariableParcours()
	{
		return variable;
	}

	public Object getElementCourant()
	{
		return index >= 0 && index < sousChaines.length ? sousChaines[index] : null;
	}

	public WDObjet getSource()
	{
		return new fr.pcsoft.wdjava.core.types.WDChaine(source);
	}

	public void reset()
	{
		index = -1;
	}

	public int getIndex()
	{
		// Counts from 1, and is 0 before the first successful test.
		return index + 1;
	}

	public void release()
	{
	}
}
