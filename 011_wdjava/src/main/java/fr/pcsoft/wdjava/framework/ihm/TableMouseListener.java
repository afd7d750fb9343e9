/*
 * Forwards clicks, presses and releases on the table to traiterEvenementSouris without changing
 * them; mouse enter and exit events are not forwarded.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Transmission des evenements souris a la table.
 */
class TableMouseListener extends MouseAdapter {

	private final WDTable table;
	
	TableMouseListener(WDTable t) {
		table = t;
	}

    public void mouseClicked(MouseEvent event) {
    	table.traiterEvenementSouris(event);
    }

    public void mousePressed(MouseEvent event) {
    	table.traiterEvenementSouris(event);
    }

    public void mouseReleased(MouseEvent event) {
    	table.traiterEvenementSouris(event);
    }

}
