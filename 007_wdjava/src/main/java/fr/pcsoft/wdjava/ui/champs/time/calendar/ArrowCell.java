/*
 * Calendar cell that paints an arrow centred over the normal cell background, shifted one pixel
 * right and down while the left button is held on it.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

class ArrowCell extends CalendarCell
{
  private int direction = 4;
  final WDCalendrier calendar;

  public ArrowCell(WDCalendrier calendrier, JComponent initialContent, int direction)
  {
    super(calendrier,initialContent);
    calendar = calendrier;
    
    this.direction = direction;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    int xOffset = 0;
    int yOffset = 0;

    if (pressed)
    {
      xOffset = yOffset = 1;
    }

    // The arrow size is a third of the height, or of the width for directions 1 and 2. For
    // example, a 30x21 cell with direction 1 gives dim 10, drawn at x 10 and y 5.
    int dim = getHeight() / 3;
    if (direction == 1 || direction == 2)
    {
      dim = getWidth() / 3;
    }

    // The Graphics colour is restored afterwards so that later painting on the same context keeps
    // its colour.
    Color saveColor = g.getColor();
    g.setColor(getForeground());
    ImageConverter.drawArrow(g, xOffset + (int) Math.round((getWidth() - dim) / 2.0), yOffset
        + Math.round((getHeight() - dim) / 2), dim, direction, this);
    g.setColor(saveColor);
  }
}
