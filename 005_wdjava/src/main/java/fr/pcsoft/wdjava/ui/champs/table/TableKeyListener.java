/*
 * Key handler for the table. It swallows Tab, sends Page Down through the key bindings when
 * isMemoire() is true, and stops Down on the last row. A typed letter or digit starts a search:
 * the current column is used if it allows search, otherwise the first searchable column, and the
 * search zone is opened with that character.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableKeyListener extends KeyAdapter {
	final WDTable table;
	
	TableKeyListener(WDTable wdTable) {
		super();
		table = wdTable;
	}
	
	@Override
	public void keyPressed(KeyEvent keyevent) {
		switch (keyevent.getKeyCode()) {
		case KeyEvent.VK_TAB:
			keyevent.consume();
			break;
		case KeyEvent.VK_PAGE_DOWN:
			if (table.isMemoire()) {
				SwingUtilities.processKeyBindings(keyevent);
				keyevent.consume();
			}
			break;
		case KeyEvent.VK_DOWN:
			// Down is consumed only on the last row, e.g. with 10 rows and view row 9 selected.
			if (table.getPremiereLigneSelectionneeVue() == table.getTableModele().getRowCount(false) - 1)
				keyevent.consume();
			break;
		default:
			if (Character.isLetterOrDigit(keyevent.getKeyChar())) {
				WDColonne colonne = null;
				if (table.currentColumnIndex != -1) {
					colonne = table.getColonneA(table.currentColumnIndex, true);
					if (colonne != null && !colonne.isAvecRecherche())
						colonne = null;
				}
				if (colonne == null) {
					int columnCount = table.getTable().getColumnCount();
					// The scan starts at index 0 and stops at the first column that is null or
					// allows search.
					for (int i = 0; i <= columnCount; i++) {
						WDColonne candidate = table.getColonneA(i, false);
						if (candidate == null) {
							break;
						}
						if (candidate.isAvecRecherche()) {
							colonne = candidate;
							break;
						}
					}
				}
				if (colonne != null) {
					// The search column is stored by creation index, but the zone is opened at the
					// current index, and the two can differ.
					table.searchColumnIndex = colonne.getIndiceCreation();
					table.afficherZoneDeRecherche(colonne.getIndiceCourant());
					// The text is set and the search runs only if opening the zone produced a
					// searchField.
					if (table.searchField != null) {
						table.searchField.setText(String.valueOf(keyevent.getKeyChar()));
						table.rechercheValeurAvecLoupe(table.searchColumnIndex);
					}
				}
			}
			break;
		}
	}
}
