/*
 * Passes every press, release and click on the combo to the table's gestionClicSouris, so the
 * table receives the same three mouse events that reach the editor.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for Combo editor.
 */
class ComboMouseListener extends MouseAdapter {
	private final ComboCellEditor editor;

	ComboMouseListener(ComboCellEditor editor) {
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
