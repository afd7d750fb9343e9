package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Listener pour cacher si on actionne la molette de la souris.
 */
class SearchHideWheelListener
		implements MouseWheelListener {
	final WDTable table;

	SearchHideWheelListener(WDTable wdTable) {
		table = wdTable;
	}

	public void mouseWheelMoved(MouseWheelEvent evt) {
		table.hideSearchArea();
	}
}
