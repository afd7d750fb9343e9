/*
 * Serves as the single locator instance (stored in the inherited `instance` field) and adds to the
 * base locator's checks: two extra type codes are handled in `verifierType`, and `verifChampListe`
 * turns a name string into the object it designates before handing it to the base class.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDObjetException;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuParent;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDObjetFinder extends AbstractObjetLocator {

    /**
     * The format passed to `WDMSG.getMessageFormate` when `verifChampListe` reports a failed
     * lookup; it is built once, at class load.
     */
    private static String titre = xorDecode(toXorChars(""));

    public static final WDObjetFinder getInstance() {
        if (instance == null) {
            instance = new WDObjetFinder();
        }
        return (WDObjetFinder) instance;
    }

    public boolean verifierType(WDObjet objet,
                                int type) {
        switch (type) {
            // A combo column is replaced by its combo, so the column passes this check exactly
            // when its combo does.
            case 1008:
                if (objet.isColonneCombo()) {
                    objet = ((WDColonneCombo) objet).getCombo();
                }
                return objet.isCombo();
            // Type 1019 accepts any `MenuParent`; every other code is judged by the base class.
            case 1019:
                return objet instanceof MenuParent;
        }
        return super.verifierType(objet, type);
    }

    public WDAbstractChampListe verifChampListe(WDObjet objet,
                                                String s,
                                                boolean lireEnCoursOk) {
        if (objet == null) {
            // A null argument is treated as an empty name and goes through the same string lookup
            // as any other name.
            objet = new WDChaine("");
        }
        try {
            if (objet.isChaine()) {
                // A string is read as an object name and resolved with type -1; a
                // `WDObjetException` from the lookup is handled below.
                objet = getObjetOuErreur(objet.getString(), -1);
            }
            if (objet.isChampListe()) {
                if (objet instanceof WDColonneCombo) {
                    objet = ((WDColonneCombo) objet).getCombo();
                }
            }
        } catch (WDObjetException e) {
            // The error text joins the formatted header and the exception message; `s` is passed
            // along as the last argument.
            ErrorRaiser.throwError(
                    WDMSG.getMessageFormate(titre, "") + "\n" + e.getMessage(),
                    "", s);
        }
        return super.verifChampListe(objet, s, lireEnCoursOk);
    }

    private static char[] toXorChars(String input) {
        char[] tab = input.toCharArray();
        if (tab.length < 2) {
            tab[0] ^= 0x0c;
        }
        return tab;
    }

    private static String xorDecode(char[] crypted) {
        int l = crypted.length;
        char[] tab = crypted;
        // Each character is XORed in place with a key picked by its position modulo 5, and the
        // result is interned.
        for (int i = 0; i < l; i++) {
            char[] t = tab;
            char c = t[i];

            int key;
            switch (i % 5) {
                case 0:
                    key = 0x6a;
                    break;
                case 1:
                    key = 0x72;
                    break;
                case 2:
                    key = 0x13;
                    break;
                case 3:
                    key = 0x5c;
                    break;
                default:
                    key = 0x0c;
                    break;
            }

            t[i] = (char) (c ^ key);
        }
        return new String(tab).intern();
    }

}
