/*
 * Recomputes hovered from the pointer position on each move made without a button held, then lets
 * updateState repaint the thumb if its state changed.
 */
package fr.pcsoft.wdjava.ui.e;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ThumbMotionListener extends MouseMotionAdapter {
   final ImageScrollBarUI ui;

   ThumbMotionListener(ImageScrollBarUI ui) {
      this.ui = ui;
   }

   public void mouseMoved(MouseEvent event) {
      this.ui.hovered = this.ui.getThumbBounds().contains(event.getPoint());
      this.ui.updateState();
   }
}
