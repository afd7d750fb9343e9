package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * UndoableEditListener de la combo.
 */
class ComboUndoListener implements UndoableEditListener {

	/**
	 * Combo proprietaire du UndoableEditListener
	 */
	private final WDCombo combo;

	ComboUndoListener(WDCombo combo) {
		this.combo = combo;
	}

	/**
	 * Appelé lorsqu'une modification annulable se produit
	 *
	 * @param e l'évènemment en cause
	 */
	public void undoableEditHappened(UndoableEditEvent e) {
		// ajoute l'évènemment à la liste des évènements stockés
		((WDCombo)combo).gestionnaireAnnulation.addEdit(e.getEdit());
		// definie que la combo est en création/modification
		((WDCombo)combo).modifie = true;
	}

}
