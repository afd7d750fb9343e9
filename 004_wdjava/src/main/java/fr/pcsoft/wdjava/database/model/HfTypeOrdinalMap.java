/*
 * Maps HfObjectType constants to case numbers: connection 1, file 2, query 3, item 4.
 */
package fr.pcsoft.wdjava.database.model;

class HfTypeOrdinalMap {
   /**
    * Indexed by ordinal; any type not listed reads 0, and a constant missing at run time leaves
    * its slot 0.
    */
   static final int[] typeOrdinals = new int[HfObjectType.values().length];

   static {
      try {
         typeOrdinals[HfObjectType.CONNEXION.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         typeOrdinals[HfObjectType.FICHIER.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         typeOrdinals[HfObjectType.REQUETE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         typeOrdinals[HfObjectType.RUBRIQUE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
