/*
 * Change listener that repaints the table's scroll-pane viewport on each state change; scrollPane
 * must be non-null by then or the call throws.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ViewportRepaintListener implements ChangeListener {

	final WDTable table;

	ViewportRepaintListener(final WDTable t) {
		table = t;
	}

	public void stateChanged(ChangeEvent e) {
		table.scrollPane.getViewport().repaint();
	}
}
