/*
 * Matches a date against an eight-digit pattern: characters 0-3 are the year, 4-5 the month and
 * 6-7 the day. All three must be equal.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.BooleanConverter;

final class CompactDateMatcher extends DateMatcher {

   CompactDateMatcher(String str) {
      super(str);
   }

   @Override
   public boolean matches(PackedDate date) {
      return date.getYear()==BooleanConverter.parseInt(pattern.substring(0, 4)) && date.getMonth()==BooleanConverter.parseInt(pattern.substring(4, 6)) && date.getDay()==BooleanConverter.parseInt(pattern.substring(6, 8));
   }

}
