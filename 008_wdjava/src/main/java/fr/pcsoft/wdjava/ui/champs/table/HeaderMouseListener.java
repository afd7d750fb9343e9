/*
 * Handles mouse input on the table header. A left press ends editing and starts the drag look of
 * the header cell under the pointer, and a left release stops it. A left click sorts by that
 * column, and a right press opens the column visibility menu. Sort state lives in the table's
 * sortedColumn and sortAscending fields, which are compared with the clicked column's model index
 * to choose the direction. Leaving the header clears the hover look of the last hovered header
 * column.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

class HeaderMouseListener
  extends MouseAdapter
{
   final WDTable table;

   HeaderMouseListener(WDTable table)
   {
      super();
      this.table = table;
   }
   @Override
   public void mousePressed(MouseEvent e)
   {
      if(e.getButton() == MouseEvent.BUTTON1)
      {
         table.stopperEdition();
         // columnAtPoint returns -1 when the point is outside every column, so no renderer is
         // touched then.
         int viewCol = table.swingTable.getTableHeader().columnAtPoint(e.getPoint());
         if(viewCol!=-1)
         {
            TableColumn tableColumn = table.swingTable.getColumnModel().getColumn(viewCol);
            if(tableColumn!=null)
            {
               // Each header renderer is cast to HeaderCellRenderer, so every column must use one.
               HeaderCellRenderer tableCellRenderer = (HeaderCellRenderer)tableColumn.getHeaderRenderer();
               tableCellRenderer.startDragging();
            }
         }
         table.swingTable.requestFocus();
      }
      else if(SwingUtilities.isRightMouseButton(e))
      {
         if(table.columnMenuEnabled)
         {
            // The menu opens only when more than one column is shown and a menu exists.
            if(table.swingTable.getColumnCount()>1)
            {
               if(table.columnPopupMenu!=null)
               {
                  table.columnPopupMenu.showContextMenu(e);
               }
            }
         }
      }
   }
   @Override
   public void mouseReleased(MouseEvent e)
   {
      if(SwingUtilities.isLeftMouseButton(e))
      {
         int viewCol = table.swingTable.getTableHeader().columnAtPoint(e.getPoint());
         if(viewCol!=-1)
         {
            TableColumn tableColumn = table.swingTable.getColumnModel().getColumn(viewCol);
            if(tableColumn!=null)
            {
               HeaderCellRenderer tableCellRenderer = (HeaderCellRenderer)tableColumn.getHeaderRenderer();
               tableCellRenderer.stopDragging();
            }
         }
      }
   }
   @Override
   public void mouseClicked(MouseEvent e)
   {
      if(e.getButton() == MouseEvent.BUTTON1)
      {
         if(!table.headerInactive)
         {
            int viewCol = table.swingTable.getTableHeader().columnAtPoint(e.getPoint());
            if(viewCol != -1)
            {
               // Sorting uses model indices, so a column moved by dragging still sorts the same
               // data column.
               int modelIdx = table.swingTable.getTableHeader().getTable().convertColumnIndexToModel(viewCol);
               TableColumn tc = table.swingTable.getColumnModel().getColumn(viewCol);
               table.clickedColumn= modelIdx;
               HeaderCellRenderer hcr = (HeaderCellRenderer)tc.getHeaderRenderer();
               // The renderer decides whether this click counts as a sort request.
               if(hcr.handleHeaderClick(e,viewCol))
               {
                  // A click on the column already sorted ascending switches to descending, and any
                  // other click sorts ascending. For example, with sortedColumn 2 ascending, a
                  // click on model column 2 sorts descending, while a click on column 3 sorts
                  // ascending. An empty table that is already ascending keeps its state and is not
                  // sorted again.
                  if(table.sortAscending  &&  table.sortedColumn==modelIdx)
                  {
                     if(table.isVide())
                     {
                        return;
                     }
                     table.sortAscending= false;
                  }
                  else
                  {
                     table.sortAscending= true;
                  }
                  table.trierTable(modelIdx);
                  // sortedColumn is recorded only after trierTable has run.
                  table.sortedColumn = table.swingTable.convertColumnIndexToModel(viewCol);
               }
            }
         }
      }
   }
   @Override
   public void mouseExited(MouseEvent e)
   {
      if(!table.headerInactive)
      {
         // hoveredHeaderColumn is null until some header column has been hovered.
         if(table.hoveredHeaderColumn != null)
         {
            HeaderCellRenderer tableCellRenderer = (HeaderCellRenderer)table.hoveredHeaderColumn.getHeaderRenderer();
            tableCellRenderer.resetHover();
         }
      }
   }
}
