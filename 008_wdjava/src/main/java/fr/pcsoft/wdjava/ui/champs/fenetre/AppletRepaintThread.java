/*
 * Repaints the applet's root pane every 500 ms while the applet is active, locking on the applet
 * during each repaint. The applet field is final, so the loop exits only when the thread was built
 * with a null applet, and an interrupted sleep just continues the loop.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import javax.swing.JApplet;

class AppletRepaintThread extends Thread {
   final JApplet applet;
   final WDFenetre owner;

   AppletRepaintThread(WDFenetre fenetre, JApplet jApplet) {
      this.owner = fenetre;
      this.applet = jApplet;
   }

   @Override
   public void run() {
      while(true) {
         if (this.applet == null) {
            return;
         }

         if (this.applet.isActive()) {
            synchronized(this.applet) {
               this.applet.getRootPane().repaint();
            }
         }

         try {
            Thread.sleep(500L);
         } catch (InterruptedException e) {
         }
      }
   }
}
