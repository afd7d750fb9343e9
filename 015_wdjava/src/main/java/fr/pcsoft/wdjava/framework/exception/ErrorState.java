/*
 * Keeps a process-wide, static record of the last reported error, plus a context string, an extra
 * string and a flag, all shared by every caller. reportError sets the global
 * WDObjet.ErreurDetectee flag and stores the text. It then hands a WDErreurNonFatale with an empty
 * message key to the current call context's non-fatal handler, passing 0 as the second argument.
 * reset clears every field and lowers ErreurDetectee again.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ErrorState
{
	private static String lastError = "";

	private static String context = "";

	private static String extra = "";

	private static boolean flag = false;

	public ErrorState()
	{
	}

	public static void reportError(String erreur)
	{
		// The detection flag and lastError are set before the handler runs, so the handler already
		// sees both.
		WDObjet.ErreurDetectee.setValeur(true);
		lastError = erreur;
		WDErreurNonFatale ex = new WDErreurNonFatale(erreur, "");
		WDAppelContexte.getContexte().executerTraitementErreurNonFatale(ex, 0);
	}

	public static String getLastError()
	{
		return lastError;
	}

	public static void setContext(String _context)
	{
		context = _context;
	}

	public static String getContext()
	{
		return context;
	}

	public static void setFlag(boolean _flag)
	{
		flag = _flag;
	}

	public static boolean isFlag()
	{
		return flag;
	}

	public static void setExtra(String _extra)
	{
		extra = _extra;
	}

	public static String getExtra()
	{
		return extra;
	}

	public static void reset()
	{
		lastError = "";
		context = "";
		extra = "";
		flag = false;
		WDObjet.ErreurDetectee.setValeur(false);
	}

}
