/*
 * Holds one process-wide error state in static fields: a message, a title, a detail and a pending
 * flag, alongside WDObjet.ErreurDetectee. signalError sets that flag and the message, then hands a
 * non-fatal error to the current call context. reset clears every field and the flag.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ErrorState
{
	private static String message = "";
	private static String title = "";
	private static String detail = "";
	private static boolean pending = false;

	public static void signalError(String _erreur)
	{
		// Changement de l'état
		WDObjet.ErreurDetectee.setValeur(true);

		message = _erreur;

		// The error is built with an empty message key, so its getLocalizedText returns an empty
		// string.
		WDAppelContexte.getContexte().executerTraitementErreurNonFatale(
				new WDErreurNonFatale(_erreur, ""), 0);
	}

	public static String getMessage()
	{
		return message;
	}

	public static void setTitle(String titre)
	{
		title = titre;
	}

	public static String getTitle()
	{
		return title;
	}

	public static void setPending(boolean attente)
	{
		pending = attente;
	}

	public static boolean isPending()
	{
		return pending;
	}

	public static void setDetail(String details)
	{
		detail = details;
	}

	public static String getDetail()
	{
		return detail;
	}

	public static void reset()
	{
		message = "";
		title = "";
		detail = "";
		pending = false;
		WDObjet.ErreurDetectee.setValeur(false);
	}
}
