package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.lang.reflect.InvocationTargetException;

/**
 * Les erreurs du runtime : une erreur levée hors d'un traitement WLangage (procédures appelées par
 * un événement, callbacks) est affichée comme le runtime affiche une erreur fatale (fenêtre
 * d'erreur de WDException) ; une erreur fatale est levée ; une erreur non fatale est notée pour
 * ErreurInfo et ErreurDétectée.
 */
public class WDErreurManager
{
	public static void traiterException(Throwable e)
	{
		// A reflective call wraps the real error, so it is unwrapped to report its own message.
		if (e instanceof InvocationTargetException && e.getCause() != null)
		{
			e = e.getCause();
		}
		// Any other Throwable is wrapped with String.valueOf of its message (the text "null" when
		// there is none) and with toString().
		WDException erreur = (e instanceof WDException) ? (WDException) e : new WDException(String.valueOf(e.getMessage()), e.toString(), true);
		erreur.printStackTrace();
	}

	// une erreur non fatale : son message et ses détails sont ceux que ErreurInfo rend
	public static void reportError(String message, String[] details)
	{
		// The details are joined by newlines into one string.
		ErrorReporter.reportError(message, String.join("\n", details));
	}

	// une erreur fatale : elle arrête le traitement en cours
	public static void raiseError(String message)
	{
		throw new WDException(message);
	}

	// une erreur fatale d'une fonction (son en-tête, puis son détail)
	public static void declencherErreur(String[] messages)
	{
		// Always throws: the lines are joined by "\n" into one fatal message.
		raiseError(messages);
	}

	// une erreur fatale dont le message tient en plusieurs lignes
	public static void raiseError(String[] messages)
	{
		raiseError(String.join("\n", messages));
	}

	public static void reportError(String message)
	{
		ErrorReporter.reportError(message);
	}

	// une erreur non fatale d'une fonction, dans son contexte
	public static void signalerErreurContexte(WDContexte contexte, String message, String detail)
	{
		ErrorReporter.reportContextError(contexte, message, detail);
	}
}
