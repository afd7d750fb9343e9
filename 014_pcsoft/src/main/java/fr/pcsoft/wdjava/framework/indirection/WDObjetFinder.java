/*
 * Provides a singleton resolver that narrows a generic WDObjet to a specific UI, location or
 * notification type, mostly by handing each check unchanged to IndirectionResolver. It adds its
 * own logic only in three places: a local case in verifierType, the two typed checks
 * verifGeoPosition and verifNotification, and verifChampCamera and verifChampHTML, which call
 * validateType with a type code. The four entries of messages are built once, when the class
 * loads, by passing each literal through charsOf and then decodeText. The two checkers combine
 * those entries into the error they report when a value has the wrong type.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDExceptionSeven;
import fr.pcsoft.wdjava.framework.location.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.WDChampCamera;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.notification.WDNotification;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDObjetFinder extends IndirectionResolver {
	/**
	 * Indices matter: 0 and 2 are format templates, while 1 and 3 are the type-specific texts
	 * passed to WDMSG.getErrorMessage.
	 */
	private static String[] messages = {
			decodeText(charsOf("")),
			decodeText(charsOf("")),
			decodeText(charsOf("")),
			decodeText(charsOf(""))
	};
	/**
	 * Lazily creates the shared instance on the first call and returns it on later calls; the cast
	 * assumes whatever the inherited instance field holds is a WDObjetFinder.
	 */
	public static final WDObjetFinder getInstance() {
		if (instance == null) {
			instance = new WDObjetFinder();
		}
		return (WDObjetFinder) instance;
	}

	/**
	 * This override and the others below that call super pass their arguments through unchanged.
	 */
	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre verifChampFenetre(
			WDObjet context, boolean keepLooking, boolean displayError) {
		return super.verifChampFenetre(context, keepLooking, displayError);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe verifChampListe(
			WDObjet context, boolean keepLooking) {
		return super.verifChampListe(context, keepLooking);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe verifChampListe(
			WDObjet context, final String controlName, final boolean name) {
		return super.verifChampListe(context, controlName, name);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDListe verifListe(WDObjet context,
			final String controlName) {
		return super.verifListe(context, controlName);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDListe verifListe(WDObjet context) {
		return super.verifListe(context);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDImage verifChampImage(
			WDObjet context) {
		return super.verifChampImage(context);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee verifZoneRepetee(
			WDObjet context, String controlName) {
		return super.verifZoneRepetee(context, controlName);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee verifZoneRepetee(
			WDObjet context) {
		return super.verifZoneRepetee(context);
	}

	@Override
	public WDObjet rechercherZoneRepetee(final String zoneRepeteeName) {
		return super.rechercherZoneRepetee(zoneRepeteeName);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR verifAttributZoneRepetee(
			WDObjet context) {
		return super.verifAttributZoneRepetee(context);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR verifAttributZoneRepetee(
			WDObjet context, String attribute) {
		return super.verifAttributZoneRepetee(context, attribute);
	}

	@Override
	public fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne verifChampFenetreInterne(
			WDObjet context) {
		return super.verifChampFenetreInterne(context);
	}

	@Override
	public boolean verifierType(WDObjet context, int type) {
		boolean rc = false;
		// Only code 1024 is decided here, as an instanceof WDChampHTML test; every other code is
		// answered by the superclass.
		switch (type) {
		case 1024:
			rc = context instanceof WDChampHTML;
			break;

		default:
			rc = super.verifierType(context, type);
			break;
		}
		return rc;
	}

	public WDGeoPosition verifGeoPosition(final WDObjet context,
			final int hAPI) {
		WDGeoPosition rc = null;
		// A null context yields null with no error, so callers must still check the result.
		if (context != null) {
			if (context instanceof WDGeoPosition) {
				rc = (WDGeoPosition) context;
			} else {
				// The report is two lines: the first template filled with hAPI, then the second
				// template filled with the runtime type name and the text looked up from
				// messages[1]. Afterwards rc stays null.
				WDAPIJava.reportError(WDMSG.formatMessage1(messages[0],
								"" + hAPI)
								+ "\n"
								+ WDMSG.formatMessage2(messages[2],
										context.getNomType(),
										WDMSG.getErrorMessage(messages[1])));
			}
		}
		return rc;
	}

	public WDNotification verifNotification(final WDObjet context,
			final int hAPI) {
		WDNotification rc = null;
		if (context != null) {
			if (context instanceof WDNotification) {
				rc = (WDNotification) context;
			} else {
				// Same report as in verifGeoPosition, except the type-specific text comes from
				// messages[3].
				WDAPIJava.reportError(WDMSG.formatMessage1(messages[0],
								"" + hAPI)
								+ "\n"
								+ WDMSG.formatMessage2(messages[2],
										context.getNomType(),
										WDMSG.getErrorMessage(messages[3])));
			}
		}
		return rc;
	}

	public WDChampCamera verifChampCamera(WDObjet context) {
		return (WDChampCamera) validateType(context, "", 1023);
	}

	public WDChampHTML verifChampHTML(WDObjet p_context) {
		return (WDChampHTML) validateType(p_context, "", 1024);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.indirection.IndirectionResolver#rechercherVariable(java.lang.String, int)
	 */
	@Override
	public WDObjet rechercherVariable(String p_nomType, int iFlags) {
		return super.rechercherVariable(p_nomType, iFlags);
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.indirection.IndirectionResolver#getVariable(java.lang.String, int)
	 */
	@Override
	public WDObjet getVariable(String p_nomType, int p_iFlags) {
		return super.getVariable(p_nomType, p_iFlags);
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.indirection.IndirectionResolver#getChampByName(java.lang.String, int)
	 */
	@Override
	public WDObjet getChampByName(String p_strNomChamp, int p_iFlags)
			throws WDExceptionSeven {
		return super.getChampByName(p_strNomChamp, p_iFlags);
	}
	
	private static char[] charsOf(final String p_s) {
		final char[] chars = p_s.toCharArray();
		// Only an input of exactly one character is changed here; empty and longer inputs are
		// returned as they are.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 0x7f;
		}
		return chars;
	}

	// XOR with a repeating 5-value key
	private static String decodeText(final char[] p_chars) {
		// chars is the same array as p_chars, so the loop writes into the caller's array, and new
		// String(p_chars) afterwards sees the changed characters.
		final char[] chars = p_chars;
		for (int i = 0, l = chars.length; i < l; i++) {
			final int hashcode;
			// The value used depends on the position modulo 5. For example, index 7 gives 7 % 5 =
			// 2, which selects 36, and index 10 wraps around to case 0.
			switch (i % 5) {
				case 0 :
					hashcode = 118;
					break;
				case 1 :
					hashcode = 106;
					break;
				case 2 :
					hashcode = 36;
					break;
				case 3 :
					hashcode = 55;
					break;
				default :
					hashcode = 127;
					break;
			}
			chars[i] ^= (char) (hashcode);
		}
		// Interning makes equal results share one String instance.
		return new String(p_chars).intern();
	}
}
