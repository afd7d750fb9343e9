/*
 * Reacts to a user selection in the combo: it calls selectionLigne, notifies the parent if there
 * is one, and marks the field modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboItemListener implements ItemListener
{
   private final WDCombo combo;

   ComboItemListener(WDCombo champ)
   {
      combo=champ;
   }

   public void itemStateChanged(ItemEvent e)
   {
      // Only SELECTED events count. None count while selectionParProgrammation2 is true, which the
      // focus listener sets after the combo loses focus.
      if(!combo.selectionParProgrammation2 && ItemEvent.SELECTED==e.getStateChange())
      {
         combo.selectionLigne();
         if (combo.parent!=null)
         {
            combo.parent.modification();
         }
         combo.setModifie(true);
      }      
   }
   
}
