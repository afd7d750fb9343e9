package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Extended mouse listener for header to add the click functionality for the
 * header
 */
class HeaderMouseListener extends MouseAdapter
{
   final WDTable table;

   HeaderMouseListener(WDTable p_table)
   {
      table = p_table;
   }

   /**
    * Invoked when a mouse button is pressed on a component.
    * 
    * @param e
    *           The mouse event
    */
   @Override
   public void mousePressed(MouseEvent e)
   {
      // A left press ends any cell editing before the header reacts.
      if (e.getButton() == MouseEvent.BUTTON1)
      {
         table.stopperEdition();

         Point p = e.getPoint();

         // Get the column index at x
         JTableHeader header = table.getTable().getTableHeader();
         int iColumnIndex = header.columnAtPoint(p);

         // Did they click on a column label
         if (iColumnIndex != -1)
         {
            TableColumn tc = table.getTable().getColumnModel().getColumn(iColumnIndex);
            if (tc != null)
            {
               // Set the column pressed in the renderer
               HeaderCellRenderer chr = (HeaderCellRenderer) tc.getHeaderRenderer();
               // This cast requires every column's header renderer to be a HeaderCellRenderer.
               // Any other renderer throws ClassCastException.
               chr.startDragging();
            }
         }
         // Focus returns to the table after any left press, even one outside a column.
         table.getTable().requestFocus();
      }
      else
         if (SwingUtilities.isRightMouseButton(e)
               && table.contextMenuEnabled && (table.getTable().getColumnCount() > 1))
         {
            // Show the context menu
            if (table.contextMenu != null)
            {
               // The context menu opens only when it is enabled and the table has more than one
               // column.
               table.contextMenu.afficherMenuContextuel(e);
            }
         }
   }

   /**
    * Invoked when a mouse button is released on a component.
    * 
    * @param e
    *           The mouse event
    */
   @Override
   public void mouseReleased(MouseEvent e)
   {
      if (SwingUtilities.isLeftMouseButton(e))
      {
         // Get the column index from x
         JTableHeader header = table.getTable().getTableHeader();
         int iColumnIndex = header.columnAtPoint(e.getPoint());

         // Did they click on a column label
         if (iColumnIndex != -1)
         {
            TableColumn tc = table.getTable().getColumnModel().getColumn(iColumnIndex);
            if (tc != null)
            {
               // Set the column no longer in the pressed state
               HeaderCellRenderer chr = (HeaderCellRenderer) tc.getHeaderRenderer();
               chr.stopDragging();
            }
         }
      }
   }

   /**
    * Invoked when a mouse button is clicked on a component.
    * 
    * @param e
    *           The mouse event
    */
   @Override
   public void mouseClicked(MouseEvent e)
   {
      // Sorting reacts only to left-button clicks, and only while sorting is not disabled.
      if (e.getButton() != MouseEvent.BUTTON1 || table.sortDisabled)
      {
         // Nothing to do
         return;
      }

      Point p = e.getPoint();

      // Get the column index at x
      JTableHeader header = table.getTable().getTableHeader();
      int iColumnIndex = header.columnAtPoint(p);

      // Did they click on a column label
      if (iColumnIndex != -1)
      {
         JTable jTable = header.getTable();
         // Adjust the column index to the model
         int iColumnModelIndex = jTable.convertColumnIndexToModel(iColumnIndex);

         TableColumn tc = table.getTable().getColumnModel().getColumn(iColumnIndex);
         // This is recorded before the renderer decides, so it is set even when the click does not
         // sort.
         table.clickedModelColumn = iColumnModelIndex;
         if (((HeaderCellRenderer) tc.getHeaderRenderer()).handleHeaderClick(e,
               iColumnIndex))
         {
            // A second click on the column already sorted ascending switches it to descending. Any
            // other column starts ascending. On an empty table the click returns without sorting,
            // and the order stays ascending.
            if (table.triAsc && (table.indiceColonneTriee == iColumnModelIndex))
            {
               // If the column is already sorted ascending, invert the order,
               // unless the table is empty
               if (table.isVide())
                  return; // If it is empty!
               table.triAsc = false;
            }
            else
            {
               table.triAsc = true;
            }

            table.trierTable(iColumnModelIndex);
            table.indiceColonneTriee = table.getTable().convertColumnIndexToModel(iColumnIndex);
         }
      }
   }

   /**
    * Reset the state of the column cell. Tells the column to leave his hover
    * mode.
    * 
    * @param e
    *           The mouse event.
    * 
    * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
    */
   @Override
   public void mouseExited(MouseEvent e)
   {
      // Hover exit is tracked only while sorting is enabled.
      if (!table.sortDisabled && (table.hoveredColumn != null))
      {
         (((HeaderCellRenderer) table.hoveredColumn.getHeaderRenderer())).resetHover();
      }
   }
}
