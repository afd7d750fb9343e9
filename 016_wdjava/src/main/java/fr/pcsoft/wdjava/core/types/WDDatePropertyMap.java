/*
 * Maps the year, month and day properties to 1, 2 and 3 in a table indexed by EWDPropriete
 * ordinal, and all other properties keep the default 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class WDDatePropertyMap
{
	final static int[] indexMap = new int[EWDPropriete.values().length];
    
    static
	{
        try { indexMap[EWDPropriete.PROP_ANNEE.ordinal()]=1; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_MOIS.ordinal()]=2; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_JOUR.ordinal()]=3; } catch (NoSuchFieldError ex) {}
    }
}
