/*
 * Maps PROP_TRAITEMENT's ordinal to case 1 and all other properties to 0.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyProcessMap {
    static final int[] switchMap = new int[EWDPropriete.values().length];

    static {
        try {
            switchMap[EWDPropriete.PROP_TRAITEMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
