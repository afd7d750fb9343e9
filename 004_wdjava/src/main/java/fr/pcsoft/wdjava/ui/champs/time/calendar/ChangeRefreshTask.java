/*
 * Runs two p-code calls on the calendar, in a fixed order: 124 first, then 120.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

class ChangeRefreshTask implements Runnable
{
  final CalendarBase calendar;

  ChangeRefreshTask(CalendarBase calendrier)
  {
    this.calendar = calendrier;
  }

  public void run()
  {
    calendar.appelPCode(124);
    calendar.appelPCode(120);
  }


}
