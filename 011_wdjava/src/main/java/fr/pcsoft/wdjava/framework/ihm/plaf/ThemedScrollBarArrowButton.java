package fr.pcsoft.wdjava.framework.ihm.plaf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.plaf.basic.BasicArrowButton;

class ThemedScrollBarArrowButton extends BasicArrowButton {
 
 private final ThemedScrollBarUI owner;
 
 private ThemedScrollBarUI scrollUi = null;

   
  /**
   * Créer un nouveau bouton de flèche.
   */
 protected ThemedScrollBarArrowButton(ThemedScrollBarUI owner, int direction, ThemedScrollBarUI scrollUi) {
    super(direction);
    this.owner = owner;
    this.scrollUi=scrollUi;
  }

  /**
   * Initialiser une nouvelle flèche bouton.
   * 
   * @param direction
   *          La direction de la flèche
   * @param background
   *          La couleur principale de la flèche
   * @param shadow
   *          La couleur d'ombre
   * @param darkShadow
   *          La couleur d'ombre foncée
   * @param highlight
   *          La couleur de surbrillance.
   */
 protected ThemedScrollBarArrowButton(ThemedScrollBarUI owner, int direction,
      Color background, Color shadow, Color darkShadow, Color highlight,
      ThemedScrollBarUI scrollUi) {
    super(direction, background, shadow, darkShadow, highlight);
    this.owner = owner;
    this.scrollUi=scrollUi;
  }

  /**
   * Peindre le bouton.
   * 
   * @param g
   *          Le contexte graphique
   */
  public void paint(Graphics g) {
    Color origColor = g.getColor();
    ButtonModel model = getModel();
    boolean pressed = model.isPressed();
    boolean enabled = isEnabled();
    int width = getSize().width;
    int height = getSize().height;

    // Remplit le fond avec la couleur du pouce.
    g.setColor(this.scrollUi.getThumbColor());

    if (ThemedScrollBarUI.isGradientThumb(this.owner)) {
      Graphics2D g2 = (Graphics2D) g;
      g2.setPaint(new GradientPaint(0, -((height * (float) 15) / (float) 100),
          Color.white, 0, height, ThemedScrollBarUI.getThumbColorOf(this.owner), false));
      g2.fillRect(0, 0, width, height);
    } else {
      g.fillRect(0, 0, width, height);
    }

    if (this.scrollUi.thumbBorder != null) {
      this.scrollUi.thumbBorder.paintBorder(this, g, 0, 0, width, height);
    }

    if (height >= 5 && width >= 5) {
      int size = Math.max(Math.min(((height - 4) / 3), ((width - 4) / 3)), 2);
      int x = (width - size) / 2;
      int y = (height - size) / 2;

      paintTriangle(g, x, y, size, this.direction, enabled);
      g.setColor(origColor);

    }  else {
      g.setColor(origColor);
    }
  }
}
