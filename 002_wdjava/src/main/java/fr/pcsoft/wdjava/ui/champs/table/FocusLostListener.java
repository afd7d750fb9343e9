package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostListener extends FocusAdapter {

	final WDTable table;

	FocusLostListener(final WDTable t) {
		table = t;
	}

	// Gère le récepteur d'évènement qui perd le focus
	public void focusLost(final FocusEvent fe) {
		// Si le focus est perdu, on cache la zone de recherche par la loupe
		table.hideSearchArea();
	}
}
