/*
 * Keeps the table's header hover state in step with the pointer. On each move it finds the column
 * under the pointer, resets the previously hovered column's renderer when the column changes,
 * stores the new column in the table's shared hoveredColumn field and passes the event to that
 * column's renderer. Nothing happens while headerHoverDisabled is set.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

/**
 * Tracks which column header is under the pointer; every header renderer is cast to
 * HeaderCellRenderer.
 */
class ColumnHeaderMouseMotionListener extends MouseMotionAdapter {
	final WDTable table;
	
	ColumnHeaderMouseMotionListener(WDTable wdTable) {
		super();
		table = wdTable;
	}
	
	@Override
	public void mouseMoved(MouseEvent mouseevent) {
		if (!table.headerHoverDisabled) {
			int i = table.getTable().columnAtPoint(mouseevent.getPoint());
			// columnAtPoint returns -1 when the pointer is over no column.
			if (i != -1) {
				TableColumn tablecolumn = table.getTable().getColumnModel().getColumn(i);
				// A reset happens only on a change of column, so repeated moves inside one header
				// keep its hover state.
				if (table.hoveredColumn != null && table.hoveredColumn != tablecolumn)
					((HeaderCellRenderer) table.hoveredColumn.getHeaderRenderer()).resetHover();
				table.hoveredColumn = tablecolumn;
				HeaderCellRenderer columnheaderrenderer = (HeaderCellRenderer) tablecolumn.getHeaderRenderer();
				columnheaderrenderer.updateHover(mouseevent, i);
			} else if (table.hoveredColumn != null) {
				((HeaderCellRenderer) table.hoveredColumn.getHeaderRenderer()).resetHover();
			}
		}
	}
}
