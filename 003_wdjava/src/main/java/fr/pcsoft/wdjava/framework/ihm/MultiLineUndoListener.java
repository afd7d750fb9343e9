/*
 * Records every undoable edit of the multi-line field in its gestionnaireAnnulation and marks the
 * field modified, so each document change can be undone.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class MultiLineUndoListener implements UndoableEditListener {
	private final WDChampSaisieMultiLigne champ;

	MultiLineUndoListener(WDChampSaisieMultiLigne principal) {
		champ = principal;
	}

	@Override
        public void undoableEditHappened(UndoableEditEvent arg0) {
		champ.gestionnaireAnnulation.addEdit(arg0.getEdit());
		champ.modifie = true;
	}
}
