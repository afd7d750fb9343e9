/*
 * Draws a button with an arrow centred on it, on top of the background and text that
 * ButtonComponent paints. The arrow is shifted one pixel right and down while the button is
 * pressed.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Color;
import java.awt.Graphics;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

class ArrowButton extends ButtonComponent
{
  /**
   * Direction code passed on to GraphicsUtil.drawArrow; the values 1 and 2 size the arrow from the
   * width instead of the height.
   */
  private int arrowDirection = 4;

  final WDCalendrier calendar;

  public ArrowButton(WDCalendrier calendrier, javax.swing.JComponent comp, int direction)
  {
    super(calendrier, comp);
    this.calendar = calendrier;
    arrowDirection = direction;
  }


  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    int x = 0;
    int y = 0;

    if (pressed)
    {
      x = 1;
      y = 1;
    }
    // For a 40x30 button, dim is 10, so x = round(30/2.0) = 15 and y = 10. The y offset uses
    // integer division, so an odd gap loses its half pixel.
    int dim = getHeight() / 3;
    // Pour ces directions, la taille de la fleche depend de la largeur
    if (arrowDirection == 1 || arrowDirection == 2)
    {
      dim = getWidth() / 3;
    }
    // The previous colour is restored so that later painting with the same Graphics keeps its
    // colour.
    Color c = g.getColor();
    g.setColor(getForeground());
    GraphicsUtil.drawArrow(g, x + ((int) Math.round((getWidth() - dim) / 2d)), y + Math.round((getHeight() - dim) / 2), dim, arrowDirection, this);
    g.setColor(c);
  }


}
