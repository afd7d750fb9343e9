package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * <p>
 * Implémentation du panneau d'affichage du mois suivant
 * </p>
 */
class NextMonthButton extends ArrowCell {
  final WDCalendrier calendar;
  final MonthTitlePanel panel;
  
  NextMonthButton(MonthTitlePanel MonthTitlePanel,JComponent c,int direction,WDCalendrier calendrier) {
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
    // Le mois suivant est désactivé si on est déjà soit à la fin de 
    // l'intervalle soit au dernier mois affichable. 
    boolean val = panel.calendar._getEtat() == 0 && 
        (panel.calendar.borneMin == null || data.getIntYear() > panel.calendar.borneMin.getYear() || 
         data.getIntYear() == panel.calendar.borneMin.getYear() && data.getIntMonth() > panel.calendar.borneMin.getMonth());
    if(!val) {
      panel.calendar.stoppperTimerChangementMois();
    }
    return val;
  }
}
