/*
 * Handles table selection changes once adjustment is over. User selections in the selectable range
 * trigger selectionLigne. Afterwards the selection is forced back or cleared when it was not
 * allowed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener
{
   private final WDTable table;

   TableSelectionListener(WDTable _table)
   {
      table=_table;
   }

   public void valueChanged(ListSelectionEvent e)
   {
      if(!e.getValueIsAdjusting())
      {            
         if(!table.estSelectionneParProgrammation())
         {
            // A last index above lireIndiceMaxLigneSelectionnable, or a table without selection,
            // skips selectionLigne.
            if(e.getLastIndex()<=WDTable.lireIndiceMaxLigneSelectionnable(table) && !table.isSansSelection())
            {
               table.selectionLigne();
            }
         }
         // Unless selection was authorised beforehand, the selection is reset to the table's own
         // selected index. When it was authorised, a read-only table without selection has its
         // selection cleared instead.
         if(!WDTable.lireSelectionAutorisee(table))
         {
            WDTable.definirLigneSelectionnee(table,table.getIndiceLigneSelectionnee());
         }
         else if(!table.isEditable() && table.isSansSelection())
         {
            WDTable.lireTable(table).clearSelection();
         }
         // Authorisation is used up: it is reset after each final event, so it must be granted
         // again before the next allowed change.
         WDTable.definirSelectionAutorisee(table,false);
      }      
   }
}
