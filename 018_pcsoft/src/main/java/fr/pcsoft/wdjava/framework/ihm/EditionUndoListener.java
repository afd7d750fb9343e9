/*
 * Adds each undoable text edit to the component's undo manager and sets its text-modified flag,
 * linking document edit events to CurseursStandard's undo and change state.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class EditionUndoListener implements UndoableEditListener {
	private final CurseursStandard composant;

	EditionUndoListener(CurseursStandard composant){
		this.composant=composant;
	}
	
	public void undoableEditHappened(UndoableEditEvent e) {
		composant.gestionnaireAnnulation.addEdit(e.getEdit());
		composant.texteModifie=true;
	}
}
