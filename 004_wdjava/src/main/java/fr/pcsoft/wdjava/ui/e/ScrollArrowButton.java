/*
 * Arrow button for CadreScrollBarUI that paints itself with the owning UI's thumb colour, gradient
 * flag and border, then draws a Basic arrow triangle. paint reads the UI on every call, so the
 * reference that detach clears must still be set.
 */
package fr.pcsoft.wdjava.ui.e;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

public class ScrollArrowButton extends BasicArrowButton {
   private CadreScrollBarUI scrollBarUI = null;

   protected ScrollArrowButton(int direction, CadreScrollBarUI scrollBarUI) {
      super(direction);
      this.scrollBarUI = scrollBarUI;
   }

   protected ScrollArrowButton(int direction, Color background, Color shadow, Color darkShadow, Color highlight, CadreScrollBarUI scrollBarUI) {
      super(direction, background, shadow, darkShadow, highlight);
      this.scrollBarUI = scrollBarUI;
   }

   public void detach() {
      this.scrollBarUI = null;
   }

   public void paint(Graphics g) {
      Color oldColor = g.getColor();
      boolean enabled = this.isEnabled();
      int width = this.getSize().width;
      int height = this.getSize().height;
      g.setColor(this.scrollBarUI.getThumbColor());
      if (this.scrollBarUI.isGradient()) {
         Graphics2D g2 = (Graphics2D)g;
         // Same gradient as the thumb: white anchored 15 percent of the height above the top,
         // ending in the thumb colour at the bottom.
         g2.setPaint(
            new GradientPaint(0.0F, (float)(-height) * 15.0F / 100.0F, Color.white, 0.0F, (float)height, this.scrollBarUI.getThumbColor(), false)
         );
         g2.fillRect(0, 0, width, height);
      } else {
         g.fillRect(0, 0, width, height);
      }

      if (this.scrollBarUI.border != null) {
         this.scrollBarUI.border.paintBorder(this, g, 0, 0, width, height);
      }

      if (height >= 5 && width >= 5) {
         // The triangle is a third of the smaller side minus 4, and at least 2; a 16 by 16 button
         // gets size 4, drawn at 6, 6. Buttons under 5 pixels on either side get no triangle.
         int triangleSize = Math.max(Math.min((height - 4) / 3, (width - 4) / 3), 2);
         this.paintTriangle(g, (width - triangleSize) / 2, (height - triangleSize) / 2, triangleSize, this.direction, enabled);
         g.setColor(oldColor);
      } else {
         g.setColor(oldColor);
      }
   }
}
