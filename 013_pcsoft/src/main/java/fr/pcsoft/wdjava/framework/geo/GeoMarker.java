/*
 * Declares an empty marker type for geographic markers, with no members.
 */
package fr.pcsoft.wdjava.framework.geo;

public interface GeoMarker {
}
