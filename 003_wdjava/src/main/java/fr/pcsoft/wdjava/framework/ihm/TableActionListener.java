/*
 * Opens the table's system context menu when its action fires, passing null as the second argument
 * of showContextMenuAt.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableActionListener implements ActionListener
{
   private final WDTable table;

   TableActionListener(WDTable _table)
   {
      table=_table;
   }

   public void actionPerformed(ActionEvent e)
   {
      TableContextMenu.showContextMenuAt(WDTable.lireMenuSysteme(table),null);
   }   
}
