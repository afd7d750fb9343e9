/*
 * Tracks which header column the mouse is over and moves the hover state from the previous
 * column's renderer to the current one. Every column's header renderer is cast to
 * TableHeaderRenderer.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

class HeaderMouseMotionListener extends MouseMotionAdapter {
	final WDTable table;

	HeaderMouseMotionListener(WDTable table) {
		super();
		this.table = table;
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		if ( table.headerHoverDisabled == false ) {
			int columnIndex = table.tableView.columnAtPoint(event.getPoint());
			if ( columnIndex != -1 ) {
				TableColumn column = table.tableView.getColumnModel().getColumn(columnIndex);
				// The previous column is reset only when the mouse reaches a different column;
				// staying on the same column just updates its hover position.
				if ( table.hoveredHeaderColumn != null && table.hoveredHeaderColumn != column ) {
					((TableHeaderRenderer) table.hoveredHeaderColumn.getHeaderRenderer()).resetHover();
				}
				table.hoveredHeaderColumn = column;
				((TableHeaderRenderer) column.getHeaderRenderer()).updateHover(event, columnIndex);
			} else if ( table.hoveredHeaderColumn != null ) {
				((TableHeaderRenderer) table.hoveredHeaderColumn.getHeaderRenderer()).resetHover();
			}
		}
	}
}
