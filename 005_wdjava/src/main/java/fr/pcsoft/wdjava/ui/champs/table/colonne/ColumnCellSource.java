/*
 * Column contract for reading and saving cell values, mapping a Swing component back to its field,
 * and receiving notice at the start and end of table drawing.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.champs.table.CellValueHolder;

import java.awt.Component;

public interface ColumnCellSource extends WDColumnBase {
	WDObjet getValeurChampColonne(String ligne,int etat);
	Object sauverValeurCellule(Object valeur);
	CellValueHolder getValeurCelluleLiaisonFichier();
	IChamp getChampFromComposant(Component c);
	void notifDebutDessinTable();
	void notifFinDessinTable();
}
