/*
 * Resolves a window from a window object, an object with code, or a name, and maps numeric type
 * codes to the kind predicates of WDObjet. Both methods are static and share only the strings
 * table, which is built at class load by passing each literal through decodeChars and then
 * decodeString; nothing here changes it afterwards. Failures in window resolution are reported
 * through ErrorReporter rather than thrown.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDObjetLocator2 {
    private static final int TYPE_ANY = -1;
    /**
     * Message texts used by position in verifChampFenetre's reports; the order of the literals
     * fixes which index each report reads.
     */
    private static String[] strings = new String[]{decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))};


    /**
     * A null argument becomes an empty name, which resolves to the current window. An object with
     * code is looked up by the string of its value, and other non-window objects are reported with
     * their type name.
     */
    public static final WDAbstractFenetre verifChampFenetre(WDObjet wdObjet, boolean modeRecherche, boolean verifierOuverte) {
        WDAbstractFenetre fenetre;
        if (wdObjet == null) {
            wdObjet = new WDChaine("");
        }
        if (wdObjet.isFenetre()) {
            fenetre = (WDAbstractFenetre) wdObjet;
        } else if (wdObjet.isObjetAPCode()) {
            fenetre = WDProjet.getInstance().getFenetre(wdObjet.getValeur().getString(), modeRecherche);
            if (fenetre == null) {
                ErrorReporter.report(WDMSG.getMessageWithArg(strings[3], wdObjet.getNom().getString()));
            }
        } else if (wdObjet.isChaine()) {
            fenetre = wdObjet.getString().equals("") ? WDAppelContexte.getContexte().getFenetreEnCours() : WDProjet.getInstance().getFenetre(wdObjet.getString(), modeRecherche);
            if (fenetre == null) {
                ErrorReporter.report(WDMSG.getMessageWithArg(strings[2], wdObjet.getString()) + "\n" + strings[1] + WDMSG.getMessageWithArg(strings[6], wdObjet.getString()));
            }
        } else {
            ErrorReporter.report(WDMSG.getMessageWithArg(strings[5], "") + "\n" + WDMSG.getMessageWithTwoArgs(strings[4], wdObjet.getNomType(), WDMSG.getFormattedMessageC(strings[0])));
            fenetre = null;
        }
        // The open-state check runs only on request and reports without changing the returned
        // window.
        if (verifierOuverte) {
            if (!fenetre.estOuverte()) {
                ErrorReporter.report(WDMSG.getMessageWithArg(strings[3], wdObjet.getString()));
            }
        }
        return fenetre;
    }

    /**
     * Returns whether wdObjet matches type code i; -1 matches everything, and 1019 as well as any
     * unlisted code matches nothing.
     */
    public static boolean verifierType(WDObjet wdObjet, int i) {
        switch (i) {
            case TYPE_ANY /*-1*/:
                return true;
            case 1001:
                return wdObjet.isArbre();
            case 1002:
                return wdObjet.isListe();
            case 1003:
                return wdObjet.isTable();
            case 1004:
                return wdObjet.isColonne();
            case 1005:
                return wdObjet.isChampListe();
            case 1006:
                return wdObjet.isColonneCombo();
            case 1007:
                return wdObjet.isLibelle();
            case 1008:
                // Code 1008 accepts combo columns as well as combo fields.
                if (wdObjet.isColonneCombo()) {
                    return true;
                }
                return wdObjet.isCombo();
            case 1009:
                return wdObjet.isBouton();
            case 1010:
                return wdObjet.isChampImage();
            case 1011:
                return wdObjet.isMenuContextuel();
            case 1012:
                return wdObjet.isForme();
            case 1013:
                return wdObjet.isListeImage();
            case 1014:
                return wdObjet.isZoneRepetee();
            case 1015:
                return wdObjet.isAttributZR();
            case 1016:
                return wdObjet.isTable() || wdObjet.isZoneRepetee();
            case 1017:
                return wdObjet.isTableHierarchique();
            case 1018:
                return wdObjet.isChampFenetreInterne();
            case 1019:
                return false;
            case 1020:
                return wdObjet.isOptionMenu();
            case 1021:
                return wdObjet.isChamp();
            case 1022:
                return wdObjet.isCalendrier();
            default:
                return false;
        }
    }


    /**
     * Arrays shorter than two characters have their single character XORed with 100 before the
     * per-position pass; longer arrays pass through unchanged.
     */
    private static char[] decodeChars(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            charArray[0] = (char) (charArray[0] ^ 100);
        }
        return charArray;
    }

    /**
     * Each character is XORed with one of five key characters chosen by its index mod 5; index 7
     * gives 7 % 5 = 2, so it is XORed with 'k'.
     */
    private static String decodeString(char[] string) {
        int i = 0;
        int length = string.length;
        while (length > i) {
            string[i] = (char) (string[i] ^ (i % 5 == 0 ? 'f' : i % 5 == 4 ? 'd' : i % 5 == 1 ? '\u001a' : i % 5 == 2 ? 'k' : 'O'));
            i++;
        }
        // Interning makes identical results share one String instance.
        return new String(string).intern();
    }
}
