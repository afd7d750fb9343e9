/*
 * Exposes a page index held by a PdfCanvas through the ColorPaint interface: getColor reports the
 * index and apply hands it back to the owning canvas with true. Opacity is fixed at 255,
 * visibility is reported false, and clear and setOpacity change nothing.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.ui.dessin.graphics.ColorPaint;
import fr.pcsoft.wdjava.ui.dessin.graphics.Effect;

class PageSlot implements ColorPaint
{
  int pageIndex;
  final PdfCanvas owner;

  public PageSlot(PdfCanvas pdfCanvas,
                  int index)
  {
    owner = pdfCanvas;
    pageIndex = 0;
    this.pageIndex = index;
  }

  @Override
  public void clear()
  {
  }

  @Override
  public Effect copy()
  {
    try
    {
      return (Effect)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      DebugAssert.logError(e);
    }
    return this;
  }

  @Override
  public int getColor()
  {
    return pageIndex;
  }

  @Override
  public boolean isVisible()
  {
    return false;
  }

  @Override
  public int getOpacity()
  {
    return 255;
  }

  @Override
  public void setOpacity(int opacity)
  {
  }

  @Override
  public void apply()
  {
    owner.applyColor(pageIndex,true);
  }

}
