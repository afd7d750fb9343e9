/*
 * Handles Tab, Shift+Tab, Enter and Escape for a WDTableCellEditor. Tab and Enter move to the next
 * cell and Shift+Tab to the previous one, with the modifiers matched exactly against SHIFT_MASK.
 * Escape stops editing, sets the edited row to -1, clears the editing flag and consumes the event,
 * while other keys pass through untouched.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabKeyListener extends KeyAdapter {
	private final WDTableCellEditor p;

	TabKeyListener(WDTableCellEditor _p) {
		p = _p;
	}

	public void keyPressed(KeyEvent _ke) {
		boolean compatibility_mode = TableCell.modeCompatibilite;
		if (_ke.getKeyCode() == KeyEvent.VK_TAB) {
			if (_ke.getModifiers() == KeyEvent.SHIFT_MASK) {
				WDTableCellEditor.getTableWD(p).selectionnerCellulePrecedente(_ke);
				if (!compatibility_mode)
					return;
			} else {
				WDTableCellEditor.getTableWD(p).selectionnerCelluleSuivante(_ke);
			}
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_ENTER) {
			WDTableCellEditor.getTableWD(p).selectionnerCelluleSuivante(_ke);
			if (!compatibility_mode)
				return;
		}
		if (_ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			WDTableCellEditor.getTableWD(p).getTable().getCellEditor().stopCellEditing();
			WDTableCellEditor.getTableWD(p).setLigneEditee(-1);
			WDTableCellEditor.getTableWD(p).setLigneEnEdition(false);
			_ke.consume();
		}
	}
}
