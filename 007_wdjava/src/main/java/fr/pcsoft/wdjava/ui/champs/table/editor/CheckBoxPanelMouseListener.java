/*
 * A press anywhere on the panel around the checkbox moves focus to the checkbox, which triggers
 * CheckBoxFocusListener's focus-gained handling.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener on the checkbox panel.
 */
class CheckBoxPanelMouseListener extends MouseAdapter {
	private final CheckBoxCellEditor editor;

	CheckBoxPanelMouseListener(CheckBoxCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		editor.checkBox.requestFocus();
	}
}
