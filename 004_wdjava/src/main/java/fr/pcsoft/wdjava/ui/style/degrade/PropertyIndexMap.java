/*
 * Maps each EWDPropriete ordinal to the small index used by Degrade's property switches; a
 * property not assigned here keeps 0 and reaches the switch default.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyIndexMap
{
    /**
     * Sized to the number of enum constants, so every ordinal is a valid index.
     */
    static final int[] indexByProp = new int[EWDPropriete.values().length];

    static 
    {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves the other
        // indices in place and that property simply stays at 0.
        try
        {
            indexByProp[EWDPropriete.PROP_COULEURDEBUT.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }

        try
        {
            indexByProp[EWDPropriete.PROP_COULEURFIN.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror1) { }

        try
        {
            indexByProp[EWDPropriete.PROP_ANGLE.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror2) { }

        try
        {
            indexByProp[EWDPropriete.PROP_DISTANCECOULEUR3.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror3) { }

        try
        {
            indexByProp[EWDPropriete.PROP_DISTANCECOULEUR4.ordinal()] = 5;
        }
        catch (NoSuchFieldError nosuchfielderror4) { }

        try
        {
            indexByProp[EWDPropriete.PROP_COULEUR3.ordinal()] = 6;
        }
        catch (NoSuchFieldError nosuchfielderror5) { }

        try
        {
            indexByProp[EWDPropriete.PROP_COULEUR4.ordinal()] = 7;
        }
        catch (NoSuchFieldError nosuchfielderror6) { }
    }
}
