package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.menu.ContextMenuOwner;

/**
 * Classe de base des types de colonnes de UI d'un table.
 * 
 * @see WDColonne
 */
public interface WDColumnBase extends ElementUI {
	
	/**
	 * Return the creation index of this column.
	 * @return the creation index of this column.
	 */
	int getIndiceCreation();
	
	/**
	 * Retourner l'indice courant (actuel) de cette colonne dans la table où elle figure.
	 * @return l'indice courant de cette colonne.
	 */
	int getIndiceCourant();
	
	/**
	 * TableKeyListener stores the creation index for the search, but passes the current index to
	 * place the search zone.
	 */
	ContextMenuOwner getMenuCtx();
}
