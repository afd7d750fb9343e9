/*
 * Tracks focus on a text-field cell editor. On focus gain it stores the table's current editing
 * row and column in the editor. On focus loss it calls sortieSaisieLigne only if the table is
 * editable and is still editing that same stored cell.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CellFocusListener extends FocusAdapter {
	private final TextFieldCellEditor p;

	CellFocusListener(TextFieldCellEditor _l) {
		p = _l;
	}

	public void focusLost(FocusEvent e) {
		// When editing has already moved to another cell, the row or column differs from the saved
		// one and the call is skipped.
		if (TextFieldCellEditor.getTable(p).getTable().getEditingColumn() == TextFieldCellEditor.getSavedColumn(p) &&
				TextFieldCellEditor.getSavedRow(p) == TextFieldCellEditor.getTable(p).getTable().getEditingRow() &&
				TextFieldCellEditor.getTable(p).isEditable()) {
			TextFieldCellEditor.getTable(p).sortieSaisieLigne();
		}
	}

	public void focusGained(FocusEvent e) {
		TextFieldCellEditor.setSavedRow(p, TextFieldCellEditor.getTable(p).getTable().getEditingRow());
		TextFieldCellEditor.setSavedColumn(p, TextFieldCellEditor.getTable(p).getTable().getEditingColumn());
	}
}
