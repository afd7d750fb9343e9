/*
 * Translates key presses in a check-box cell editor into table navigation. Tab and Shift+Tab move
 * to the next or previous cell, Enter to the next cell, Down and Up to the adjacent row, and Page
 * Up and Page Down to the first or last row. Escape ends editing, while Left and Right are
 * consumed and trigger no navigation.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class GridKeyListener extends KeyAdapter {
	private final CheckBoxCellEditor p;

	GridKeyListener(CheckBoxCellEditor _p) {
		p = _p;

	}

	public void keyPressed(KeyEvent _ke) {
		// Each branch tests a different key code, so at most one branch acts per event, whether or
		// not modeCompatibilite skips the returns.
		boolean compatibility_mode = TableCell.modeCompatibilite;
		if (_ke.getKeyCode() == KeyEvent.VK_TAB) {
			// The modifiers must equal SHIFT_MASK exactly, so Ctrl+Shift+Tab takes the else branch
			// and moves forward.
			if (_ke.getModifiers() == KeyEvent.SHIFT_MASK) {
				CheckBoxCellEditor.getTable(p).selectionnerCellulePrecedente(_ke);
				if (!compatibility_mode)
					return;
			} else {
				CheckBoxCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			}
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_ENTER) {
			CheckBoxCellEditor.getTable(p).selectionnerCelluleSuivante(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_DOWN) {
			CheckBoxCellEditor.getTable(p).selectionnerCelluleLigneSuivante(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_UP) {
			CheckBoxCellEditor.getTable(p).selectionnerCelluleLignePrecedente(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_RIGHT) {
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_LEFT) {
			_ke.consume();
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			CheckBoxCellEditor.getTable(p).selectionnerPremiereLigne(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			CheckBoxCellEditor.getTable(p).selectionnerDerniereLigne(_ke);
			if (!compatibility_mode)
				return;
		}
		// Setting the edited row to -1 leaves no row equal to getLigneEditee, so
		// WDTableModel.isCellEditable then refuses every cell.
		if (_ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			CheckBoxCellEditor.getTable(p).getTable().getCellEditor().stopCellEditing();
			CheckBoxCellEditor.getTable(p).setLigneEditee(-1);
			CheckBoxCellEditor.getTable(p).setLigneEnEdition(false);
		}
	}
}
