/*
 * Numeric helper entry points. min and max hand the whole argument array to MathHelper.
 * estNumerique tells whether a value, or the text of a string, is numeric. numeriqueVersChaine
 * formats a number with a mask inside a WDContexte that is released in finally, and reports a bad
 * mask through WDErreurManager.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.math.MathHelper;
import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class WDAPINum {

	private static final String[] strings = {
			decodeString(encodeChars("")),
			decodeString(encodeChars("")) };

	public static WDObjet min(WDObjet[] a_arrayObjets) {
		return MathHelper.minimum(a_arrayObjets);
	}

	public static WDObjet max(WDObjet[] a_arrayObjets) {
		return MathHelper.maximum(a_arrayObjets);
	}

	public static WDBooleen estNumerique(WDObjet a_rx) {
		boolean r = false;
		// A null argument gives false. Strings are judged by their content through
		// BooleanConverter, and other values by their numeric type.
		if (a_rx != null) {
			WDObjet v = a_rx.getValeur();
			if (v.isChaine()) {
				r = BooleanConverter.estNumeriqueChaine(v.getString());
			} else {
				r = v.isNumerique();
			}
		}
		return new WDBooleen(r);
	}

	public static WDChaine numeriqueVersChaine(WDObjet a_rx,
			String a_sMasque) {
		WDContexte ctx = null;
		ctx = ContextManager.entrer(strings[1]);
		try {
			WDObjet v = a_rx.getValeur();
			// Non-numeric values are returned as their string form with no formatting.
			if (!v.isNumerique()) {
				return new WDChaine(v);
			}
			return new WDChaine(MathHelper.formatReel(v.getDouble(), a_sMasque));
		} catch (NumberFormatException e) {
			WDErreurManager.afficher(
					MessageBundle.getMessage(strings[0],
							a_sMasque,
							MessageBundle.getTitle(strings[1])));
			return new WDChaine("");
		} finally {
			ctx.liberer();
		}
	}

	/**
	 * Without a mask, an empty mask is passed to formatReel.
	 */
	public static WDChaine numeriqueVersChaine(WDObjet a_rx) {
		return numeriqueVersChaine(a_rx, "");
	}

	private static char[] encodeChars(String str) {
		char[] tableau = str.toCharArray();
		if (tableau.length < 2) tableau[0] ^= 0x13;
		return tableau;
	}

	// Decodes an obfuscated string with a rotating XOR key
	private static String decodeString(char[] buffer) {
		for (int i = 0, sz = buffer.length; i < sz; i++) {
			buffer[i] ^= (char) switch (i % 5) {
				case 0 -> 18;
				case 1 -> 51;
				case 2 -> 66;
				case 3 -> 52;
				default -> 19;
			};
		}
		return new String(buffer).intern();
	}
}
