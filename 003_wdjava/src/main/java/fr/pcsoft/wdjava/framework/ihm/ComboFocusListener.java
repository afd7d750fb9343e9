/*
 * Translates focus gain and loss on the combo into field entry and exit. It ignores focus moves
 * between the combo and the component from WDCombo.getComboDe, and any event before the parent is
 * initialised. selectionParProgrammation2 is set false on every gain and true after every loss, so
 * it is false while the combo holds focus.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ComboFocusListener extends FocusAdapter
{
   private final WDCombo combo;

   ComboFocusListener(WDCombo _combo)
   {
      combo=_combo;
   }

   public void focusGained(FocusEvent e)
   {
      combo.selectionParProgrammation2=false;
      
      if(
         (e.getOppositeComponent()==null || !e.getOppositeComponent().equals(WDCombo.getComboDe(combo))) &&
         combo.parent!=null
         && combo.parent.getInit()
      )
      {
         combo.priseDeFocus();   
         if (false==combo.focusTemporaire) combo.entreeChamp(); 
      }
   }

   public void focusLost(FocusEvent ev)
   {      
      if(
         (ev.getOppositeComponent()==null || !ev.getOppositeComponent().equals(WDCombo.getComboDe(combo))) &&
         combo.parent!=null
         && combo.parent.getInit()
      )
      {
         combo.perteDeFocus();
         // focusTemporaire records whether the last loss was temporary. The next gain then skips
         // entreeChamp, so a temporary loss produces neither an exit nor a re-entry.
         combo.focusTemporaire=ev.isTemporary();
         if(false==combo.focusTemporaire) 
         {
            combo.sortieChamp();
         }
      }
      combo.selectionParProgrammation2=true;
   }
}
