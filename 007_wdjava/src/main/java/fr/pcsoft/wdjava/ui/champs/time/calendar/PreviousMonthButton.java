package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * <p>
 * Implémentation du panneau d'affichage du mois précédent
 * </p>
 */
class PreviousMonthButton extends ArrowCell {
  final WDCalendrier calendar;
  final MonthTitlePanel panel;
  
  PreviousMonthButton(MonthTitlePanel MonthTitlePanel,JComponent c, int direction,WDCalendrier calendrier) {
    super(MonthTitlePanel.calendar, c, direction);    
    panel = MonthTitlePanel;
    calendar = calendrier;
  }
  
  @Override
  public Dimension getPreferredSize() {
    // La largeur de cette cellule est égale à sa hauteur
    Dimension dim = super.getPreferredSize();
    dim.width = getHeight();
    return dim;
  }
  
  @Override
  public boolean isEnabled() {
    CalendarModel data = panel.calendar.getModeleDonnees();
    // Le mois précédent est désactivé si on est déjà soit au début
    // de l'intervalle soit au premier mois affichable.        
    boolean val = panel.calendar._getEtat() == 0 && ( 
        panel.calendar.borneMax == null || // Si la date max n'est pas renseignée    
        data.getIntYear() < panel.calendar.borneMax.getYear() || // Si l'année affiché est inférieure à l'année max
        // Ou si l'année est la même et que le mois affiché est inférieure au mois max
        data.getIntYear() == panel.calendar.borneMax.getYear() && data.getIntMonth() < panel.calendar.borneMax.getMonth());    
    if(!val) {
      panel.calendar.stoppperTimerChangementMois();
    }
    return val;
  }
}
