/*
 * Gives script calls their number helpers. min and max pass straight to NumberFunctions, and
 * estNumerique tests whether a value, or the text of a string, is numeric. numeriqueVersChaine
 * formats a numeric value with an optional format string inside a context named by stringTable[0],
 * which is released in finally on every path.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.StringConversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.math.NumberFunctions;

public class WDAPINum {
	private static final String[] stringTable = { decodeString(prepareChars("")),
			decodeString(prepareChars("")) };

	public static WDObjet min(WDObjet[] parametres) {
		return NumberFunctions.min(parametres);
	}

	public static WDObjet max(WDObjet[] parametres) {
		return NumberFunctions.max(parametres);
	}

	public static WDBooleen estNumerique(WDObjet parametre) {
		boolean vrai = false;
		if (parametre != null) {
			// The checks run on getValeur() rather than on the parameter itself. A string goes
			// through StringConversion.isNumeric and any other type through isNumerique; a null
			// parameter gives false.
			WDObjet objet = parametre.getValeur();
			if (objet.isChaine()) {
				vrai = StringConversion.isNumeric(objet.getString());
			} else {
				vrai = objet.isNumerique();
			}
		}
		return new WDBooleen(vrai);
	}

	public static WDChaine numeriqueVersChaine(WDObjet parametre, String param) {
		WDContexte contexte = ContextManager.enter(stringTable[0]);
		try {
			WDObjet source = parametre.getValeur();
			// Non-numeric input comes back unformatted as a string, so param is ignored in that
			// case.
			if (!source.isNumerique()) {
				return new WDChaine(source);
			}
			return new WDChaine(NumberFunctions.format(source.getDouble(), param));
		} catch (NumberFormatException e) {
			// A NumberFormatException from format raises an error built from stringTable[1], the
			// format string and the message for stringTable[0]. An empty string is returned if
			// raiseError returns.
			WDErreurManager.raiseError(MessageResources.formatMessage(stringTable[1], param,
					MessageResources.getMessage(stringTable[0])));
			return new WDChaine("");
		} finally {
			contexte.release();
		}
	}

	public static WDChaine numeriqueVersChaine(WDObjet parametre) {
		return numeriqueVersChaine(parametre, "");
	}

	// Decoding of the encoded string constants.
	private static char[] prepareChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x10);
		}
		return chars;
	}
	
	private static String decodeString(char[] chars) {
		for (int colIndex = 0, length = chars.length; colIndex < length; colIndex++) {
			switch (colIndex % 5) {
			case 0:
				chars[colIndex] ^= '[';
				break;
			case 1:
				chars[colIndex] ^= 'W';
				break;
			case 2:
				chars[colIndex] ^= '\025';
				break;
			case 3:
				chars[colIndex] ^= '\013';
				break;
			default:
				chars[colIndex] ^= '\020';
			}
		}
		return new String(chars).intern();
	}
}
