/*
 * Maps EWDPropriete constants to case numbers 1 to 7 for the file properties handled, using the
 * same ordinal-indexed layout as the date map.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.EWDPropriete;

class HfFilePropertyMap {
   /**
    * Any property not set below reads 0. Example: fileOrdinals[PROP_REPERTOIRE.ordinal()] gives 5.
    */
   static final int[] fileOrdinals = new int[EWDPropriete.values().length];

   static {
      // A constant missing at run time leaves its slot 0 and later entries are still filled.
      try {
         fileOrdinals[EWDPropriete.PROP_INALTERABLE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fileOrdinals[EWDPropriete.PROP_CRYPTAGEFIC.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fileOrdinals[EWDPropriete.PROP_CRYPTAGEMMO.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fileOrdinals[EWDPropriete.PROP_CRYPTAGENDX.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fileOrdinals[EWDPropriete.PROP_REPERTOIRE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fileOrdinals[EWDPropriete.PROP_NOM.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fileOrdinals[EWDPropriete.PROP_TYPE.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
