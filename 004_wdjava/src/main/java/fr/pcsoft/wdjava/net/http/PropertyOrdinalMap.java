/*
 * Table mapping each EWDPropriete ordinal to a small code, with 0 for properties not listed.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap {
    static final int[] PROPERTY_ORDINALS = new int[EWDPropriete.values().length];

    static {
        // Each assignment is guarded on its own so a NoSuchFieldError for one missing enum
        // constant leaves its slot 0 and the others still load.
        try {
            PROPERTY_ORDINALS[EWDPropriete.PROP_JAUGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }

        try {
            PROPERTY_ORDINALS[EWDPropriete.PROP_FREQUENCE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }

        try {
            PROPERTY_ORDINALS[EWDPropriete.PROP_PROCEDURE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
    }
}
