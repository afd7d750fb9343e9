/*
 * Lays out and prints a block of text inside a rectangle. layoutLines measures the text with the
 * current style, counting the characters that fit and accumulating totalHeight. draw renders it,
 * wrapping each source line to the rectangle width with a LineBreakMeasurer. Both start by
 * normalizing line breaks, so they split the text the same way. Middle and bottom alignment read
 * totalHeight, so they depend on an earlier layoutLines call. Horizontal alignment uses the
 * visible advance of each wrapped line, and wrapped lines that would pass the bottom edge are
 * dropped.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import fr.pcsoft.wdjava.core.util.StringUtil;

class TextBlock implements DrawCommand
{
  private TextStyle style;

  private String    text       = "";                         //$NON-NLS-1$

  private float    x          = 0;

  private float    y          = 0;

  private float    right      = 0;

  private float    bottom     = 0;

  /**
   * Bit flags: 1 centered, 2 right, 8 middle, 0x10 bottom. The default 4 sets none of these, which
   * gives top-left placement.
   */
  private int       alignment  = 4;

  /**
   * Sum of ascent, leading and descent over every measured layout, including one that overflowed.
   */
  private float    totalHeight = 0;

  private float    cursorX;

  private float    cursorY;

  private static final String[]        ENCODED_LITERALS = {
                                                            decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) )               //$NON-NLS-1$ //$NON-NLS-2$  
                                                        };

  public TextBlock(int _x, int _y, int _right, int _bottom)
  {
    x = _x;
    y = _y;
    right = _right;
    bottom = _bottom;
  }

  public int layoutLines(PrintContext _document)
  {
    int sourceCursor = 0;
    // replaceAll treats its first argument as a regular expression.
    text = text.replaceAll( ENCODED_LITERALS[0], "\n" ); //$NON-NLS-1$

    text = text.replaceAll( "\r", "\n" ); //$NON-NLS-1$ //$NON-NLS-2$
    cursorX = x;
    cursorY = y;
    if( text == null || text.equals( "" ) ) //$NON-NLS-1$
      return 0;
    // String.split drops trailing empty strings, so the appended space keeps a final empty line.
    if( text.endsWith( "\n" ) ) //$NON-NLS-1$
      text += " "; //$NON-NLS-1$

    String[] lines = text.split( "\n" ); //$NON-NLS-1$
    totalHeight = 0;
    int i;
    for( i = 0; i < lines.length; ++i )
    {
      // An empty line becomes a space because AttributedString cannot take attributes on
      // zero-length text.
      if( lines[i].equals( "" ) ) //$NON-NLS-1$
      {
        sourceCursor += fitLine( " ", _document ); //$NON-NLS-1$
      }
      else
      sourceCursor += fitLine( lines[i], _document );
    }
    // The count excludes the line-break characters.
    return sourceCursor;
  }

  public int fitLine(String lines, PrintContext _document)
  {
    int sourceCursor = 0;
    // Each call starts measuring at the block's top, not below the previous source line.
    cursorX = x;
    cursorY = y;
    style = _document.getCurrentStyle();
    AttributedString format = style.createAttributedString( lines );
    FontRenderContext frc = new FontRenderContext( null, true, true );
    LineBreakMeasurer linebreaker = new LineBreakMeasurer( format.getIterator(), frc );
    float pageY = y;
    // Set formatting width
    float wrapper = right - x;
    while( linebreaker.getPosition() < format.getIterator().getEndIndex() )
    {
      TextLayout layout = linebreaker.nextLayout( wrapper );
      pageY += layout.getAscent() + layout.getLeading();
      totalHeight += layout.getAscent() + layout.getLeading() + layout.getDescent();
      // A layout whose descent would pass the bottom stops this line: its height is already
      // counted, but its characters are not.
      if( pageY + layout.getDescent() > bottom )
        break;
      sourceCursor += layout.getCharacterCount();
      pageY += layout.getDescent();
      if( linebreaker.getPosition() >= format.getIterator().getEndIndex() )
      {
        // Records where the next line would start, but only once the whole source line has fit.
        cursorY = pageY;
      }
    }
    return sourceCursor;
  }

  @Override
  public void draw(Graphics2D _g2d, PrintContext _document)
  {
    if( _g2d == null )
      return;

    text = text.replaceAll( ENCODED_LITERALS[0], "\n" ); //$NON-NLS-1$

    text = text.replaceAll( "\r", "\n" ); //$NON-NLS-1$ //$NON-NLS-2$
    cursorX = x;
    cursorY = y;
    if( _g2d == null )
    {
      return;
    }
    if( text == null || text.equals( "" ) ) //$NON-NLS-1$
    {
      return;
    }
    FontRenderContext frc = new FontRenderContext( null, true, true );

    if( text.endsWith( "\n" ) ) //$NON-NLS-1$
    {
      text += " ";
    }

    String[] lines = text.split( "\n" );
    for( int i = 0; i < lines.length; i++ )
    {
      if( lines[i].equals( "" ) )
      {
        drawLine( _g2d, _document, " ", frc );
      }
      else
      {
        drawLine( _g2d, _document, lines[i], frc );
      }
    }
  }

  public void drawLine(Graphics2D g2d, PrintContext _document, String lines, FontRenderContext frc)
  {
    style = _document.getCurrentStyle();
    AttributedString format = style.createAttributedString( lines );
    LineBreakMeasurer linebreaker = new LineBreakMeasurer( format.getIterator(), frc );
    float pageX, pageY;
    pageX = cursorX;
    pageY = cursorY;
    // 0x10: bottom, 8: middle
    if( ( alignment & 0x10 ) == 16 )
    {
      // Example: with y=0, bottom=100 and totalHeight=40, bottom alignment adds 60 and middle
      // alignment adds 30.
      pageY += bottom - y - totalHeight;
    }
    else
      if( ( alignment & 8 ) == 8 )
      {
        pageY = (float) ( pageY + Math.abs( ( bottom - y - totalHeight ) / 2.0 ) );
      }
    // Set formatting width
    float wrapper = right - x;
    int drawnChars = 0;
    while( linebreaker.getPosition() < format.getIterator().getEndIndex() )
    {
      TextLayout layout = linebreaker.nextLayout( wrapper );
      pageY += layout.getAscent();
      // Stops this source line at the first layout past the bottom edge; draw still goes on to the
      // next source line.
      if( pageY + layout.getDescent() > bottom )
      {
        // Page overflow
        return;
      }
      // 1: centered, 2: right aligned
      if( ( alignment & 1 ) == 1 )
      {
        // Example: a wrap width of 200 and a visible advance of 120 give pageX = x+40 when
        // centered and x+80 when right aligned. With neither bit set, pageX stays at cursorX.
        double pageWidth = wrapper - layout.getVisibleAdvance();
        pageX = x + (int) ( pageWidth / 2 );
      }
      else
        if( ( alignment & 2 ) == 2 )
        {
          double pageWidth = wrapper - layout.getVisibleAdvance();
          pageX = x + (int) pageWidth;
        }
      layout.draw( g2d, pageX, pageY );
      drawnChars += layout.getCharacterCount();
      pageY += layout.getDescent() + layout.getLeading();
      if( linebreaker.getPosition() >= format.getIterator().getEndIndex() )
      {
        // The next source line starts from this updated cursorY, below the current one.
        cursorY = pageY;
      }
    }
  }

  public void setText(String _text)
  {
    // Tabs are swapped for a fixed substitute before storage, so layout and drawing see the
    // substitute instead of tabs.
    _text = StringUtil.replace( _text, "\t", ENCODED_LITERALS[1] ); //$NON-NLS-1$
    text = _text;
  }

  public void setAlignment(int _alignment)
  {
    alignment = _alignment;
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
    return true;
  }

  private static char[] xorChars(String s)
  {
    int xor = 0x15;
    char[] tabChar = s.toCharArray();
    if( tabChar.length < 2)
    {
      tabChar[0] = (char)(tabChar[0] ^ xor);
    }    
    return tabChar;
  }  
  
  /**
   * XORs each character with a mask chosen by its position modulo 5, then interns the result.
   */
  private static String decodeString( char[] tc )
  {
    int mask;
    for( int i=0,l=tc.length; i<l; i++ )
    {      
      switch( i % 5 )
      {
        case 0:
          mask = 0x33;
          break;
        case 1:
          mask = 0x5b;
          break;
        case 2:
          mask = 0x52;
          break;
        case 3:
          mask = 0x27;
          break;
        default:
          mask = 0x15;
      }
      tc[i] = (char)(tc[i] ^ mask);
    }
    return new String( tc ).intern();
  }   
}
