/*
 * Holds the owning ImageScrollBarUI for an image-drawn arrow button and registers a
 * RolloverListener so hover reaches the button model.
 */
package fr.pcsoft.wdjava.ui.e;

import javax.swing.plaf.basic.BasicArrowButton;

abstract class BaseArrowButton extends BasicArrowButton {
   final ImageScrollBarUI ui;

   public BaseArrowButton(ImageScrollBarUI ui, int direction) {
      super(direction);
      this.ui = ui;
      this.addMouseListener(new RolloverListener(this, ui));
   }
}
