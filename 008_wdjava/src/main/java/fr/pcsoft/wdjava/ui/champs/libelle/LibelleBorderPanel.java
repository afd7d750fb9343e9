/*
 * Paints the border of a label's panel, narrowing an image border to the width of the label's text
 * when the label's name matches a fixed name. Each paint reads the current font, x position and
 * displayed text of the label field through the WDLibelle held by the panel.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.border.PositionedBorder;
import fr.pcsoft.wdjava.ui.champs.ChampPanel;

import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class LibelleBorderPanel extends ChampPanel {
   final WDLibelle libelle;
   /**
    * Compared without regard to case with the label's name in paintBorder; it is built once, when
    * the class loads, by the two helpers below.
    */
   private static final String nomLibelle = fromXorChars(toXorChars(""));

   LibelleBorderPanel(WDLibelle libelle) {
      this.libelle = libelle;
   }

   protected void paintBorder(Graphics graphics) {
      Border border = this.getBorder();
      if (border != null) {
         // All three conditions must hold to narrow the border: the name matches, the border is a
         // PositionedBorder, and it is an image border. Any other border covers the whole panel.
         if (this.libelle._getNom().equalsIgnoreCase(nomLibelle) && border instanceof PositionedBorder && ((PositionedBorder)border).isImageBorder()) {
            int textWidth = SwingUtilities.computeStringWidth(graphics.getFontMetrics(this.libelle.labelField.getFont()), this.libelle.displayedText);
            // The width is the text's x position, plus the measured text width, plus 10 pixels,
            // capped at the panel width. For example, a field at x 5 with text 60 wide in a
            // 200-wide panel gives 75.
            border.paintBorder(this, graphics, 0, 0, Math.min(this.libelle.labelField.getX() + textWidth + 10, this.getWidth()), this.getHeight());
         } else {
            border.paintBorder(this, graphics, 0, 0, this.getWidth(), this.getHeight());
         }
      }

   }

   // First step of decoding an obfuscated string literal
   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      // Only a string of exactly one character is changed here; empty or longer input passes
      // through untouched.
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 51);
      }

      return chars;
   }

   // Second step of decoding an obfuscated string literal
   private static String fromXorChars(char[] chars) {
      // Each character is XORed with a key picked by its index modulo 5, so the key pattern
      // repeats every five characters.
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 33;
            break;
         case 1:
            key = 117;
            break;
         case 2:
            key = 19;
            break;
         case 3:
            key = 79;
            break;
         default:
            key = 51;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }

      // Interning returns the JVM's pooled instance, so equal results share one String object.
      return (new String(chars)).intern();
   }

}
