/*
 * Holds one name/value line of an INI section and renders it as "name = value". A blank name, or a
 * name containing '=', is replaced by an empty name. setValue trims the value and removes every
 * character found in delimiters before storing it.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.util.StringTokenizer;

class IniEntry implements IniLine {
    
    private String name;
    private String value;
    
    private static final char equalsSign = '=';
    private static final String delimiters = xorDecode(toXorChars(""));
    
    public IniEntry(String name, String value) {
        if (!isValidName(name)) {
            name = "";
        }
        this.name = name;
        this.value = value;
        // This overwrites the raw value assigned just above with its cleaned form, so a stored
        // value always comes from setValue.
        setValue(value);
    }
    
    public String getName() {
        return name;
    }
    
    public String getValue() {
        return value;
    }
    
    public boolean setValue(String value) {
        if (value == null) {
            this.value = value;
        } else {
            // Splitting on the delimiter characters and rejoining the tokens removes those
            // characters wherever they occur in the value, not just at its ends.
            final StringTokenizer ts = new StringTokenizer(value.trim(), delimiters);
            final StringBuffer sb = new StringBuffer();
            while (ts.hasMoreTokens())
                sb.append(ts.nextToken());
            this.value = sb.toString();
        }
        // Always reports success; IniSection.setEntry hands this result back to its caller.
        return true;
    }
    
    public String toString() {
        // Name and value are trimmed again on output, with one space written on each side of the
        // '='.
        return new StringBuffer().append(name.trim()).append(' ').append(equalsSign).append(' ').append(value.trim()).toString();
    }
    
    private static boolean isValidName(String name) {
        if (name.trim().equals("")) {
            return false;
        } else if (name.indexOf(equalsSign) >= 0) {
            return false;
        }
        return true;
    }
    
    // First step of the static string decoding
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] ^= 0x7e;
        }
        return c;
    }
    // XORs each character with a five-byte rotating key
    private static String xorDecode(char[] c) {
        for (int i = 0, length = c.length; i < length; i++) {
            c[i] ^= (i % 5 == 3) ? 0x4d : (i % 5 == 1) ? 0x11 : (i % 5 == 2) ? 0x6 : (i % 5 == 0) ? 0x44 : 0x7e;
        }
        return new String(c).intern();
    }
}
