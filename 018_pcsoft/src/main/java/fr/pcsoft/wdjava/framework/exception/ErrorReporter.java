package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.ContextStrings;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Erreurs non fatales des fonctions du langage : le message et son détail système sont ceux que
 * ErreurInfo rend, et ErreurDétectée passe à Vrai.
 */
public class ErrorReporter
{
	public static void reportError(String message)
	{
		// An empty detail leaves the system part of ErreurInfo blank.
		reportError(message, "");
	}

	public static void reportError(String message, String detail)
	{
		// Cleared first so nothing from an earlier error stays beside the new message and detail.
		ContextStrings.reset();
		ContextStrings.setFirstValue(message);
		ContextStrings.setSecondValue(detail);
		WDObjet.ErreurDetectee.setValeur(true);
	}

	public static void reportContextError(WDContexte contexte, String message, String detail)
	{
		reportError(message, detail);
	}

	// une erreur fatale : elle arrête le traitement en cours
	public static void report(String message)
	{
		WDErreurManager.raiseError(message);
	}

	public static void reportException(Throwable e)
	{
		// The exception's class name becomes the system detail; getMessage may be null when the
		// exception has no message.
		reportError(e.getMessage(), e.getClass().getName());
	}
}
