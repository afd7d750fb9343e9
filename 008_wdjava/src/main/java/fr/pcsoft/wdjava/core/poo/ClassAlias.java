/*
 * Adds no members; only marks a ClassDescriptor as a distinct type.
 */
package fr.pcsoft.wdjava.core.poo;

public interface ClassAlias
		extends
		ClassDescriptor {

}
