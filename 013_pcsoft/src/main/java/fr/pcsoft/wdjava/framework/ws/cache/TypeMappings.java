/*
 * Gives access to two related complex types.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

public interface TypeMappings
{

	public abstract ComplexType getComplexType();

	public abstract ComplexType getOtherComplexType();

}
