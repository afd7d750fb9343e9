/*
 * Hides the table's search area on any mouse press, whichever button is used.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressHideSearchHandler
		extends MouseAdapter {
	final WDTable table;

	PressHideSearchHandler(WDTable wdTable) {
		table = wdTable;
	}

	public void mousePressed(MouseEvent mouseevent) {
		table.hideSearchArea();
	}
}
