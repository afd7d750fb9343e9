/*
 * Builds an int array indexed by EWDPropriete ordinal; every property other than these three keeps
 * the default 0. Each assignment sits in its own try block, so a missing constant leaves only its
 * own entry at 0.
 */
package fr.pcsoft.wdjava.framework;

// Switch indices of the year, month and day properties.
class DatePropertyJumpMap
{
  static final int[] dateOrdinalMap = new int[EWDPropriete.values().length];
  
  static
  {
    try
    {
      dateOrdinalMap[EWDPropriete.PROP_ANNEE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      dateOrdinalMap[EWDPropriete.PROP_MOIS.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      dateOrdinalMap[EWDPropriete.PROP_JOUR.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}
