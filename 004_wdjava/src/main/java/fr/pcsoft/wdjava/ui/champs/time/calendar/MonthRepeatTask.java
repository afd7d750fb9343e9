/*
 * Repeats month navigation on a timer that speeds up as it keeps firing. Each tick steps forward
 * or back one month, then shortens the delay at fixed tick counts.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.support.RestartableTimer;

class MonthRepeatTask extends RestartableTimer
{
  int callCount = 0;

  final boolean nextMonth;
  
  final CalendarBase calendar;

  MonthRepeatTask(CalendarBase calendrier, int delay, boolean isNext)
  {
    super(delay);
    this.calendar = calendrier;
    this.nextMonth = isNext; // true :Mois prochain
  }

  /**
   * Only the first tick passes true, so the calendar can tell the initial step from the automatic
   * repeats.
   */
  @Override
  public void tick()
  {
      // Traitement
      if(nextMonth)
        calendar.afficherMoisSuivant(callCount == 0);
      else
        calendar.afficherMoisPrecedent(callCount == 0);
      callCount++;
        
      // Starting from 400 ms, the delay becomes 200 after tick 1, 100 after tick 2 and 50 after
      // tick 6, then is fixed at 20 from tick 12 on.
      int delay = getDelay();
      switch (callCount)
      {
        // On accélère..
        case 1:
          delay /= 2;
          break;
        // On accélère..
        case 2:
          delay /= 2;
          break;
        case 6:
          delay /= 2;
          break;
        case 12:
          delay = 20;
          break;
      }
      // Programmation du prochain tic
      if (delay != getDelay())
        setDelay(delay);
  }


}
