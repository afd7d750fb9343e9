/*
 * Resize listener that compares the component's new size with the last recorded panel size. When
 * either dimension changed, it applies anchoring by the differences and records the panel's new
 * size. It then adjusts the menu bar, refreshes, calls appelPCode 13 then 5, and queues a
 * ResizeDoneTask.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

class FenetreResizeListener extends ComponentAdapter {
   Dimension                  size;
	final WDFenetre            fenetre;

   FenetreResizeListener(WDFenetre fenetre) {
      super();
      this.fenetre = fenetre;
      size=(!fenetre.isApplet())?fenetre.getPanel().getSize():new Dimension(fenetre.initialWidth,fenetre.initialHeight);
   }

   @Override
   public void componentResized(ComponentEvent e) {
      if(size==null)
      	size=fenetre.getPanel().getSize();
      // Example: recorded 400x300 and component now 450x300 give difL 50 and difH 0, so anchoring
      // runs with (50, 0) and the recorded size is updated.
      int difL=e.getComponent().getWidth() - (int) size.getWidth(),difH=e.getComponent().getHeight() - (int) size.getHeight();
      if ( (difL != 0) || (difH != 0)) {
      	fenetre.appliquerAncrage(difL,difH,0,0);
      	size.setSize(fenetre.getPanel().getWidth(),fenetre.getPanel().getHeight());
      	fenetre.ajusterDimensionBarreMenu();
      	fenetre.refreshAfterResize();
      	fenetre.appelPCode(13);
      	fenetre.appelPCode(5);
      	SwingUtilities.invokeLater(new ResizeDoneTask(this));
      }
   }
}
