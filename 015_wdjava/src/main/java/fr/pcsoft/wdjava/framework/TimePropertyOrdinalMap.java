/*
 * Maps EWDPropriete ordinals to 1 for day, 2 for hour, 3 for minute, 4 for second and 5 for
 * millisecond. Every other slot stays 0. Unlike the time-only map, day is included here, which
 * shifts each time unit up by one.
 */
package fr.pcsoft.wdjava.framework;

class TimePropertyOrdinalMap {
   static final int[] ordinalMap = new int[EWDPropriete.values().length];

   static {
      try {
         ordinalMap[EWDPropriete.PROP_JOUR.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_HEURE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_MINUTE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_SECONDE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
