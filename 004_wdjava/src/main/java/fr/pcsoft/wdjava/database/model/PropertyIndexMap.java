/*
 * Table indexed by EWDPropriete ordinal: PROP_FICHIERASSOCIE gives 1, PROP_CONTENU 2, PROP_VALEUR
 * 3 and PROP_NULL 4, and every other property gives 0.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyIndexMap
{
   /* synthetic */ static final int [] ordinals = new int[EWDPropriete.values().length];

   static{
      // Each assignment has its own try block, so a property missing from EWDPropriete at run time
      // (NoSuchFieldError) skips only its own entry.
      try
      {
         ordinals[EWDPropriete.PROP_FICHIERASSOCIE.ordinal()] = 1;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         ordinals[EWDPropriete.PROP_CONTENU.ordinal()] = 2;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         ordinals[EWDPropriete.PROP_VALEUR.ordinal()] = 3;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         ordinals[EWDPropriete.PROP_NULL.ordinal()] = 4;
      }
      catch (NoSuchFieldError e)
      {
      }
   }
}
