/*
 * Builds a version label from system properties. sysVersionWindows reads a name through a property
 * key from a table built at class load. When the lower-cased name starts with a table prefix, it
 * is checked case-insensitively against a chain of names, each mapping to a table label. If no
 * branch ends the block, the result is the name plus a second property. syswindowsVersion is an
 * alias.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

public class WDAPISys extends WDAPISys_Commun {

	/**
	 * Seventeen entries, indexed directly: 12 and 15 are property keys, 9 is the required prefix,
	 * and the rest are names to match or labels to return.
	 */
	private static String s[] = {decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{})))};

    public static WDChaine sysVersionWindows() {
    	// Shared flag from WDAPIFichier: when set, a matching branch does not leave the block, so
    	// later tests still run.
    	boolean cycleUneFois = WDAPIFichier.loopOnce;
        // Stays empty when the name is null or lacks the prefix.
        String version = "";

        // (009 : la clé de la propriété est une chaine cachée ; lue vide, le système se lit vide)
        String osName       = s[12].length() == 0 ? "" : System.getProperty(s[12]);
        
        // the first matching case decides the result
        calcul: {
        // Only the name is lower-cased, so s[9] can match only if it has no upper-case letters.
        if (null != osName && osName.toLowerCase().startsWith(s[9])) {
            // Each test is a separate if, not else-if; without the flag, a match breaks out with
            // its label.
            if (osName.equalsIgnoreCase(s[3])) {
                version = s[5];
        		if (!cycleUneFois) {
            		break calcul;
            	}
            } if (osName.equalsIgnoreCase(s[13])) {
                version = s[4];
        		if (!cycleUneFois) {
            		break calcul;
            	}
            } if (osName.equalsIgnoreCase(s[1])) {
                // Parses the property read through key s[15] with WDEntier and appends its int
                // value to label s[7].
                WDEntier build = new WDEntier(System.getProperty(s[15]));
                version = s[7] + build.getInt();
        		if (!cycleUneFois) {
            		break calcul;
            	}
            } if (osName.equalsIgnoreCase(s[6])) {
                version = s[16];
        		if (!cycleUneFois) {
            		break calcul;
            	}
            } if (osName.equalsIgnoreCase(s[0])) {
                version = s[14];
        		if (!cycleUneFois) {
            		break calcul;
            	}
            } if (osName.equalsIgnoreCase(s[8])) {
                version = s[2];
        		if (!cycleUneFois) {
            		break calcul;
            	}
            } if (osName.equalsIgnoreCase(s[11])) {
                version = s[10];
        		if (!cycleUneFois) {
            		break calcul;
            	}
            }
            // Reached when no branch broke out: either no name matched, or the flag is set, in
            // which case this overwrites any label chosen above. For example, name X gives X, a
            // space, then the property.
            version = osName + " " + System.getProperty(s[15]);
        }
        }
        return new WDChaine(version);
    }

    public static WDChaine syswindowsVersion() {
        return sysVersionWindows();
    }
	
    private static char[] toKeyedChars(String s){
		char[] r = s.toCharArray();
		int t = r.length; 
		if (t < 2 && t > 0) {
	        r[0] ^= 0x39;
		}
        return r;
	}

	/**
	 * XORs each char in place with a key chosen by index mod 5 and interns the result, so equal
	 * inputs yield the same String instance.
	 */
	private static String decodeChars(char[] t) {
		for (int i = 0, n = t.length; n > i; i++) {
			switch (i % 5) {
				case 0 : t[i] ^= 0x19; break;
				case 1 : t[i] ^= 0x7d; break;
				case 2 : t[i] ^= 0x78; break;
				case 3 : t[i] ^= 0x2c; break;
				default: t[i] ^= 0x39;
			}
		}
        String ret = new String(t);
        return ret.intern();
	}
	
}
