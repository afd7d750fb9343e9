/*
 * Handles keys typed in the table's search field: Enter and Escape close the search area and give
 * focus back to the table, Backspace and Delete only record the text length, and other keys rerun
 * the search.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class SearchKeyListener extends KeyAdapter {
	int lastTextLength = 0;

	final WDTable table;

	SearchKeyListener(WDTable p) {
		table = p;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		// With one character or none, the recorded length is reset so a fresh search always
		// starts.
		if (table.searchField.getText().length() <= 1) {
			lastTextLength = table.searchField.getText().length();
		}
		SwingUtilities.processKeyBindings(e);
		switch (e.getKeyChar()) {
		case KeyEvent.VK_BACK_SPACE:
		case KeyEvent.VK_DELETE:
			lastTextLength = table.searchField.getText().length();
			e.consume();
			break;
		case KeyEvent.VK_ENTER:
		case KeyEvent.VK_ESCAPE:
			table.hideSearchArea();
			e.consume();
			table.jTable.requestFocusInWindow();
			break;
		default:
			// La recherche n'est relancée que si le texte s'est allongé
			if (lastTextLength <= table.searchField.getText().length()) {
				lastTextLength = table.searchField.getText().length();
				table.rechercheValeurAvecLoupe(table.searchTarget);
			} else {
				lastTextLength = table.searchField.getText().length();
			}
			e.consume();
		}
	}
}
