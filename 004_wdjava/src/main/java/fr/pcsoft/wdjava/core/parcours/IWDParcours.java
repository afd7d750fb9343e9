package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Interface de définition d'un parcours.
 */
public interface IWDParcours
{
	/** Modes de parcours. */
	int MODE_FORWARD = 0;

	int MODE_BACKWARD = 1;

	int MODE_RANDOM =2;

	int MODE_UNIQUE =4;

	/**
	 * Teste le parcours. Renvoie true si l'on peut atteindre l'élément suivant, false sinon.
	 */
	boolean testParcours();
	
	
	/**
	 * Permet de faire le nettoyage du parcours lorsque celui-ci se termine.
	 */
	void finParcours();
	
	WDObjet getVariableParcours();
	
	Object getElementCourant();
	
	WDObjet getSource();
	
	void reset();
	
	int getIndex();
	
	/**
	 * Permet de libérer les ressources utilisées par le parcours le cas échéant. 
	 */
	void release();
}
