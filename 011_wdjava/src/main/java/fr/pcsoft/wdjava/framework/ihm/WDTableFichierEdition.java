/*
 * Runnable that starts editing a cell of a WDTableFichier. It runs event 20, selects and records
 * the row, runs event 19, opens the editor on the first given column, focuses the editor component
 * and scrolls the cell into view. Only colonnes[0] is used.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.EditableCell;

class WDTableFichierEdition implements Runnable
{
	private final int ligne;
	private final int[] colonnes;
	private final WDTableFichier fichier;
	
	WDTableFichierEdition(WDTableFichier wdtablefichier, int i, int[] ai)
	{
		fichier = wdtablefichier;
		ligne = i;
		colonnes = ai;
	}

	public void run()
	{
		// Event 20 runs before the selection changes and event 19 after the new row is recorded,
		// so each sees the table in a different state.
		fichier.appelPCode(20);
		fichier.tableView.setRowSelectionInterval(ligne,ligne);
		fichier.setLigneEditee(ligne);
		fichier.appelPCode(19);
		fichier.ligneEnCours = ligne;
		fichier.editerCellule(ligne,colonnes[0]);
		fichier.tableView.setEditingRow(ligne);
		fichier.tableView.setEditingColumn(colonnes[0]);
		((EditableCell)fichier.tableView.getCellEditor(ligne,colonnes[0])).getComponent().grabFocus();
		fichier.celluleVisible(ligne,colonnes[0]);
		fichier.tableView.setColumnSelectionInterval(colonnes[0],colonnes[0]);
	}
}
