package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Parcours (POUR TOUT) des éléments d'une source par leur rang : chaque tour passe à l'élément
 * suivant (le précédent à rebours) et le donne à la variable de parcours.
 */
public abstract class IndexedParcours implements IWDParcours
{
	/** La variable de parcours : elle reçoit chaque élément. */
	protected WDObjet variable;
	protected final WDObjet fin;
	protected final WDObjet condDebut;
	protected final WDObjet condFin;
	/** Vrai : du premier élément au dernier ; faux : à rebours. */
	protected final boolean sens;
	protected final boolean depart;
	/**
	 * -1 means not started: the next testParcours calls initParcours first.
	 */
	private int tour = -1;
	private WDObjet courant = null;

	protected IndexedParcours(WDObjet dep, WDObjet fin, WDObjet condDebut, WDObjet condFin, boolean sens, boolean depart)
	{
		this.variable = dep;
		this.fin = fin;
		this.condDebut = condDebut;
		this.condFin = condFin;
		this.sens = sens;
		this.depart = depart;
	}

	/** Appelée avant le premier tour. */
	protected void initParcours()
	{
	}

	/** L'élément à ce rang (à partir de 0), null hors de la source. */
	public abstract WDObjet getElement(int index);

	/** Le nombre d'éléments parcourus. */
	public abstract int getNbElements();

	public boolean testParcours()
	{
		if (tour < 0)
			initParcours();
		tour++;
		// Read on every turn, so a source that shrinks ends the walk early.
		int n = getNbElements();
		if (tour >= n)
			return false;
		// Backwards with 5 elements, turn 0 reads index 4 and turn 4 reads index 0.
		courant = getElement(sens ? tour : n - 1 - tour);
		// A null element ends the walk before the count runs out; the variable keeps its last
		// value.
		if (courant == null)
			return false;
		if (variable != null)
			variable.setValeur(courant);
		return true;
	}

	public void finParcours()
	{
		// Back to not started, so the next testParcours begins again with initParcours.
		tour = -1;
		courant = null;
	}

	public WDObjet getVariableParcours()
	{
		return variable;
	}

	public Object getElementCourant()
	{
		return courant;
	}

	public void reset()
	{
		finParcours();
	}

	/** Le numéro du tour en cours (à partir de 1). */
	public int getIndex()
	{
		return tour + 1;
	}

	public void release()
	{
		finParcours();
	}
}
