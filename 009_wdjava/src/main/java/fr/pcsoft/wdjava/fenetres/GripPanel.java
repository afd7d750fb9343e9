/*
 * Lays out its children like a normal JPanel, then paints a diagonal resize-grip pattern of white
 * and grey lines in its bottom-right corner.
 */
package fr.pcsoft.wdjava.fenetres;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class GripPanel extends JPanel {
   private final DirectoryChooserDialog owner;

   GripPanel(DirectoryChooserDialog owner, LayoutManager layout) {
      super(layout);
      this.owner = owner;
   }

   // Draws a resize grip in the bottom-right corner.
   public void paintChildren(Graphics graphics) {
      // The children are painted first so the grip lines land on top of them.
      super.paintChildren(graphics);
      int width = this.getWidth();
      int height = this.getHeight();
      Color previousColor = graphics.getColor();
      graphics.setColor(Color.white);
      // Each line runs from the right edge to the bottom edge. The white lines at offsets 12, 8
      // and 4 sit just outside grey pairs at 11/10, 7/6 and 3/2, giving three ridges.
      graphics.drawLine(width, height - 12, width - 12, height);
      graphics.drawLine(width, height - 8, width - 8, height);
      graphics.drawLine(width, height - 4, width - 4, height);
      graphics.setColor(new Color(128, 128, 128));
      graphics.drawLine(width, height - 11, width - 11, height);
      graphics.drawLine(width, height - 10, width - 10, height);
      graphics.drawLine(width, height - 7, width - 7, height);
      graphics.drawLine(width, height - 6, width - 6, height);
      graphics.drawLine(width, height - 3, width - 3, height);
      graphics.drawLine(width, height - 2, width - 2, height);
      // Restores the caller's colour so later painting with the same Graphics is unaffected.
      graphics.setColor(previousColor);
   }
}
