package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {

	final WDTable table;

	ResizeListener(final WDTable t) {
		table = t;
	}

	// Masque la zone de recherche si on redimensionne
	// le composant
	public void componentResized(ComponentEvent e) {
		// Si la table est réellement affichée
		if (table.scrollPane != null) {
			// A scroll pane of null means the table is not displayed yet, so resizing is ignored
			// until then.
			table.hideSearchArea();

			// Ancrage pour ajuster la fenêtre à la largeur de la table
			table.ancrerColonne();
		}
	}
}
