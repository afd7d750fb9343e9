/*
 * Callback that CalendarModel invokes after the displayed month or year changes.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

interface MonthChangeListener
{
  public void onChangementMois();
}
