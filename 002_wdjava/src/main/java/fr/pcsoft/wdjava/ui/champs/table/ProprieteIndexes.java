/*
 * Maps each EWDPropriete ordinal to a small index: 1 for PROP_CONTENU, 2 for PROP_BULLE, 0 for
 * every other constant.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;

class ProprieteIndexes {
    static final int[] indexProprietes = new int[EWDPropriete.values().length];

    static {
        // If a constant is missing at run time, NoSuchFieldError is swallowed and its entry stays
        // 0.
        try {
            indexProprietes[EWDPropriete.PROP_CONTENU.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indexProprietes[EWDPropriete.PROP_BULLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
