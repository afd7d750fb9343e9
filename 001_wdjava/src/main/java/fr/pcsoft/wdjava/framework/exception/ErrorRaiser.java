/*
 * Turns error messages into either a thrown WDException or a non-fatal error recorded on a
 * WDContexte, and formats the context's last non-fatal error as text. Each throwError overload
 * throws, so none of them returns normally. Each reportNonFatalError overload builds a
 * WDErreurNonFatale tagged with the context's current function id, notifies the context with it,
 * and then runs the context's non-fatal error handling with 0 as the second argument. getErrorText
 * reads the context's last non-fatal error and falls back to an empty one when there is none.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.hyperfile.WDHFBridge;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ErrorRaiser {
	/**
	 * Message keys and text fragments, built once when the class loads; throwWrapped and
	 * getErrorText between them use every index from 0 to 13.
	 */
	private static String[]	strings	= new String[] { decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")), 
			decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")), 
			decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars(""))};

	/**
	 * Never returns normally; each overload below throws a WDException built from its own
	 * arguments.
	 */
	public static void throwError(final String pMessageErreur) {
		throw new WDException(pMessageErreur);
	}

	public static void throwError(final String pMessageErreur, final StackTraceElement[] pStack) {
		throw new WDException( pMessageErreur, pStack );
	}

	/**
	 * Unlike the StackTraceElement overload, the overloads that take the stack as a string pass a
	 * trailing true to WDException.
	 */
	public static void throwError(final String pMessageErreur, final String pStackTrace ) throws WDException{
		throw new WDException(pMessageErreur,pStackTrace, true );
	}

	public static void throwError(final String pMessageErreur, final String pStackTrace, final int pCompteurErreur) throws WDException{
		throw new WDException(pMessageErreur, pStackTrace, pCompteurErreur, true );
	}

	public static void throwError(final String pMessageErreur, final String pStackTrace, final String pFichierPB, final int pLigne) throws WDException{
		throw new WDException(pMessageErreur, pStackTrace, pFichierPB, pLigne, true );
	}

	public static void throwError(final String pMessageErreur, final String pStackTrace, final String pCode) throws WDException{
		throw new WDException( pMessageErreur, pStackTrace, pCode, true );
	}

	/**
	 * The error is built with the current function id and then passed to the notification and the
	 * handler, in that order.
	 */
	public static void reportNonFatalError(final WDContexte pContexte, final String pMessageErreur) {
		final WDErreurNonFatale vErreurNonFatale = new WDErreurNonFatale(pMessageErreur, pContexte.getIdFonctionWLEnCours());
		pContexte.notifErreurNonFatale(vErreurNonFatale);
		pContexte.executerTraitementErreurNonFatale(vErreurNonFatale, 0);
	}

	public static void reportNonFatalError(final WDContexte pContexte, final String pMessageErreur, final int pCompteurErreur) {
		final WDErreurNonFatale vErreurNonFatale = new WDErreurNonFatale(pMessageErreur, pContexte.getIdFonctionWLEnCours(), pCompteurErreur);
		pContexte.notifErreurNonFatale(vErreurNonFatale);
		pContexte.executerTraitementErreurNonFatale(vErreurNonFatale, 0);
	}

	public static void reportNonFatalError(final WDContexte pContexte, final String pMessageErreur, final boolean pSansConstante) {
		// When pSansConstante is false the error is always reported; when it is true it is
		// reported only while an HF function is running, and otherwise it is dropped without any
		// effect.
		if (!pSansConstante || pContexte.isFonctionHFEnCours()) {
			final WDErreurNonFatale vErreurNonFatale = new WDErreurNonFatale(pMessageErreur, pContexte.getIdFonctionWLEnCours(),  null, pSansConstante );
			pContexte.notifErreurNonFatale(vErreurNonFatale);
			pContexte.executerTraitementErreurNonFatale(vErreurNonFatale, 0);
		} 
	}

	public static void reportNonFatalError(final WDContexte pContexte, final String pMessageErreur, final String pStackTrace) {
		final WDErreurNonFatale vErreurNonFatale = new WDErreurNonFatale(pMessageErreur, pContexte.getIdFonctionWLEnCours(), pStackTrace );
		pContexte.notifErreurNonFatale(vErreurNonFatale);
		pContexte.executerTraitementErreurNonFatale(vErreurNonFatale, 0);
	}

	/**
	 * Puts a localized message before the cause's message, separated by a newline, and throws;
	 * only the cause's text is kept, not the exception object.
	 */
	public static void throwWrapped(final Exception pErreur) {
		ErrorRaiser.throwError(WDMSG.getMessage(strings[13]) + "\n" + pErreur.getMessage());
	}

	/**
	 * Java picks this overload for arguments statically typed as JniException, so they get the
	 * message key at index 12 instead of 13.
	 */
	public static void throwWrapped(final JniException pErreur) {
		ErrorRaiser.throwError(WDMSG.getMessage(strings[12]) + "\n" + pErreur.getMessage());
	}

	/**
	 * pNumeroErreur selects what is returned: 1 gives the message plus the detail, 0 the code, 19
	 * a multi-line report, 2 the message, 17 the detail and 4 the function id; any other number
	 * gives an empty string.
	 */
	public static final String getErrorText(final WDContexte pContexte, final int pNumeroErreur) {
		final boolean vIsDebug = WDException.debug;
		WDErreurNonFatale vErreurNonFatale = pContexte.getDerniereErreurNonFatale();
		// With no stored error, an empty one is used so that the cases below read empty fields
		// instead of failing on null.
		if (vErreurNonFatale == null) {
			vErreurNonFatale = new WDErreurNonFatale("", "");
		}
		final StringBuffer vStringBuffer = new StringBuffer("");

		switch(pNumeroErreur) {
		case 1:
			vStringBuffer.append(vErreurNonFatale.getMessage());
			// The detail label and text are added only when the detail is non-empty.
			if (!vErreurNonFatale.getDetail().equals("")) {
				vStringBuffer.append("\n" + WDMSG.getLabel(strings[0]) + strings[10]);
				vStringBuffer.append(vErreurNonFatale.getDetail());
			}
			break;
		case 0:
			vStringBuffer.append(vErreurNonFatale.getCode());
			break;
		case 19:
			// For HF errors the text comes straight from WDHFBridge with code 1089, and the buffer
			// is not used.
			if( vErreurNonFatale.isHFError() ){
				return WDHFBridge.getErrorInfo( 1089 );
			} else {
				vStringBuffer.append(strings[1] + WDMSG.getLabel(strings[7]) + strings[3] + vErreurNonFatale.getFunctionId() + strings[4]);
				vStringBuffer.append(strings[1] + WDMSG.getLabel(strings[5]) + "\n");
				// The strings[9] line appears when there is no detail, or after the detail in
				// debug mode; when there is a detail and debug is off, it is left out.
				if (!vErreurNonFatale.getDetail().equals("") ) {
					vStringBuffer.append(strings[1] + WDMSG.getLabel(strings[6]) + strings[2] + vErreurNonFatale.getDetail() + "\n");
					if (vIsDebug) {
						vStringBuffer.append(strings[1] + WDMSG.getLabel(strings[9]) + "\n");
					}
				} else {
					vStringBuffer.append(strings[1] + WDMSG.getLabel(strings[9]) + "\n");
				}
				vStringBuffer.append(strings[1] + WDMSG.getLabel(strings[11]) + strings[8] + vErreurNonFatale.getMessage() + "\n");
			}
			break;
		case 2:
			vStringBuffer.append(vErreurNonFatale.getMessage());
			break;
		case 17:
			vStringBuffer.append(vErreurNonFatale.getDetail());
			break;
		case 4:
			vStringBuffer.append(vErreurNonFatale.getFunctionId());
			break;
		}
		return vStringBuffer.toString();
	}
	private static char[] encodeChars(final String s) {
		final char[] r = s.toCharArray();
		if (r.length < 2) {
			r[0] ^= 0x3F;
		}
		return r;
	}

	/**
	 * XORs each character in place with a value picked by its index modulo 5, so the array passed
	 * in is changed, and returns the interned string.
	 */
	private static String decodeString(char[] c_) {
		char[] r = c_;
		for (int i = 0, j = r.length; i < j; i++) {
			int x = 0;
			switch (i % 5) {
			case 0: {
				x = 0x19;
				break;
			}
			case 1: {
				x = 0x36;
				break;
			}
			case 2: {
				x = 0x08;
				break;
			}
			case 3: {
				x = 0x5D;
				break;
			}
			default: {
				x = 0x3F;
				break;
			}
			}
			r[i] ^= x;
		}

		return new String(r).intern();
	}
}
