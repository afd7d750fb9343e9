package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchHideMouseListener extends MouseAdapter {

	final WDTable table;

	SearchHideMouseListener(final WDTable t) {
		table = t;
	}

	// Masque la zone de recherche si on clique n'importe où
	public void mousePressed(MouseEvent evt) {
		// Any press here closes the search area.
		table.hideSearchArea();
	}
}
