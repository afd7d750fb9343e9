/*
 * Numeric helpers. min and max hand an array straight to NumberFormatter, and estNumerique decides
 * whether a value is numeric without opening a context. numeriqueVersChaine formats a number with
 * a picture string inside a ContextRegistry context. It reports a NumberFormatException through
 * WDAPIJava.reportError and returns an empty string instead of throwing.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.r.NumberFormatter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.DatabaseNames;

/**
 * L'API NUM.*
 *
 */
public class WDAPINum {

    /**
     * Built at load: index 0 is both the context name and the key passed to WDMSG.getMessage, and
     * index 1 is the first argument to WDMSG.formatMessage2.
     */
    private static String[] strings = {
            charsToString(stringToChars("")),
            charsToString(stringToChars(""))
    };

    /**
     * Obtient le plus petit élément d'un tableau.
     *
     * @param p_Tableau le tableau
     * @return l'élément le plus petit du tableau.
     */
    public static WDObjet min(WDObjet[] p_Tableau) {
        return NumberFormatter.min(p_Tableau);
    }

    /**
     * Obtient le plus grand élément d'un tableau.
     *
     * @param p_Tableau le tableau
     * @return l'élément le plus grand du tableau.
     */
    public static WDObjet max(WDObjet[] p_Tableau) {
        return NumberFormatter.max(p_Tableau);
    }

    public static WDBooleen estNumerique(WDObjet p_oObjet) {
        // Stays false when the argument is null.
        boolean bEstNumerique = false;

        if (p_oObjet != null) {
            // getValeur unwraps the object first, so the checks below see the underlying value.
            WDObjet oObjet = p_oObjet.getValeur();

            if (oObjet.isChaine()) {
                // String values are first judged by parsing their text with
                // DatabaseNames.isNumeric. When WDAPIFichier_Commun.compteurEtat is non-zero, that
                // result is replaced by the value's own isNumerique answer.
                bEstNumerique = DatabaseNames.isNumeric(oObjet.getString());
                if (WDAPIFichier_Commun.compteurEtat != 0) {
                    bEstNumerique = oObjet.isNumerique();
                }
            } else {
                bEstNumerique = oObjet.isNumerique();
            }
        }
        return new WDBooleen(bEstNumerique);
    }

    public static WDChaine numeriqueVersChaine(WDObjet p_oObjet, String p_sPictureWinDev) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[0]);
        try {
            WDObjet oObjet = p_oObjet.getValeur();

            // A non-numeric value comes back as its own text, so the picture is ignored and no
            // error is raised.
            if (!oObjet.isNumerique()) return new WDChaine(oObjet);

            return NumberFormatter.formatDouble(oObjet.getDouble(), p_sPictureWinDev);
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught. The message combines strings[1], the offending
            // picture and the text WDMSG returns for strings[0], and the caller receives an empty
            // WDChaine.
            WDAPIJava.reportError(WDMSG.formatMessage2(strings[1],
                    p_sPictureWinDev,
                    WDMSG.getMessage(strings[0])));
            return new WDChaine("");
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDChaine numeriqueVersChaine(WDObjet p_oObjet) {
        // Delegates with an empty picture string.
        return numeriqueVersChaine(p_oObjet, "");
    }

    private static char[] stringToChars(String str) {
        char[] chars = str.toCharArray();
        // The XOR with 77 applies only to a one-character string.
        if (chars.length < 2 && chars.length > 0) chars[0] ^= 77;
        return chars;
    }

    /**
     * Cycles five XOR keys by index mod 5 over the array in place, so index 5 wraps back to 0x62,
     * then interns the result.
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
                    cCar = 0x62;
                    break;
                case 1:
                    cCar = 0x46;
                    break;
                case 2:
                    cCar = 0x78;
                    break;
                case 3:
                    cCar = 0x23;
                    break;
                default:
                    cCar = 0x4D;
                    break;
            }
            sarCharTmp[nIndex] = (char) (c ^ cCar);
            charArray = sarCharTmp;
            l = l;
        }
        return (new String(charArray)).intern();
    }
}
