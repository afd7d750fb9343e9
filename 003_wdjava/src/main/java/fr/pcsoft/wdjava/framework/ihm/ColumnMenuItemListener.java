/*
 * Toggles the visibility of the column behind a clicked column menu entry, then re-anchors the
 * table's columns.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnMenuItemListener implements ActionListener
{
   private final TableContextMenu menu;

   ColumnMenuItemListener(TableContextMenu _menu)
   {
      menu=_menu;
   }

   public void actionPerformed(ActionEvent e)
   {
      ColumnMenuItem col = (ColumnMenuItem) e.getSource();
      // When at most one column is visible and this one is among them, the click is undone by
      // resetting the check state. This keeps the last visible column from being hidden.
      if (TableContextMenu.getVisibleColumnCount(menu)<=1 && col.getItem().getVisible().getBoolean())
      {
         col.setState(col.getItem().getVisible().getBoolean());
      }
      else
      {
         col.getItem().setVisible(!col.getItem().getVisible().getBoolean());
         TableContextMenu.getTable(menu).ancrerColonne();
      }
   }   
}
