/*
 * Multi-line counterpart of the single-line focus listener; it also switches the shared cell focus
 * manager off while this editor holds focus.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.focus.CellFocusManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Gestion du focus de l'éditeur.
 */
class FocusEditionAdapter extends FocusAdapter {

	final MultiLineCellEditor outer;

	FocusEditionAdapter(MultiLineCellEditor editor)
	{
		super();
		outer = editor;
	}

	public void focusGained(FocusEvent focusevent)
	{
		CellFocusManager.getInstance().setCurrentColumn(outer.column);
		CellFocusManager.getInstance().setEnabled(false);
	}

	public void focusLost(FocusEvent focusevent)
	{
		// Turns the manager back on before editing is stopped.
		CellFocusManager.getInstance().setEnabled(true);
		outer.table.stopperEditionSurPerteFocus(focusevent);
	}
}
