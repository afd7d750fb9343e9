/*
 * Draws an arrow button of a horizontal image scroll bar from slices of the owning
 * HorizontalScrollBarUI's image. Each paint clears to the UI background colour and picks a state
 * column. It then stretches the matching background slice over the button and centres the arrow
 * slice on top.
 */
package fr.pcsoft.wdjava.ui.e;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

class HorizontalArrowButton extends BaseArrowButton {
   final HorizontalScrollBarUI horizontalUI;

   public HorizontalArrowButton(HorizontalScrollBarUI horizontalUI, int direction) {
      super(horizontalUI, direction);
      this.horizontalUI = horizontalUI;
   }

   public void paint(Graphics g) {
      Color oldColor = g.getColor();
      g.setColor(this.horizontalUI.backgroundColor);
      g.fillRect(0, 0, this.getWidth(), this.getHeight());
      g.setColor(oldColor);
      // States follow ImageScrollBarUI's constants: disabled 3 wins over selected or armed 1, then
      // rollover 2, else normal 0.
      byte state = 0;
      if (!this.isEnabled()) {
         state = 3;
      } else if (this.getModel().isSelected() || this.getModel().isArmed()) {
         state = 1;
      } else if (this.getModel().isRollover()) {
         state = 2;
      }

      // Columns are getSpriteStride apart; direction 3 is SwingConstants.EAST, whose background is
      // shifted further by getEndOffset.
      int backgroundX = this.horizontalUI.getSpriteStride() * state;
      if (this.direction == 3) {
         backgroundX += this.horizontalUI.getEndOffset();
      }

      BufferedImage background = GraphicsUtil.getSubImage(
         (Image)this.horizontalUI.image, backgroundX, 0, this.horizontalUI.getImageHeight(), this.horizontalUI.getImageWidth()
      );
      // The slice is stretched to the button width and the track height; the sub-image is flushed
      // right after, since only this paint needs it.
      GraphicsUtil.drawStretched(
         (Graphics2D)g, background, ImageScrollBarUI.EMPTY_ARRAY, this.getWidth(), (int)this.horizontalUI.trackRect.getHeight(), 8, 8, 4, 4
      );
      background.flush();
      int arrowX = this.horizontalUI.getSliceWidth() * state;
      int arrowY = this.horizontalUI.getGapA();
      // The arrow row is getGapA, or getGapB for the east button, while the column steps by slice
      // width per state.
      if (this.direction == 3) {
         arrowY = this.horizontalUI.getGapB();
      }

      BufferedImage arrow = GraphicsUtil.getSubImage(
         (Image)this.horizontalUI.image, arrowX, arrowY, this.horizontalUI.getSliceWidth(), this.horizontalUI.getSliceHeight()
      );
      // Centred by halving the spare space: a 20 pixel wide button with an 8 pixel slice draws at
      // x 6.
      g.drawImage(arrow, (this.getWidth() - this.horizontalUI.getSliceWidth()) / 2, (this.getHeight() - this.horizontalUI.getSliceHeight()) / 2, null);
      arrow.flush();
   }
}
