/*
 * Handles focus for the combo editor. Gaining focus disables the FocusNavigator, makes the column
 * its owner and selects all editor text so typing replaces it. Losing focus re-enables navigation
 * and asks the table to stop editing.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;

import javax.swing.JComponent;

/**
 * Focus listener for ComboBox editor.
 */
class ComboFocusListener extends FocusAdapter {
	private final ComboCellEditor editor;

	ComboFocusListener(ComboCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void focusGained(java.awt.event.FocusEvent event) {
		FocusNavigator.getInstance().setOwner(editor.column);
		FocusNavigator.getInstance().setEnabled(false);
		// The check guards the case where the combo has no editor set.
		if (editor.combo.getEditor() != null) {
			((JComponent)editor.combo.getEditor().getEditorComponent()).setPreferredSize(new Dimension(200,20));
			editor.combo.getEditor().selectAll();
		}
	}

	@Override
	public void focusLost(java.awt.event.FocusEvent event) {
		FocusNavigator.getInstance().setEnabled(true);
		editor.table.stopperEditionSurPerteFocus(event);
	}
}
