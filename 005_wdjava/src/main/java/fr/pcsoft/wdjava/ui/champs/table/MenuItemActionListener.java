/*
 * Routes each context-menu click to the matching copy or print action of TableContextMenu by
 * comparing the event source with the menu's item fields by identity. A source that matches none
 * of the four items is ignored.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for the context menu items.
 */
class MenuItemActionListener implements ActionListener
{
   final TableContextMenu menu;

   MenuItemActionListener(TableContextMenu p_menu)
   {
      menu = p_menu;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      if (e.getSource() == menu.copyCellItem)
      {
         menu.copyCellText();
      }
      else
         if (e.getSource() == menu.copySelectionItem)
         {
            menu.copySelectedRows();
         }
      else
         if (e.getSource() == menu.printItem)
         {
            menu.printTable();
         }
         else
            if (e.getSource() == menu.copyAllItem)
            {
               menu.copyAllRows();
            }
   }
}
