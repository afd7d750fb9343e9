/*
 * Keeps the window's last non-maximised bounds: on each resize or move it copies the frame's size
 * or location into normalSize or normalLocation, unless the frame is null or its extended state is
 * 6 (Frame.MAXIMIZED_BOTH).
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class WindowBoundsTracker extends ComponentAdapter {
   final WDFenetre owner;

   WindowBoundsTracker(WDFenetre owner) {
      this.owner = owner;
   }

   @Override
   public void componentResized(ComponentEvent e) {
      if (this.owner.frame != null && this.owner.frame.getExtendedState() != 6) {
         this.owner.normalSize = this.owner.frame.getSize();
      }

   }

   @Override
   public void componentMoved(ComponentEvent e) {
      if (this.owner.frame != null && this.owner.frame.getExtendedState() != 6) {
         this.owner.normalLocation = this.owner.frame.getLocation();
      }

   }
}
