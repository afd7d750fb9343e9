package fr.pcsoft.wdjava.framework.exception;

import java.lang.reflect.InvocationTargetException;

/**
 * Traitement des erreurs levées hors d'un traitement WLangage (procédures appelées par un
 * événement, callbacks) : l'erreur est affichée comme le runtime affiche une erreur fatale
 * (fenêtre d'erreur de WDException).
 */
public class WDErreurManager
{
	public static void traiterException(Throwable e)
	{
		if (e instanceof InvocationTargetException && e.getCause() != null)
		{
			e = e.getCause();
		}
		WDException erreur = (e instanceof WDException) ? (WDException) e : new WDException(String.valueOf(e.getMessage()), e.toString(), true);
		erreur.printStackTrace();
	}

	// une erreur non fatale : son message et ses détails sont ceux que ErreurInfo rend
	public static void reportError(String message, String[] details)
	{
		ErrorReporter.reportError(message, String.join("\n", details));
	}
}
