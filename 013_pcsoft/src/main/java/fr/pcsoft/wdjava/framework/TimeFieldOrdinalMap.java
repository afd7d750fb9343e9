/*
 * Table indexed by EWDPropriete ordinal for a switch over time parts. It maps PROP_HEURE,
 * PROP_MINUTE, PROP_SECONDE and PROP_MILLISECONDE to 1 through 4, and every other property to 0.
 */
package fr.pcsoft.wdjava.framework;

class TimeFieldOrdinalMap
{
    static final int[] switchMap=new int[EWDPropriete.values().length];
    
    static
    {
        try
        {
            // A missing constant is skipped by swallowing NoSuchFieldError, so the table still
            // builds.
            switchMap[EWDPropriete.PROP_HEURE.ordinal()]=1;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_MINUTE.ordinal()]=2;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_SECONDE.ordinal()]=3;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_MILLISECONDE.ordinal()]=4;            
        }
        catch(NoSuchFieldError err)
        {
        }
    }
    
}
