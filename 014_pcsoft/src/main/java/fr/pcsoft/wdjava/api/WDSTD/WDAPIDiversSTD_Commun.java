/*
 * Wraps a set of runtime helpers as static methods that return framework value objects: parity
 * tests, clipboard text, random numbers, URL encoding, CRC checksums and text measurement on a
 * control. Most methods open a context with ContextRegistry.callFunction under a name from the
 * strings table. They close it with finExecFoncWL in a finally block, so it is released even when
 * the delegated call throws. The parity checks and both initHasard overloads skip that step. The
 * two text-measuring methods also read and update the compteurEtat counters held on
 * WDAPIFichier_Commun and WDObjet.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.encoding.RandomUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.display.ScreenUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.support.Clipboard;
import fr.pcsoft.wdjava.support.CrcUtils;
import fr.pcsoft.wdjava.support.FileUtils;

public class WDAPIDiversSTD_Commun {
    /**
     * Function names for ContextRegistry.callFunction, built at class load by stringToChars then
     * charsToString. Methods index the array directly, so entries must keep their positions; both
     * bounded hasard variants share index 0.
     */
    private static String[] strings = {
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars("")),
            charsToString(stringToChars(""))};

    /**
     * Java's % keeps the dividend's sign, so -3 % 2 is -1; testing != 0 rather than == 1 makes
     * negative odd numbers report true.
     */
    public static WDBooleen estImpair(WDObjet p_wdObjet) {
        int nNombreEntier = p_wdObjet.getInt();
        return new WDBooleen((nNombreEntier % 2) != 0);
    }

    /**
     * Any remainder of 0 counts as even, including 0 itself and negatives such as -4.
     */
    public static WDBooleen estPair(WDObjet p_wdObjet) {
        int nNombreEntier = p_wdObjet.getInt();
        return new WDBooleen((nNombreEntier % 2) == 0);
    }

    public static WDChaine pressePapier() {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[9]);
        try {
            return new WDChaine(Clipboard.getClipboardText());
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    /**
     * True only when the given type number equals the single state value
     * Clipboard.getClipboardState reports.
     */
    public static WDBooleen pressePapierFormat(int p_nTypePressePapier) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[2]);
        try {
            return new WDBooleen(p_nTypePressePapier == Clipboard.getClipboardState());
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDBooleen versPressePapier(WDObjet p_wdObjetTexte) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[1]);
        try {
            return new WDBooleen(Clipboard.setClipboardText(p_wdObjetTexte));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static void initHasard() {
        // Seeds with -1; what that value selects is left to RandomUtils.seed.
        initHasard(-1);
    }

    public static void initHasard(int p_nSeed) {
        RandomUtils.seed(p_nSeed);
    }

    public static WDReel hasard() {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[0]);
        try {
            return new WDReel(RandomUtils.nextDouble());
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier hasard(int p_nBorneInf, int p_nBorneSup) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[0]);
        try {
            // Both bounds reach RandomUtils.nextInt unchanged, so their order and inclusiveness
            // are decided there.
            return new WDEntier(RandomUtils.nextInt(p_nBorneInf, p_nBorneSup));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier hasard(int p_nBorneSup) {
        // Uses 1 as the lower bound, so hasard(6) becomes hasard(1, 6).
        return hasard(1, p_nBorneSup);
    }

    public static WDChaine urlEncode(String p_sChaine) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[7]);
        try {
            return new WDChaine(FileUtils.urlEncode(p_sChaine));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDChaine urlDecode(String p_sChaine) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[8]);
        try {
            return new WDChaine(FileUtils.urlDecode(p_sChaine));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier sCalculeCrc16(WDObjet p_wdObjetTexte) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[5]);
        try {
            // The CRC is computed over the object's binary form from getDonneeBinaire, not its
            // displayed text.
            return new WDEntier(CrcUtils.crc16(p_wdObjetTexte.getDonneeBinaire()));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier sCalculeCrc32(WDObjet p_wdObjetTexte) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[4]);
        try {
            return new WDEntier(CrcUtils.crc32(p_wdObjetTexte.getDonneeBinaire()));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier texteLargeur(WDObjet p_pEditText, String p_sTexte, int p_nStyle) {
        // Snapshot taken before measuring; the later write stores this value plus one, so any
        // change made to the counter during measurement is overwritten.
        int nCompteurEtat = WDAPIFichier_Commun.compteurEtat;
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[6]);
        WDEntier wdLargeur;
        try {
            // The object is resolved and cast to ChampConteneur, so a control of another type
            // raises ClassCastException. Bit 0 of p_nStyle becomes the boolean argument: style 3
            // passes true and style 2 passes false. Only the width is kept.
            wdLargeur = new WDEntier(ScreenUtils.measureTextSize(((ChampConteneur) WDObjetFinder.resolveControl(p_pEditText)).getCompPrincipal(), p_sTexte, (p_nStyle & 1) == 1).getWidth());
        } finally {
            aContexteCourant.finExecFoncWL();
        }
        // mise à jour du compteur d'état partagé
        if (WDObjet.compteurEtat != 0) {
            nCompteurEtat++;
            WDAPIFichier_Commun.compteurEtat = nCompteurEtat;
        }
        return wdLargeur;
    }

    public static WDEntier texteLargeur(WDObjet p_pEditText, String p_sTexte) {
        return texteLargeur(p_pEditText, p_sTexte, 0);
    }

    public static WDEntier texteHauteur(WDObjet p_pEditText, String p_sTexte, int p_nStyle) {
        // Here the snapshot is only tested; the counter that gets incremented is
        // WDObjet.compteurEtat.
        int nCompteurEtat = WDAPIFichier_Commun.compteurEtat;
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[3]);
        WDEntier wdHauteur;
        try {
            wdHauteur = new WDEntier(ScreenUtils.measureTextSize(((ChampConteneur) WDObjetFinder.resolveControl(p_pEditText)).getCompPrincipal(), p_sTexte, (p_nStyle & 1) == 1).getHeight());
        } finally {
            aContexteCourant.finExecFoncWL();
        }
        // mise à jour du compteur d'état partagé
        if (nCompteurEtat != 0) {
            int nCompteurObjet = WDObjet.compteurEtat;
            nCompteurObjet++;
            WDObjet.compteurEtat = nCompteurObjet;
        }
        return wdHauteur;
    }

    public static WDEntier texteHauteur(WDObjet p_pEditText, String p_sTexte) {
        return texteHauteur(p_pEditText, p_sTexte, 0);
    }

    /**
     * Only a string of exactly one character is altered, its char XORed with 95; other lengths
     * come back unchanged.
     */
    private static char[] stringToChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2 && chars.length > 0) chars[0] ^= 95;
        return chars;
    }

    /**
     * XORs each char in place with a key picked by index mod 5, then interns the result. Index 7
     * gives 7 % 5 = 2, so it uses 0x38. The input array itself is modified.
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
                    cCar = 0x69;
                    break;
                case 1:
                    cCar = 0x4E;
                    break;
                case 2:
                    cCar = 0x38;
                    break;
                case 3:
                    cCar = 0x46;
                    break;
                default:
                    cCar = 0x5F;
                    break;
            }
            sarCharTmp[nIndex] = (char) (c ^ cCar);
            charArray = sarCharTmp;
            l = l;
        }
        return (new String(charArray)).intern();
    }
}
