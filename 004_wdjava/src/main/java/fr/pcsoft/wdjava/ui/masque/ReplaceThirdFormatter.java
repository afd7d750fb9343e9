/*
 * Filters input-field text by handing it to StringComparator.substitute with strings[0] and then
 * strings[1] as the other two arguments. Both strings are built once at class load by running
 * toXorChars and then xorDecode over constant inputs. The result depends only on text.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.InputField;

class ReplaceThirdFormatter implements TextFilter {

    private static final String[] strings;
    final MaskEditor this0;
    
    static {
        // Runs once per class load; strings is final, so the pair stays fixed afterwards.
        String[] decoded = new String[2];
        decoded[0] = xorDecode(toXorChars(""));
        decoded[1] = xorDecode(toXorChars(""));
        strings = decoded;
    }

    ReplaceThirdFormatter(MaskEditor editor) {
        this.this0 = editor;
    }

    public String filter(String text, int position, InputField field) {
        return StringComparator.substitute(text, strings[0], strings[1]);
    }

    /**
     * A string shorter than two characters has its first char XORed with this class's extra key
     * before xorDecode runs.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x52;
        }
        return chars;
    }

    // Decodes the obfuscated string constants
    private static String xorDecode(char[] chars) {
        // XORs each char with one of five keys picked by index % 5 and interns the result, so
        // equal results share one instance.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
