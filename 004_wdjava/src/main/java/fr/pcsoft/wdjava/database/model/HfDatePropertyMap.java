/*
 * Maps each EWDPropriete constant to a small case number for the date and time properties it
 * handles.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.EWDPropriete;

class HfDatePropertyMap {
   /**
    * Indexed by property ordinal; sized to all constants, so any property absent from the list
    * below reads 0. Example: dateOrdinals[PROP_MOIS.ordinal()] gives 6, PROP_INALTERABLE gives 0.
    */
   static final int[] dateOrdinals = new int[EWDPropriete.values().length];

   static {
      // Each assignment catches NoSuchFieldError on its own, so a constant missing at run time
      // leaves its slot 0 without failing class initialization or skipping the entries after it.
      try {
         dateOrdinals[EWDPropriete.PROP_TYPE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_NBELEMENTTABLEAU.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_INDICE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_NOM.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_ANNEE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_MOIS.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_JOUR.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_HEURE.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_MINUTE.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_SECONDE.ordinal()] = 10;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         dateOrdinals[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 11;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
