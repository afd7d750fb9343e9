/*
 * Mouse-motion listener for the table header that keeps at most one column renderer in hover
 * state, unless hover is disabled on the table. It finds the column under the pointer, resets the
 * previously hovered column's renderer when the pointer moves to another column, and forwards the
 * event to the new column's renderer.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

class HeaderMouseMotionListener extends MouseMotionAdapter
{
	final WDTable owner;

	HeaderMouseMotionListener(WDTable owner) {
		this.owner=owner;
	}
	@Override
	public void mouseMoved(MouseEvent arg0)
	{
		if(!this.owner.hoverDisabled)
		{
			int i=owner.tableHeader.columnAtPoint(arg0.getPoint());
			// columnAtPoint returns -1 when no column lies under the pointer.
			if(i!=-1)
			{
				TableColumn cc=this.owner.tableHeader.getColumnModel().getColumn(i);
				if(this.owner.hoveredColumn!=null&&this.owner.hoveredColumn!=cc)
				{
					((HeaderCellRenderer)this.owner.hoveredColumn.getHeaderRenderer()).resetHover();
				}
				this.owner.hoveredColumn=cc;
				((HeaderCellRenderer)cc.getHeaderRenderer()).updateHover(arg0, i);
			}
			else
			{
				// hoveredColumn is kept after leaving all columns, so calling resetHover again
				// only repaints if that renderer is still hovering.
				if(this.owner.hoveredColumn!=null)
					((HeaderCellRenderer)this.owner.hoveredColumn.getHeaderRenderer()).resetHover();
			}
		}
	}
}
