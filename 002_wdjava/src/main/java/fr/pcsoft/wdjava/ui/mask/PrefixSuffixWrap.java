/*
 * Public filter that implements the format package's TextFilter through filter rather than apply,
 * and delegates to TextFormat.replace with affixes[0] then affixes[1]. Index and field are
 * ignored, so the output depends only on the input text and the two constants. The constants are
 * fixed when the class loads, by running a literal through toChars and then decode.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class PrefixSuffixWrap implements TextFilter {

    final InputMask owner;
    private static final String[] affixes = { decode(toChars("")), decode(toChars("")) };

    /**
     * The owner is stored but never read by filter.
     */
    public PrefixSuffixWrap(InputMask inputMask) { owner = inputMask; }

    public String filter(String text, int index, InputField field) {
      return TextFormat.replace(text, affixes[0], affixes[1]);
    }

  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    // Only a one-char array has its first char flipped with 0x76; empty or longer arrays are
    // returned as they are.
    if (chars.length < 2 && chars.length > 0) {
      chars[0] = (char) (chars[0] ^ 0x76);
    }
    return chars;
  }

    // XOR-decodes a stored constant with a five-byte rolling key
    private static String decode(char[] chars) {
        // Each char is XORed with the key slot for i % 5 in place, and the string is then
        // interned.
        int length = chars.length;
        for (int i = 0; i < length; i++) {
          chars[i] = (char) (chars[i] ^ switch (i % 5) {
            case 0 -> 0x13;
            case 1 -> 0x4e;
            case 2 -> 0x7a;
            case 3 -> 0x75;
            default -> 0x76;
          });
        }
        return new String(chars).intern();
    }
}
