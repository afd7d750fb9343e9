/*
 * Adds two file helpers to the WDAPIFichier_Commun base. fExtraitRessource copies a raw resource
 * to a file between a callFunction/finExecFoncWL pair. It turns a WDExceptionThree into a
 * non-fatal error report and a false result. fRepDonnees returns the path of the device's database
 * file without opening any context.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDExceptionThree;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.RawResourceRegistry;
import fr.pcsoft.wdjava.support.DeviceInfo;

public class WDAPIFichier extends WDAPIFichier_Commun {

    /**
     * The single context name, built at load by stringToChars then charsToString.
     */
    private static String string = charsToString(stringToChars(""));

    public static final WDBooleen fExtraitRessource(String p_sIdRessource, String p_sNomFichier) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(string);
        try {
            RawResourceRegistry.copyRawToFile(p_sIdRessource, p_sNomFichier);
            return new WDBooleen(true);
        } catch (WDExceptionThree e) {
            ErrorHandler.notifyNonFatal(aContexteCourant, e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static final WDBooleen fExtraitRessource(String p_sIdRessource) {
        // Delegates to the two-argument form with an empty destination name.
        return fExtraitRessource(p_sIdRessource, "");
    }

    public static final WDChaine fRepDonnees() {
        return new WDChaine(DeviceInfo.getDatabaseFile().getPath());
    }

    private static char[] stringToChars(String str) {
        char[] chars = str.toCharArray();
        // Alters only one-character input, XORing it with 56.
        if (chars.length < 2 && chars.length > 0) chars[0] ^= 56;
        return chars;
    }

    /**
     * In-place XOR cycling over five keys by index mod 5, then intern; for example index 3 uses
     * 0x59.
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
                    cCar = 0x79;
                    break;
                case 1:
                    cCar = 0x2;
                    break;
                case 2:
                    cCar = 0x12;
                    break;
                case 3:
                    cCar = 0x59;
                    break;
                default:
                    cCar = 0x38;
                    break;
            }
            sarCharTmp[nIndex] = (char) (c ^ cCar);
            charArray = sarCharTmp;
            l = l;
        }
        return (new String(charArray)).intern();
    }
}
