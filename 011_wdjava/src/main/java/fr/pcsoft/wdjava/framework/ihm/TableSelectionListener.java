/*
 * Forwards finished list-selection changes on a WDTable to its ligneSelectectionne method.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {
	private final WDTable table;

	TableSelectionListener(WDTable table) {
		super();
		this.table = table;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Events are skipped while the selection is still being adjusted. The index passed on is
		// the last one of the changed range, which is not always the row now selected.
		if (!e.getValueIsAdjusting()) {
			table.ligneSelectectionne(e.getLastIndex());
		}
	}
}
