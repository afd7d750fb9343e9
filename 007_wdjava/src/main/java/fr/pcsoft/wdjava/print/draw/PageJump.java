/*
 * Sets one print-cursor coordinate to a stored value when replayed: X when forward is true,
 * otherwise Y. toString returns one of two fixed labels, chosen by the same flag, followed by that
 * value.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

class PageJump implements DrawCommand
{
  private final int     pageIndex;

  private boolean forward = true;

  /**
   * Built once at class load through the two helpers below. Index 1 serves the forward case and
   * index 0 the other case.
   */
  private static final String[] ENCODED_LITERALS = {
                                                            decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) )                     //$NON-NLS-1$ //$NON-NLS-2$
  };
  
  public PageJump(int _page, boolean _forward)
  {
    pageIndex = _page;
    forward = _forward;
  }

  /**
   * {@inheritDoc}
   * 
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#draw(java.awt.Graphics2D,
   *      fr.pcsoft.wdjava.print.draw.PrintContext)
   */
  @Override
  public void draw(Graphics2D _g2d, PrintContext _document)
  {
    // Only one coordinate is set; the other keeps its current value.
    if( forward )
    {
      _document.setCursorX( pageIndex );
    }
    else
      _document.setCursorY( pageIndex );
  }

  /**
   * {@inheritDoc}
   * 
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#isAlwaysDrawn()
   */
  public boolean isAlwaysDrawn()
  {
    return false;
  }

  public String toString()
  {
    if( forward )
    {
      return ENCODED_LITERALS[1]+pageIndex;
    }
    return ENCODED_LITERALS[0] +pageIndex;
  }

  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#isPageLocal()
   */
  public boolean isPageLocal()
  {
    return false;
  }

  /**
   * Only a one-character input is XORed here; longer input is passed through unchanged for
   * decodeString.
   */
  private static char[] xorChars(String s)
  {
    int xor = 0x13;
    char[] tabChar = s.toCharArray();
    if (tabChar.length < 2)
    {
      tabChar[0] = (char) (tabChar[0] ^ xor);
    }
    return tabChar;
  }

  private static String decodeString(char[] tc)
  {
    int mask;
    // Each character is XORed with a mask chosen by its position modulo 5, and the result is
    // interned.
    for (int i = 0, l = tc.length; i < l; i++)
    {
      switch (i % 5)
      {
        case 0:
          mask = 0x3a;
          break;
        case 1:
          mask = 0x4a;
          break;
        case 2:
          mask = 0x0b;
          break;
        case 3:
          mask = 0x37;
          break;
        default:
          mask = 0x13;
      }
      tc[i] = (char) (tc[i] ^ mask);
    }
    return new String(tc).intern();
  }
}
