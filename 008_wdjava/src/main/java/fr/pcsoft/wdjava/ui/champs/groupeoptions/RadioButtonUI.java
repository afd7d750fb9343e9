/*
 * Radio button UI shared by all option buttons. On the first install it reads a focus colour from
 * UIManager, falling back to black, and paints focus as a dashed rectangle in that colour. When
 * focus is painted, it rounds the preferred size up to odd dimensions.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class RadioButtonUI extends BasicRadioButtonUI {
   /**
    * createUI always returns this single instance, so defaultsInstalled and focusColor are shared:
    * the colour is read at the first install and kept for every later button.
    */
   private static final RadioButtonUI sharedInstance = new RadioButtonUI();
   protected Color focusColor;
   private boolean defaultsInstalled = false;
   private static final String propertySuffix = decodeString(decodeChars(""));

   public static ComponentUI createUI(JComponent c) {
      return sharedInstance;
   }

   protected void installDefaults(AbstractButton b) {
      super.installDefaults(b);
      if (!this.defaultsInstalled) {
         // The key is the look-and-feel property prefix followed by propertySuffix; a missing
         // entry gives null, which falls back to black.
         this.focusColor = UIManager.getColor(this.getPropertyPrefix() + propertySuffix);
         if (this.focusColor == null) {
            this.focusColor = Color.black;
         }

         this.defaultsInstalled = true;
      }

   }

   protected void paintFocus(Graphics g, Rectangle t, Dimension d) {
      g.setColor(this.focusColor);
      BasicGraphicsUtils.drawDashedRect(g, t.x, t.y, t.width, t.height);
   }

   public Dimension getPreferredSize(JComponent c) {
      Dimension dim = super.getPreferredSize(c);
      if (((AbstractButton)c).isFocusPainted()) {
         // Each even dimension gets one more pixel. Example: 20x17 becomes 21x17, while 21x17
         // stays unchanged.
         if (dim.width % 2 == 0) {
            ++dim.width;
         }

         if (dim.height % 2 == 0) {
            ++dim.height;
         }
      }

      return dim;
   }

   /**
    * A single-character string has its char XORed with 114; any other length is returned unchanged
    * for decodeString.
    */
   private static char[] decodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 114);
      }

      return chars;
   }

   // XOR with a key that repeats every five characters
   private static String decodeString(char[] chars) {
      // The input array is rewritten in place, and the result is interned.
      char[] decoded = chars;
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         decoded[index] = (char)(decoded[index] ^ (index % 5 == 0 ? 90 : (index % 5 == 1 ? 54 : (index % 5 == 2 ? 89 : (index % 5 == 3 ? 29 : 114)))));
      }

      return (new String(decoded)).intern();
   }

}
