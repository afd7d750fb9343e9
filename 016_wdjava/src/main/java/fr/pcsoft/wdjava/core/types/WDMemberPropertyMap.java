/*
 * Gives the member, occurrence, type, class and name properties codes 1 to 5 in a table indexed by
 * EWDPropriete ordinal, and other properties read 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class WDMemberPropertyMap
{
	final static int[] indexMap = new int[EWDPropriete.values().length];
    
    static
	{
        // Each assignment is guarded on its own, so a missing enum constant leaves only its own
        // slot at 0.
        try { indexMap[EWDPropriete.PROP_MEMBRE.ordinal()]=1; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_OCCURRENCE.ordinal()]=2; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_TYPE.ordinal()]=3; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_CLASSE.ordinal()]=4; } catch (NoSuchFieldError ex) {}
        try { indexMap[EWDPropriete.PROP_NOM.ordinal()]=5; } catch (NoSuchFieldError ex) {}
    }
}
