/*
 * Maps EWDPropriete ordinals to case numbers: PROP_TYPE to 1, PROP_NOM to 2, others to 0. A
 * missing constant is skipped.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyNameMap {
    static final int[] switchMap = new int[EWDPropriete.values().length];

    static {
        try {
            switchMap[EWDPropriete.PROP_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[EWDPropriete.PROP_NOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
