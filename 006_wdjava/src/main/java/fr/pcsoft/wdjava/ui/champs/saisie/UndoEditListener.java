/*
 * Passes every undoable edit from the document to the owner's undo manager and marks the owner as
 * edited, so both live on the owner.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoEditListener implements UndoableEditListener {
	private final SaisieTexte owner;

	UndoEditListener(final SaisieTexte saisieTexte_) {
		this.owner = saisieTexte_;
	}

	@Override
	public void undoableEditHappened(final UndoableEditEvent e) {
		owner.undoManager.addEdit(e.getEdit());
		owner.edited =true;
	}
}
