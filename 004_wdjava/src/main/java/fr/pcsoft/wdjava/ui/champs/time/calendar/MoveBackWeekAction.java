/*
 * Keyboard action that passes an offset of -7 to the calendar's deplacement method.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveBackWeekAction extends AbstractAction
{
  final WDCalendrier calendar;

  MoveBackWeekAction(WDCalendrier calendrier)
  {
    this.calendar = calendrier;
  }

  /**
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent e)
  {
    calendar.deplacement(-7);
  }


}
