/*
 * Exception bound to a WDObjet, whose buildMessage turns a numeric code into message text resolved
 * through ErrorMessages. Codes outside 1000–1999, and objects for which isObjetAPCode is false,
 * get a generic message built from the object's type name and a reason. Other codes pick a message
 * key for each code, usually filled with the component's name and type. The message passed to the
 * superclass is empty, so the text comes only from buildMessage.
 */
package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.PropertyBase;

public class ObjectMessageException extends DetailedException {
	/**
	 * Objet en cause
	 */
	private WDObjet objet = null;

	/**
	 * 
	 * @param objet
	 *            WDObjet
	 */
	public ObjectMessageException(WDObjet objet) {
		super("");
		this.objet = objet;
	}

	/**
	 * 
	 * @param iCode
	 *            int
	 * @return String
	 */
	public String buildMessage(int iCode) {
		// The assertion logs a missing object, and the next check then returns an empty string
		// rather than dereferencing null.
		DebugLog.assertTrue(objet != null, encodedStrings[15]);
		if (objet == null) {
			return "";
		}
		String strReturn = "";
		// Example: iCode 42 or 2500 takes this branch and formats the object's type name with the
		// text that TextCodec gives for the code.
		if (iCode < 1000 || iCode >= 2000) {
			strReturn = ErrorMessages.formatMessage(encodedStrings[4],
					objet.getNomType(), TextCodec.getCodeText(iCode));
		} else if (!objet.isObjetAPCode()) {
			strReturn = ErrorMessages.formatMessage(encodedStrings[4],
					objet.getNomType(),
					ErrorMessages.getMessage(encodedStrings[11]));
		} else {
			// Every case except 1000 casts objet to PropertyBase to read _getNom, so an object
			// reaching those cases must be a PropertyBase or the cast throws ClassCastException.
			switch (iCode) {
			case 1000:
				strReturn = ErrorMessages.getMessage(encodedStrings[18],
						objet.getString());
				break;
			case 1001:
				strReturn = ErrorMessages
						.formatMessage(encodedStrings[5],
								((PropertyBase) objet)
										._getNom(), ErrorMessages
										.getMessage(encodedStrings[3]));
				break;

			// Two messages are joined by a newline: the first names the component, the second
			// names its type.
			case 1004:
				strReturn = ErrorMessages.getMessage(encodedStrings[19],
						((PropertyBase) objet)._getNom())
						+ '\n' + ErrorMessages.getMessage(encodedStrings[16], objet
								.getNomType());
				break;
			case 1005:
				strReturn = ErrorMessages.getMessage(encodedStrings[10],
						((PropertyBase) objet)._getNom());
				break;
			case 1007:
				strReturn = ErrorMessages
						.formatMessage(encodedStrings[5],
								((PropertyBase) objet)
										._getNom(), ErrorMessages
										.getMessage(encodedStrings[7]));
				break;
			case 1008:
				strReturn = ErrorMessages.getMessage(encodedStrings[0],
						((PropertyBase) objet)._getNom());
				break;
			case 1010:
				strReturn = ErrorMessages
						.formatMessage(encodedStrings[5],
								((PropertyBase) objet)
										._getNom(), ErrorMessages
										.getMessage(encodedStrings[2]));
				break;
			case 1012:
				strReturn = ErrorMessages
						.formatMessage(encodedStrings[5],
								((PropertyBase) objet)
										._getNom(), ErrorMessages
										.getMessage(encodedStrings[9]));
				break;
			case 1018:
				strReturn = ErrorMessages.formatMessage(encodedStrings[8],
						((PropertyBase) objet)._getNom(), objet
								.getNomType());
				break;
			case 1014:
				strReturn = ErrorMessages.formatMessage(encodedStrings[1],
						((PropertyBase) objet)._getNom(), objet
								.getNomType());
				break;
			case 1015:
				strReturn = ErrorMessages.formatMessage(encodedStrings[6],
						((PropertyBase) objet)._getNom(), objet
								.getNomType());
				break;
			case 1016:
				strReturn = ErrorMessages.formatMessage(encodedStrings[13],
						((PropertyBase) objet)._getNom(), objet
								.getNomType());
				break;
			case 1017:
				strReturn = ErrorMessages
						.formatMessage(encodedStrings[14],
								((PropertyBase) objet)
										._getNom(), ErrorMessages
										.getMessage(encodedStrings[17]));
				break;
			// These three codes share one message built from the component's name and type.
			case 1019:
			case 1011:
			case 1020:
				strReturn = ErrorMessages.formatMessage(encodedStrings[12],
						((PropertyBase) objet)._getNom(), objet
								.getNomType());
				break;
			// Listed codes are handled above; any other code in 1000–1999, such as 1002, falls
			// back to format key 5 with the component's name and TextCodec's text for the code.
			default:
				strReturn = ErrorMessages
						.formatMessage(encodedStrings[5],
								((PropertyBase) objet)
										._getNom(), TextCodec.getCodeText(iCode));
			}
		}
		return strReturn;
	}

	/**
	 * Message keys that buildMessage reads by index; entries 4 and 5 serve as generic formats
	 * shared by several branches.
	 */
	private static final String[] encodedStrings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	/**
	 * Only a one-character input gets an extra XOR with a fixed value before xorDecode applies its
	 * key; longer inputs pass through unchanged.
	 */
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 69;
		}
		return chars;
	}

	// XOR each character with a repeating 5-character key
	private static String xorDecode(char[] chars) {
		int length = chars.length;
		char[] temp = chars;
		for (int i = 0; (length = length) > i; i++) {
			// The key index cycles every five characters, so character 7 uses key character 2.
			temp[i] = ((char)(temp[i] ^ "*Z`\\E".charAt(i % 5)));
		}
		return new String(temp).intern();
	}

}
