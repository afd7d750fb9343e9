/*
 * A viewport for the table that paints alternating row stripes and vertical grid lines in the
 * empty area below the last row, and stays in step with a column being dragged. It forwards all of
 * its mouse and motion events to the inner JTable, so clicks in that empty area reach the table's
 * listeners.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class TableViewport extends JViewport
{
  final WDTable table;

  public TableViewport(WDTable _table)
  {
    super();
    table = _table;
  }

  @Override
  protected void paintComponent(Graphics arg0)
  {
    super.paintComponent(arg0);
    // Nothing beyond the normal viewport painting happens unless the table asks for stripes.
    if (!table.paintStripes)
    {
      return;
    }
    int linesCount = table.jTable.getRowCount();
    int tableHeight = table.jTable.getHeight();
    int height = getHeight();
    JTableHeader tableHeader = table.jTable.getTableHeader();
    TableColumn draggedColumn = tableHeader.getDraggedColumn();
    Rectangle headerRect = null;
    if (draggedColumn != null)
    {
      // The dragged column's header rectangle is taken from its original slot and is used to paint
      // around the column while it moves.
      headerRect = tableHeader.getHeaderRect(table.jTable.convertColumnIndexToView(draggedColumn.getModelIndex()));
    }

    // Bandes alternées dans la zone vide sous les lignes de la table
    int jalonage = tableHeight;
    // Bands of one row height are drawn from the bottom of the table to the bottom of the
    // viewport, and their parity carries on from the row count. With 5 rows of 20 pixels in a
    // 170-pixel viewport, bands start at 100, 120, 140 and 160, and the first one uses the odd-row
    // color.
    while (jalonage < height)
    {
      if (linesCount % 2 == 0)
      {
        arg0.setColor(table.getCouleurFondLignePaire());
      } else
      {
        arg0.setColor(table.getCouleurFondLigneImpaire());
      }

      // During a drag each band is drawn in three parts: left of the column's original slot, right
      // of it, and at its dragged position. The original slot is left unpainted.
      if (draggedColumn != null)
      {
        // A height of rowHeight - 1 leaves the pixel row where the grid line is drawn, at jalonage
        // - 1.
        arg0.fillRect(0, jalonage, headerRect.x, table.jTable.getRowHeight() - 1);

        arg0.fillRect(headerRect.x + headerRect.width, jalonage, table.jTable.getWidth()
                - (headerRect.x + headerRect.width), table.jTable.getRowHeight() - 1);

        arg0.fillRect(headerRect.x + tableHeader.getDraggedDistance(), jalonage, headerRect.width,
                table.jTable.getRowHeight() - 1);
        if (table.jTable.getShowHorizontalLines())
        {
          arg0.setColor(table.jTable.getGridColor());
          arg0.drawLine(0, jalonage - 1, headerRect.x - 1, jalonage - 1);
          arg0.drawLine(headerRect.x + headerRect.width, jalonage - 1, table.jTable.getWidth() - 1, jalonage - 1);
          arg0.drawLine(headerRect.x + tableHeader.getDraggedDistance(), jalonage - 1, headerRect.x
                  + tableHeader.getDraggedDistance() + headerRect.width - 1, jalonage - 1);
        }
      } else
      {
        arg0.fillRect(0, jalonage, table.jTable.getWidth(), table.jTable.getRowHeight() - 1);
        if (table.jTable.getShowHorizontalLines())
        {
          arg0.setColor(table.jTable.getGridColor());
          arg0.drawLine(0, jalonage - 1, table.jTable.getWidth() - 1, jalonage - 1);
        }
      }
      jalonage += table.jTable.getRowHeight();
      linesCount++;
    }

    // Lignes verticales
    if (table.jTable.getShowVerticalLines() && tableHeight < height)
    {
      arg0.setColor(table.verticalLineColor);
      // Starting one pixel left of the table and adding each column's width gives each column's
      // right edge. Only edges inside the viewport width are drawn.
      int decal = table.jTable.getX() - 1;
      int columnCount = table.jTable.getColumnCount();
      for (int i = 0; i < columnCount; i++)
      {
        decal += table.jTable.getColumnModel().getColumn(i).getWidth();
        if (decal >= 0 && decal < getWidth())
        {
          arg0.drawLine(decal, 0, decal, height);
        }
      }
      if (draggedColumn != null)
      {
        // During a drag, the column's two edges are drawn at its moved position.
        int xx = headerRect.x + tableHeader.getDraggedDistance();
        arg0.drawLine(xx, 0, xx, height);
        xx += headerRect.width;
        arg0.drawLine(xx, 0, xx, height);
      }
    }
  }

  @Override
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    // Entering the viewport calls table.onMousePressed before the event is forwarded.
    if (e.getID()==MouseEvent.MOUSE_ENTERED)
      table.onMousePressed();
    // The event is converted to jTable coordinates and dispatched to it, so the table sees presses
    // even below its last row.
    e = SwingUtilities.convertMouseEvent(this, e, table.jTable);
    table.jTable.dispatchEvent(e);
  }
  
  @Override
  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    e = SwingUtilities.convertMouseEvent(this, e, table.jTable);
    // Motion events are forwarded the same way as mouse events, so hover and drag tracking also
    // work in the empty area.
    table.jTable.dispatchEvent(e);
  }
}
