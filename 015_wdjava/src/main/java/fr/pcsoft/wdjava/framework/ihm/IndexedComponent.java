package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDContextualMenu;

/**
 * Une interface utilisée pour les composants de formulaire répétés.
 */
public abstract interface IndexedComponent extends ComponentHost
{
	/**
	 * Retourne l'indice de la cellule active.
	 *
	 * @return L'indice de la cellule active
	 */
	public abstract int getIndiceCourant();

	/**
	 * Retourne l'indice du renderer de la cellule en cours de dessin.
	 */
	public abstract int getIndiceCreation();
	
	/**
	 * Retourne le menu contextuel d'un composant répété.
	 * @return le menu contextuel.
	 */
	public abstract WDContextualMenu getMenuCtx();
}
