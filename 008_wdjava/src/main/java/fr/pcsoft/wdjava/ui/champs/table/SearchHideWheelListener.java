/*
 * Mouse wheel listener that hides the owning table's search zone on any wheel movement, whatever
 * its direction or amount.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class SearchHideWheelListener implements MouseWheelListener {
	final WDTable owner;

	SearchHideWheelListener(WDTable owner) {
		this.owner=owner;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		owner.cacherZoneDeRecherche();
	}
}
