/*
 * Abstract base for font metrics that holds the bounding box, offset, scale and per-character
 * widths filled in by subclasses, and answers width and border queries from them.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.util.StringUtil;

public abstract class FontMetrics2
{
  protected float left, top, right, bottom=0.f; 

  protected float offset = 0.f;

  protected float scale = 0.f;

  protected int[] widths = null;

  protected int uniformWidth = -1;

  public void reset()
  {
    clearState();
  }

  protected final void clearState()
  {
    bottom = right = top = left = offset = scale = 0.f;
    widths = null;
    uniformWidth = -1;
  }

  public final boolean hasBorders()
  {
    return left != 0.f || top != 0.f || right != 0.f || bottom != 0.f;
  }

  protected abstract void layout();

  public abstract String getName();

  public abstract int getFirstChar();

  public abstract int getLastChar();

  public final double getRight()
  {
    return right;
  }

  public final double getBottom()
  {
    return bottom;
  }

  public final double getLeft()
  {
    return left;
  }

  public final double getTop()
  {
    return top;
  }

  public abstract FontStyle getStyle();

  /**
   * A positive uniformWidth wins for every character. Otherwise the width is looked up by code
   * relative to getFirstChar(), and codes outside the first–last range give 0. For example, with
   * first 32 and code 65 the result is widths[33], so widths must hold at least last - first + 1
   * entries.
   */
  public final int getCharWidth(final char chr)
  {
    if (uniformWidth > 0) { return uniformWidth; }
    final int firstChar = getFirstChar();
    final int lastChar = getLastChar();
    final int charCode = StringUtil.getCharCode(chr);
    return (charCode >= firstChar && charCode <= lastChar) ? widths[(charCode - firstChar)] : 0;
  }
}
