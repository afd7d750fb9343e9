/*
 * Answers queries about the running application. exeInfo opens a context and compares the
 * requested property name case-insensitively against four table entries. A match returns the
 * project's encoded name, the application version, the framework version number or the Android
 * release. An unknown name yields an empty WDChaine, and the context is closed in finally on every
 * path.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import android.os.Build;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.info.WDInfoVersion;
import fr.pcsoft.wdjava.support.DatabaseNames;

public class WDAPIExe {

    /**
     * Built at load by stringToChars then charsToString; index 0 names the context, indexes 1, 2,
     * 3 and 5 are compared names, and index 4 is appended to the project name.
     */
    private static String[] string = {
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars(""))};

    public static WDChaine exeInfo(String p_sPropriete) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(string[0]);
        try {
            // Tests run in the order 3, 1, 5, 2 and the first match returns. A null property name
            // throws NullPointerException here, and finally still closes the context.
            if (p_sPropriete.equalsIgnoreCase(string[3])) {
                // The project name passes through DatabaseNames.encoderNom with false before entry
                // 4 is appended.
                return new WDChaine(DatabaseNames.encoderNom(WDProjet.getInstance().getNom(), false) + string[4]);
            }

            if (p_sPropriete.equalsIgnoreCase(string[1])) {
                return new WDChaine(WDProjet.getInstance().getVersionApplication());
            }

            if (p_sPropriete.equalsIgnoreCase(string[5])) {
                return new WDChaine(WDInfoVersion.getNumeroVersion());
            }

            if (p_sPropriete.equalsIgnoreCase(string[2])) {
                return new WDChaine(Build.VERSION.RELEASE);
            }

            return new WDChaine("");
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    /**
     * Only a one-character string is changed, XORed with 19.
     */
    private static char[] stringToChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2 && chars.length > 0) chars[0] ^= 19;
        return chars;
    }

    /**
     * Same in-place XOR keyed by index mod 5 as the other API classes, using this class's five
     * keys, followed by intern.
     */
    private static String charsToString(char[] sarChar) {
        char[] charArray = sarChar;
        int l = charArray.length;
        for (int i = 0; l > i; ++i) {
            char c = charArray[i];
            char[] sarCharTmp = charArray;
            int nIndex = i;
            char cCar;
            switch (i % 5) {
                case 0:
                    cCar = 0x6C;
                    break;
                case 1:
                    cCar = 0x65;
                    break;
                case 2:
                    cCar = 0x6;
                    break;
                case 3:
                    cCar = 0x24;
                    break;
                default:
                    cCar = 0x13;
                    break;
            }
            sarCharTmp[nIndex] = (char) (c ^ cCar);
            charArray = sarCharTmp;
            l = l;
        }
        return (new String(charArray)).intern();
    }
}
