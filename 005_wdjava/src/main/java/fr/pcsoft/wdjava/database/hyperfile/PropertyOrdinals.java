/*
 * Builds a lookup from EWDPropriete ordinals to codes 1 to 7 for seven listed constants, leaving
 * every other slot at 0, so callers can branch on a plain int.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinals {
   /**
    * Sized to the whole enum so that any ordinal indexes within bounds.
    */
   final static int[] propertyIndex=new int[EWDPropriete.values().length];

   static {
      // Each assignment has its own try, so a constant that is missing at run time leaves only its
      // slot at 0 instead of failing class initialisation.
      try {
         propertyIndex[EWDPropriete.PROP_ANNEE.ordinal()]=1;
      } catch (NoSuchFieldError nsfe) {}
      try {
         propertyIndex[EWDPropriete.PROP_MOIS.ordinal()]=2;
      } catch (NoSuchFieldError nsfe) {}
      try {
         propertyIndex[EWDPropriete.PROP_JOUR.ordinal()]=3;
      } catch (NoSuchFieldError nsfe) {}
      try {
         propertyIndex[EWDPropriete.PROP_HEURE.ordinal()]=4;
      } catch (NoSuchFieldError nsfe) {}
      try {
         propertyIndex[EWDPropriete.PROP_MINUTE.ordinal()]=5;
      } catch (NoSuchFieldError nsfe) {}
      try {
         propertyIndex[EWDPropriete.PROP_SECONDE.ordinal()]=6;
      } catch (NoSuchFieldError nsfe) {}
      try {
         propertyIndex[EWDPropriete.PROP_MILLISECONDE.ordinal()]=7;
      } catch (NoSuchFieldError nsfe) {}
   }

}
