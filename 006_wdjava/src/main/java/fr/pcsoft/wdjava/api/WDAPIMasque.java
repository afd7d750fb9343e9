/*
 * Exposes the mask-separator procedure, running the mask manager call inside a named context that
 * is entered first and released afterwards. The context name is built once, at class load, by
 * XOR-unscrambling a character array.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.ui.format.MaskManager;

/**
 * API associée au fichier source WDMasque.
 */
public class WDAPIMasque {
    private static final String contextName = unscrambleString(toScrambledChars(""));

    private static char[] toScrambledChars(String v) {
        char[] tmpVal = v.toCharArray();
        // Only arrays shorter than two characters get their first character XORed with a fixed key
        // before unscrambling.
        if (tmpVal.length < 2) {
            tmpVal[0] ^= 0x6a;
        }
        return tmpVal;
    }

    private static String unscrambleString(char[] v) {
        char[] scramble = v;
        // Each character is XORed with one of five keys, picked by its index modulo 5. For
        // example, index 7 uses the case 2 key.
        for (int i = 0, max = scramble.length; i < max; i++) {
            switch (i % 5) {
                case 0:
                    scramble[i] ^= 101;
                    break;
                case 1:
                    scramble[i] ^= 3;
                    break;
                case 2:
                    scramble[i] ^= 46;
                    break;
                case 3:
                    scramble[i] ^= 105;
                    break;
                default:
                    scramble[i] ^= 106;
                    break;
            }
        }
        return new String(scramble).intern();
    }

    /**
     * Change un séparateur utilisé par les masques. <br>
     * <br>
     * <code>PROCEDURE ChangeSeparateur(Entier, Chaîne)</code>
     */
    public static final void changeSeparateur(int type, String separator) {
        WDContexte contexte = ContextManager.enter(contextName, false);
        try {
            MaskManager.changeSeparator(type, separator);
        } finally {
            // Released in finally, so the context is left even when the mask manager throws.
            contexte.release();
        }
    }
}
