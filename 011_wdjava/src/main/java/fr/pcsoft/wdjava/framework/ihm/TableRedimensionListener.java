package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableRedimensionListener extends ComponentAdapter {
	private final WDTable table;

	TableRedimensionListener(WDTable table) {
		super();
		this.table = table;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
	 */
	public void componentResized(ComponentEvent e) {
		// Quand on redimensionne on cache les elements de recherche
		table.cacherZoneDeRecherche();
		// On re-ancre les colonnes
		table.ancrerColonne();
	}
}
