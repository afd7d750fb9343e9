/*
 * Mouse listener that ends any cell edit in progress when the left button is clicked, by calling
 * the table's stopperEdition.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class EditStopMouseListener extends MouseAdapter
{
   final WDTable table;

   EditStopMouseListener(WDTable table)
   {
      super();
      this.table = table;
   }

   @Override
   public void mouseClicked(MouseEvent e)
   {
      if(SwingUtilities.isLeftMouseButton(e))
      {
         // stopperEdition is called only while the Swing table reports an active editor.
         if(table.swingTable.isEditing())
         {
            table.stopperEdition();
         }
      }
   }
}
