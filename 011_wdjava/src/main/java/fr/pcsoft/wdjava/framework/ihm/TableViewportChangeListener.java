package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Gestion du changement de position du viewport entrainant un deplacement de
 * la barre de recherche.
 */
class TableViewportChangeListener implements ChangeListener {

	private final WDTable table;

	TableViewportChangeListener(WDTable t) {
		table = t;
	}

	public void stateChanged(ChangeEvent e) {
	    // Every viewport move repaints the whole viewport, so the search bar drawn over it follows
	    // the scroll.
	    table.scrollPane.getViewport().repaint();
	}
}
