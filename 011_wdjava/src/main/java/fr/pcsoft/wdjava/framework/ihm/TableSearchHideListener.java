package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Gestion de la cache de la zone de recherche
 */
class TableSearchHideListener extends MouseAdapter {

	private final WDTable table;

	TableSearchHideListener(WDTable t) {
		table = t;
	}
	
	/**
	 * Any mouse press on the listened component hides the search zone.
	 */
	public void mousePressed(MouseEvent e) {
		table.cacherZoneDeRecherche();
	}

}
