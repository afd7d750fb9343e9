/*
 * Treats a user selection in the selector as a change: it calls modification on the selector and
 * on its parent, then marks the selector modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelecteurItemListener implements ItemListener
{
   private final WDSelecteur selecteur;

   SelecteurItemListener(WDSelecteur champ)
   {
      selecteur=champ;
   }

   public void itemStateChanged(ItemEvent e)
   {
      // Deselection events, and changes flagged by modificationParProgrammation, are ignored.
      if(e.getStateChange()==ItemEvent.SELECTED && !selecteur.modificationParProgrammation)
      {
         selecteur.modification();
         if (selecteur.parent!=null)
            selecteur.parent.modification();
         selecteur.setModifie(true);
      }
   }
}
