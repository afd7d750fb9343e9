/*
 * Makes a TextStyle the context's current style when replayed. Because it reports itself as always
 * drawn, the printer applies it even on pages it does not belong to. This keeps the current style
 * in step for later text on the selected page.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

class TextStyleCommand implements DrawCommand
{
  private final TextStyle style;

  /**
   * Constructeur.
   * 
   * @param _style
   */
  public TextStyleCommand(TextStyle _style)
  {
    style = _style;
  }

  /**
   * {@inheritDoc}
   * 
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#draw(java.awt.Graphics2D, fr.pcsoft.wdjava.print.draw.PrintContext)
   */
  @Override
  public void draw(Graphics2D _g2d, PrintContext _document)
  {
    _document.applyStyle( style );
  }

  /**
   * {@inheritDoc}
   * 
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#isAlwaysDrawn()
   */
  public boolean isAlwaysDrawn()
  {
    return true;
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
