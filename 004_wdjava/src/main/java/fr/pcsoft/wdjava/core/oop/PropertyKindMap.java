/*
 * Maps EWDPropriete ordinals to switch case numbers: PROP_EXISTE gives 1, PROP_VIDE gives 2, and
 * every other property stays 0.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.EWDPropriete;

// Correspondance entre les propriétés et les cas d'un switch
class PropertyKindMap {
    static final int[] propertyOrdinals;

    static {
        propertyOrdinals = new int[EWDPropriete.values().length];
        // If an enum constant is absent, NoSuchFieldError is swallowed and its slot stays 0.
        try {
            propertyOrdinals[EWDPropriete.PROP_EXISTE.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            propertyOrdinals[EWDPropriete.PROP_VIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
