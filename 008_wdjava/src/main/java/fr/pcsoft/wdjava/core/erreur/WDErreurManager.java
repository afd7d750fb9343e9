package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;

/**
 * Erreurs du runtime : une erreur fatale lève WDErreurException ; une erreur non fatale est
 * notée dans le contexte (ErreurInfo la relit).
 */
public class WDErreurManager
{
	/** Erreur fatale. */
	/** Déclenche l'erreur de ce message (comme raiseError). */
	public static void raise(String message)
	{
		raiseError(message);
	}

	public static void raiseError(String message)
	{
		throw new WDErreurException(message);
	}

	/** Erreur fatale, ses messages sur des lignes. */
	public static void raiseError(String[] messages)
	{
		raiseError(String.join("\n", messages));
	}

	public static void raiseError(String message, String[] messages)
	{
		raiseError(message + "\n" + String.join("\n", messages));
	}

	/**
	 * The code does not appear in the message.
	 */
	public static void raiseError(int code, String[] messages)
	{
		raiseError(String.join("\n", messages));
	}

	/** Erreur d'une fonction, avec son code : fatale. */
	public static void reportError(String message, int code)
	{
		raiseError(message);
	}

	public static void declencherErreurContexte(WDContexte contexte, String message, String detail)
	{
		raiseError(detail != null && detail.length() > 0 ? message + "\n" + detail : message);
	}

	/** Erreur d'une fonction dans son contexte (même traitement que reportErrorInContext). */
	public static void signalerErreurContexte(WDContexte contexte, String message, int code)
	{
		reportErrorInContext(contexte, message, code);
	}

	/**
	 * Fatal: throws like raiseError, without recording the message in the context.
	 */
	public static void reportErrorInContext(WDContexte contexte, String message, int code)
	{
		raiseError(message);
	}

	public static void reportErrorWithDetail(String message, int code, String detail)
	{
		// detail must not be null here, unlike declencherErreurContexte and handleError.
		raiseError(detail.length() > 0 ? message + "\n" + detail : message);
	}

	/** Erreur non fatale d'une fonction (son message et son détail), notée pour ErreurInfo. */
	public static void handleError(WDContexte contexte, String message, String detail)
	{
		report(detail != null && detail.length() > 0 ? message + "\n" + detail : message);
	}

	/** Erreur non fatale : notée pour ErreurInfo. */
	public static void report(String message)
	{
		// Outside any function no context is open and the message is dropped; ErreurDetectee is
		// left unchanged.
		WDContexte c = GestionnaireContexte.getContexteCourant();
		if (c != null)
			c.setErreur(message);
	}

	/** Erreur non fatale d'une fonction, avec son détail : ErreurDétectée devient vrai, ErreurInfo la relit. */
	public static void signalerErreur(WDContexte contexte, String message, String detail)
	{
		// contexte must not be null. Unlike report, this also sets ErreurDetectee.
		contexte.setErreur(detail != null && detail.length() > 0 ? message + "\n" + detail : message);
		fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.setValeur(true);
	}

	/** Erreur fatale du runtime. */
	public static class WDErreurException extends WDException
	{
		public WDErreurException(String message)
		{
			super(message);
		}

		public WDErreurException(String message, int code)
		{
			super(message, code);
		}
	}

	/** Erreur fatale (nom utilisé par les actions prédéfinies). */
	public static void declencherErreur(String message)
	{
		raiseError(message);
	}

	/** Erreur non fatale (nom utilisé par les champs). */
	public static void reportError(String message)
	{
		report(message);
	}

	/** Erreur fatale dans le contexte de la fonction. */
	public static void raiseContextError(fr.pcsoft.wdjava.core.context.WDContexte contexte, String message)
	{
		// Recorded before throwing, so ErreurInfo can read it once the exception is caught.
		contexte.setErreur(message);
		raiseError(message);
	}
}
