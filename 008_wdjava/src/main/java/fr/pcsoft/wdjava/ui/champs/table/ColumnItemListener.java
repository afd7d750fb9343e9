/*
 * Toggles a table column's visibility when its checkbox entry in the column popup menu is chosen,
 * then asks the table to re-anchor its columns.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnItemListener
  implements ActionListener
{
   final TableContextMenu popupMenu;

   ColumnItemListener(TableContextMenu p_TablePopup)
   {
      popupMenu = p_TablePopup;
   }

   public void actionPerformed(ActionEvent e)
   {
      ColumnMenuItem source = (ColumnMenuItem)e.getSource();
      // Hiding is refused while only one column is visible, so at least one column always stays
      // shown. In that case the item's state is set back to the column's actual visibility.
      if(popupMenu.visibleColumnCount > 1  ||  !source.getColumn().getVisible().getBoolean())
      {
         source.getColumn().setVisible(!source.getColumn().isVisible());
         popupMenu.table.ancrerColonne();
      }
      else
      {
         source.setState(source.getColumn().isVisible());
      }
   }
}
