/*
 * Maps EWDPropriete ordinals to case numbers: 1 for year, 2 for month and 3 for day. Every other
 * property keeps slot value 0, so a switch on the number falls through to its default.
 */
package fr.pcsoft.wdjava.framework;

class DatePropertyOrdinalMap {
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

   }
}
