/*
 * Check box for one option of a group. Focus traversal first moves between the group's options
 * before leaving the group. Mouse handling copies the button's state-1 interception, and it
 * applies when either the option or its group is in state 1.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

class ChampCaseCheckBox extends JCheckBox
{
   private final OptionLibelle champ;

   ChampCaseCheckBox(OptionLibelle _champ)
   {
      champ=_champ;
   }

   /**
    * If the group does not pass focus to a next option (it returns false), normal Swing traversal
    * moves focus out of the group; backward traversal works the same way.
    */
   public void transferFocus()
   {
      if (false==champ.groupe.donnerFocusOptionSuivante())
         super.transferFocus();
   }

   public void transferFocusBackward()
   {
      if (false==champ.groupe.donnerFocusOptionPrecedente())
         super.transferFocusBackward();
   }

   protected void processMouseEvent(MouseEvent e)
   {
      // The group state is read through getEtat().getInt(), so state 1 at either level diverts
      // presses to the option's handlers and drops single left clicks.
      if(
                  (champ.etat==1 || champ.groupe.getEtat().getInt()==1) &&
            (MouseEvent.MOUSE_PRESSED==e.getID() || (MouseEvent.MOUSE_CLICKED==e.getID() && 1==e.getClickCount() && MouseEvent.BUTTON1==e.getButton()))) 
      {
         if(MouseEvent.MOUSE_PRESSED==e.getID())
         {
            champ.xSouris=e.getX();
            champ.ySouris=e.getY();
            switch(e.getButton())
            {
               case MouseEvent.BUTTON1 : champ.appuiSurBoutonGauche();break;
               case MouseEvent.BUTTON2 : champ.appuiSurBoutonMilieu();break;
               case MouseEvent.BUTTON3 : champ.appuiSurBoutonDroit();break;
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
