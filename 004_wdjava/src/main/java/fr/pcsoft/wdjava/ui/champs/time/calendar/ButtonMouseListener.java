package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ButtonMouseListener extends java.awt.event.MouseAdapter
{
  final WDCalendrier calendar;
  
  final ButtonComponent button;

  ButtonMouseListener(ButtonComponent buttonComponent, WDCalendrier calendrier)
  {
    this.button = buttonComponent;
    this.calendar = calendrier;
  }

  /**
   * La souris entre dans la zone du bouton
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mouseEntered(MouseEvent e)
  {
    button.hovered = true;
    button.repaint();
  }

  /**
   * La souris sort de la zone du bouton
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mouseExited(MouseEvent e)
  {
    button.hovered = false;
    button.repaint();
  }

  /**
   * Gestion de l'enfoncement des boutons.
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mousePressed(MouseEvent e)
  {
    if (SwingUtilities.isLeftMouseButton(e))
    {
      button.pressed = true;
      button.repaint();
    }
  }

  /**
   * Gestion de la libération des boutons
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mouseReleased(MouseEvent e)
  {
    if (SwingUtilities.isLeftMouseButton(e))
    {
      button.pressed = false;
      button.repaint();
    }
  }
}
