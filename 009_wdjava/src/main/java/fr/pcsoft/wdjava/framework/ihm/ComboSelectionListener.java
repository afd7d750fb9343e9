/*
 * Forwards a user selection change in the combo's list to WDComboFichier, turning the
 * list-relative index into an absolute one by adding the combo's base index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ComboSelectionListener implements ListSelectionListener {
	private final WDComboFichier combo;

	ComboSelectionListener(WDComboFichier combo) {
		super();
		this.combo = combo;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Selections made by program are skipped, so selectionnerIndex is not re-entered.
		if(!combo.selectionParProgrammation)
			// Indice sélectionné = indice de base + indice sélectionné dans la liste.
			WDComboFichier.selectionnerIndex(combo, WDComboFichier.getIndiceBase(combo)+WDComboFichier.getComboBox(combo).getSelectedIndex());
	}

}
