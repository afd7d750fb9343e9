/*
 * Forwards each finished selection change to the table with the lead selection index, skipping
 * events fired while the selection is still adjusting.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {
	final WDTable table;

	SelectionChangeListener(WDTable table) {
		this.table = table;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		if ( !event.getValueIsAdjusting() ) {
			table._notifLigneSelectionnee(((javax.swing.ListSelectionModel) event.getSource()).getLeadSelectionIndex());
		}
	}
}
