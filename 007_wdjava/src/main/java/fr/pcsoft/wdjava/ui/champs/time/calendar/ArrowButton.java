package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * <p>
 * Implémentation du panneau d'affichage de las flèches de lecture d'un autre mois.
 * </p>
 * 
 *
 */
class ArrowButton extends ArrowCell {
  /**
   * Calendrier lié
   */
  final WDCalendrier calendar;
  /**
   * Instance liée du panel parent
   */
  final TodayPanel panel;

  /**
   * Constructeur
   * 
   * @param panneau TodayPanel
   * @param c JComponent
   * @param direction int
   * @param calendrier WDCalendrier
   */
  ArrowButton(TodayPanel panneau,JComponent c, int direction,WDCalendrier calendrier) {
    super(panneau.calendar, c, direction);    
    panel = panneau;
    calendar = calendrier;
  }
  
  @Override
  public Dimension getPreferredSize() {
    // Largeur fixe de la cellule
    Dimension dim = super.getPreferredSize();
    dim.width = 10;
    return dim;
  }

  @Override
  public boolean isEnabled() {
    // The arrows are enabled if the list button of the calendar is enabled
    return panel.calendar._getEtat() == 0 && panel.calendar.btnAfficherListe.isEnabled();
  }
}
