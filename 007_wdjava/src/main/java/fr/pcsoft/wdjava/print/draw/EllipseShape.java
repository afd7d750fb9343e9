/*
 * Draws an ellipse as a print command: corners and styling are set first through the constructor
 * and setters, then draw paints an optional fill and a border onto the page graphics. The fill is
 * placed from the stored coordinates directly, inset by the stroke width, while the border corners
 * pass through the PrintContext pixel conversion. Each draw leaves the graphics' color, stroke and
 * composite changed for whatever is drawn next.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.bitmap.LineStyle;

class EllipseShape implements DrawCommand
{
  private int         x           = 0;

  private int         y           = 0;

  private int         right       = 0;

  private int         bottom      = 0;

  private Color       borderColor = Color.BLACK;

  private float       strokeWidth = 1.0f;

  private LineStyle   lineStyle   = LineStyle.CONTINUOUS;

  private Color       fillColor   = null;

  public EllipseShape(int _x, int _y, int _right, int _bottom)
  {
    x = _x;
    right = _right;
    y = _y;
    bottom = _bottom;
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
    if( _g2d == null )
      return;

    _g2d.setColor( borderColor );
    float dash_divisor;
    // Dash arrays are on/off lengths: DOTTED alternates 1.5 and 1.5, DASH draws 8.5 then skips 3,
    // and DOT_AND_DASH draws a 4 dash and a 1.5 dot, each followed by a gap of 3. Any other style
    // draws solid.
    switch( lineStyle )
    {
      case DOTTED:
        dash_divisor = 1.5f;
        _g2d.setStroke( new BasicStroke( strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[]{dash_divisor,dash_divisor}, 0.0f ) );
        break;
      case DASH:
        dash_divisor = 8.5f;
        _g2d.setStroke( new BasicStroke( strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[]{dash_divisor,3.0f}, 0.0f ) );
        break;
      case DOT_AND_DASH:
        _g2d.setStroke( new BasicStroke( strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[]{4.0f, 3.0f, 1.5f, 3.0f}, 0.0f ) );
        break;
      default:
        _g2d.setStroke( new BasicStroke( strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER ) );
        break;
    }
    // Set only for even widths above 1 (2, 4, ...), so that the fill's top-left corner moves one
    // unit back toward the border.
    boolean adjacent_borders = false;
    if( strokeWidth > 1 )
    {
      if( strokeWidth % 2f == 0 )
      {
        adjacent_borders = true;
      }
    }
    if( fillColor != null )
    {
      // Example: x=10, right=50 and strokeWidth=2 give x0=10+2-1=11 and x1=50-2=48, so the fill
      // oval is 48-11+1=38 wide.
      int x0 = x + (int) ( strokeWidth ) - ( adjacent_borders ? 1 : 0 );
      int y0 = y + (int) ( strokeWidth ) - ( adjacent_borders ? 1 : 0 );
      int x1 = right - (int) ( strokeWidth );
      int y1 = bottom - (int) ( strokeWidth );
      _g2d.setColor( fillColor );
      _g2d.fillOval( x0, y0, Math.abs( x1 - x0 ) + 1, Math.abs( y1 - y0 ) + 1 );
   }
    _g2d.setColor( borderColor );
    // Forces full opacity so the border is not blended by a composite left over from earlier
    // drawing.
    _g2d.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 1.0f ) );
    int x0 = _document.toPixelX( x, strokeWidth, true );
    int x1 = _document.toPixelX( right, strokeWidth, false ) - 1;
    int y0 = _document.toPixelY( y, strokeWidth, true );
    int y1 = _document.toPixelY( bottom, strokeWidth, false ) - 1;
    // Math.abs keeps the size positive if the corners are reversed, but the origin stays at the
    // converted left/top corner.
    _g2d.drawOval( x0, y0, Math.abs( x1 - x0 ) + 1, Math.abs( y1 - y0 ) + 1 );
    return;
  }

  public void setBorderColor(Color _color)
  {
    borderColor = _color;
  }

  public void setStrokeWidth(float _strokeWidth)
  {
    // Negative widths are clamped to zero.
    strokeWidth = Math.max( _strokeWidth, 0.0f );
  }

  public void setLineStyle(LineStyle _lineStyle)
  {
    lineStyle = _lineStyle;
  }

  public void setFillColor(Color _color)
  {
    fillColor = _color;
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

}
