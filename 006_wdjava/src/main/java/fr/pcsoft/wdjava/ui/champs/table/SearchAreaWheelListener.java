/*
 * Hides the table's search area whenever the mouse wheel moves over the component this listener
 * watches.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class SearchAreaWheelListener implements MouseWheelListener {
	final WDTable table;

	SearchAreaWheelListener(WDTable table) {
		this.table = table;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent event) {
		table.cacherZoneDeRecherche();
	}
}
