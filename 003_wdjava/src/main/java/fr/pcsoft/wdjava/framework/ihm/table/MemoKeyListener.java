/*
 * Drives keyboard navigation for a multi-line text-pane cell editor. Vertical keys first run
 * through the pane's own key bindings. Only when the caret does not move does the table switch
 * rows, so the user leaves the cell from its first or last line. Enter either moves to the next
 * cell or, when getRetourLigneParEntree is true, is handled by the pane.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class MemoKeyListener extends KeyAdapter {
	private final MultiLineCellEditor p;

	MemoKeyListener(MultiLineCellEditor _l) {
		p = _l;
	}

	public void keyReleased(KeyEvent ke) {
		if (p.getPreferredHeight() < MultiLineCellEditor.getTable(p).getTable().getRowHeight(MultiLineCellEditor.getTable(p).getTable().getSelectedRow())) {
            /* Ce code semble ne rien faire */
        }

	}

	public void keyPressed(KeyEvent _ke) {
		boolean compatibility_mode = TableCell.modeCompatibilite;
		if (_ke.getKeyCode() == KeyEvent.VK_TAB) {
			if (_ke.getModifiers() == KeyEvent.SHIFT_MASK) {
				MultiLineCellEditor.getTable(p).selectionnerCellulePrecedente(_ke);
				if (!compatibility_mode)
					return;
			} else {
				MultiLineCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			}
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_ENTER) {
			if (MultiLineCellEditor.getTable(p).getRetourLigneParEntree()) {
				// processKeyBindings runs the pane's Enter binding at once. The later consume
				// keeps JComponent from running the bindings a second time after the key
				// listeners.
				javax.swing.SwingUtilities.processKeyBindings(_ke);
				if (compatibility_mode)
					MultiLineCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			} else {
				MultiLineCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			}
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		// Document length is used because caret positions are document offsets. Right leaves the
		// cell only at the end of the document with no selection.
		if ((_ke.getKeyCode() == KeyEvent.VK_RIGHT) && (MultiLineCellEditor.getTextPane(p).getCaretPosition() == MultiLineCellEditor.getTextPane(p).getDocument().getLength()) && (MultiLineCellEditor.getTextPane(p).getSelectedText() == null)) {
			MultiLineCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			if (!compatibility_mode)
				return;
		}
		if ((_ke.getKeyCode() == KeyEvent.VK_LEFT) && (MultiLineCellEditor.getTextPane(p).getCaretPosition() == 0) && (MultiLineCellEditor.getTextPane(p).getSelectedText() == null)) {
			MultiLineCellEditor.getTable(p).selectionnerCellulePrecedente(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_DOWN) {
			// For example, a caret at offset 10 on the last line stays at 10 after the binding, so
			// the table moves to the next row. On an earlier line the caret moves and the cell
			// keeps focus.
			int offset = MultiLineCellEditor.getTextPane(p).getCaretPosition();
			SwingUtilities.processKeyBindings(_ke);
			if (offset == MultiLineCellEditor.getTextPane(p).getCaretPosition())
				MultiLineCellEditor.getTable(p).selectionnerCelluleLigneSuivante(_ke);
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_UP) {
			// With one needed row and a selection, Up returns without consuming, leaving the event
			// to the pane's normal handling.
			if (p.getRowsNeeded() == 1 && MultiLineCellEditor.getTextPane(p).getSelectedText() != null)
				return;
			int offset = MultiLineCellEditor.getTextPane(p).getCaretPosition();
			SwingUtilities.processKeyBindings(_ke);
			if (offset == MultiLineCellEditor.getTextPane(p).getCaretPosition()) {
				MultiLineCellEditor.getTable(p).selectionnerCelluleLignePrecedente(_ke);
			}
			_ke.consume();
			if (!compatibility_mode)
				return;
		}

		if (_ke.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			// Page Up and Page Down step only one row up or down, not to the first or last row,
			// and only once the caret cannot move further.
			int offset = MultiLineCellEditor.getTextPane(p).getCaretPosition();
			SwingUtilities.processKeyBindings(_ke);
			if (offset == MultiLineCellEditor.getTextPane(p).getCaretPosition()) {
				MultiLineCellEditor.getTable(p).selectionnerCelluleLignePrecedente(_ke);
			}
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			int offset = MultiLineCellEditor.getTextPane(p).getCaretPosition();
			SwingUtilities.processKeyBindings(_ke);
			if (offset == MultiLineCellEditor.getTextPane(p).getCaretPosition())
				MultiLineCellEditor.getTable(p).selectionnerCelluleLigneSuivante(_ke);
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		// Clearing the edited row to -1 leaves WDTableModel.isCellEditable true for no cell.
		if (_ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			MultiLineCellEditor.getTable(p).getTable().getCellEditor().stopCellEditing();
			MultiLineCellEditor.getTable(p).setLigneEditee(-1);
			MultiLineCellEditor.getTable(p).setLigneEnEdition(false);
		}

	}
}
