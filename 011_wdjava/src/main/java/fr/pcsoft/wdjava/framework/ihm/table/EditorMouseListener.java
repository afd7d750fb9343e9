/*
 * Forwards each press, release and click on a simple cell editor to handleMouseEvent. The target
 * is the table reached through that editor, looked up again on every event.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorMouseListener extends MouseAdapter {

	private final SimpleCellEditor editor;

	EditorMouseListener(final SimpleCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		SimpleCellEditor.getTable(editor).handleMouseEvent(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		SimpleCellEditor.getTable(editor).handleMouseEvent(e);
	}
	@Override
	public void mouseClicked(MouseEvent e) {
		SimpleCellEditor.getTable(editor).handleMouseEvent(e);
	}

}
