/*
 * Records one registered action: a numeric kind, an optional target Config, a name, and the error
 * handler and action attached to it. toString builds a key from these parts joined by a separator,
 * and reset drops the attached objects.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.Config;

class ActionEntry {
    int type;
    Config target;
    String name;
    ErrorHandler errorHandler;
    IWDAction action;
    private final WDContexte contexte;

    public ActionEntry(final WDContexte contexte, final int type, final Config target) {
        this.contexte = contexte;
        // The values 14 and null are overwritten just below for type and target. Only name,
        // errorHandler and action keep their null start.
        this.type = 14;
        this.target = null;
        name = null;
        errorHandler = null;
        action = null;
        this.type = type;
        this.target = target;
        // Creating an entry bumps the shared static WDContexte.modeUnique whenever
        // WDObjet.modeFlag is non-zero. That counter changes how FatalErrorHandler and
        // ProjetLoader branch.
        if ( WDObjet.modeFlag != 0 )
        {
        	WDContexte.modeUnique += 1;
        }
    }

    @Override
    public String toString() {
        // A null target gives an empty middle segment, so the key always keeps its three separated
        // parts.
        return (type + encodedString + (target != null ? target._getNom() : "") + encodedString + name);
    }

    /**
     * The type and name survive a reset; only the handler, action and target are released.
     */
    public void reset() {
        errorHandler = null;
        action = null;
        target = null;
    }
    /**
     * Each char is XORed with a key chosen by its position modulo 5, so index 6 uses the same key
     * as index 1.
     */
    private static String decode( char[] chars ) {
		for (int iIndice = 0, iMax = chars.length;iIndice < iMax; iIndice++) {
			chars[iIndice] = (char) (chars[iIndice] ^ switch ( iIndice % 5) {
			case 0 -> 91;
			case 1 -> 57;
			case 2 -> 81;
			case 3 -> 116;
			default -> 71;
			});
		}
		return new String( chars ).intern();
	}

	private static char[] xorChars( String texte ) {
		final char[] result = texte.toCharArray();
		if (result.length < 2)
			result[0] ^= 71;
		return result;
	}

	private static String encodedString = decode(xorChars(""));
}
