/*
 * Marker interface: adds no members to ComposantIHM, it only tags types.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ComposantMarqueur extends ComposantIHM {
}
