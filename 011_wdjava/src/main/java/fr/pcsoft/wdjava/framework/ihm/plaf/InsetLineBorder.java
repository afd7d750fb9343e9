package fr.pcsoft.wdjava.framework.ihm.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

class InsetLineBorder extends AbstractBorder {
 
 private final ThemedOwner owner;
   /** Bord standard appliqué. */
 private Border lineBorder;
 
 /** Indique la distance du bord du bouton. */
 private Insets insets;
 
 public InsetLineBorder(ThemedOwner owner, int startX, int separatorWidth) {

    this.owner = owner;
  
    // Utiliser la couleur système controlShadow
    this.lineBorder = BorderFactory.createLineBorder(SystemColor.controlShadow);

    this.insets = new Insets(1, 1, 1, 1);

  }

  /**
   * Obtenir les insets.
   */
  public Insets getBorderInsets(Component c) {
    return this.insets;
  }

  /**
   * Dessinez la bordure.
   */ 
  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    if (c.getWidth()>10) {
      this.lineBorder.paintBorder(c, g, x, y, w, h);
    }
  }
}
