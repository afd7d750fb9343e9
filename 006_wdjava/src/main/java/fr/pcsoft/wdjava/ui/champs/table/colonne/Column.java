package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

/**
 * Interface commune à toutes les colonnes de la table.
 */
public interface Column extends ElementUI
{
	public int getCreationIndex();

	public int getDisplayIndex();

	public WDMenuContextuel getMenuCtx();

	public ChampBase getChamp();

	/**
	 * Active l'édition de la cellule à la ligne demandée.
	 * 
	 * @param p_iLigne
	 */
	public void editCell(int p_iLigne);

	public WDObjet getProxy(int p_iLigne);
}
