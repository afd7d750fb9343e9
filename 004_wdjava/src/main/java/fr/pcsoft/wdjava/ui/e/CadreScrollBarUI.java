/*
 * Paints a scroll bar in flat or gradient colours with a border built by WDCadreFactory, replacing
 * the Basic thumb, track and arrow buttons. The constructor fixes colours, style and thickness.
 * The Basic installUI then calls the create and configure hooks overridden here. As a result the
 * arrow buttons are ScrollArrowButtons that read thumb colour, gradient flag and border back from
 * this object, and thumb drags go through CadreTrackListener. release drops the border and
 * detaches both buttons, so it belongs after painting is over.
 */
package fr.pcsoft.wdjava.ui.e;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class CadreScrollBarUI extends BasicScrollBarUI implements Releasable {
   protected Border border = null;
   protected int style = 1;
   private Color borderColor = null;
   private boolean gradient = false;
   private int buttonSize = 0;
   /**
    * Two UIManager keys built at class load by decode over prepare; entry 0 is read as a colour
    * for the arrow buttons and entry 1 as an int for the default thickness.
    */
   private static final String[] UI_KEYS = {decode(prepare("")), decode(prepare(""))};

   public CadreScrollBarUI(int style, Color trackColor, Color thumbColor, Color borderColor, Color cadreColor, double borderWidth, double borderRadius) {
      this.trackColor = trackColor;
      this.thumbColor = thumbColor;
      this.borderColor = borderColor;
      this.style = style;
      this.border = WDCadreFactory.createBorder(style, borderColor, cadreColor, borderWidth, borderRadius);
      // Styles 17 and 18 switch the thumb and arrow buttons to a white-topped gradient; every
      // other style paints flat.
      if (style == 17 || style == 18) {
         this.gradient = true;
      }

      // Resolves the default thickness now, so getPreferredSize has a size before any setter call.
      this.setButtonSize(0);
   }

   public void release() {
      // A Cadre border is released before being dropped, and detaching the arrow buttons makes
      // them drop their reference back to this UI.
      if (this.border != null) {
         if (this.border instanceof Cadre) {
            ((Cadre)this.border).release();
         }

         this.border = null;
      }

      if (this.incrButton != null && this.incrButton instanceof ScrollArrowButton) {
         ((ScrollArrowButton)this.incrButton).detach();
      }

      if (this.decrButton != null && this.decrButton instanceof ScrollArrowButton) {
         ((ScrollArrowButton)this.decrButton).detach();
      }

      this.borderColor = null;
   }

   public Dimension getPreferredSize(JComponent component) {
      Dimension preferredSize = super.getPreferredSize(component);
      // Orientation 1 is JScrollBar.VERTICAL: a vertical bar takes buttonSize as its width, a
      // horizontal one as its height, and the other axis keeps the Basic value.
      if (this.scrollbar.getOrientation() == 1) {
         preferredSize.width = this.buttonSize;
      } else {
         preferredSize.height = this.buttonSize;
      }

      return preferredSize;
   }

   public Rectangle getThumbRect() {
      return this.getThumbBounds();
   }

   public boolean isGradient() {
      return this.gradient;
   }

   public void setButtonSize(int buttonSize) {
      // 0 means the look and feel's default size
      if (buttonSize == 0) {
         // UIManager.getInt yields 0 when the key is missing or not an Integer, so the check below
         // falls back to 16 pixels.
         this.buttonSize = UIManager.getInt(UI_KEYS[1]);
         if (this.buttonSize <= 0) {
            this.buttonSize = 16;
         }
      } else {
         this.buttonSize = buttonSize;
      }
   }

   protected Color getThumbColor() {
      return this.thumbColor;
   }

   protected JButton createIncreaseButton(int orientation) {
      // Shadow is borderColor darkened twice, dark shadow is black and highlight is borderColor;
      // borderColor must be non-null here since getRGB is called on it.
      return new ScrollArrowButton(
         orientation, UIManager.getColor(UI_KEYS[0]), ColorUtils.darken(ColorUtils.darken(this.borderColor.getRGB()).getRGB()), Color.black, this.borderColor, this
      );
   }

   protected JButton createDecreaseButton(int orientation) {
      return new ScrollArrowButton(
         orientation, UIManager.getColor(UI_KEYS[0]), ColorUtils.darken(ColorUtils.darken(this.borderColor.getRGB()).getRGB()), Color.black, this.borderColor, this
      );
   }

   /**
    * Left empty because the Basic installDefaults calls this during installUI, after construction;
    * an empty body keeps it from overwriting the track and thumb colours set in the constructor.
    */
   protected void configureScrollBarColors() {
   }

   protected void paintThumb(Graphics g, JComponent component, Rectangle thumbBounds) {
      if (!thumbBounds.isEmpty() && this.scrollbar.isEnabled()) {
         g.setColor(this.thumbColor);
         if (this.gradient) {
            Graphics2D g2 = (Graphics2D)g;
            // The gradient runs vertically and does not cycle. It starts white at a point 15
            // percent of the height above the thumb and ends in thumbColor at its bottom. For a
            // thumb at y 100 of height 40, white sits at y 94, so the top edge is already lightly
            // tinted.
            g2.setPaint(
               new GradientPaint(
                  (float)thumbBounds.x,
                  (float)thumbBounds.y - (float)thumbBounds.height * 15.0F / 100.0F,
                  Color.white,
                  (float)thumbBounds.x,
                  (float)thumbBounds.y + (float)thumbBounds.height,
                  this.thumbColor,
                  false
               )
            );
            g2.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
         } else {
            g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
         }

         // The border is painted last, over the fill, within the thumb bounds.
         if (this.border != null) {
            this.border.paintBorder(component, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
         }
      }
   }

   protected void paintTrack(Graphics g, JComponent component, Rectangle trackBounds) {
      g.setColor(this.trackColor);
      g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
   }

   protected TrackListener createTrackListener() {
      return new CadreTrackListener(this);
   }

   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 70);
      }

      return chars;
   }

   private static String decode(char[] chars) {
      int length = chars.length;

      // Each char is XORed with one of five constants chosen by index modulo 5, and the result is
      // interned.
      for (int index = 0; index < length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 78;
               break;
            case 1:
               key = 49;
               break;
            case 2:
               key = 67;
               break;
            case 3:
               key = 75;
               break;
            default:
               key = 70;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }

      return new String(chars).intern();
   }
}
