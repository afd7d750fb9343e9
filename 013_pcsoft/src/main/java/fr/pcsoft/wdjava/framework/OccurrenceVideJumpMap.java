/*
 * Table indexed by EWDPropriete ordinal for a switch: PROP_OCCURRENCE maps to 1, PROP_VIDE to 2,
 * and every other property to 0.
 */
package fr.pcsoft.wdjava.framework;

class OccurrenceVideJumpMap
{
    static final int[] switchMap=new int[EWDPropriete.values().length];
    
    static
    {
        try
        {
            // A NoSuchFieldError from a missing constant is swallowed, leaving that slot at 0.
            switchMap[EWDPropriete.PROP_OCCURRENCE.ordinal()]=1;            
        }
        catch(NoSuchFieldError err)
        {
        }
        try
        {
            switchMap[EWDPropriete.PROP_VIDE.ordinal()]=2;            
        }
        catch(NoSuchFieldError err)
        {
        }
    }
}
