/*
 * Mirrors the pointer entering and leaving an arrow button into its model's rollover flag, which
 * the button's paint reads to pick the rollover sprite.
 */
package fr.pcsoft.wdjava.ui.e;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RolloverListener extends MouseAdapter {
   final ImageScrollBarUI ui;
   final BaseArrowButton button;

   RolloverListener(BaseArrowButton button, ImageScrollBarUI ui) {
      this.button = button;
      this.ui = ui;
   }

   public void mouseEntered(MouseEvent event) {
      this.button.getModel().setRollover(true);
   }

   public void mouseExited(MouseEvent event) {
      this.button.getModel().setRollover(false);
   }
}
