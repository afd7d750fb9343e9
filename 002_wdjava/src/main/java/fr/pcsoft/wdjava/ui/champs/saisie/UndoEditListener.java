package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Listener associé à la gestion de l'historique de la saisie.<br>
 */
class UndoEditListener implements UndoableEditListener  { 
    final ChampSaisie owner;
    UndoEditListener(ChampSaisie champ) { 
        this.owner = champ;
    }
	public void undoableEditHappened(UndoableEditEvent e) {
		owner.undoManager.addEdit(e.getEdit());
		owner.modified = true;
	}
}
