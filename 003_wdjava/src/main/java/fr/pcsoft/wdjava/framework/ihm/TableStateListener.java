/*
 * Change listener holding a table reference whose stateChanged handler performs no work.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TableStateListener implements ChangeListener {
	private final WDTable table;

	TableStateListener(WDTable table) {
		this.table = table;
	}

	public void stateChanged(ChangeEvent arg0) {
		// aucun traitement sur changement d'état
	}
}
