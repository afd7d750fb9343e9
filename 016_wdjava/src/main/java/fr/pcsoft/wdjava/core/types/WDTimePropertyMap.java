/*
 * Maps the hour, minute, second and millisecond properties to 1 to 4 by EWDPropriete ordinal, and
 * other properties read 0. These codes differ from WDDurationMap, where hour is 2.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class WDTimePropertyMap
{
	final static int[] indexMap = new int[EWDPropriete.values().length];
    
    static
	{
        try { indexMap[EWDPropriete.PROP_HEURE.ordinal()]=1; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_MINUTE.ordinal()]=2; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_SECONDE.ordinal()]=3; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_MILLISECONDE.ordinal()]=4; } catch (NoSuchFieldError ex) {}
    }
}
