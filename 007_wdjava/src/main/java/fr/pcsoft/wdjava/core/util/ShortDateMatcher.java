/*
 * Matches a date by month and day only, read from a four-digit pattern: characters 0-1 are the
 * month and 2-3 the day. The year is ignored.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.BooleanConverter;

final class ShortDateMatcher extends DateMatcher {

   ShortDateMatcher(String str) {
      super(str);
   }

   @Override
   public boolean matches(PackedDate date) {
      return date.getMonth()==BooleanConverter.parseInt(pattern.substring(0, 2)) && date.getDay()==BooleanConverter.parseInt(pattern.substring(2, 4));
   }

}
