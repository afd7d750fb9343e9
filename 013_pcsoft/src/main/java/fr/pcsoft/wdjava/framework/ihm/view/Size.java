/*
 * Holds a width and a height as public mutable ints, and toString prints them as width, separator,
 * height. The separator is built once in the static initializer by XORing characters against a
 * repeating five-character key.
 */
package fr.pcsoft.wdjava.framework.ihm.view;

public class Size {

    public int m_nLargeur = 0;
    public int m_nHauteur = 0;
    /**
     * Set only by the static initializer; toString reads it on each call.
     */
    private static final String separator;

    static {
        separator = xorDecode(toXorChars(""));
    }

    public Size(final int largeur, final int hauteur) {
        m_nLargeur = largeur;
        m_nHauteur = hauteur;
    }

    public int getWidth() {
        return m_nLargeur;
    }

    public int getHeight() {
        return m_nHauteur;
    }

    @Override
    public String toString() {
        // Both ints are printed in decimal on either side of the separator.
        return m_nLargeur+ separator + m_nHauteur;
    }
    /**
     * Flips the first character with 0x79 only when the input has fewer than two characters;
     * longer input is returned unchanged.
     */
    private static char[] toXorChars(final String data) {
        char[] result = data.toCharArray();
        if(result.length<2)
            result[0]^=0x79;
        return result;
    }
    private static String xorDecode(char[] data) {
        for (int i=0,n=data.length; i<n; i++) {
            char key = switch(i%5) {
                case 0->'&';
                case 1->'u';
                case 2->'6';
                case 3->'D';
                default -> 'y';
            };
            data[i] = (char)(data[i]^key);
        }
        return new String(data).intern();
    }
}
