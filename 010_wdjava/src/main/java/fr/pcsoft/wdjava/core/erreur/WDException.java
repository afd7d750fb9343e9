package fr.pcsoft.wdjava.core.erreur;

/**
 * Une erreur du runtime levée dans le code (le code généré la rattrape par son nom) ; elle porte
 * son code, que ExceptionInfo relit.
 */
public class WDException extends RuntimeException
{
	/**
	 * Shared by every thread. Each new exception overwrites it, and the one-argument form sets it
	 * to 0.
	 */
	private static int dernierCode = 0;

	public WDException(String message)
	{
		this(message, 0);
	}

	public WDException(String message, int code)
	{
		super(message);
		dernierCode = code;
	}

	/** Le code de la dernière erreur levée. */
	public static int getDernierCode()
	{
		return dernierCode;
	}

	/** Oublie l'erreur en cours (ErreurDétectée redevient faux). */
	public static void reset()
	{
		// Leaves dernierCode as it is.
		fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.setValeur(false);
	}
}
