/*
 * Turns runtime errors into Java exceptions or non-fatal notifications. The raise overloads always
 * throw a WDException carrying whatever context they are given. The notifyNonFatal overloads build
 * a WDErreurNonFatale, record it on the context, then run the context's non-fatal error handling.
 * formatLastError renders the context's last non-fatal error as text chosen by a selector code.
 * reportThrowable sorts a throwable by type and then rethrows, displays or reports it. Message
 * fragments come from errStr, which is built once at class load by passing each entry through
 * toCharsXored and then xorDecode.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;

/**
 * Class utilitaire permettant de gérer les erreurs au moyen d'exception Java
 */
public class ErrorHandler {
	/**
	 * Tableau contenant les messages utilisés pour construire les messages
	 * d'erreur
	 */
	private static String[] errStr = {
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")),
			xorDecode(toCharsXored("")) };

	/**
	 * Méthode permettant de lever une erreur fatale
	 * 
	 * @param message
	 *            le message à afficher
	 */
	public static void raise(String message) {
		// This compiles without a throws clause, so WDException is unchecked; no raise overload
		// ever returns normally.
		throw new WDException(message);
	}

	/**
	 * Same as raise(String), but the exception carries the given stack trace instead of the one
	 * captured here.
	 */
	public static void raise(String message, StackTraceElement[] stackTrace) {
		throw new WDException(message, stackTrace);
	}

	public static void raise(String message, String pageOuEtat) throws WDException {
		throw new WDException(message, pageOuEtat, true);
	}

	public static void raise(String message, String pageOuEtat, int degre) throws WDException {
		throw new WDException(message, pageOuEtat, degre, true);
	}

	public static void raise(String message, String pageOuEtat, String nomFichier, int numLigne) throws WDException {
		throw new WDException(message, pageOuEtat, nomFichier, numLigne, true);
	}

	public static void raise(String message, String nomFichier, String nomVariable) throws WDException {
		throw new WDException(message, nomFichier, nomVariable, true);
	}

	/**
	 * Gestion des erreurs non fatale
	 * 
	 * @param ctx
	 *            le contexte
	 * @param message
	 *            Message
	 */
	public static void notifyNonFatal(WDContexte ctx, String message) {
		// The error is recorded on the context before its handler runs, and every overload passes
		// the same 0 to the handler.
		WDErreurNonFatale err = new WDErreurNonFatale(message, ctx.getIdFonctionWLEnCours());
		ctx.notifErreurNonFatale(err);
		ctx.executerTraitementErreurNonFatale(err, 0);
	}

	public static void notifyNonFatal(WDContexte ctx, String message, int code) {
		WDErreurNonFatale err = new WDErreurNonFatale(message, ctx.getIdFonctionWLEnCours(), code);
		ctx.notifErreurNonFatale(err);
		ctx.executerTraitementErreurNonFatale(err, 0);
	}

	public static void notifyNonFatal(WDContexte ctx, String message, boolean auto) {
		// With auto true the error is reported only while an HF function is running; with auto
		// false it is always reported.
		if (!auto || ctx.isFonctionHFEnCours()) {
			WDErreurNonFatale err = new WDErreurNonFatale(message, ctx.getIdFonctionWLEnCours(), null, auto);
			ctx.notifErreurNonFatale(err);
			ctx.executerTraitementErreurNonFatale(err, 0);
		}
	}

	public static void notifyNonFatal(WDContexte ctx, String message, String detail) {
		WDErreurNonFatale err = new WDErreurNonFatale(message, ctx.getIdFonctionWLEnCours(), detail);
		ctx.notifErreurNonFatale(err);
		ctx.executerTraitementErreurNonFatale(err, 0);
	}

	public static void reportException(Exception ex) {
		// raise throws, so this never returns; the exception's text is a formatted errStr prefix,
		// a newline, then the original message.
		raise(WDMSG.getFormattedMessage(errStr[13]) + "\n" + ex.getMessage());
	}

	public static void reportException(WDMessageException throwable) {
		raise(WDMSG.getFormattedMessage(errStr[0]) + "\n" + throwable.getMessage());
	}

