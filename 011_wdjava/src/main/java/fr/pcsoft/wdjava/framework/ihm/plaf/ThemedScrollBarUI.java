package fr.pcsoft.wdjava.framework.ihm.plaf;

import com.sun.java.swing.plaf.windows.WindowsScrollBarUI;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.border.BorderStyles;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Cette classe étend le ScrollBarUI pour prendre en charge les couleurs de
 * thème et un éventuel dégradé dans la partie mobile
 * 
 */
public class ThemedScrollBarUI extends WindowsScrollBarUI {

  protected Border thumbBorder = null;

  protected int style = 1;

  /**
   * Si vrai, la piste de défilement est la piste par défaut. Sinon, elle est
   * peinte avec la couleur trackColor.
   */
  private boolean nativeTrack = false;

  /**
   * Garder la trace de la couleur de base
   */
  private Color baseColor = null;

  /**
   * Indique si le pouce doit avoir un dégradé.
   */
  private boolean gradientThumb = false;

  private int thickness = 0;
  public static boolean themeActive = false;

  private static String[] encodedStrings = new String[] {unscramble(scramble("")),unscramble(scramble("")),};

  /**
   * Initialiser de nouvelles instances de ThemedScrollBarUI.
   * 
   * @param style
   *          Le style de bord du pouce.
   * @param colorTrack
   *          La couleur de la piste de défilement.
   * @param colorScrollBar
   *          La couleur du pouce.
   * @param colorBase
   *          La couleur de base.
   * @param colorBorder
   *          La couleur de la bordure.
   */
  public ThemedScrollBarUI(int style, Color colorTrack, Color colorScrollBar,
      Color colorBase, Color colorBorder, int thickness, int separatorWidth) {
    super();

    this.trackColor = colorTrack;
    this.thumbColor = colorScrollBar;
    this.baseColor = colorBase;

    this.nativeTrack = WDAPIJava.isDefaultColor(colorTrack);

    this.style = style;
    this.thumbBorder = BorderStyles.createBorder(style, colorBase, colorBorder,
        thickness, separatorWidth);

    // Les styles 17 et 18 utilisent un dégradé
    if (style == 17 || style == 18) {
      this.gradientThumb = true;
    }

    setThickness(0);
  }

  /**
   * Obtient la taille selon la taille définie explicitement.
   */
  public Dimension getPreferredSize(JComponent c) {
    Dimension size = super.getPreferredSize(c);

    if (this.scrollbar.getOrientation() == SwingConstants.VERTICAL) {
      size.width = this.thickness;
    } else {
      size.height = this.thickness;
    }

    return size;
  }

  /**
   * Met à jour l'épaisseur de la barre de défilement.
   */
  public void setThickness(int thickness) {
    if (thickness == 0) { // then set default
      this.thickness = UIManager.getInt(encodedStrings[1]);
      if (this.thickness <= 0) {
        this.thickness = 16; // fall back if reach here
      }
    } else {
      this.thickness = thickness;
    }
  }

  /**
   * Obtient la couleur du pouce de la barre de défilement.
   * 
   * @return La couleur du pouce de la barre de défilement.
   */
  protected Color getThumbColor() {
    return thumbColor;
  }

  /**
   * Créer un à augmenter le bouton.
   */
  protected JButton createIncreaseButton(int orientation) {
    return new ThemedScrollBarArrowButton(this, orientation,
        UIManager.getColor(encodedStrings[0]),
        WDAPIJava.darkenColor(WDAPIJava.darkenColor(this.baseColor)),
        Color.black, // ArrowColor
        this.baseColor, this);
  }

  /**
   * Créer un à diminuer le bouton.
   */
  protected JButton createDecreaseButton(int orientation) {
    return new ThemedScrollBarArrowButton(this, orientation,
        UIManager.getColor(encodedStrings[0]),
        WDAPIJava.darkenColor(WDAPIJava.darkenColor(this.baseColor)),
        Color.black, // ArrowColor
        this.baseColor, this);
  }

  /**
   * Configurer les couleurs non par défaut pour le défilement.
   */
  protected void configureScrollBarColors() {
    if (this.nativeTrack)
      super.configureScrollBarColors();
  }

  /**
   * Dessinez la partie mobile de la barre de défilement.
   */
  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    if (!thumbBounds.isEmpty() && this.scrollbar.isEnabled()) {
      g.setColor(this.thumbColor);

      if (this.gradientThumb) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(new GradientPaint(thumbBounds.x, thumbBounds.y
            - ((thumbBounds.height * (float) 15) / (float) 100), Color.white,
            thumbBounds.x, (thumbBounds.y + thumbBounds.height), this.thumbColor,
            false));
        g2.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width,
            thumbBounds.height);
      } else {
        g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width,
            thumbBounds.height);
      }

      if (this.thumbBorder != null) {
        this.thumbBorder.paintBorder(c, g, thumbBounds.x, thumbBounds.y,
            thumbBounds.width, thumbBounds.height);
      }
    }
  }

  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    if (this.nativeTrack) {
      super.paintTrack(g, c, trackBounds);
    } else {
      g.setColor(this.trackColor);
      g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width,
          trackBounds.height);
    }
  }

  protected TrackListener createTrackListener() {
    return new ScrollBarTrackListener(this);
  }

  static boolean isGradientThumb(ThemedScrollBarUI ui) {
    return ui.gradientThumb;
  }

  static Color getThumbColorOf(ThemedScrollBarUI ui) {
    return ui.thumbColor;
  }
  
  private static char[] scramble(String message) {
    char[] temp = message.toCharArray();
    if (temp.length < 2) {
      temp[0]^=0x19;
    } 
    return temp;
  }

  private static String unscramble(char[] temp) {
    int max = temp.length;
    for (int i=0;i<max;i++) {
      temp[i]^=(char)(((i%5)==0?(char)0x7C:((i%5)==1?(char)0x3:((i%5)==2?(char)0x2E:(((i%5)==3?(char)0x44:(char)0x19))))));
    }
    return new String(temp).intern();
  }

}
