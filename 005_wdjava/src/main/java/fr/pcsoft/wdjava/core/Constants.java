package fr.pcsoft.wdjava.core;

/**
 * Constantes du runtime.
 */
public class Constants
{
	/** La chaîne rendue par une fonction de chaîne en erreur. */
	public static final String DEFAULT_STRING = "";
}
