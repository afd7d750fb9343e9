/*
 * Function error that carries a detail text beside its message.
 */
package fr.pcsoft.wdjava.core.exception;

/**
 * Erreur d'une fonction, avec son détail.
 */
public class WDFonctionException extends Exception
{
	private final String details;

	public WDFonctionException(String message, String details)
	{
		super(message);
		// A null detail becomes empty, so getDetails never returns null.
		this.details = details != null ? details : "";
	}

	public String getDetails()
	{
		return details;
	}
}
