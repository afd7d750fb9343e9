/*
 * Wraps a border and paints it mirrored top to bottom, passing insets and opacity through
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.champs.spinner;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.AffineTransform;

import javax.swing.border.Border;

class FlippedBorder implements Border {
  final Border border;
  final ButtonPanel buttonPanel;
  
  FlippedBorder(ButtonPanel pButtonPanel, Border pBorder) {
    buttonPanel = pButtonPanel;
    border = pBorder;
  }
  
  public Insets getBorderInsets(Component c) {
    return border.getBorderInsets(c);
  }

  public boolean isBorderOpaque() {
    return border.isBorderOpaque();
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    // Scaling y by -1 after translating by -height maps y to height - y. For height 10, y 0 lands
    // at 10 and y 10 at 0.
    AffineTransform fliptrans = AffineTransform.getScaleInstance(1,-1.0d);
    fliptrans.translate(0,-c.getHeight());
    Graphics2D g2d = (Graphics2D) g;
    AffineTransform oldtrans = g2d.getTransform();
    g2d.transform(fliptrans);
    border.paintBorder(c, g2d, x, y, w, h);
    g2d.setTransform(oldtrans);
  }
}
