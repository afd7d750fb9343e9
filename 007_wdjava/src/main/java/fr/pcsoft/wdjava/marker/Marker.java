/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package fr.pcsoft.wdjava.marker;

public interface Marker {
}
