/*
 * Records each undoable edit it is told of in the combo's undoManager and marks the combo's text
 * as modified.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class ComboUndoListener implements UndoableEditListener 
{
	final WDCombo combo;

	ComboUndoListener(WDCombo combo) 
	{
		this.combo = combo;
	}

	public void undoableEditHappened(UndoableEditEvent e) 
	{
		combo.undoManager.addEdit(e.getEdit());
		combo.textModified = true;
	}
}
