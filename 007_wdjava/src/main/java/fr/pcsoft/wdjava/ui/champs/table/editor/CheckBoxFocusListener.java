/*
 * Ties the checkbox editor's focus to the shared FocusNavigator. While the checkbox holds focus,
 * the navigator is disabled and owned by the editor's column; losing focus re-enables it and lets
 * the table end editing.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * FocusListener on the checkbox
 */
class CheckBoxFocusListener extends FocusAdapter {
	final CheckBoxCellEditor editor;

	CheckBoxFocusListener(CheckBoxCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void focusGained(FocusEvent event) {
		FocusNavigator.getInstance().setOwner(editor.column);
		FocusNavigator.getInstance().setEnabled(false);
	}

	@Override
	public void focusLost(FocusEvent event) {
		FocusNavigator.getInstance().setEnabled(true);
		editor.table.stopperEditionSurPerteFocus(event);
	}
}
