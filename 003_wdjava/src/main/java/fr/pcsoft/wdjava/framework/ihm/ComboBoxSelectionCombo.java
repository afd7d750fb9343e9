/*
 * Combo box whose selection setters mark the change as programmatic by raising the owner's
 * modifParProgrammation flag around the super call. It also applies the same state-1 mouse
 * interception as the other field components.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class ComboBoxSelectionCombo extends JComboBox
{
   private final WDCombo combo;

   ComboBoxSelectionCombo(WDCombo _combo, ComboBoxModel model)
   {
      super(model);
      combo=_combo;
   }

   public void setSelectedIndex(int anIndex)
   {      
      // The flag is set before the super call and cleared after it. Listeners fired inside super
      // therefore see modifParProgrammation true and can tell this change apart from user input.
      combo.modifParProgrammation=true;
      super.setSelectedIndex(anIndex);
      combo.modifParProgrammation=false;
   }

   protected void fireItemStateChanged(ItemEvent e)
   {
      super.fireItemStateChanged(e);
   }

   public void setSelectedItem(Object anObject)
   {      
      combo.modifParProgrammation=true;
      // The call context's current window is saved before the selection and restored after it. If
      // a listener changes the current window during the selection, that change is reverted.
      WDFenetre w=WDAppelContexte.getContexte().getFenetreEnCours();
      super.setSelectedItem(anObject);
      WDAppelContexte.getContexte().setFenetreEnCours(w);
      combo.modifParProgrammation=false;
   }

   protected void processMouseEvent(MouseEvent e)
   {
      // Same rule as the button: in state 1, a press stores the position and calls the matching
      // button handler, and a single left click is dropped.
      if(combo.etat==1 && (MouseEvent.MOUSE_PRESSED==e.getID() || (MouseEvent.MOUSE_CLICKED==e.getID() && 1==e.getClickCount() && MouseEvent.BUTTON1==e.getButton()))) 
      {
         if(MouseEvent.MOUSE_PRESSED==e.getID())
         {
            combo.xSouris=e.getX();
            combo.ySouris=e.getY();
            switch(e.getButton())
            {
               case MouseEvent.BUTTON1 : combo.appuiSurBoutonGauche();break;
               case MouseEvent.BUTTON2 : combo.appuiSurBoutonMilieu();break;
               case MouseEvent.BUTTON3 : combo.appuiSurBoutonDroit();break;
               default : break;
            }
         }
      }
      else
      {
         super.processMouseEvent(e);
      }
   }

}
