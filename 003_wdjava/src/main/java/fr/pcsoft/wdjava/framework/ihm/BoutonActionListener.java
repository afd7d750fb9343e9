/*
 * Action listener for a table's context menu. It identifies the clicked item by reference equality
 * against the owner's three items and runs the matching copy: selected rows, all rows, or the
 * current cell's value. Events from any other source do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoutonActionListener implements ActionListener
{
   private final TableContextMenu proprietaire;
   
   BoutonActionListener(TableContextMenu pProprietaire)
   {
     proprietaire=pProprietaire;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
     if(e.getSource()==TableContextMenu.getCopySelectionItem(proprietaire))
     {
       TableContextMenu.copySelectedRowsOf(proprietaire);
     }
     else if(e.getSource()==TableContextMenu.getCopyAllItem(proprietaire))
     {
       TableContextMenu.copyAllRowsOf(proprietaire);
     }
     else if(e.getSource()==TableContextMenu.getCellItem(proprietaire))
     {
       TableContextMenu.copyCellValueOf(proprietaire);
     }
   }
}
