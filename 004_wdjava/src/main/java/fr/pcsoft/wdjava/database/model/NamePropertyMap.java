/*
 * Table indexed by EWDPropriete ordinal in which PROP_NOM holds 1 and every other property holds
 * 0.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.EWDPropriete;

class NamePropertyMap {

    /* synthetic */
    static final int[] ordinals = new int[EWDPropriete.values().length];

    static {
        try {
            ordinals[EWDPropriete.PROP_NOM.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
