package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class TableMolette implements MouseWheelListener {
	final WDTable table;
	TableMolette( WDTable t ) {
		table = t;
	}
	public void mouseWheelMoved( MouseWheelEvent e ) {
		// Masque la zone de recherche lors du défilement à la molette
		table.cacherZoneDeRecherche();
	}
}
