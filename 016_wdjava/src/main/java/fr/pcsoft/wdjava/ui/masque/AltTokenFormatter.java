/*
 * Rewrites typed text for an input mask by passing it to StringUtils.replaceChars with two token
 * strings, which are decoded once when the class loads.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

class AltTokenFormatter implements InputFormatter {
    final InputMask this$0;
    /**
     * Both entries are built at class load; format passes index 1 as the characters to look for
     * and index 0 as their replacements.
     */
    private static final String[] replaceTokensB = {xorDecodeToString(toCharArrayXor("")), xorDecodeToString(toCharArrayXor("")) };

    AltTokenFormatter(InputMask cVar) {
        this.this$0 = cVar;
    }

    @Override
    public String format(String str, int i, EditField odVar) {
        return StringUtils.replaceChars(str, replaceTokensB[1], replaceTokensB[0]);
    }

    /**
     * Arrays shorter than two characters have their first character XORed with 6 before the cyclic
     * pass.
     */
    private static char[] toCharArrayXor(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            charArray[0] = (char) (charArray[0] ^ 6);
        }
        return charArray;
    }

    /**
     * Each character is XORed with a key chosen by its position modulo 5, cycling 62, 76, 67, 2,
     * 6, and the result is interned.
     */
    private static String xorDecodeToString(char[] cArr) {
        int key = 6;
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            switch (i % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 2;
                    break;
                case 4:
                    key = 6;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ key);
        }
        return new String(cArr).intern();
    }
}
