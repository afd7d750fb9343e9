/*
 * Draws an arrow button of a vertical image scroll bar from slices of the owning
 * VerticalScrollBarUI's image. Each paint fills with the UI background colour and chooses a state
 * column from the button model. It stretches the matching background slice over the button, then
 * centres the arrow slice on it.
 */
package fr.pcsoft.wdjava.ui.e;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

class VerticalArrowButton extends BaseArrowButton {
   final VerticalScrollBarUI verticalUI;

   public VerticalArrowButton(VerticalScrollBarUI verticalUI, int direction) {
      super(verticalUI, direction);
      this.verticalUI = verticalUI;
   }

   public void paint(Graphics g) {
      Color oldColor = g.getColor();
      g.setColor(this.verticalUI.backgroundColor);
      g.fillRect(0, 0, this.getWidth(), this.getHeight());
      g.setColor(oldColor);
      // States follow ImageScrollBarUI's constants: disabled 3, then selected or armed 1, then
      // rollover 2, else normal 0.
      byte state = 0;
      if (!this.isEnabled()) {
         state = 3;
      } else if (this.getModel().isSelected() || this.getModel().isArmed()) {
         state = 1;
      } else if (this.getModel().isRollover()) {
         state = 2;
      }

      // Direction 5 is SwingConstants.SOUTH, whose background row is getEndOffset; the other
      // button uses getStartOffset, and the state picks the column in getImageWidth steps.
      int backgroundY = this.verticalUI.getStartOffset();
      if (this.direction == 5) {
         backgroundY = this.verticalUI.getEndOffset();
      }

      int backgroundX = this.verticalUI.getImageWidth() * state;
      BufferedImage background = GraphicsUtil.getSubImage(
         (Image)this.verticalUI.image, backgroundX, backgroundY, this.verticalUI.getImageWidth(), this.verticalUI.getImageHeight()
      );
      // Stretched to the track width and button height, with margins 4, 4, 8, 8 against the
      // horizontal button's 8, 8, 4, 4; the sub-image is flushed once drawn.
      GraphicsUtil.drawStretched(
         (Graphics2D)g, background, ImageScrollBarUI.EMPTY_ARRAY, (int)this.verticalUI.trackRect.getWidth(), this.getHeight(), 4, 4, 8, 8
      );
      background.flush();
      int arrowX = this.verticalUI.getSliceWidth() * state;
      int arrowY = this.verticalUI.getGapA();
      // The south button takes its arrow from row getGapB, the other from getGapA.
      if (this.direction == 5) {
         arrowY = this.verticalUI.getGapB();
      }

      BufferedImage arrow = GraphicsUtil.getSubImage(
         (Image)this.verticalUI.image, arrowX, arrowY, this.verticalUI.getSliceWidth(), this.verticalUI.getSliceHeight()
      );
      // Centred by halving the spare space: a 16 pixel tall button with a 6 pixel slice draws at y
      // 5.
      g.drawImage(arrow, (this.getWidth() - this.verticalUI.getSliceWidth()) / 2, (this.getHeight() - this.verticalUI.getSliceHeight()) / 2, null);
      arrow.flush();
   }
}
