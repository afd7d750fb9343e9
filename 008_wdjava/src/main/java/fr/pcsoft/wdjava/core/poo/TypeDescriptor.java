/*
 * Describes a type by its integer type code and its type name.
 */
package fr.pcsoft.wdjava.core.poo;

/**
 * Type
 */
public interface TypeDescriptor {

	public int getTypeVar();
	
	public String getNomType();

}
