package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;

public interface CellValueAccessor
{
	/**
	 * Retourne la valeur d'une cellule de la table.
	 * 
	 * @return La valeur de la cellule demandée
	 */
	public WDObjet getValueAt(int columnIndex,int ligne,boolean rechercherValeurNonStockee);

	public void setValueAt(Object value,int columnIndex,boolean traitementTouche);
}
