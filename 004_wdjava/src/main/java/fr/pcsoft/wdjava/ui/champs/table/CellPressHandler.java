/*
 * Turns a plain left click (no Ctrl or Shift) on a table cell into cell editing. The row comes
 * from the click point, the column comes from the JTable's currently selected column, and WDTable
 * decides whether the cell is editable. Locked cells stop the current edit and only go through
 * clicColonneSpeciale, and every press is consumed.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CellPressHandler
		extends MouseAdapter {
	final WDTable table;

	CellPressHandler(WDTable this$0) {
		table = this$0;
	}

	// Si la cellule est éditable, la cliquer signifie se mettre en
	// modification
	public void mousePressed(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1
				&& !event.isControlDown() && !event.isShiftDown()) {
			Point point = event.getPoint();
			int ligne = table.jTable.rowAtPoint(point);
			// A click below the last row (rowAtPoint returns -1), or any click while etatChamp is
			// 4, is swallowed and opens no editor.
			if (ligne < 0 || table.etatChamp == 4) {
				event.consume();
				return;
			}
			int indiceColonneDyna = table.jTable.getSelectedColumn();
			WDColonne colonne = table.getColumnByIndex(
					indiceColonneDyna, false);
			Component composant = table.getComposantAt(colonne,
					event.getPoint());

			// Cellule éditable
			if (table.isCelluleEditable(ligne, colonne)) {
				if (!table.clicColonneSpeciale(composant, colonne,
						ligne, indiceColonneDyna, event)) {

					// Repaint de la ligne
					table.repeindreLigne(ligne);

					// Cleared before the double-click events run, so only a cancellation set by
					// those events keeps the editor closed at the next test.
					table.editionAnnulee = false;

					if (event.getClickCount() == 2) {
						if (table.champLie != null)
							table.champLie
									.appelPCode(18);
						// Evénement standard
						table.appelPCode(31);
					}
					if (!table.editionAnnulee) {
						table.editerCellule(ligne,
								indiceColonneDyna, false);
					}
				}
			} else {
				table.stopperEdition();
				// on clique sur une cellule bloquée
				table.clicColonneSpeciale(composant, colonne, ligne,
						indiceColonneDyna, event);

				// Repaint de la ligne
				table.repeindreLigne(ligne);
			}
		}
		event.consume();
	}

	public void mouseExited(MouseEvent mouseevent) {
		table.gererSortieSouris();
	}
}
