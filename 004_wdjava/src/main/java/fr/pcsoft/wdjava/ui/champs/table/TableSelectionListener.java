package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {
	final WDTable table;

	TableSelectionListener(WDTable table) {
		super();
		this.table = table;
	}

	public void valueChanged(javax.swing.event.ListSelectionEvent e) {
		// On attend d'avoir reçu toutes les mise à jour de la sélection avant de notifier à WinDev la ligne sélectionné.
		if (!e.getValueIsAdjusting()) {
			table._notifLigneSelectionnee(((javax.swing.ListSelectionModel) e.getSource()).getLeadSelectionIndex());
		}
	}
}
