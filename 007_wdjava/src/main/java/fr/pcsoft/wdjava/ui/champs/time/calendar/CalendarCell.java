/*
 * Clickable calendar cell that stores an optional text and tracks hover and press flags, which
 * CellMouseListener sets. It paints a rounded box, then a translucent highlight while hovered or
 * pressed, then the text. All mouse events are dropped while the cell is disabled. A left press
 * moves focus to the calendar's base panel, where the arrow-key bindings live.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.ChampCellBase;
import fr.pcsoft.wdjava.ui.color.SystemColorValue;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class CalendarCell extends ChampCellBase
{
  private String       text = null;
  private boolean      hovered = false;
  protected boolean    pressed = false; 
  final WDCalendrier   calendar;

  public CalendarCell(WDCalendrier calendrier, JComponent initialContent)
  {
    super(initialContent);
    calendar = calendrier;
   
    // Each cell gets its own listener, which flips the hover and press flags and repaints the
    // cell.
    addMouseListener(new CellMouseListener(this, calendar));
  }

  @Override
  public void reset()
  {
    super.reset();
    // After reset the cell paints no text until setText is called again.
    text = null;
  }
  
  @Override
  public Cursor getCursor()
  {
    // The cursor follows the calendar's main component, so changing that component's cursor
    // changes it for every cell.
    return calendar.getCompPrincipal().getCursor();
  }
  
  @Override
  protected void processMouseEvent(MouseEvent e)
  {
    // Returning before super keeps all mouse listeners, including the hover and press one, from
    // seeing events on a disabled cell.
    if (!isEnabled())
      return;
    
    if ((e.getID() == MouseEvent.MOUSE_PRESSED) && SwingUtilities.isLeftMouseButton(e))
    {
      // le clic n'attribue pas le focus
      if (!calendar.hasFocus())
        calendar.basePanel.requestFocusInWindow();
    }
    super.processMouseEvent(e);
  }

  @Override
  protected void processMouseMotionEvent(MouseEvent e)
  {
    if (!isEnabled())
      return;
    
    super.processMouseMotionEvent(e);
  }
  
  public void setText(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    int width = this.getWidth();
    int height = this.getHeight();
    boolean disabled = !this.isEnabled();
    
    // Both flags are cleared here because a disabled cell gets no exit or release events that
    // would reset them.
    if (disabled)
    {
      hovered = false;
      pressed = false;
    }

    // couleur de fond par défaut
    Color localBckColor = this.getBackground();
    // A missing or fully transparent background falls back to the system control colour.
    if (localBckColor == null || localBckColor.getAlpha() == 0)
      localBckColor = SystemColor.control;

    ImageConverter.drawRoundedBox(g, 0, 0, width, height, localBckColor, Color.white, 15f);

    // couleur de surlignage si hover
    if (hovered || pressed)
    {
      // paint the cell
      g.setColor(SystemColorValue.translucentHighlight());
      // The highlight rectangle starts one pixel in from the top-left corner and is 4 pixels
      // smaller than the cell in each dimension.
      g.fillRect(1, 1, width - 4, height - 4);
      g.setColor(SystemColor.textHighlight);
      g.drawRect(1, 1, width - 4, height - 4);
    }

    if (text != null)
    {
      g.setColor(this.getForeground());
      ImageConverter.drawText(g, text, 0, 0, width, height, this);
    }
  }

  /**
   * Static setter used by CellMouseListener. It returns the value it stored.
   */
  static boolean setHovered(CalendarCell cell, boolean hovered)
  {
    cell.hovered = hovered;
    return hovered;
  }
}
