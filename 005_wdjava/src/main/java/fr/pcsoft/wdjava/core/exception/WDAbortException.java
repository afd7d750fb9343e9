package fr.pcsoft.wdjava.core.exception;

/**
 * Arrêt d'une fonction dont un paramètre ne désigne pas ce qu'elle attend.
 */
public class WDAbortException extends Exception
{
	/**
	 * Checked, so callers must catch or declare it.
	 */
	public WDAbortException(String message)
	{
		super(message);
	}
}
