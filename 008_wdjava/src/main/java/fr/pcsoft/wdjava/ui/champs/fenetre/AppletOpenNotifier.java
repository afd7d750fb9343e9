/*
 * Runnable that calls appelPCode(11) on the handler's owner window, but only when that window is
 * open and running as an applet.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class AppletOpenNotifier implements Runnable {
   final FenetreEventHandler handler;

   AppletOpenNotifier(FenetreEventHandler handler) {
      this.handler = handler;
   }

   public void run() {
      if (this.handler.owner.estOuverte() && this.handler.owner.isApplet()) {
         this.handler.owner.appelPCode(11);
      }

   }
}
