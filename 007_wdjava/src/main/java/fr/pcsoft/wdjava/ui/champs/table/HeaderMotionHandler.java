/*
 * Tracks which header column the mouse is over and tells that column's HeaderRenderer about the
 * hover. It clears the hover on the previous column when the pointer moves to another column or
 * off every column.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

class HeaderMotionHandler extends MouseMotionAdapter
{
	final WDTable table;

	HeaderMotionHandler(WDTable table)
	{
		this.table=table;
	}

	@Override
	public void mouseMoved(MouseEvent me)
	{
		// Nothing is tracked while header events are disabled.
		if (!table.headerEventsDisabled)
		{
			int col=table.jTable.columnAtPoint(me.getPoint());
			if (col !=-1)
			{
				TableColumn tc=table.jTable.getColumnModel().getColumn(col);
				if (table.hoveredColumn != null && table.hoveredColumn !=tc)
					((HeaderRenderer)table.hoveredColumn.getHeaderRenderer()).resetHover();
				table.hoveredColumn =tc;
				HeaderRenderer mr=(HeaderRenderer)tc.getHeaderRenderer();
				mr.hover(me,col);
			} else
			if (table.hoveredColumn !=null)
				((HeaderRenderer)table.hoveredColumn.getHeaderRenderer()).resetHover();
		}
	}
}
