/*
 * Makes the arrow button for stepping to the next month. It is kept square, and it is enabled only
 * when the calendar's state and its max date allow it. Checking enabled state also stops any
 * running month-change timer when the answer is false.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

class NextMonthButton extends ArrowButton
{
  final WDCalendrier calendar;  
  final MonthNavigator header;

  NextMonthButton(MonthNavigator navigator, javax.swing.JComponent comp, int direction, WDCalendrier calendrier)
  {
    super(navigator.calendar, comp, direction);
    this.calendar = calendrier;
    this.header = navigator;
  }

  @Override
  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();
    // The width equals the current height, which is 0 before the first layout.
    size.width = getHeight();
    return size;
  }

  @Override
  public boolean isEnabled()
  {
    CalendarModel etat = header.calendar.getModeleDonnees();
    // The button is enabled when the state is 0 and either there is no max date or the displayed
    // year and month come after the max date's. For example, with a max date in March 2020, a
    // display of April 2020 gives true and March 2020 gives false.
    boolean en = header.calendar._getEtat() == 0 &&
        (header.calendar.maxDate == null || etat.getYear() > header.calendar.maxDate.getYear() || (etat.getYear() == header.calendar.maxDate.getYear() && etat.getMonth() > header.calendar.maxDate.getMonth()));
    if(!en)
    {
      // Arret eventuel de timer de changement de mois
      header.calendar.stoppperTimerChangementMois();
    }
    return en;
  }


}
