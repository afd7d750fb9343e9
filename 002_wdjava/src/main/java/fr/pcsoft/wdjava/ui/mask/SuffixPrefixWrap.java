/*
 * Text filter that hands the text to LineJoiner.replace with affixes[1] ahead of affixes[0]; index
 * and field do not affect the result. Its two constants are set once, while the class initialises,
 * by toChars and then decode. Those helpers use XOR values that belong only to this class.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class SuffixPrefixWrap implements TextFilter {

    final InputMask owner;
    /**
     * Both entries are fixed at class load and shared by every instance.
     */
    private static final String[] affixes = { decode(toChars("")), decode(toChars("")) };

    SuffixPrefixWrap(InputMask inputMask) { owner = inputMask; }

    public String apply(String text, int index, ChampAvecLibelle field) {
        return LineJoiner.replace(text, affixes[1], affixes[0]);
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        // For an array shorter than two chars, the first char is XORed with 0x5b, the key's last
        // slot.
        if (chars.length < 2) {
          chars[0] = (char) (chars[0] ^ 0x5b);
        }
        return chars;
    }

    // XOR-decodes a stored constant with a five-byte rolling key
    private static String decode(char[] chars) {
         // XOR is applied in place, cycling through five key values by i % 5, before interning.
         int length = chars.length;
        for (int i = 0; i < length; i++) {
          chars[i] = (char) (chars[i] ^ switch (i % 5) {
            case 0 -> 0x32;
            case 1 -> 0xc;
            case 2 -> 0x6a;
            case 3 -> 0x68;
            default -> 0x5b;
          });
        }
        return new String(chars).intern();
    }
}
