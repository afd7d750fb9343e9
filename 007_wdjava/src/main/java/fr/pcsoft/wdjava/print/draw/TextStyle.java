/*
 * Holds the font, color and a level for printed text, and builds an AttributedString that applies
 * the font and color to a whole string. Underline and strikethrough come from querying the font
 * through StyledFont rather than from separate fields. release sets both the font and the color to
 * null.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

import fr.pcsoft.wdjava.print.Disposable;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.StyledFont;

public class TextStyle implements Disposable
{
  /**
   * Stored and returned as given; nothing in this class reads it.
   */
  private int level;

  private Font       font;

  /**
   * Black until setColor is called.
   */
  private RgbColor   color = RgbColor.black();

 /**
   * Constructeur.
   * 
   * @param _font
   */
  TextStyle(Font _font)
  {
    font = _font;
  }

  /**
   * {@inheritDoc}
   * 
   * @see fr.pcsoft.wdjava.print.Disposable#release()
   */
  public void release()
  {
    font = null;
    color = null;
  }

  public void setLevel( int _level )
  {
    level = _level;
  }

  public int getLevel( )
  {
    return level;
  }

  public void setColor( RgbColor _color )
  {
    this.color = _color;
  }

  public RgbColor getColor(  )
  {
    return color;
  }

  public Font getFont()
  {
    return font;
  }

  public AttributedString createAttributedString(String _sText)
  {
    // The string must be non-empty, because AttributedString rejects attributes on zero-length
    // text with an IllegalArgumentException.
    AttributedString format = new AttributedString( _sText );
    format.addAttribute( TextAttribute.FONT, font );
    format.addAttribute( TextAttribute.FOREGROUND, color );
    if( StyledFont.hasUnderline( font ) )
    {
      format.addAttribute( TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON );
    }
    if( StyledFont.hasStrikethrough( font ) )
    {
      format.addAttribute( TextAttribute.STRIKETHROUGH, new Boolean( true ) );
    }
    return format;
  }

}
