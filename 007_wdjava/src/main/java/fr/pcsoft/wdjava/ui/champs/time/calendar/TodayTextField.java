package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * <p>
 * Cellule de texte dont la largeur suit celle de son libellé.
 * </p>
 */
class TodayTextField extends CalendarCell {
  final WDCalendrier calendar;
  final TodayPanel panel;

  TodayTextField(TodayPanel panneau,JComponent c,WDCalendrier calendrier) {
    super(panneau.calendar, c);    
    panel = panneau;
    calendar = calendrier;   
  }
  
  @Override
  public Dimension getPreferredSize() {
    // La largeur de cette cellule est définie par la largeur du texte
    Dimension dim = super.getPreferredSize();
    dim.width = getTextWidth();
    return dim;
  }
  
  @Override
  public Dimension getMinimumSize() {
    // La largeur de cette cellule est définie par la largeur du texte
    Dimension dim = super.getMinimumSize();
    dim.width = getTextWidth();
    return dim;
  }
  
  @Override
  public Dimension getMaximumSize() {
    // La largeur de cette cellule est définie par la largeur du texte
    Dimension dim = super.getMaximumSize();
    dim.width = getTextWidth();
    return dim;
  }
  
  private int getTextWidth() {
    String text = getText();
    return SwingUtilities.computeStringWidth(getFontMetrics(getFont()), text)+20;    
  }

  @Override
  public boolean isEnabled() {
    // The cell is enabled if the list button of the calendar is enabled
    return panel.calendar._getEtat() == 0 && panel.calendar.btnAfficherListe.isEnabled();
  }
}
