/*
 * When the user presses on the panel around the combo, focus moves to the combo, so clicks outside
 * the combo's own bounds still reach it.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener to transfer focus to combo
 */
class ComboPanelMouseListener extends MouseAdapter {
	private final ComboCellEditor editor;

	ComboPanelMouseListener(ComboCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		editor.combo.requestFocus();
	}
}
