/*
 * Holds the last error's main, detail and context messages in static fields shared by the whole
 * program.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;

public class ErrorState {
	private static String mainMessage = "";
	private static String detailMessage = "";
	private static String contextMessage = "";

	public static void setMainMessage(String pMsgErreur) {
		// Only the main message raises the WDObjet.ErreurDetectee flag; reset() clears all three
		// messages and lowers it again.
		WDObjet.ErreurDetectee.setValeur(true);
		mainMessage = pMsgErreur;
	}

	public static String getMainMessage() {
		return mainMessage;
	}

	public static void setDetailMessage(String pMsgErreurDetaille) {
		detailMessage = pMsgErreurDetaille;
	}

	public static String getDetailMessage() {
		return detailMessage;
	}

	public static void setContextMessage(String pMsgErreurContexte) {
		contextMessage = pMsgErreurContexte;
	}

	public static String getContextMessage() {
		return contextMessage;
	}

	public static void reset() {
		mainMessage = "";
		detailMessage = "";
		contextMessage = "";
		WDObjet.ErreurDetectee.setValeur(false);
	}
}
