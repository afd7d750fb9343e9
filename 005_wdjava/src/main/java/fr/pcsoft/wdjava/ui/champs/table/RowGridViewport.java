package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Viewport which extends the alternating row colors and the grid lines into
 * the empty area below the rows of the table.
 */
@SuppressWarnings("serial")
public class RowGridViewport extends JViewport
{
   final WDTable table;
   
   /**
    * @param p_table
    */
   public RowGridViewport(WDTable p_table)
   {
      table = p_table;
   }

   /**
    * Paints the visible part of the component.
    * 
    * @param g
    *           Graphics object.
    */
   @Override
   protected void paintComponent(Graphics g)
   {
      super.paintComponent(g);

      // This flag gates all filler painting below the rows: colors and grid lines alike.
      if (!table.dessinerLigneVide)
      {
         // Not alternating colors
         return;
      }

      // The number of displayed rows in the table
      int iRowCount = table.getTable().getRowCount();
      // The table height
      int iTableHeight = table.getTable().getHeight();
      // The visible area height
      int iViewRectHeight = getHeight();
      // X position of the dragged column
      int iDraggedColumnX = -1;
      // The table header rect
      Rectangle rectHeader = null;
      JTableHeader jth = table.getTable().getTableHeader();
      // While a column is being dragged, rectHeader is the column's original slot in view
      // coordinates.
      TableColumn columnTarget = jth.getDraggedColumn();
      if (columnTarget != null)
      {
         rectHeader = jth.getHeaderRect(table.getTable().convertColumnIndexToView(columnTarget.getModelIndex()));
      }

      // If table has empty space
      if (iTableHeight < iViewRectHeight)
      {
         // Fill one row height at a time from the bottom of the table down to the bottom of the
         // viewport. The last band may extend past the visible area.
         for (int i = iTableHeight; i < iViewRectHeight; i += table.getTable().getRowHeight())
         {
            // Parity continues from the real row count. With 5 rows, the first filler row is index
            // 5 and takes the odd color.
            if ((iRowCount % 2) == 0)
            {
               // Apply 1st color
               g.setColor(table.getCouleurFondLignePaire());
            }
            else
            {
               // Apply alternate color
               g.setColor(table.getCouleurFondLigneImpaire());
            }

            // Draw
            if (columnTarget != null)
            {
               // Mimic behaviour of JTable
               g.fillRect(0, i, rectHeader.x, table.getTable().getRowHeight() - 1);
               // There are three bands: left of the dragged slot, right of it, and the column at
               // its dragged offset. Each band is rowHeight - 1 high, which leaves a pixel for the
               // grid line drawn at i - 1 on the next pass.
               g.fillRect(rectHeader.x + rectHeader.width, i,
                     table.getTable().getWidth() - (rectHeader.x + rectHeader.width),
                     table.getTable().getRowHeight() - 1);
               g.fillRect(rectHeader.x + jth.getDraggedDistance(), i,
                     rectHeader.width, table.getTable().getRowHeight() - 1);

               // Adjust horizontal lines
               if (table.getTable().getShowHorizontalLines())
               {
                  g.setColor(table.getTable().getGridColor());
                  // Lines sit at i - 1, so the first one falls on the last pixel row of the table.
                  g.drawLine(0, i - 1, rectHeader.x - 1, i - 1); // Left of the dragged column
                  // Right of the dragged column
                  g.drawLine(rectHeader.x + rectHeader.width, i - 1,
                        table.getTable().getWidth() - 1, i - 1);
                  // Dragged column
                  g.drawLine(rectHeader.x + jth.getDraggedDistance(), i - 1,
                        rectHeader.x + jth.getDraggedDistance() + rectHeader.width - 1, i - 1);
               }
            }
            else
            {
               g.fillRect(0, i, table.getTable().getWidth(), table.getTable().getRowHeight() - 1);
               if (table.getTable().getShowHorizontalLines())
               {
                  g.setColor(table.getTable().getGridColor());
                  g.drawLine(0, i - 1, table.getTable().getWidth() - 1, i - 1);
               }
            }

            iRowCount++;
         }

         // Draw vertical lines
         if (table.getTable().getShowVerticalLines() && (iTableHeight < iViewRectHeight))
         {
            g.setColor(table.getCouleurSeparateurVerticaux());
            // Start one pixel left of the table so each accumulated width lands on a column's last
            // pixel. For example, x 0 with widths 80 and 60 gives lines at 79 and 139.
            int iCurrentX = table.getTable().getX() - 1;
            int iColumnCount = table.getTable().getColumnCount();
            for (int iColumnIndex = 0; iColumnIndex < iColumnCount; iColumnIndex++)
            {
               iCurrentX += table.getTable().getColumnModel().getColumn(iColumnIndex).getWidth();
               // Only lines inside the viewport width are drawn.
               if ((iCurrentX >= 0) && (iCurrentX < getWidth()))
               {
                  g.drawLine(iCurrentX, 0, iCurrentX, iViewRectHeight);
               }
            }

            // Draw drag line
            if (columnTarget != null)
            {
               // Both edges of the dragged column are drawn at its current drag offset.
               iDraggedColumnX = rectHeader.x
                     + jth.getDraggedDistance();
               g.drawLine(iDraggedColumnX, 0, iDraggedColumnX, iViewRectHeight);
               iDraggedColumnX += rectHeader.width;
               g.drawLine(iDraggedColumnX, 0, iDraggedColumnX, iViewRectHeight);
            }
         }

      }

   }

   /**
    * Processing the mouse events : forwarding it to the table component because
    * events are not dispatched into unusued areas of the viewport
    */
   @Override
   protected void processMouseEvent(MouseEvent e)
   {
      // The viewport's own listeners run first. The event is then converted to table coordinates
      // and always dispatched to the table, even if it was consumed.
      super.processMouseEvent(e);

      // Reset the mouse over state when the mouse enters the viewport
      if (e.getID() == MouseEvent.MOUSE_ENTERED)
      {
         // Entering the viewport means leaving the rows, so the table's hover state is reset.
         table.onMouseExit();
      }

      // Send to the table, disregarding what has been done with it!
      MouseEvent me = SwingUtilities.convertMouseEvent(this, e, table.getTable());
      table.getTable().dispatchEvent(me);
   }

   /**
    * Redirect any mouse motion event to the table
    */
   @Override
   protected void processMouseMotionEvent(MouseEvent e)
   {
      super.processMouseMotionEvent(e);

      // Send to the table, disregarding what has been done with it!
      MouseEvent me = SwingUtilities.convertMouseEvent(this, e, table.getTable());
      table.getTable().dispatchEvent(me);
   }
}
