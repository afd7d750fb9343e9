/*
 * Runs the incremental search as the user types in the table's search field, searching only while
 * the text grows. Escape or Enter closes the search area and returns focus to the table.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class SearchKeyListener extends KeyAdapter {
	int lastLength = 0;
	final WDTable table;

	SearchKeyListener(WDTable table) {
		super();
		this.table = table;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		// While the text is at most one character long, the remembered length is resynchronised
		// with it.
		if ( table.searchField.getText().length() <= 1 ) {
			lastLength = table.searchField.getText().length();
		}
		SwingUtilities.processKeyBindings(event);

		switch (event.getKeyChar()) {
			case KeyEvent.VK_BACK_SPACE:
			case KeyEvent.VK_DELETE:
				lastLength = table.searchField.getText().length();
				event.consume();
				break;

			case KeyEvent.VK_ESCAPE:
			case KeyEvent.VK_ENTER:
				table.hideSearchArea();
				event.consume();
				table.tableView.requestFocusInWindow();
				break;

			default:
				// Recherche uniquement lorsque le texte s'allonge
				if ( lastLength <= table.searchField.getText().length() ) {
					lastLength = table.searchField.getText().length();
					table.rechercheValeurAvecLoupe(table.loupeColumn);
				} else {
					lastLength = table.searchField.getText().length();
				}
				event.consume();
				break;
		}
	}
}
