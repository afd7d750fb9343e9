/*
 * Swaps every occurrence of one fixed string for another in typed text, using a pair of strings
 * that is decoded once when the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

class InfixTransform implements TextFilter {
    final FilterState owner;

    /**
     * Both entries are built at class load by toXorChars followed by decodeString, so they are
     * fixed for the life of the class.
     */
    private static String[] encodedStrings = {decodeString(toXorChars("")), decodeString(toXorChars(""))};

    InfixTransform(FilterState owner) {
        this.owner = owner;
    }

    @Override
    public String filter(String text, int cursor, InputField field) {
        // Cursor and field are ignored; occurrences of entry 1 become entry 0.
        return StringUtils.replace(text, encodedStrings[1], encodedStrings[0]);
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // A one-character array has its first character XORed with 0x23, the same value
        // decodeString uses at every fifth index.
        if (chars.length < 2) chars[0] ^= 0x23;
        return chars;
    }

    private static String decodeString(char[] data) {
        int len = data.length;
        for (int i = 0; i < len; i++) {
            char key;
            // Each character is XORed with one of five keys chosen by its index modulo 5; the
            // result is interned so equal strings share one instance.
            switch (i % 5) {
                case 0: key = 0x42; break;
                case 1: key = 0x58; break;
                case 2: key = 0x0A; break;
                case 3: key = 0x2A; break;
                default: key = 0x23; break;
            }
            data[i] ^= key;
        }
        return new String(data).intern();
    }
}
