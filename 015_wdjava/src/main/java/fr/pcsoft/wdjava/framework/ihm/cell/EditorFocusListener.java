/*
 * Gaining focus records the single-line editor's column in the shared cell focus manager. Losing
 * focus hands the event to the table so it can stop editing.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.focus.CellFocusManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Contrôle du focus.
 */
class EditorFocusListener extends FocusAdapter {

	final SingleLineCellEditor outer;

	EditorFocusListener(SingleLineCellEditor sli)
	{
		super();
		outer = sli;
	}

	public void focusGained(FocusEvent focusevent)
	{
		CellFocusManager.getInstance().setCurrentColumn(outer.column);
	}

	public void focusLost(FocusEvent focusevent)
	{
		outer.table.stopperEditionSurPerteFocus(focusevent);
	}
}
