/*
 * Maps each EWDPropriete ordinal to a small index: 1 to 3 for three properties and 0 for all
 * others.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class PropertyOrdinalMap {
   static final int[] propertyOrdinals;

   static {
      int[] ordinals = new int[EWDPropriete.values().length];

      try {
         ordinals[EWDPropriete.PROP_TYPECODEBARRES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[EWDPropriete.PROP_TYPECONTENU.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[EWDPropriete.PROP_VALEURBRUTE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      propertyOrdinals = ordinals;
   }
}
