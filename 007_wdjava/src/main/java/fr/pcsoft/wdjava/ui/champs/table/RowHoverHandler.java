/*
 * Tracks the hovered row so the selection banner can mark it, and repaints from the old row to the
 * new one; dragging clears the hover.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RowHoverHandler extends MouseMotionAdapter
{
	final WDTable table;

	RowHoverHandler(WDTable table)
	{
		this.table=table;
	}

	@Override
	public void mouseMoved(MouseEvent me)
	{
		table.gestionMouvementSouris(me);

		if (table.selectionBanner!=null && table.afficherBandeauSelection())
		{
			int row=table.jTable.rowAtPoint(me.getPoint());

			if (row>=0 && row!=table.hoveredRow)
			{
				Rectangle r1=table.jTable.getCellRect(row, -1, true);
				Rectangle r2=null;
				if (table.hoveredRow>=0)
					r2=table.jTable.getCellRect(table.hoveredRow, -1, true);
				else
					r2=r1;
				table.hoveredRow=row;
				// A selected or edited row gets no hover, yet the repaint below still runs so the
				// old row is cleared.
				if (table.isLigneSelectionnee(table.hoveredRow, false) || table.jTable.getEditingRow()==table.hoveredRow)
					table.hoveredRow=-1;

				// Covers both rows: with the old row at y=40 and the new one at y=100, each 20
				// high, it repaints from y=40 over a height of 80.
				table.jTable.repaint(Math.min((int)r1.getX(), (int)r2.getX()), Math.min((int)r1.getY(), (int)r2.getY()), table.jTable.getWidth(), (int)(Math.abs(r1.getY()-r2.getY())+Math.max(r1.getHeight(), r2.getHeight())) );
			}
		}
	}

	@Override
	public void mouseDragged(MouseEvent me)
	{
		table.hoveredRow=-1;
	}
}
