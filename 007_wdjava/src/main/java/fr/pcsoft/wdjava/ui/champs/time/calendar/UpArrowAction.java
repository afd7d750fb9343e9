package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * <p>
 * Implémentation de la touche FLECHE HAUT
 * </p>
 * 
 *
 */
class UpArrowAction extends AbstractAction {
  final WDCalendrier calendar;

  /**
   * Constructor
   * @param calendrier WDCalendrier
   */
  UpArrowAction(WDCalendrier calendrier) {
    super();
    calendar = calendrier;
  }

  public void actionPerformed(ActionEvent e) {
    calendar.deplacement(-7);
  }
}
