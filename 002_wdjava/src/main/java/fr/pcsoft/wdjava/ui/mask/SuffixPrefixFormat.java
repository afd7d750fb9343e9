/*
 * Text filter that passes the text to LineJoiner.replace with affixes[1] before affixes[0],
 * ignoring index and field. Both constants are computed once, as a static initialiser, by toChars
 * and then decode. That means any change to either helper changes what every instance produces.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class SuffixPrefixFormat implements TextFilter {

    final InputMask owner;
    /**
     * Decoded eagerly, so a failure in either helper would surface when the class first loads.
     */
    private static final String[] affixes = { decode(toChars("")), decode(toChars("")) };

    SuffixPrefixFormat(InputMask inputMask) { owner = inputMask; }

     public String apply(String text, int index, ChampAvecLibelle field) {
      return LineJoiner.replace(text, affixes[1], affixes[0]);
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        // An array shorter than two chars has its first char XORed with 0x2a, the key's fifth
        // value.
        if (chars.length < 2) {
          chars[0] = (char) (chars[0] ^ 0x2a);
        }
        return chars;
    }

    // XOR-decodes a stored constant with a five-byte rolling key
    private static String decode(char[] chars) {
        // Chars 0 to 4 use the five key values in order, and char 5 starts over; the array is
        // changed in place.
        int length = chars.length;
        for (int i = 0; i < length; i++) {
          chars[i] = (char) (chars[i] ^ switch (i % 5) {
            case 0 -> 0x79;
            case 1 -> 0x33;
            case 2 -> 0x7b;
            case 3 -> 0x7;
            default -> 0x2a;
          });
        }
        return new String(chars).intern();
    }
}
