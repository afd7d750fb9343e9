/*
 * Maps the occurrence property's ordinal to 1 and the vide property's ordinal to 2, leaving 0 in
 * every other slot. A constant missing at run time is skipped.
 */
package fr.pcsoft.wdjava.framework;

class PropertyOrdinalMapOccVide {
   static final int[] ordinalMap = new int[EWDPropriete.values().length];

   static {
      try {
         ordinalMap[EWDPropriete.PROP_OCCURRENCE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[EWDPropriete.PROP_VIDE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
