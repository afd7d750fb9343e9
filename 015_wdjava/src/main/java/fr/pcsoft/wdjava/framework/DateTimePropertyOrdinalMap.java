/*
 * Maps EWDPropriete ordinals to case numbers 1 to 7, in the order year, month, day, hour, minute,
 * second, millisecond. All other properties keep 0, and any constant missing at run time is
 * skipped rather than stopping class initialization.
 */
package fr.pcsoft.wdjava.framework;

class DateTimePropertyOrdinalMap {
   /**
    * Sized from values().length so that every ordinal has a slot; slots not set below default to
    * 0.
    */
   static final int[] ordinalMap = new int[EWDPropriete.values().length];

   static {
      try {
         ordinalMap[EWDPropriete.PROP_ANNEE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_MOIS.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_JOUR.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_HEURE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_MINUTE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_SECONDE.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
