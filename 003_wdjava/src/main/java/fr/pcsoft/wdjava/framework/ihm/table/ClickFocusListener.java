/*
 * On any mouse press, moves keyboard focus to the check box of the wrapped CheckBoxCellEditor.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickFocusListener extends MouseAdapter {
	private final CheckBoxCellEditor p;

	ClickFocusListener(CheckBoxCellEditor _p) {
		p = _p;
	}

	public void mousePressed(MouseEvent _me) {
		CheckBoxCellEditor.getCheckBox(p).requestFocus();
	}
}
