/*
 * Header hover tracking for a WDTable. While columns are not being resized, a mouse move finds the
 * column under the pointer and clears the pressed look of the previously hovered column if it
 * differs. It then records the new column and asks its header renderer to draw it as pressed. A
 * pointer outside every column (-1) changes nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

import fr.pcsoft.wdjava.framework.ihm.table.HeaderCellRenderer;

class WDTableEnteteSurvol extends MouseMotionAdapter
{
   private final WDTable table;

   WDTableEnteteSurvol(WDTable table)
   {
      this.table = table;
   }

   public void mouseMoved(MouseEvent event)
   {
      if (!WDTable.isResizingColumns(table))
      {
         int col = this.table.tableView.columnAtPoint(event.getPoint());
         if (col != -1)
         {
            TableColumn c = this.table.tableView.getColumnModel().getColumn(col);
            // Clearing happens only when the hovered column changes, so moving within one column
            // does not reset and redraw the pressed look.
            if ((WDTable.getHoveredColumn(this.table) != null) && (WDTable.getHoveredColumn(this.table) != c))
            {
               ((HeaderCellRenderer)WDTable.getHoveredColumn(this.table).getHeaderRenderer()).clearHeaderPress();
            }

            WDTable.setHoveredColumn(this.table, c);
            ((HeaderCellRenderer)(c.getHeaderRenderer())).pressHeader(event, col);
         }
      }
   }
}
