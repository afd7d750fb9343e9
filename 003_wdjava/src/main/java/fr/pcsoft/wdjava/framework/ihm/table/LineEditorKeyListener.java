/*
 * Maps key presses in a single-line text-field cell editor to table navigation. Left and Right
 * leave the cell only from the edges of the text. Up with a selection collapses it instead of
 * moving, and Escape ends editing.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LineEditorKeyListener extends KeyAdapter {
	private final TextFieldCellEditor p;

	LineEditorKeyListener(TextFieldCellEditor _l) {
		p = _l;
	}

	public void keyPressed(KeyEvent _ke) {
		boolean compatibility_mode = TableCell.modeCompatibilite;
		if (_ke.getKeyCode() == KeyEvent.VK_TAB) {
			// The modifiers must equal SHIFT_MASK exactly; Ctrl+Shift+Tab falls to the else branch
			// and moves forward.
			if (_ke.getModifiers() == KeyEvent.SHIFT_MASK) {
				TextFieldCellEditor.getTable(p).selectionnerCellulePrecedente(_ke);
				if (!compatibility_mode)
					return;
			} else {
				TextFieldCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			}
			// Tab is consumed after navigating so no later handler acts on it. Outside
			// modeCompatibilite, Shift+Tab has already returned and is not consumed.
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_ENTER) {
			TextFieldCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			if (!compatibility_mode)
				return;
		}
		// Right moves on only with the caret after the last character and nothing selected. With
		// "abc" the caret must be at 3; otherwise the event is left to the text field.
		if ((_ke.getKeyCode() == KeyEvent.VK_RIGHT) && (TextFieldCellEditor.getTextField(p).getCaretPosition() == TextFieldCellEditor.getTextField(p).getText().length()) && (TextFieldCellEditor.getTextField(p).getSelectedText() == null)) {
			TextFieldCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			if (!compatibility_mode)
				return;
		}
		// Left moves back only with the caret at offset 0 and no selection.
		if ((_ke.getKeyCode() == KeyEvent.VK_LEFT) && (TextFieldCellEditor.getTextField(p).getCaretPosition() == 0) && (TextFieldCellEditor.getTextField(p).getSelectedText() == null)) {
			TextFieldCellEditor.getTable(p).selectionnerCellulePrecedente(_ke);
			if (!compatibility_mode)
				return;
		}
		// Unlike Up, Down navigates whether or not text is selected.
		if (_ke.getKeyCode() == KeyEvent.VK_DOWN) {
			TextFieldCellEditor.getTable(p).selectionnerCelluleLigneSuivante(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_UP) {
			// Without a selection, Up moves to the previous row. With a selection, or after moving
			// in modeCompatibilite, select(caret, caret) collapses the selection to the caret and
			// the event is consumed.
			if (TextFieldCellEditor.getTextField(p).getSelectedText() == null) {
				TextFieldCellEditor.getTable(p).selectionnerCelluleLignePrecedente(_ke);
				if (!compatibility_mode)
					return;
			}
			TextFieldCellEditor.getTextField(p).select(TextFieldCellEditor.getTextField(p).getCaretPosition(), TextFieldCellEditor.getTextField(p).getCaretPosition());
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			TextFieldCellEditor.getTable(p).selectionnerPremiereLigne(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			TextFieldCellEditor.getTable(p).selectionnerDerniereLigne(_ke);
			if (!compatibility_mode)
				return;
		}
		// Clearing the edited row to -1 makes WDTableModel.isCellEditable refuse every cell until
		// another row is edited.
		if (_ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			TextFieldCellEditor.getTable(p).getTable().getCellEditor().stopCellEditing();
			TextFieldCellEditor.getTable(p).setLigneEditee(-1);
			TextFieldCellEditor.getTable(p).setLigneEnEdition(false);
		}
	}
}
