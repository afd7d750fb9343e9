/*
 * Hides the table's search area on any mouse press on the component this listener watches.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchAreaHideListener extends MouseAdapter {
	final WDTable table;

	SearchAreaHideListener(WDTable table) {
		super();
		this.table = table;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		table.cacherZoneDeRecherche();
	}
}
