/*
 * Keeps a modal frame in front: activation passes the frame to ModalFrame.activerFenetre, and
 * de-iconifying brings it to the front.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FenetreActivationListener extends WindowAdapter
{
   private final ModalFrame fenetre;

   FenetreActivationListener(ModalFrame _fenetre)
   {
      fenetre=_fenetre;
   }

   public void windowActivated(WindowEvent e)
   {
      // Activation of a frame that is not visible is ignored.
      if(fenetre.isVisible()) 
      {
         ModalFrame.activerFenetre(fenetre);
      }            
   }

   public void windowDeiconified(WindowEvent e)
   {
      fenetre.toFront();
   }
}
