/*
 * Forwards each press, release and click on a multi-line cell editor to handleMouseEvent. The
 * target is the table reached through that editor, looked up again on every event.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditableMouseListener extends MouseAdapter {

	private final MultiLineCellEditor editor;

	EditableMouseListener(final MultiLineCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		MultiLineCellEditor.getTable(editor).handleMouseEvent(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		MultiLineCellEditor.getTable(editor).handleMouseEvent(e);
	}
	@Override
	public void mouseClicked(MouseEvent e) {
		MultiLineCellEditor.getTable(editor).handleMouseEvent(e);
	}
}
