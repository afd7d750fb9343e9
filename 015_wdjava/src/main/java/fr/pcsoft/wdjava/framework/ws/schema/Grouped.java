/*
 * Gives access to two ComplexDefinition instances, a first and a second.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

public interface Grouped
{
	public ComplexDefinition getFirstDefinition();
	public ComplexDefinition getSecondDefinition();
}
