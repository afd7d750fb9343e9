/*
 * Passes left-button press, release and click on the table header to the column's HeaderRenderer,
 * and resets the hover when the mouse leaves. A click the renderer accepts sorts the table by that
 * column's model index. A right press can show the column menu.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

class HeaderMouseHandler extends MouseAdapter
{
	final WDTable table;

	HeaderMouseHandler(WDTable table)
	{
		this.table=table;
	}

	@Override
	public void mousePressed(MouseEvent me)
	{
		// A right press shows the column menu only when it is allowed and exists, and the table
		// has at least two columns.
		if (me.getButton()==MouseEvent.BUTTON1)
		{
			// Any edit in progress is stopped before the header reacts; focus then returns to the
			// table.
			table.stopperEdition();
			int col=table.jTable.getTableHeader().columnAtPoint(me.getPoint());
			if (col!=-1)
			{
				TableColumn tc=table.jTable.getColumnModel().getColumn(col);
				if (tc != null)
				{
					HeaderRenderer mr=((HeaderRenderer)tc.getHeaderRenderer());
					mr.press();
				}
			}
			table.jTable.requestFocus();
		} else
		if (SwingUtilities.isRightMouseButton(me) && table.columnMenuAllowed && table.jTable.getColumnCount()>1 && table.columnMenu !=null)
			table.columnMenu.showPopup(me);
	}

	@Override
	public void mouseReleased(MouseEvent me)
	{
		if (SwingUtilities.isLeftMouseButton(me))
		{
			int col=table.jTable.getTableHeader().columnAtPoint(me.getPoint());
			if (col !=-1)
			{
				TableColumn tc=table.jTable.getColumnModel().getColumn(col);
				if (tc!=null)
				{
					HeaderRenderer mr=((HeaderRenderer)tc.getHeaderRenderer());
					mr.release();
				}
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent me)
	{
		if (me.getButton()==MouseEvent.BUTTON1)
		{
			if (!table.headerEventsDisabled)
			{
				int viewCol=table.jTable.getTableHeader().columnAtPoint(me.getPoint());
				if (viewCol !=-1)
				{
					int col=table.jTable.getTableHeader().getTable().convertColumnIndexToModel(viewCol);
					TableColumn tc=table.jTable.getColumnModel().getColumn(viewCol);
					table.clickedColumn=col;
					HeaderRenderer mr=((HeaderRenderer)tc.getHeaderRenderer());
					// The sort direction toggles on the same column: the first click sorts
					// ascending, the second sorts descending if the table has data, and the third
					// falls to the else branch and sorts ascending again. On an empty table a
					// repeated click changes nothing.
					if (mr.click(me,viewCol))
					{
						if (table.sortAscending && table.sortColumn ==col)
						{
							// On ne change le sens du tri que s'il y a des données
							if (table.isVide())
								return;
							table.sortAscending=false;
						} else
							table.sortAscending=true;

						table.sort(col);
						// Stored as a model index like col, so the toggle test still matches after
						// columns are moved.
						table.sortColumn=table.jTable.convertColumnIndexToModel(viewCol);
					}
				}
			}
		}
	}

	@Override
	public void mouseExited(MouseEvent me)
	{
		if (!table.headerEventsDisabled && table.hoveredColumn !=null)
			((HeaderRenderer)table.hoveredColumn.getHeaderRenderer()).resetHover();
	}
}
