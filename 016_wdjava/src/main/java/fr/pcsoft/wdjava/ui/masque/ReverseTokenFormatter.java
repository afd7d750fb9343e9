/*
 * Rewrites typed text for an input mask by passing it to StringUtils.replaceChars with two token
 * strings, which are decoded once when the class loads.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

class ReverseTokenFormatter implements InputFormatter {
    final InputMask this$0;
    /**
     * format passes index 0 as the characters to look for and index 1 as their replacements.
     */
    private static final String[] reverseTokens = {xorDecodeToString(toCharArrayXor("")), xorDecodeToString(toCharArrayXor(""))};

    ReverseTokenFormatter(InputMask cVar) {
        this.this$0 = cVar;
    }

    @Override
    public String format(String str, int i, EditField odVar) {
        return StringUtils.replaceChars(str, reverseTokens[0], reverseTokens[1]);
    }

    /**
     * Arrays shorter than two characters have their first character XORed with 48 before the
     * cyclic pass.
     */
    private static char[] toCharArrayXor(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            charArray[0] = (char) (charArray[0] ^ 48);
        }
        return charArray;
    }

    /**
     * Each character is XORed with a key chosen by its position modulo 5, cycling 108, 85, 41,
     * 116, 48, and the result is interned.
     */
    private static String xorDecodeToString(char[] cArr) {
        int key = 48;
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            switch (i % 5) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 116;
                    break;
                case 4:
                    key = 48;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ key);
        }
        return new String(cArr).intern();
    }
}
