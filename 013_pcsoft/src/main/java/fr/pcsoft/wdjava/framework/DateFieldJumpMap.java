/*
 * Table indexed by EWDPropriete ordinal for a switch over date-time parts. It maps PROP_JOUR to 1,
 * PROP_HEURE to 2, PROP_MINUTE to 3, PROP_SECONDE to 4 and PROP_MILLISECONDE to 5. Every other
 * property reads 0.
 */
package fr.pcsoft.wdjava.framework;

class DateFieldJumpMap
{
    static final int[] switchMap=new int[EWDPropriete.values().length];
    
    static
    {
        try
        {
            // If a constant is missing from the enum at run time, the NoSuchFieldError is
            // swallowed and its slot stays 0.
            switchMap[EWDPropriete.PROP_JOUR.ordinal()]=1;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_HEURE.ordinal()]=2;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_MINUTE.ordinal()]=3;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_SECONDE.ordinal()]=4;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_MILLISECONDE.ordinal()]=5;            
        }
        catch(NoSuchFieldError err)
        {
        }
    }
    
}
