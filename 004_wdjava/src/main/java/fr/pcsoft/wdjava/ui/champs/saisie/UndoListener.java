/*
 * Records each undoable edit reported by the document in the field's undoManager and marks the
 * field as edited.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoListener implements UndoableEditListener {

    final ChampSaisieTexte champSaisie;
	/**
	 * Constructeur.<br>
	 *
	 * @param champ
	 */
	UndoListener(ChampSaisieTexte champ){
		super();
		champSaisie = champ;
	}

	/**
	* {@inheritDoc}
	*/
	public void undoableEditHappened(UndoableEditEvent e) {
		//Remember the edit.
		champSaisie.undoManager.addEdit(e.getEdit());
		// Set after every recorded edit; nothing in this class clears it.
		champSaisie.editionFaite = true;
	}
}
