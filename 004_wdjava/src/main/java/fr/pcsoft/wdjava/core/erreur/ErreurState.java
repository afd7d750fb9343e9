/*
 * Holds process-wide static error state: the last message, a detail, a context and a flag, kept
 * alongside the shared WDObjet.ErreurDetectee value. signalError records the message, sets that
 * value and passes a non-fatal error to the current call context. reset clears all of it.
 */
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

public class ErreurState {
	private static String errorMessage = "";
	private static String errorDetail = "";
	private static String errorContext = "";
	private static boolean errorFlag = false;

	public static void signalError(String message) {
		WDObjet.ErreurDetectee.setValeur(true);
		errorMessage = message;
		// The second constructor argument is empty, so getDecodedMessage on this error returns an
		// empty string.
		WDErreurNonFatale ex = new WDErreurNonFatale(message, "");
		WDAppelContexte.getContexte().handleNonFatalError(ex, 0);
	}

	public static String getErrorMessage() {
		return errorMessage;
	}

	public static void setErrorDetail(String s) {
		errorDetail = s;
	}

	public static String getErrorDetail() {
		return errorDetail;
	}

	public static void setErrorFlag(boolean b) {
		errorFlag = b;
	}

	public static boolean isErrorFlag() {
		return errorFlag;
	}

	public static void setErrorContext(String s) {
		errorContext = s;
	}

	public static String getErrorContext() {
		return errorContext;
	}

	public static void reset() {
		errorMessage = "";
		errorDetail = "";
		errorContext = "";
		errorFlag = false;
		WDObjet.ErreurDetectee.setValeur(false);
	}
}
