package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionTracker implements ListSelectionListener {
	final WDComboFichier fichier;
	SelectionTracker(WDComboFichier combo) {
		fichier = combo;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {

		if (!fichier.ignoreListSelection)
			// Mise à jour de l'indice du curseur par rapport au premier élément du buffer
			fichier.cursorIndex = fichier.getBufferStart()+fichier.itemList.getSelectedIndex();
	}
}
