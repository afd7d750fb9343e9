/*
 * Moves the print cursor to the start of a following line: Y advances by a line height times an
 * integer spacing, and X is reset to 0. The height comes from the context's cached line metrics
 * when they exist, otherwise from the current style's font.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

class LineSpacer implements DrawCommand
{
  private TextStyle style;

  private int       lineSpacing = 1;

  public LineSpacer(int spacing)
  {
    lineSpacing = spacing;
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
    if( _document.getCachedLineMetrics() != null )
    {
      // Example: ascent 10, descent 3, leading 1 and spacing 2 give round(14*2)=28.
      _document.setCursorY( (int) ( _document.getCursorY() + (int) Math.round( ( _document.getCachedLineMetrics().getAscent() + _document.getCachedLineMetrics().getDescent() + _document.getCachedLineMetrics().getLeading() ) * lineSpacing ) ) );
      _document.setCursorX( 0 );
    }
    else
    {
      style = _document.getCurrentStyle();
      int cursorY = _document.getCursorY();
      float fontHeight = 0;
      // Without a graphics, the height comes from the font's line metrics in an antialiased,
      // fractional-metrics render context. Neither fallback branch counts leading.
      if( _g2d != null )
      {
        FontMetrics metrics = _g2d.getFontMetrics( style.getFont() );
        fontHeight = metrics.getAscent() + metrics.getDescent();
      }
      else
      {
        FontRenderContext context = new FontRenderContext( null, true, true );
        LineMetrics metrics = style.getFont().getLineMetrics( "\n", context );
        fontHeight = metrics.getAscent() + metrics.getDescent();
      }
      // Rounded up, so a fractional height is not shortened.
      cursorY += (int) Math.ceil( fontHeight * lineSpacing );
      _document.setCursorY( cursorY );
      _document.setCursorX( 0 );
    }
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

  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#isPageLocal()
   */
  public boolean isPageLocal()
  {
    return false;
  }
}
