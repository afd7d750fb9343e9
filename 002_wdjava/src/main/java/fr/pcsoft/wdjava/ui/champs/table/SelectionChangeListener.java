package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {

	final WDTable table;

	SelectionChangeListener(final WDTable t) {
		table = t;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Si on est en train d'ajuster la sélection on ignore les évènements
		if (!e.getValueIsAdjusting()) {
			// On notifie la table
			int ligne = e.getLastIndex();
			if (e.getSource() instanceof ListSelectionModel) {
				ligne = ((ListSelectionModel) e.getSource()).getLeadSelectionIndex();
			}
			table._notifLigneSelectionnee(ligne);
		}
	}
}