	public static final String formatLastError(WDContexte contexte, int intro) {
		// Silent mode only changes the intro 19 report, where it adds an extra line even when a
		// detail exists.
		boolean silentMode = WDExceptionBase.modeSilencieux;
		WDErreurNonFatale derniereErr = contexte.getDerniereErreurNonFatale();
		// With no recorded error, an empty one stands in, so the getters below are never called on
		// null.
		if (derniereErr == null) {
			derniereErr = new WDErreurNonFatale("", "");
		}
		StringBuffer message = new StringBuffer("");
		// Each selector is tested on its own, but intro holds one value, so at most one branch
		// adds text; for example, intro 3 matches none and returns an empty string.
		if (intro == 19) {
			if (derniereErr.isContinuable()) {
				// A continuable error yields the HF message 1089 instead of the multi-line report.
				return HyperFileAccess.getErrorMessage(1089);
			}
			message.append(errStr[3]).append(WDMSG.getInfoMessage(errStr[11])).append(errStr[5]).append(derniereErr.getMessageTraduit())
					.append(errStr[8]);
			message.append(errStr[3]).append(WDMSG.getInfoMessage(errStr[7])).append("\n");
			// A non-empty detail adds a detail line, plus the errStr[1] line only in silent mode;
			// an empty detail always adds that line.
			if (!derniereErr.getDetail().equals("")) {
				message.append(errStr[3]).append(WDMSG.getInfoMessage(errStr[6])).append(errStr[2]).append(derniereErr.getDetail()).append("\n");
				if (silentMode) {
					message.append(errStr[3]).append(WDMSG.getInfoMessage(errStr[1])).append("\n");
				}
			}
			else {
				message.append(errStr[3]).append(WDMSG.getInfoMessage(errStr[1])).append("\n");
			}
			message.append(errStr[3]).append(WDMSG.getInfoMessage(errStr[10])).append(errStr[4]).append(derniereErr.getMessage()).append("\n");
		}
		if (intro == 2) {
			message.append(derniereErr.getMessage());
		}
		if (intro == 17) {
			message.append(derniereErr.getDetail());
		}
		if (intro == 4) {
			message.append(derniereErr.getMessageTraduit());
		}
		if (intro == 0) {
			message.append(derniereErr.getCode());
		}
		if (intro == 1) {
			// Intro 1 gives the raw message, followed by the detail on its own line when the
			// detail is not empty.
			message.append(derniereErr.getMessage());
			if (!derniereErr.getDetail().equals("")) {
				message.append("\n").append(WDMSG.getInfoMessage(errStr[9])).append(errStr[12]);
				message.append(derniereErr.getDetail());
			}
		}
		return message.toString();
	}

	/**
	 * Relance l'exception si la pile d'appel contient plus d'un élément,
	 * sinon l'affiche
	 */
	private static final void displayOrRethrow(WDException wdException) {
		// Deeper than one call, the exception is passed up to an outer level; at the outermost
		// level it is shown here instead.
		if (WDAppelContexte.getContexte().getTaillePileAppel() > 1) {
			throw wdException;
		}
		wdException.afficher();
	}

	/**
	 * 
	 * @param throwable
	 *            Exception à traiter
	 */
	public static final void reportThrowable(Throwable throwable) {
		boolean silentMode = WDExceptionBase.modeSilencieux;
		// When not in silent mode, each handled case returns at once; in silent mode control falls
		// through to the later checks.
		if (throwable instanceof WDException) {
			displayOrRethrow((WDException) throwable);
			if (!silentMode) {
				return;
			}
		}
		if (throwable instanceof WDErreurSilencieuse) {
			// At the outermost level a silent error is neither shown nor reported.
			if (WDAppelContexte.getContexte().getTaillePileAppel() > 1) {
				throw (WDErreurSilencieuse) throwable;
			}
		}
		else {
			if (throwable instanceof WDErreurFocus) {
				((WDErreurFocus) throwable).donnerFocus();
				((WDErreurFocus) throwable).detacher();
				if (!silentMode) {
					return;
				}
			}
			if (throwable instanceof InvocationTargetException) {
				// Reflection wraps the real error, so the wrapped exception is processed
				// recursively with these same rules.
				reportThrowable(((InvocationTargetException) throwable).getTargetException());
				if (!silentMode) {
					return;
				}
			}
			// Traitement des root cause
			if (throwable.getCause() != null) {
				if (throwable.getCause() instanceof WDException) {
					// This call may throw; if it displays instead, the outer throwable is still
					// reported below.
					displayOrRethrow((WDException) throwable.getCause());
				}
			}

			String hintError = throwable.getClass().getName();
			if (throwable.getMessage() != null) {
				// The hint is the class name when the message is null; otherwise it is errStr[12]
				// followed by the message.
				hintError = errStr[12] + throwable.getMessage();
			}
			WDAPIJava.reportErrorWithTrace(hintError, throwable.getStackTrace());
		}
	}

	private static char[] toCharsXored(String text) {
		// Only a one-character input is changed here; any other length is returned as its
		// unchanged char array.
		char[] tempChars = text.toCharArray();
		if (tempChars.length < 2 && tempChars.length > 0) {
			tempChars[0] ^= 0x43;
		}
		return tempChars;
	}

	private static String xorDecode(char[] encoded) {
		String res;
		int i = 0;
		// Each character is XORed with one of five masks, chosen by its index mod 5, and written
		// back into the array in place.
		for (int length = encoded.length; i < length; i++) {
			char localChar = encoded[i];
			switch (i % 5) {
				case 0:
					localChar = (char) (localChar ^ 0x51);
					break;
				case 1:
					localChar = (char) (localChar ^ 0x29);
					break;
				case 2:
					localChar = (char) (localChar ^ 0x6B);
					break;
				case 3:
					localChar = (char) (localChar ^ 0x5);
					break;
				default:
					localChar = (char) (localChar ^ 0x43);
			}
			encoded[i] = localChar;
		}
		res = new String(encoded);
		// Interning makes equal decoded strings share one instance.
		return res.intern();
	}

}
