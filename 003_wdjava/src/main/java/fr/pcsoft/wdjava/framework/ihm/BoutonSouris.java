/*
 * Button that intercepts mouse presses and single left clicks while its WDBouton's etat equals 1.
 * In that state, presses go to the owner's per-button handlers instead of normal Swing processing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

class BoutonSouris extends JButton
{
   private final WDBouton bouton;

   BoutonSouris(WDBouton _bouton)
   {
      bouton=_bouton;
   }

   /**
    * Focus by click is refused whenever escapeEnabled is true on the owning button.
    */
   public boolean isRequestFocusEnabled() 
   { 
      return false==bouton.escapeEnabled;
   }

   protected void processMouseEvent(MouseEvent e)
   {
      // In state 1, a single left click is swallowed so Swing fires no click action. Only the
      // press stores the coordinates and dispatches by button. Any other event, or any other
      // state, goes to Swing.
      if(bouton.etat==1 && (MouseEvent.MOUSE_PRESSED==e.getID() || (MouseEvent.MOUSE_CLICKED==e.getID() && 1==e.getClickCount() && MouseEvent.BUTTON1==e.getButton()))) 
      {
         if(MouseEvent.MOUSE_PRESSED==e.getID())
         {            
            bouton.xSouris=e.getX();            
            bouton.ySouris=e.getY();            
            switch(e.getButton())
            {
               case MouseEvent.BUTTON1 : bouton.appuiSurBoutonGauche();break;
               case MouseEvent.BUTTON2 : bouton.appuiSurBoutonMilieu();break;
               case MouseEvent.BUTTON3 : bouton.appuiSurBoutonDroit();break;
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
