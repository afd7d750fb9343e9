/*
 * Maps EWDPropriete ordinals to case numbers: PROP_GROUPE to 1, PROP_GRISE to 2, others to 0. A
 * missing constant is skipped.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyGroupMap {
    static final int[] switchMap = new int[EWDPropriete.values().length];

    static {
        try {
            switchMap[EWDPropriete.PROP_GROUPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[EWDPropriete.PROP_GRISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
