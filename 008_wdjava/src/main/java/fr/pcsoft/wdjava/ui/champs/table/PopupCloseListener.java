/*
 * Action listener that calls the table's context menu showContextMenu with a null mouse event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

class PopupCloseListener
  implements ActionListener
{
   final WDTable table;

   PopupCloseListener(WDTable table)
   {
      this.table = table;
   }

   public void actionPerformed(ActionEvent e)
   {
      table.contextMenu.showContextMenu((MouseEvent)null);
   }
}
