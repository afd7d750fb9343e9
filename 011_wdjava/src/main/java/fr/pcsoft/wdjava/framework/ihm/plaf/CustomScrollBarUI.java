/*
 * Paints a scroll bar using colors, a thumb style and a thumb border given to the constructor
 * instead of look-and-feel defaults. The cross-axis thickness comes from setThumbSize. The thumb
 * is drawn flat, or as a vertical white-to-color gradient for styles 17 and 18, and then framed by
 * a border from BorderStyles. Both arrow buttons are ScrollBarArrowButton instances built from the
 * same colors. Static accessors expose the gradient flag and thumb color to the rest of the
 * package.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.border.BorderStyles;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class CustomScrollBarUI extends BasicScrollBarUI {
  protected Border thumbBorder = null;
  protected int thumbStyle = 1;

  private Color accentColor = null;
  private boolean gradientThumb = false;
  private int thumbSize = 0;

  /**
   * Two UIManager keys: the first gives the arrow button color, the second gives the default bar
   * thickness.
   */
  private static String[] uiKeys = { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

  public CustomScrollBarUI(int thumbStyle, java.awt.Color xiTrackColor, java.awt.Color xiThumbColor,
      java.awt.Color xiAccentColor, java.awt.Color xiBorderColor, int xiWidth, int xiHeight) {
    super();

    // trackColor and thumbColor are inherited fields; the empty configureScrollBarColors override
    // keeps base initialization from replacing these values.
    trackColor = xiTrackColor;

    thumbColor = xiThumbColor;

    accentColor = xiAccentColor;

    this.thumbStyle = thumbStyle;

    thumbBorder = BorderStyles.createBorder(thumbStyle, xiAccentColor, xiBorderColor, xiWidth, xiHeight);

    // Styles 17 and 18 select the gradient thumb.
    if (thumbStyle == 17 || thumbStyle == 18)
      gradientThumb = true;

    // Starts at the look-and-feel thickness.
    setThumbSize(0);
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    Dimension d = super.getPreferredSize(c);
    if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
      // Only the dimension across the bar is replaced; the length along the bar keeps the base
      // value.
      d.width = thumbSize;
    } else {
      d.height = thumbSize;
    }
    return d;
  }

  public void setThumbSize(int pixels) {
    // Zero means look-and-feel default: the int read under the second key, or 16 when that value
    // is zero or negative. Any other value is used as given.
    if (0 == pixels) {
      thumbSize = UIManager.getInt(uiKeys[1]);
      if (thumbSize <= 0) {
        thumbSize = 16;
      }

    } else {
      thumbSize = pixels;
    }
  }

  protected Color getThumbColor() {
    return thumbColor;
  }

  protected JButton createIncreaseButton(int orientation) {
    return new ScrollBarArrowButton(this, orientation, UIManager.getColor(uiKeys[0]),
        WDAPIJava.deriveColor(WDAPIJava.deriveColor(accentColor)), java.awt.Color.black, accentColor, this);
  }

  protected JButton createDecreaseButton(int orientation) {
    return new ScrollBarArrowButton(this, orientation, UIManager.getColor(uiKeys[0]),
        WDAPIJava.deriveColor(WDAPIJava.deriveColor(accentColor)), java.awt.Color.black, accentColor, this);
  }

  protected void configureScrollBarColors() {

  }

  protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
    // An empty or disabled thumb is not painted at all, border included.
    if (r.isEmpty() || !scrollbar.isEnabled()) {
      return;
    }

    g.setColor(thumbColor);
    if (gradientThumb) {
      Graphics2D g2 = (Graphics2D) g;
      // The gradient starts white at 15% of the thumb height above its top and ends at thumbColor
      // at its bottom. For example, a thumb at y=10 with height 40 goes from white at y=4 to full
      // color at y=50.
      Paint fond = new GradientPaint(r.x, r.y - ((r.height * 15.0f) / 100.0f), Color.white, r.x, (float) r.y + r.height, thumbColor, false);
      g2.setPaint(fond);
      g2.fillRect(r.x, r.y, r.width, r.height);
    } else {
      g.fillRect(r.x, r.y, r.width, r.height);
    }

    if (thumbBorder != null) {
      thumbBorder.paintBorder(c, g, r.x, r.y, r.width, r.height);
    }
  }

  protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
    g.setColor(trackColor);
    g.fillRect(r.x, r.y, r.width, r.height);
  }

  static boolean isGradientThumb(CustomScrollBarUI xiTHIS) {
    return xiTHIS.gradientThumb;
  }

  static Color getThumbColorOf(CustomScrollBarUI xiTHIS) {
    return xiTHIS.thumbColor;
  }

  /**
   * Returns a fresh array that xorDecode then modifies in place.
   */
  private static char[] toXorChars(String xiString) {
    char[] sData = xiString.toCharArray();
    if (sData.length < 2)
      sData[0] = (char) (sData[0] ^ 0x4B); // On codera les String de moins de deux caractères par ce code fixe.
    return sData;
  }

  /**
   * XORs each character with one of five keys picked by the index modulo 5, then returns the
   * interned string.
   */
  private static String xorDecode(char[] xiChars) {
    // Jeux de clés :
    for (int sIdx = 0, sEnd = xiChars.length; sIdx < sEnd; sIdx++) {
      final char sXorKey;
      switch (sIdx % 5) {
      case 0:
        sXorKey = 0x04;
        break;
      case 1:
        sXorKey = 0x2B;
        break;
      case 2:
        sXorKey = 0x20;
        break;
      case 3:
        sXorKey = 0x5E;
        break;
      default:
        sXorKey = 0x4B;
        break;
      }

      xiChars[sIdx] = (char) (xiChars[sIdx] ^ sXorKey);
    }
    return (new String(xiChars)).intern();
  }

}
