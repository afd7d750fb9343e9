/*
 * Builds a table, once at class load, that turns an EWDPropriete ordinal into a small case number
 * for document properties.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;

// Maps document property ordinals to switch case indices.
class DocumentPropertyIndex {
    static final int[] indexByProperty;

    static {
        indexByProperty = new int[EWDPropriete.values().length];
        // Each entry sits in its own try, so a constant missing from the loaded enum leaves only
        // that slot at 0, the value unmapped properties read.
        try {
            DocumentPropertyIndex.indexByProperty[EWDPropriete.PROP_ENCODAGE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            DocumentPropertyIndex.indexByProperty[EWDPropriete.PROP_NOEUDRACINE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            DocumentPropertyIndex.indexByProperty[EWDPropriete.PROP_VERSION.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
