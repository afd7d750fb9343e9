/*
 * Adds each undoable edit of the single-line entry field to its undo manager and sets
 * annulationPossible to true.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Gestion du UNDO
 */
class SimpleUndoListener implements UndoableEditListener {

	private final WDChampSaisieSimple saisie;

	SimpleUndoListener(WDChampSaisieSimple s) {
		saisie = s;
	}

	// Listens for undoable text edits.
    public void undoableEditHappened(UndoableEditEvent e) {
		saisie.undoManager.addEdit(e.getEdit());
		saisie.annulationPossible = true;
    }

}
