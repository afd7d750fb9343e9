/*
 * Undo listener for an input field: each undoable edit is added to the field's undo manager and
 * the field is marked modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class SaisieUndoListener implements UndoableEditListener {

	public void undoableEditHappened( UndoableEditEvent e ){
		saisie.gestionnaireAnnulation.addEdit( e.getEdit() );
		saisie.modifie = true;
	}

	SaisieUndoListener( WDChampSaisie p_fld ){
		super();
		this.saisie = p_fld;
	}
	
	final WDChampSaisie saisie;
}
