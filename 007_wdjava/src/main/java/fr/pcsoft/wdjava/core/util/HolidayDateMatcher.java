/*
 * Matches a date that falls on the holiday stored at holidayIndex. HolidayCalendar is first filled
 * for the date's year. The month and day in slots 0 and 1 of that entry are then compared. Without
 * a table, the date never matches.
 */
package fr.pcsoft.wdjava.core.util;

final class HolidayDateMatcher extends DateMatcher {

   final int holidayIndex;

   HolidayDateMatcher(String str, int index) {
      super(str);
      this.holidayIndex=index;
   }

   @Override
   public boolean matches(PackedDate date) {
      HolidayCalendar.cacheYear(date.getYear());
      if (HolidayCalendar.getHolidays()!=null) return date.getMonth()==HolidayCalendar.getHolidays()[holidayIndex][0] && date.getDay()==HolidayCalendar.getHolidays()[holidayIndex][1];
      return false;
   }

}
