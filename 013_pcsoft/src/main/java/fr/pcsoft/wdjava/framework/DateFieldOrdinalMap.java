/*
 * Table indexed by EWDPropriete ordinal for a switch over date parts. It numbers PROP_ANNEE 1,
 * PROP_MOIS 2, PROP_JOUR 3, PROP_HEURE 4, PROP_MINUTE 5, PROP_SECONDE 6 and PROP_MILLISECONDE 7.
 * Every other property reads 0.
 */
package fr.pcsoft.wdjava.framework;

class DateFieldOrdinalMap
{
    /**
     * Sized from the enum, so every ordinal is a valid index and unset slots read 0.
     */
    static final int[] switchMap=new int[EWDPropriete.values().length];
    
    static
    {
        try
        {
            // Each entry is guarded separately, so a constant absent from the enum at run time
            // only leaves its own slot at 0.
            switchMap[EWDPropriete.PROP_ANNEE.ordinal()]=1;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_MOIS.ordinal()]=2;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_JOUR.ordinal()]=3;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_HEURE.ordinal()]=4;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_MINUTE.ordinal()]=5;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_SECONDE.ordinal()]=6;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_MILLISECONDE.ordinal()]=7;            
        }
        catch(NoSuchFieldError err)
        {
        }
    }
    
}
