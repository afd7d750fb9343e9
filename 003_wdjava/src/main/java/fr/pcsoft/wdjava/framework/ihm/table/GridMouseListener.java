/*
 * On any mouse press, gives keyboard focus to the combo box of the wrapped WDTableCellEditor.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GridMouseListener extends MouseAdapter {
	private final WDTableCellEditor p;

	GridMouseListener(WDTableCellEditor _p) {
		p = _p;
	}

	public void mousePressed(MouseEvent _me) {
		WDTableCellEditor.getComboBox(p).requestFocus();
	}
}
