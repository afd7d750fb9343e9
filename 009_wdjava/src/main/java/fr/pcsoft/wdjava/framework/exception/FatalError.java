/*
 * Error whose message and printed trace come from a fixed string table instead of its stack
 * frames.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FatalError extends Error {
    @Override
    public String getMessage() {
        // Every instance reports the same table entry.
        return encodedStrings[1];
    }

    /**
     * The no-argument form and the PrintWriter form print nothing at all.
     */
    @Override
    public void printStackTrace() {
    }

    /**
     * Writes only the first table entry as one line, with no frames or cause; this is what a
     * caller of printStackTrace(System.err) sees.
     */
    @Override
    public void printStackTrace(PrintStream p) {
        p.println(encodedStrings[0]);
    }

    @Override
    public void printStackTrace(PrintWriter p) {
    }

    private static String[] encodedStrings = {xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))};

    private static char[] toXorChars(String s) {
        char[] result = s.toCharArray();
        if (result.length < 2) {
            result[0] ^= 84;
        }
        return result;
    }

    // Decodes an obfuscated string with a repeating five-key XOR.
    private static String xorDecode(char[] array) {
        for (int i = 0; i < (array.length); i++) {
            switch (i % 5) {
                case 0:
                    array[i] ^= 45;
                    break;
                case 1:
                    array[i] ^= 52;
                    break;
                case 2:
                    array[i] ^= 5;
                    break;
                case 3:
                    array[i] ^= 35;
                    break;
                default:
                    array[i] ^= 84;
            }
        }
        return new String(array).intern();
    }
}
