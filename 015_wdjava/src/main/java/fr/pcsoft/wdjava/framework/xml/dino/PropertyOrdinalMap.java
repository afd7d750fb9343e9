/*
 * Lookup table from each EWDPropriete ordinal to a small int: only PROP_URI gets 1, all others
 * stay 0.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class PropertyOrdinalMap {
    static final int[] ordinals;

    static {
        ordinals = new int[EWDPropriete.values().length];
        // If the PROP_URI constant is absent at run time, the NoSuchFieldError is swallowed and
        // the whole table stays 0.
        try {
            ordinals[EWDPropriete.PROP_URI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
