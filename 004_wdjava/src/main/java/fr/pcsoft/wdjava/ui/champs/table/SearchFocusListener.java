/*
 * Hides the table's search area when the watched component loses focus, but leaves a table that
 * has already been released untouched.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SearchFocusListener extends FocusAdapter {
	final WDTable table;

	SearchFocusListener(WDTable table) {
		super();
		this.table = table;
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (!table.isReleased()) {
			table.hideSearchArea();
		}
	}
}
