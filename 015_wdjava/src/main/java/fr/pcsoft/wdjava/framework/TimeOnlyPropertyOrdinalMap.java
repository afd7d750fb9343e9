/*
 * Maps EWDPropriete ordinals to 1 for hour, 2 for minute, 3 for second and 4 for millisecond. All
 * other slots stay 0, and any constant missing at run time is skipped.
 */
package fr.pcsoft.wdjava.framework;

class TimeOnlyPropertyOrdinalMap {
   /**
    * Indexed by ordinal; for example, PROP_MINUTE's slot holds 2 once the class is initialized.
    */
   static final int[] ordinalMap = new int[EWDPropriete.values().length];

   static {
      try {
         ordinalMap[EWDPropriete.PROP_HEURE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_MINUTE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_SECONDE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
