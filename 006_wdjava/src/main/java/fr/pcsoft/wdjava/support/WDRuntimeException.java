/*
 * Unchecked exception type that adds no fields, constructors or behaviour to RuntimeException.
 */
package fr.pcsoft.wdjava.support;

public class WDRuntimeException
	extends RuntimeException
{
}
