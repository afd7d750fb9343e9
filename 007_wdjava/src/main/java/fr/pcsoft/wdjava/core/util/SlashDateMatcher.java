/*
 * Matches by month, week of month and weekday. These are read from characters 0-1, 3 and 5 of the
 * pattern, so the characters at 2 and 4 act as separators and are never read.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.BooleanConverter;

final class SlashDateMatcher extends DateMatcher {

   SlashDateMatcher(String str) {
      super(str);
   }

   @Override
   public boolean matches(PackedDate date) {
      return date.getMonth()==BooleanConverter.parseInt(pattern.substring(0, 2)) && date.getWeekOfMonth()==BooleanConverter.parseInt(pattern.substring(3, 4)) && date.getWeekday()==BooleanConverter.parseInt(pattern.substring(5, 6));
   }

}
