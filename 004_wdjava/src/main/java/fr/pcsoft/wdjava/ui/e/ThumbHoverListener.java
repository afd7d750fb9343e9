/*
 * Tracks whether the pointer is over, and pressing, the thumb of an ImageScrollBarUI, and calls
 * updateState after each change so the thumb repaints.
 */
package fr.pcsoft.wdjava.ui.e;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ThumbHoverListener extends MouseAdapter {
   final ImageScrollBarUI ui;

   ThumbHoverListener(ImageScrollBarUI ui) {
      this.ui = ui;
   }

   public void mouseExited(MouseEvent event) {
      this.ui.hovered = false;
      this.ui.pressed = false;
      this.ui.updateState();
   }

   public void mouseEntered(MouseEvent event) {
      this.ui.hovered = this.ui.getThumbBounds().contains(event.getPoint());
      this.ui.updateState();
   }

   public void mousePressed(MouseEvent event) {
      if (SwingUtilities.isLeftMouseButton(event)) {
         // Only a left press inside the thumb counts as pressed; a release anywhere, or leaving
         // the bar, clears it.
         this.ui.pressed = this.ui.getThumbBounds().contains(event.getPoint());
         this.ui.updateState();
      }
   }

   public void mouseReleased(MouseEvent event) {
      this.ui.pressed = false;
      this.ui.updateState();
   }
}
