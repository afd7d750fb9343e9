/*
 * Builds two ordinal-indexed tables of small codes, where propertyIndex gives the day, hour,
 * minute, second and millisecond properties 1 to 5, and unitIndex gives DurationUnit values 1 to
 * 6. Any slot that is not set stays 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class WDDurationMap
{
	final static int[] propertyIndex = new int[EWDPropriete.values().length];
    
	final static int[] unitIndex = new int[DurationUnit.values().length];
    
    static
	{
        // A NoSuchFieldError means the enum constant is absent at run time, so that entry is
        // skipped and stays 0 instead of failing class initialisation.
        try { propertyIndex[EWDPropriete.PROP_JOUR.ordinal()]=1; } catch (NoSuchFieldError ex) {}
        try { propertyIndex[EWDPropriete.PROP_HEURE.ordinal()]=2; } catch (NoSuchFieldError ex) {}
        try { propertyIndex[EWDPropriete.PROP_MINUTE.ordinal()]=3; } catch (NoSuchFieldError ex) {}        
        try { propertyIndex[EWDPropriete.PROP_SECONDE.ordinal()]=4; } catch (NoSuchFieldError ex) {}
        try { propertyIndex[EWDPropriete.PROP_MILLISECONDE.ordinal()]=5; } catch (NoSuchFieldError ex) {}

        try { unitIndex[DurationUnit.DAY.ordinal()]=1; } catch (NoSuchFieldError ex) {}
        try { unitIndex[DurationUnit.HOUR.ordinal()]=2; } catch (NoSuchFieldError ex) {}
        try { unitIndex[DurationUnit.MINUTE.ordinal()]=3; } catch (NoSuchFieldError ex) {}
        try { unitIndex[DurationUnit.SECOND.ordinal()]=4; } catch (NoSuchFieldError ex) {}
        // Centisecond takes unit code 5, so millisecond is 5 as a property but 6 as a unit.
        try { unitIndex[DurationUnit.CENTISECOND.ordinal()]=5; } catch (NoSuchFieldError ex) {}
        try { unitIndex[DurationUnit.MILLISECOND.ordinal()]=6; } catch (NoSuchFieldError ex) {}
    }
}
