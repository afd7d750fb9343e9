package fr.pcsoft.wdjava.api.WDJava;

import android.util.Log;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * The error exit of the value types and language functions on Android (the members they call).
 * The desktop copy (003) shows its errors in a Swing dialog; 014's goes through ErrorHandler and
 * 014's execution context, which the Android module doesn't build yet (see the README).
 * An error is flagged (ErreurDetectee) and written to the device's log, with the first position of
 * the call stack that lies in the application's code, and execution goes on as after the desktop's dialog.
 */
public class WDAPIJava
{
	private static final String TAG = "WDJava";

	/**
	 * Signals an error: ErreurDetectee is set and the message goes to the log with the caller's position.
	 * @param message the error message
	 */
	public static void signalerErreur(String message)
	{
		WDObjet.ErreurDetectee.setValeur(true);
		String position = "";
		for (StackTraceElement element : new Throwable().getStackTrace())
		{
			if (!element.getClassName().startsWith("fr.pcsoft."))
			{
				position = "\n" + element;
				break;
			}
		}
		Log.e(TAG, message + position);
	}

	public static void a(String message)
	{
		signalerErreur(message);
	}

	/**
	 * Replaces every occurrence of a pattern in a string (the date functions' masks).
	 */
	public static String remplacerTout(String originalChaine, String pattern, String byRemplacer)
	{
		if (pattern.length() > 0 && !pattern.equals(byRemplacer))
			return originalChaine.replace(pattern, byRemplacer);
		return originalChaine;
	}

	public static void reportError(String message)
	{
		Log.e(TAG, message);
	}
}
