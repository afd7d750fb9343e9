package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ModalParentWindowListener extends WindowAdapter
{
   /** Référence sur l'objet source d'évènement. */
   private final ModalFrame ref;

   ModalParentWindowListener(ModalFrame ref)
   {
      this.ref = ref;
   }

   public void windowDeiconified(WindowEvent e)
   {
      // On restaure la frame parente
      ModalFrame.getParentFrame(ref).setState(Frame.NORMAL);
      // On ramène la frame parente puis cette fenêtre au premier plan
      ModalFrame.getParentFrame(ref).toFront();
      ref.toFront();
   }

   public void windowIconified(WindowEvent e)
   {
      // On iconifie la frame parente
      ModalFrame.getParentFrame(ref).setState(Frame.ICONIFIED);
   }
}
