/*
 * Passes every undoable edit reported to it to the combo's undo manager, then sets the combo's
 * undoableEditDone flag.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Listener utilisé pour conserver la notion d'Undo
 */
class WDComboUndoListener
implements UndoableEditListener
{
	final WDCombo combo;
	
	/**
	 * Constructeur
	 */
	WDComboUndoListener(WDCombo combo)
	{
		super();
		this.combo = combo;
	}

	/*
	 * @see javax.swing.event.UndoableEditListener#undoableEditHappened(javax.swing.event.UndoableEditEvent)
	 */
	public void undoableEditHappened(UndoableEditEvent anEvent)
	{
    	combo.undoManager.addEdit(anEvent.getEdit());
    	combo.undoableEditDone = true;
	}
}
