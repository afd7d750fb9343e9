/*
 * Mouse-motion listener that passes each move to the table, then tracks the hovered row for the
 * hover band and repaints the area between the old and new rows. Dragging clears the hovered row.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableMouseMotionHandler extends MouseMotionAdapter
{
	TableMouseMotionHandler(WDTable wdtable)
	{
		super();
		table = wdtable;
	}

	@Override
	public void mouseMoved(MouseEvent mouseevent)
	{
		table.gestionMouvementSouris(mouseevent);
		// Hover tracking runs only when a hover band exists and afficherBandeauSelection allows
		// it.
		if(table.bandeauSurvol != null && table.afficherBandeauSelection())
		{
			int i = table.tableSwing.rowAtPoint(mouseevent.getPoint());
			// rowAtPoint returns -1 outside any row, so moving there keeps the previous hover
			// unchanged.
			if(i >= 0 && i != table.ligneSurvolee)
			{
				Rectangle rectangle = table.tableSwing.getCellRect(i, -1, true);
				Rectangle rectangle1 = null;
				// With no previous hover, the old rectangle is the new one, so only the new row is
				// repainted.
				if(table.ligneSurvolee >= 0)
					rectangle1 = table.tableSwing.getCellRect(table.ligneSurvolee, -1, true);
				else
					rectangle1 = rectangle;
				table.ligneSurvolee = i;
				// Selected or edited rows get no hover mark (ligneSurvolee becomes -1), but the
				// repaint below still covers them.
				if(table.isLigneSelectionnee(table.ligneSurvolee, false) || table.tableSwing.getEditingRow() == table.ligneSurvolee)
					table.ligneSurvolee = -1;
				// The repaint spans the full width from the upper row to the lower one. For
				// example, rows at y=40 and y=100 with height 20 repaint from y 40 with height 60
				// + 20 = 80.
				table.tableSwing.repaint(Math.min((int)rectangle.getX(), (int)rectangle1.getX()), Math.min((int)rectangle.getY(), (int)rectangle1.getY()), table.tableSwing.getWidth(), (int)(Math.abs(rectangle.getY() - rectangle1.getY()) + Math.max(rectangle.getHeight(), rectangle1.getHeight())));
			}
		}
	}

	@Override
	public void mouseDragged(MouseEvent mouseevent)
	{
		// A drag clears the hover without repainting.
		table.ligneSurvolee = -1;
	}

	final WDTable table;
}
