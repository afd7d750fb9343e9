/*
 * Runnable that repaints an AWT window at once by calling update with the window's own Graphics.
 * The WDFenetre reference is stored but not read in run.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Window;

class WDFenetreRafraichissement implements Runnable
{
   private final Window fenetreAwt;
   private final WDFenetre fenetre;

   WDFenetreRafraichissement(WDFenetre wdfenetre, Window window)
   {
      this.fenetre = wdfenetre;
      this.fenetreAwt = window;
   }

   public void run()
   {
      this.fenetreAwt.update(this.fenetreAwt.getGraphics());
   }
}
