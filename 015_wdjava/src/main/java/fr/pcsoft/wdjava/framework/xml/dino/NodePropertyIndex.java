/*
 * Builds a table, once at class load, that turns an EWDPropriete ordinal into case numbers 1 to 6
 * for node properties such as attribute, existence, namespace, child node and XML source.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;

// Maps node property ordinals to switch case indices.
class NodePropertyIndex {
    static final int[] indexByProperty;

    static {
        // The table is sized to the enum's full length, so any ordinal indexes in range, and
        // properties not assigned below read 0.
        indexByProperty = new int[EWDPropriete.values().length];
        // A missing constant throws NoSuchFieldError, which is swallowed so that the remaining
        // entries still load.
        try {
            NodePropertyIndex.indexByProperty[EWDPropriete.PROP_ATTRIBUT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            NodePropertyIndex.indexByProperty[EWDPropriete.PROP_EXISTE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            NodePropertyIndex.indexByProperty[EWDPropriete.PROP_NAMESPACE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            NodePropertyIndex.indexByProperty[EWDPropriete.PROP_NAMESPACEDECLARE.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            NodePropertyIndex.indexByProperty[EWDPropriete.PROP_NOEUDFILS.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            NodePropertyIndex.indexByProperty[EWDPropriete.PROP_SOURCEXML.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
