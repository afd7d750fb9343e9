/*
 * Color index handed out by a PdfPage. It is always opaque, begin and setAlpha do nothing, and
 * release() gives the index back to its page.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.ui.dessin.bitmap.IndexedColor;

class PaletteEntry implements IndexedColor
{
  final PdfPage page;

  int index = 0;

  public PaletteEntry(final PdfPage page,
                    final int i)
  {
    this.page = page;
    index = i;
  }

  @Override
  public void begin()
  {
  }

  @Override
  public int getIndex()
  {
    return index;
  }

  @Override
  public boolean isTransparent()
  {
    return false;
  }

  @Override
  public int getAlpha()
  {
    return 255;
  }

  @Override
  public void setAlpha(final int a)
  {
  }

  @Override
  public void release()
  {
    page.releaseColorIndex(index,true);
  }
}
