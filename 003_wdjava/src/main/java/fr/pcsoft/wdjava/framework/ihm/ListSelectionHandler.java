/*
 * Reacts only to finished selection changes that are not programmed and leave a row selected,
 * skipping adjusting events and cleared selections. It then runs the row-selection handler,
 * notifies the window and marks the list modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Syst√®me de gestion du changements des lignes.
 */
class ListSelectionHandler implements ListSelectionListener {
	private final WDListe liste;

	ListSelectionHandler(WDListe liste) {
		this.liste = liste;
	}

	@Override
        public void valueChanged(ListSelectionEvent _oLSE) {
		if ((!(WDListe.isSelectionProgrammee(liste))) && (!_oLSE.getValueIsAdjusting())) {
			if (WDListe.getList(liste).getSelectedIndex() != -1) {
				liste.selectionLigne();
				liste.fenetre.modification();
				liste.setModifie(true);
			}
		}
	}
}
