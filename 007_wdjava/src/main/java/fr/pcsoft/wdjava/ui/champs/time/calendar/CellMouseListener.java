/*
 * Mouse adapter that keeps a CalendarCell's hover and press flags in step with the pointer and
 * repaints the cell after each change. Only the left button changes the press state.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class CellMouseListener extends MouseAdapter
{
  final WDCalendrier calendar;
  final CalendarCell cell;

  CellMouseListener(CalendarCell parentCell, WDCalendrier wdCalendrier)
  {
    super();
    cell = parentCell;
    calendar = wdCalendrier;
  }

  @Override
  public void mouseEntered(MouseEvent e)
  {
    CalendarCell.setHovered(cell, true);
    cell.repaint();
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    CalendarCell.setHovered(cell, false);
    cell.repaint();
  }

  @Override
  public void mousePressed(MouseEvent e)
  {
    if (SwingUtilities.isLeftMouseButton(e))
    {
      // The pressed flag is read by CalendarCell.paintComponent for the highlight and by ArrowCell
      // to offset the arrow.
      cell.pressed = true;
      cell.repaint();
    }
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
    if (SwingUtilities.isLeftMouseButton(e))
    {
      cell.pressed = false;
      cell.repaint();
    }
  }
}
