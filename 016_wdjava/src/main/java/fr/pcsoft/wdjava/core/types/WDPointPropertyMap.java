/*
 * Maps the X and Y properties to codes 1 and 2 by EWDPropriete ordinal, and every other property
 * reads 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class WDPointPropertyMap
{
	final static int[] indexMap = new int[EWDPropriete.values().length];
	
    static
	{
        try { indexMap[EWDPropriete.PROP_X.ordinal()]=1; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_Y.ordinal()]=2; } catch (NoSuchFieldError ex) {}
    }
}
