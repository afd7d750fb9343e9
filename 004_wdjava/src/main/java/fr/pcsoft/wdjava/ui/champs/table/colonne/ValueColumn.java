/*
 * A column that reads a row's field value, converts read cell values for saving, exposes its file
 * link, maps components to fields and is told when table painting starts and ends.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.table.LiaisonFichierCellule;

import java.awt.Component;

public interface ValueColumn extends Colonne
{
	WDObjet getValeurChampColonne(String p_source, int p_nRow);
	
	Object sauverValeurCellule(Object p_valeurLue);
	
	LiaisonFichierCellule getValeurCelluleLiaisonFichier();

	Champ getChampFromComposant(Component p_component);

	void notifDebutDessinTable();
	
	void notifFinDessinTable();
}
