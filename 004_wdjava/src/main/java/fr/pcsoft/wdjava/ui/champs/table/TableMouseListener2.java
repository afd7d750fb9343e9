/*
 * Mouse listener that hides the table's search area on every press, whatever the button or
 * position. Unlike the focus listener, it does not check whether the table has been released.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener2 extends MouseAdapter {
	final WDTable table;

	TableMouseListener2(WDTable table) {
		super();
		this.table = table;
	}

	/*
	 * Masquage de la zone de recherche.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		table.hideSearchArea();
	}
}
