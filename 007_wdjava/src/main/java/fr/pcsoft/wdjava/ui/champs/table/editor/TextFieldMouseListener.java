/*
 * Forwards each press, release and click on the text field to the table's gestionClicSouris, the
 * same way ComboMouseListener does for the combo.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for text field.
 */
class TextFieldMouseListener extends MouseAdapter {
	private final TextCellEditor editor;

	TextFieldMouseListener(TextCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		editor.table.gestionClicSouris(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		editor.table.gestionClicSouris(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		editor.table.gestionClicSouris(e);
	}
}
