/*
 * Mirrors the iconify state of a modal frame onto its parent frame.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FenetreIconifyListener extends WindowAdapter
{
   private final ModalFrame fenetre;

   FenetreIconifyListener(ModalFrame _fenetre)
   {
      fenetre=_fenetre;
   }


   public void windowIconified(WindowEvent e) 
   { 
      ModalFrame.getParentFrame(fenetre).setState(Frame.ICONIFIED); 
   }

   /**
    * On restore, the parent is restored and raised first, and this frame is raised last so it ends
    * up above its parent.
    */
   public void windowDeiconified(WindowEvent e)
   {
      ModalFrame.getParentFrame(fenetre).setState(Frame.NORMAL);
      ModalFrame.getParentFrame(fenetre).toFront();
      fenetre.toFront();
   }
}
