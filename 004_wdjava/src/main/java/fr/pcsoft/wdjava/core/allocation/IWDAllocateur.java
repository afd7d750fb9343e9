package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Crée les éléments d'un tableau (le code généré le donne au tableau de structures).
 */
public interface IWDAllocateur
{
	/**
	 * Called once for each element the array adds, so each slot holds whatever instance this call
	 * returns.
	 */
	WDObjet creerInstance();

	int getTypeWL();

	boolean isDynamique();

	Class getClasseWD();
}
