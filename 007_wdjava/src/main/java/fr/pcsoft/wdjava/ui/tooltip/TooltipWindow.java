/*
 * Small undecorated window showing a bordered label in the system tooltip colors, used for a
 * column, line and offset readout at a given point. updateText sets the text and packs the window.
 * showAt moves it, resizes it to the label and shows it.
 */
package fr.pcsoft.wdjava.ui.tooltip;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

import fr.pcsoft.wdjava.ui.font.CachedFont;

public class TooltipWindow extends JWindow {
  /**
   * The window's only content, placed with a layout constraint from the string table.
   */
  private final JLabel label = new JLabel();

  private static final String[] STRINGS = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
  };

  public TooltipWindow() {
    this.label.setForeground(SystemColor.infoText);
    this.label.setOpaque(false);
    this.label.setFont(CachedFont.getDefault());
    this.label.setBorder(BorderFactory.createLineBorder(Color.black));
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(this.label, STRINGS[1]);
    // The label is not opaque, so this background shows through in the info color.
    this.getContentPane().setBackground(SystemColor.info);
  }

  public void showAt(Point point) {
    this.setLocation(point);
    // Sized to the label's preferred size alone.
    this.setSize(new Dimension(this.label.getPreferredSize()));
    this.show();
  }

  public void updateText(int column, int line, int offset) {
    // Builds a space, the column, the line, a table entry, the offset and a space. pack then
    // refits the window to the new text.
    this.label.setText(" " + column + "" + line + STRINGS[0] + offset + " ");
    this.pack();
  }

  // Decodes the obfuscated string table entries.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    // Changes the first character only for a string of exactly one character. Empty and longer
    // strings pass through.
    if (chars.length < 2 && chars.length > 0) {
      chars[0] ^= 0x39;
    }
    return chars;
  }

  /**
   * Each character is XORed with the key for its index modulo 5, and the string is interned.
   */
  private static String fromXorChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 64;
          break;
        case 1:
          key = 33;
          break;
        case 2:
          key = 12;
          break;
        case 3:
          key = 71;
          break;
        default:
          key = 57;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
