/*
 * Chooses the parent style for the day currently being styled, by checking one rule after another.
 * The first match wins, in this order: current day, day of another month, day outside the min and
 * max bounds, public holiday, Friday, Saturday, and finally even or odd row. Because the order
 * sets the priority, a holiday on a Saturday gets the holiday style, and the current day always
 * wins over every other rule.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.support.CompactDate;
import fr.pcsoft.wdjava.ui.style.CadreStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;

class DayStyleProvider extends CadreStyle
{
  final CalendarElement calendar;


  DayStyleProvider(CalendarElement calendrier)
  {
    this.calendar = calendrier;
  }

  /**
   * Retourner le style parent a utiliser pour la date qui vient d'etre positionne.
   */
  @Override
  public StyleAttributes getParent()
  {
    StyleAttributes par = null;
    // The calendar's today field holds the cell date being styled, which is compared with the real
    // current date. It is not the current date itself.
    if (calendar.calendar.today.isSameDay(CompactDate.now()))// Aujourd'hui ?
      par = calendar.calendar.todayStyle;
    else if (calendar.calendar.today.getMonth() != calendar.calendar.getModeleDonnees().getMonth())// Autre mois ?
      par = calendar.calendar.otherMonthStyle;
    else if (calendar.calendar.today.isOutsideRange(calendar.calendar.maxDate, calendar.calendar.minDate))// Desactive
                                                                                                         // contenu
                                                                                                         // dans les
                                                                                                         // bornes.
      par = calendar.calendar.disabledStyle;
    else if (calendar.calendar.today.isHoliday())// Jours fériés ?
      par = calendar.calendar.holidayStyle;
    else if (calendar.calendar.today.isFriday())// Vendredi ?
      par = calendar.calendar.fridayStyle;
    else if (calendar.calendar.today.isSaturday())// Samedi ?
      par = calendar.calendar.saturdayStyle;
    else if (calendar.calendar.rowIndex % 2 == 0)// Ligne paire/impaire ?
      par = calendar.calendar.evenRowStyle;
    else
      par = calendar.calendar.oddRowStyle;
    // The result is never null here, because the final else always assigns the odd-row style.
    return par;
  }


}
