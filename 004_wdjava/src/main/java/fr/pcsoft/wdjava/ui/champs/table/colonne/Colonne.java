/*
 * Declares what a table column offers beyond a UI element: its creation and display positions,
 * context menu, field, cell editing and a per-row proxy object.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.menu.MenuContextuel;

public interface Colonne extends ElementUI
{
	int getCreationIndex();

	int getDisplayIndex();
	
	MenuContextuel getMenuCtx();
	
	Champ getChamp();

	/**
	 * Lance l'édition de cette colonne sur une cellule.
	 */
	void editCell(int p_iLigne);
	
	WDObjet getProxy(int row);
	
}
