package fr.pcsoft.wdjava.framework.ihm.plaf;

import fr.pcsoft.wdjava.framework.ihm.border.BorderStyles;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;

public class ThemedArrowButton extends BasicArrowButton {

  /**
   * La bordure de flèche.
   */
  protected Border arrowBorder = null;

  /**
   * La couleur de base de la bordure.
   */
  private Color colorHighlight = null;

  /**
   * La couleur de fond du bouton.
   */
  private Color colorMain = null;

  /**
   * Indique si le bouton fléché utilisera un dégradé.
   */
  private boolean gradientVersion = false;

  /**
   * Définit une nouvelle instance de bouton.
   * 
   * @param direction
   *          La direction de la flèche
   * @param background
   *          La couleur de fond du bouton
   * @param shadow
   *          La couleur d'ombre
   * @param darkShadow
   *          La couleur d'ombre foncée
   * @param highlight
   *          La couleur de base de la bordure
   */
  public ThemedArrowButton(int direction, Color background, Color shadow,
      Color darkShadow, Color highlight, Color color, int style,
      int thickness, int separatorWidth) {
    super(direction, background, shadow, darkShadow, highlight);

    this.colorHighlight = highlight;
    this.colorMain = background;

    this.arrowBorder = BorderStyles.createBorder(style, this.colorHighlight,
        color, thickness, separatorWidth);

    // Les styles 17 et 18 utilisent un dégradé
    if (style == 17 || style == 18) {
      this.gradientVersion = true;
    }
  }

  /**
   * Peindre la flèche.
   * 
   * @param g
   *          The graphics context
   */
  public void paint(Graphics g) {
    // Noter la couleur d'origine.
    Color origColor = g.getColor();
    ButtonModel model = this.getModel();
    boolean pressed = model.isPressed();
    boolean enabled = this.isEnabled();
    int height = this.getSize().height;
    int width = this.getSize().width;

    g.setColor(this.colorMain);

    if (this.gradientVersion) {
      Graphics2D g2 = (Graphics2D) g;
      g2.setPaint(new GradientPaint(0, -((height * (float) 15) / (float) 100),
          Color.white, 0, height, this.colorMain, false));
      g2.fillRect(0, 0, width, height);
    } else {
      g.fillRect(0, 0, width, height);
    }

    if (this.arrowBorder != null) {
      this.arrowBorder.paintBorder(this, g, 0, 0, width, height);
    }

    if (height >= 5 && width >= 5) {
      // Dessine le triangle comme les boutons natifs
      int size = Math.max(Math.min(((height - 4) / 3), ((width - 4) / 3)), 2);
      int x = (width - size) / 2;
      int y = (height - size) / 2;

      paintTriangle(g, x, y, size, this.direction, enabled);
      g.setColor(origColor);

     
    } else {
     
      g.setColor(origColor);
    }
  }
}
