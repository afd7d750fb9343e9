/*
 * Panel that holds a label and paints its border across its full size. When the label's name
 * matches a fixed name and fitBorderToText is set, it paints the border only as wide as the text
 * plus a margin.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.ChampPanel;

import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class LibelleLabel extends ChampPanel
{
  final WDLibelle libelle;
  private final static String labelName=toStringFromChars(toCharBuffer(""));
  LibelleLabel(WDLibelle libelle)
  {
    this.libelle=libelle;
  }
  @Override
  protected void paintBorder(Graphics g)
  {
    Border b = getBorder();
    if (b != null)
      if (libelle.getName().equalsIgnoreCase(labelName) && libelle.fitBorderToText)
      {
        int w = SwingUtilities.computeStringWidth(g.getFontMetrics(libelle.textPane.getFont()), libelle.text);
        // The width is the text pane's x plus the measured text width plus 10 pixels, capped at
        // the panel width. For example, x 4 and text 50 in a 100-wide panel give 64.
        b.paintBorder(this, g, 0, 0, Math.min(libelle.textPane.getX() + w + 10, getWidth()), getHeight());
      }
      else
        b.paintBorder(this, g, 0, 0, getWidth(), getHeight());
  }
  private static char[] toCharBuffer(String in)
  {
    char[] buff = in.toCharArray();

    if (buff.length < 2)
      buff[0] ^= 0x42;
    return buff;
  }

  private static String toStringFromChars(char[] in)
  {
    for (int i = 0, max = in.length; i < max; i++)
    {
      in[i] ^= (i % 5 == 0) ? 0x63 : ((i % 5 == 1) ? 0x3A : (i % 5 == 2) ? 0x65 : (i % 5 == 3) ? 0x60 : 0x42);
    }
    return new String(in).intern();
  }

}
