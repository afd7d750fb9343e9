package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ViewportRepainter implements ChangeListener {
	final WDTable table;

	ViewportRepainter(WDTable table) {
		this.table = table;
	}

	public void stateChanged(final ChangeEvent e) {
		table.scrollPane.getViewport().repaint();
	}
}
