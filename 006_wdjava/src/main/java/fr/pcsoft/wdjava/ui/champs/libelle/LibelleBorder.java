/*
 * Paints a label's frame border so that, in some modes, the frame line is broken behind the
 * label's text, like a group-box caption. Insets, opacity and the actual drawing are all delegated
 * to the wrapped CadreBorder. This class only changes the rectangle handed to it and the clip it
 * draws under. The result depends on the label's borderMode, borderPosition and alignment fields
 * and on the text pane's position and preferred size, all read at paint time.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.border.Border;

class LibelleBorder implements Border
{
  final CadreBorder  cadre;

  final WDLibelle libelle;
  /**
   * Pixels of empty space kept between the caption text and the frame line on each side.
   */
  private final static int GAP=2;
  
  LibelleBorder(WDLibelle libelle, CadreBorder cadre)
  {
    this.libelle=libelle;
    this.cadre = cadre;
  }

  /**
     * {@inheritDoc}
     */
  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Insets insets = getBorderInsets(c);
    if (libelle.borderMode == 2)
    {
      if (!libelle.textPane.isVisible())
      {
        cadre.paintBorder(c, g, x, y, width, height);
        return;
      }
      int h = (int) Math.ceil(libelle.textPane.getPreferredSize().getHeight());
      int w = (int) Math.ceil(libelle.textPane.getPreferredSize().getWidth());
      int xText = getLabelX(c);
      // Offset that makes the frame line pass through the middle of the text: text height 15 and
      // top inset 2 give 7 - 1 = 6 pixels.
      int marge = (int) Math.floor(h / 2) - (int) Math.floor(insets.top / 2);
      Rectangle r = new Rectangle(x, y, width, height);
      // Position 0 moves the frame down by marge and shrinks it. Position 2 keeps the top and
      // takes marge, less one, off the height. Any other value keeps the full rectangle.
      switch (libelle.borderPosition)
      {
        case 2:
          marge--;
          r.x = x;
          r.y = y;
          r.width = width;
          r.height = height - marge;

          break;
        case 0:
          r.x = x;
          r.y = y + marge;
          r.width = width;
          r.height = height - marge;
          break;
      }
      // The frame is drawn four times under four clips (above the text pane, below it, left of the
      // text and right of it), so the strip behind the text stays empty.
      Rectangle clip = g.getClipBounds();
      // When the current clip is at least as large as the border area, the four regions are used
      // as they are. Otherwise each one is intersected with the current clip so that painting
      // stays inside it.
      if (clip.x >= x && clip.y >= y && clip.width >= width && clip.height >= height)
      {
        g.setClip(0, 0, width, libelle.textPane.getY());
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
        g.setClip(0, libelle.textPane.getY() + h, width, height);
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
        g.setClip(0, libelle.textPane.getY(), xText-GAP+1, h);
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
        g.setClip(xText+w+GAP, libelle.textPane.getY(), width, h);
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
      }
      else
      {
        Rectangle rr = new Rectangle();
        rr.setBounds(0, 0, width, libelle.textPane.getY());
        g.setClip(rr.intersection(clip));
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
        rr.setBounds(0, libelle.textPane.getY() + h, width, height);
        g.setClip(rr.intersection(clip));
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
        rr.setBounds(0, libelle.textPane.getY(), xText-GAP+1, h);
        g.setClip(rr.intersection(clip));
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
        rr.setBounds(xText+w+GAP, libelle.textPane.getY(), width, h);
        g.setClip(rr.intersection(clip));
        cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
      }
      // Restores the caller's clip so that later painting on this Graphics is not limited to the
      // last region.
      g.setClip(clip);
    }
    else if (libelle.borderMode == 0)
    {
      if (!libelle.textPane.isVisible())
      {
        cadre.paintBorder(c, g, x, y, width, height);
        return;
      }
      // Mode 0 shifts the whole frame by the text height, so the text sits outside the frame:
      // above it for position 0, below it for position 2.
      int h = (int) libelle.textPane.getPreferredSize().getHeight();
      Rectangle r = new Rectangle(x, y, width, height);
      switch (libelle.borderPosition)
      {
        case 2:
          r.x = x;
          r.y=y;
          r.width = width;
          r.height = height - h;
          break;
        case 0:
          r.x = x;
          r.y = y + h;
          r.width = width;
          r.height = height - h;
          break;
      }
      cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
    }
    else
    {
      cadre.paintBorder(c, g, x, y, width, height);
    }

  }
  /**
   * {@inheritDoc}
   */
  @Override
  public Insets getBorderInsets(Component c)
  {
    return cadre.getBorderInsets(c);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isBorderOpaque()
  {
    return cadre.isBorderOpaque();
  }
  /**
   * Returns the x where the caption text starts. It is the text pane's own x unless alignment is 1
   * or 2. Alignment 1 centres the text in the pane's width, and alignment 2 right-aligns it less 5
   * pixels and the right inset. A 200-wide pane with 80-wide text gives 60 when centred.
   */
  private int getLabelX(Component c)
  {
    int x = libelle.textPane.getX();
    if (libelle.alignment == 1)
      x = (int) Math.ceil(libelle.textPane.getWidth() - libelle.textPane.getPreferredSize().getWidth()) / 2;
    else if (libelle.alignment == 2)
      x = (int) Math.ceil(libelle.textPane.getWidth() - libelle.textPane.getPreferredSize().getWidth()) - 5 - getBorderInsets(c).right;
    return x;

  }

}
