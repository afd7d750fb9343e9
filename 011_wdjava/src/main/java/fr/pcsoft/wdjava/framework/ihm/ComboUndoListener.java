/*
 * Adds each undoable edit of the combo to its undo manager and sets annulationPossible, so an undo
 * can be offered.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Gestion du UNDO
 */
class ComboUndoListener implements UndoableEditListener {

	private final WDCombo combo;

	ComboUndoListener(WDCombo c) {
		combo = c;
	}

	public void undoableEditHappened(UndoableEditEvent e) {
		combo.undoManager.addEdit(e.getEdit());
		combo.annulationPossible = true;
	}
}
