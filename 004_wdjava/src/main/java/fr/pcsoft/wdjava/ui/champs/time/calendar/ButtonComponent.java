/*
 * Provides the shared base for the calendar's clickable sub-components. It keeps hovered and
 * pressed flags, which ButtonMouseListener sets and which paintComponent turns into a highlight.
 * It also holds an optional text label drawn centred over a gradient background. While disabled,
 * it ignores all mouse input. A left press moves keyboard focus into the calendar before normal
 * dispatch.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.champs.SubComponent;
import fr.pcsoft.wdjava.ui.colour.ColorPalette;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

class ButtonComponent extends SubComponent
{
  private String text = null;

  final WDCalendrier calendar;
  /**
   * Written by ButtonMouseListener and read by paintComponent; package-visible for that reason.
   */
  boolean     hovered = false;                // true en cas de survol
  protected boolean pressed = false;                // true en cas d'enfoncement

  public ButtonComponent(WDCalendrier calendrier, javax.swing.JComponent comp)
  {
    super(comp);
    this.calendar = calendrier;
    ButtonMouseListener ml = new ButtonMouseListener(this, calendrier);
    addMouseListener(ml);
  }

  /**
   * Nettoyage
   */
  @Override
  public void release()
  {
    super.release();
    text = null;
  }

  /**
   * Retourner le curseur associe au composant
   * 
   * @return Cursor
   */
  @Override
  public Cursor getCursor()
  {
    // The cursor is always taken from the calendar's main component, so every button shows the
    // same cursor as the field.
    return calendar.getCompPrincipal().getCursor();
  }

  @Override
  protected void processMouseEvent(MouseEvent e)
  {
    if (!isEnabled())
      return;
    // Focus is requested only when the calendar does not already have it, so that clicks on a
    // focused calendar do not re-trigger focus handling.
    if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e) && !calendar.hasFocus())
    {
      calendar.focusComponent.requestFocusInWindow();
    }
    // When disabled, the early return means no listener, including ButtonMouseListener, sees the
    // event.
    super.processMouseEvent(e);
  }

  @Override
  protected void processMouseMotionEvent(MouseEvent aEvent)
  {
    if (!isEnabled())
    {
      return;
    }
    super.processMouseMotionEvent(aEvent);
  }

  public void setText(String s)
  {
    text = s;
  }

  public String getText()
  {
    return text;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    int w = getWidth();
    int h = getHeight();
    // Clearing the flags here stops a hover or press that began before the button was disabled
    // from staying highlighted.
    if (!isEnabled())
    {
      hovered = false;
      pressed = false;
    }
    // Remplissage de l'arrière-plan.
    Color c = getBackground();
    // A null or fully transparent background falls back to the system control colour, so the
    // gradient always has a visible base.
    if (c == null || c.getAlpha() == 0)
      c = SystemColor.control;
    GraphicsUtil.paintGradient(g, 0, 0, w, h, c, Color.white, 15f);
    // Dessin de la bordure
    if (hovered || pressed)
    {
      g.setColor(ColorPalette.getHoverColor());
      // The highlight is inset by one pixel on the top and left and by three on the right and
      // bottom.
      g.fillRect(1, 1, w - 4, h - 4);
      g.setColor(SystemColor.textHighlight);
      g.drawRect(1, 1, w - 4, h - 4);
    }
    // Dessin du texte
    if (text != null)
    {
      g.setColor(getForeground());
      GraphicsUtil.drawText(g, text, 0, 0, w, h, this);
    }
  }

}
