/*
 * Swaps every occurrence of one fixed string for another in typed text, using a pair of strings
 * decoded once when the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

class PrefixTransform implements TextFilter {
    final FilterState owner;

    /**
     * Both entries come from toXorChars then decodeString at class load and never change
     * afterwards.
     */
    private static String[] encodedStrings = {decodeString(toXorChars("")), decodeString(toXorChars(""))};

    PrefixTransform(FilterState owner) {
        this.owner = owner;
    }

    @Override
    public String filter(String text, int cursor, InputField field) {
        // Neither cursor nor field is used; each occurrence of entry 1 becomes entry 0.
        return StringUtils.replace(text, encodedStrings[1], encodedStrings[0]);
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // A one-character array has its first character XORed with 0x0D, the key decodeString
        // applies at indexes 4, 9 and so on.
        if (chars.length < 2) chars[0] ^= 0x0D;
        return chars;
    }

    private static String decodeString(char[] data) {
        int len = data.length;
        for (int i = 0; i < len; i++) {
            char key;
            // Keys cycle over five values by index modulo 5; interning the result lets equal
            // strings share one instance.
            switch (i % 5) {
                case 0: key = 0x1D; break;
                case 1: key = 0x6E; break;
                case 2: key = 0x46; break;
                case 3: key = 0x6F; break;
                default: key = 0x0D; break;
            }
            data[i] ^= key;
        }
        return new String(data).intern();
    }
}
