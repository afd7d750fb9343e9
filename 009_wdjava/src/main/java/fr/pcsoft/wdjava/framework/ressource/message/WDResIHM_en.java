/*
 * Supplies an English-locale resource bundle whose key/value table is built once, when the class
 * is initialised, by sending each string literal through encodeChars and then decodeChars, while a
 * few values are plain literals that skip both steps. The two private helpers use no static state,
 * so calling them from the contents initialiser is fine. getContents hands that one static array
 * to ListResourceBundle, which reads it on first lookup and builds its own key map. After that,
 * lookups never call the helpers again.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Standard ResourceBundle lookup finds this class through the "_en" suffix on its base name, so
 * renaming or moving it changes which locale it serves.
 */
public class WDResIHM_en extends ListResourceBundle {
    /**
     * Each row is a key/value pair in the order ListResourceBundle expects. The array is created
     * once per class load and shared by every caller. When ListResourceBundle builds its map, a
     * repeated key replaces the earlier row, and a null key or value makes it throw
     * NullPointerException.
     */
    static final Object[][] contents = new Object[][]{
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), decodeChars(encodeChars(""))},
        {decodeChars(encodeChars("")), ""},
    };

    /**
     * Returns the shared static array itself rather than a copy, so anything written into it
     * changes the table for every later lookup that has not yet been cached.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Copies the literal into a fresh char array through toCharArray and changes that copy in one
     * case only. The caller can therefore pass the result straight to decodeChars, which
     * overwrites it, without touching the literal.
     */
    private static char[] encodeChars(final String pString) {
        final char[] lChaine = pString.toCharArray();
        // Only a one-character string passes this test. Its sole character is XORed with 33, and
        // longer strings come back unchanged. For one character, decodeChars then XORs index 0
        // with 73, so the net change is 33 XOR 73, which is 104.
        if (lChaine.length < 2) {
            lChaine[0] ^= (char) 33;
        }
        // The returned array is meant for a single use, because decodeChars changes it in place.
        return lChaine;
    }

    /**
     * XORs every character with a value chosen by its position, in a cycle of five, and returns
     * the interned result. The array is changed in place, so the caller must not rely on its
     * earlier contents.
     */
    private static String decodeChars(final char[] pChaine) {
        final int l = pChaine.length;
        // The loop covers every index from 0 up to the length, so even an array of one character
        // gets the position 0 value.
        for (int i = 0; i < l; i++) {
            final int code;
            // The key repeats every five characters. For example, index 7 gives 7 % 5 = 2, so it
            // uses 85, and index 10 wraps back to 73. Changing any of the five values, or their
            // order, changes how every stored string decodes.
            switch (i % 5) {
                case 0:
                    code = 73;
                    break;
                case 1:
                    code = 30;
                    break;
                case 2:
                    code = 85;
                    break;
                case 3:
                    code = 21;
                    break;
                case 4:
                // i starts at 0 and only grows, so i % 5 always falls between 0 and 4. The default
                // label shares its body with case 4 only so that the compiler sees code as
                // definitely assigned.
                default:
                    code = 33;
                    break;
            }
            // XOR undoes itself, so running the same position keys twice over an array gives back
            // the original characters. That is why the key must stay the same between the step
            // that prepared the literals and this one.
            pChaine[i] ^= code;
        }
        // Interning makes equal decoded strings share one pooled instance, so keys and values
        // matching other interned strings compare equal by reference. The String copies the
        // characters, so later changes to pChaine would not affect it.
        return new String(pChaine).intern();
    }
}
