/*
 * Viewport for the table. When the table's fillEmptyRows is set, it paints striped rows and grid
 * lines in the area below the last real row. It also forwards its mouse events to the inner
 * JTable, after converting their coordinates.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

@SuppressWarnings("serial")
public class GridViewport extends JViewport
{
	final WDTable table;

	public GridViewport(WDTable table)
	{
		this.table=table;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		if (!(table.fillEmptyRows))
			return;

		// Calcul des lignes à créer
		int rc=table.jTable.getRowCount();
		int h=table.jTable.getHeight();
		int h2=getHeight();

		// Calcul de la position de la colonne en cours de déplacement
		JTableHeader th=table.jTable.getTableHeader();
		// While a header column is dragged, before holds its original slot; the loop fills left
		// and right of that slot and also the slot shifted by the drag distance.
		TableColumn dragged=th.getDraggedColumn();
		Rectangle before=null;
		if (dragged!=null)
			before=th.getHeaderRect(table.jTable.convertColumnIndexToView(dragged.getModelIndex()));

		// rc carries on the parity of the real rows. With 5 rows 20 high, table height 100 and
		// viewport 150, bands start at y=100 (odd), 120 (even) and 140 (odd), and the loop stops
		// at 160. Each band is one pixel short so the line at y-1 shows.
		for(int y=h;y<h2;rc++)
		{
			if (rc%2==0)
				g.setColor(table.getCouleurFondLignePaire());
			else
				g.setColor(table.getCouleurFondLigneImpaire());

			if (dragged != null)
			{
				g.fillRect(0, y, before.x, table.jTable.getRowHeight()-1);
				g.fillRect(before.x+before.width, y, table.jTable.getWidth()-(before.x+before.width), table.jTable.getRowHeight()-1);
				g.fillRect(before.x+th.getDraggedDistance(), y, before.width, table.jTable.getRowHeight()-1);

				if (table.jTable.getShowHorizontalLines())
				{
					g.setColor(table.jTable.getGridColor());

					g.drawLine(0, y-1, before.x-1, y-1);
					g.drawLine(before.x+before.width, y-1, table.jTable.getWidth()-1, y-1);
					g.drawLine(before.x+th.getDraggedDistance(), y-1, before.x+th.getDraggedDistance()+before.width-1, y-1);
				}
			} else
			{
				g.fillRect(0, y, table.jTable.getWidth(), table.jTable.getRowHeight()-1);
				if (table.jTable.getShowHorizontalLines())
				{
					g.setColor(table.jTable.getGridColor());
					g.drawLine(0, y-1, table.jTable.getWidth()-1, y-1);
				}
			}
			y+=table.jTable.getRowHeight();
		}

	
		if (table.jTable.getShowVerticalLines() && h<h2)
		{
			g.setColor(table.verticalLineColor);
			// Starts one pixel left of the table's x and adds each column width; only borders
			// inside the viewport's width are drawn.
			int x=table.jTable.getX()-1;
			for(int i=0,nb=table.jTable.getColumnCount();i<nb;i++)
			{
				x+=table.jTable.getColumnModel().getColumn(i).getWidth();
				if (x>=0 && x<getWidth())
					g.drawLine(x, 0, x, h2);
			}
			if (dragged != null)
			{
				int x1=before.x+th.getDraggedDistance();
				g.drawLine(x1, 0, x1, h2);
				x1+=before.width;
				g.drawLine(x1, 0, x1, h2);
			}
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent me)
	{
		super.processMouseEvent(me);
		if (me.getID()==MouseEvent.MOUSE_ENTERED)
		{
			table.onViewportMouseEntered();
		}

		// Clicks and moves in the empty area below the rows reach the table as if they happened on
		// it.
		MouseEvent cme=SwingUtilities.convertMouseEvent(this, me, table.jTable);
		table.jTable.dispatchEvent(cme);
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent me)
	{
		super.processMouseMotionEvent(me);
		MouseEvent cme=SwingUtilities.convertMouseEvent(this, me, table.jTable);
		table.jTable.dispatchEvent(cme);
		
	}
}
