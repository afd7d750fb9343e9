package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * <p>
 * Implémentation de la touche ESCAPE
 * </p>
 * 
 *
 */
class EscapeAction extends AbstractAction {
  final WDCalendrier calendar;

  /**
   * Constructor
   * @param calendrier WDCalendrier
   */
  EscapeAction(WDCalendrier calendrier) {
    super();
    calendar = calendrier;
  }

  public void actionPerformed(ActionEvent e) {
    // Masque le calendrier de sélection avec la touche ESCAPE.
    WDCalendrier.popupCalendrier.setVisible(false);
  }
}
