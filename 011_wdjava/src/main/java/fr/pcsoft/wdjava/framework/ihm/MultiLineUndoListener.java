/*
 * Adds each undoable edit of the multiline field to its undo manager and sets annulationPossible
 * to true.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Gestion du UNDO
 */
class MultiLineUndoListener implements UndoableEditListener {

	private final WDChampSaisieMultiLigne owner;

	MultiLineUndoListener(WDChampSaisieMultiLigne c) {
		owner = c;
	}
	
	public void undoableEditHappened(UndoableEditEvent e) {
		owner.undoManager.addEdit(e.getEdit());
		owner.annulationPossible = true;
	}
}
