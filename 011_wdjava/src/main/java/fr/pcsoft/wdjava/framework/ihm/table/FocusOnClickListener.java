/*
 * Moves keyboard focus to the check box of the given CheckBoxCellEditor whenever the mouse is
 * pressed on the listened component.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FocusOnClickListener extends MouseAdapter {
	private final CheckBoxCellEditor table;
	
	FocusOnClickListener(CheckBoxCellEditor table) {
		this.table = table;
	}
	public void mousePressed(MouseEvent e) {
		CheckBoxCellEditor.getCheckBox(table).requestFocus();
	}
}
