/*
 * Empty interface: it adds no methods, so implementing it only gives a class this type.
 */
package fr.pcsoft.wdjava.framework;

public interface EmptyMarker {
}
