/*
 * Makes the square arrow button for the previous month, mirroring the next-month button with the
 * min date. Each check that finds it disabled also stops the month-change timer.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

class PreviousMonthButton extends ArrowButton
{
  final WDCalendrier calendar;
  final MonthNavigator header;

  PreviousMonthButton(MonthNavigator navigator, javax.swing.JComponent comp, int direction, WDCalendrier calendrier)
  {
    super(navigator.calendar, comp, direction);
    this.header = navigator;
    this.calendar = calendrier;
  }

  @Override
  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();
    // Preferred width follows the current height so the button stays square. It is 0 until the
    // first layout.
    size.width = getHeight();
    return size;
  }

  @Override
  public boolean isEnabled()
  {
    CalendarModel etat = header.calendar.getModeleDonnees();    
    // The button is enabled when the state is 0 and either there is no min date or the displayed
    // year and month come before the min date's. For example, with a min date in March 2020, a
    // display of February 2020 gives true and March 2020 gives false.
    boolean en = header.calendar._getEtat() == 0 &&
          (header.calendar.minDate == null || etat.getYear() < header.calendar.minDate.getYear() || (etat.getYear() == header.calendar.minDate.getYear() && etat.getMonth() < header.calendar.minDate.getMonth()));
    if(!en)
    {
      // Arret eventuel de timer de changement de mois
      header.calendar.stoppperTimerChangementMois();
    }
    return en;
  }


}
