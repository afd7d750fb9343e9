/*
 * Exposes operations on named collections held by WDMemoire: creating, adding and changing
 * entries, moving through them, counting, searching, sorting and deleting. Each method that takes
 * a name opens a context under its own strings entry and delegates one call to WDMemoire. It then
 * closes the context with finExecFoncWL in finally, so results and exceptions pass through
 * unchanged. The overloads without a name get one from WDMemoire.getNomParDefaut and call the
 * named version, so they open the same context.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.memoire.WDMemoire;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * L'API MEM.*
 *
 */
public class WDAPIMem {

    /**
     * Nineteen context names, one per named operation, built at class load. Each method hard-codes
     * its index (memCree uses 15, memPrecedent uses 0), so reordering entries would report calls
     * under the wrong name.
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

    // --------------------- actions ---------------------
    public static void memCree(String p_sNomMemoire) {
        // The context is obtained before the try, so finExecFoncWL runs only when callFunction
        // itself returned normally.
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[15]);

        try {
            WDMemoire.cree(p_sNomMemoire);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    /**
     * Ajoute une variable/valeur à une mémoire existante.
     *
     * @param p_sNomMemoire nom de la mémoire.
     */
    public static void memAjoute(String p_sNomMemoire, WDObjet p_oNomVariable, WDObjet p_oValeur) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[8]);
        try {
            WDMemoire.ajoute(p_sNomMemoire, p_oNomVariable, p_oValeur);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static void memAjoute(WDObjet p_oNomVariable, WDObjet p_oValeur) {
        // Passes getNomParDefaut(true, true), the pair every default-name overload uses except
        // memValCle and memSupprimeTout.
        memAjoute(WDMemoire.getNomParDefaut(true, true), p_oNomVariable, p_oValeur);
    }

    public static WDObjet memValCle(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[13]);
        try {
            return WDMemoire.valCle(p_sNomMemoire);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memValCle() {
        // The only default-name overload that passes (false, false) to getNomParDefaut.
        return memValCle(WDMemoire.getNomParDefaut(false, false));
    }

    public static WDObjet memPremier(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[11]);
        try {
            // memPremier, memDernier, memSuivant, memPrecedent, memPositionne and memRecupere
            // return the WDObjet from WDMemoire as is, without wrapping it.
            return WDMemoire.premier(p_sNomMemoire);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memPremier() {
        return memPremier(WDMemoire.getNomParDefaut(true, true));
    }

    public static WDObjet memDernier(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[2]);
        try {
            return WDMemoire.dernier(p_sNomMemoire);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memDernier() {
        return memDernier(WDMemoire.getNomParDefaut(true, true));
    }

    public static WDObjet memSuivant(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[7]);
        try {
            return WDMemoire.suivant(p_sNomMemoire);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memSuivant() {
        return memSuivant(WDMemoire.getNomParDefaut(true, true));
    }

    public static WDObjet memPrecedent(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[0]);
        try {
            return WDMemoire.precedent(p_sNomMemoire);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memPrecedent() {
        return memPrecedent(WDMemoire.getNomParDefaut(true, true));
    }

    public static WDEntier memEnCours(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[17]);
        try {
            // The int from WDMemoire.enCours is wrapped in a new WDEntier; memOccurrence does the
            // same with occurrence.
            return new WDEntier(WDMemoire.enCours(p_sNomMemoire));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier memEnCours() {
        return memEnCours(WDMemoire.getNomParDefaut(true, true));
    }

    public static WDBooleen memEnDehors(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[14]);
        try {
            return new WDBooleen(WDMemoire.enDehors(p_sNomMemoire));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDBooleen memEnDehors() {
        return memEnDehors(WDMemoire.getNomParDefaut(true, true));
    }

    /**
     * memExiste, memModifie, memPositionne and memSupprime have no default-name overload, so
     * callers always supply a name.
     */
    public static WDBooleen memExiste(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[4]);
        try {
            return new WDBooleen(WDMemoire.existe(p_sNomMemoire));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier memOccurrence(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[9]);
        try {
            return new WDEntier(WDMemoire.occurrence(p_sNomMemoire));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDEntier memOccurrence() {
        return memOccurrence(WDMemoire.getNomParDefaut(true, true));
    }

    public static void memModifie(String p_sNomMemoire,
                                  WDObjet p_oNomVariable,
                                  WDObjet p_oNouvelleValeur,
                                  int p_nAjoute) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[10]);
        try {
            // p_nAjoute is forwarded unchanged as an int; how it is interpreted is decided by
            // WDMemoire.modifie.
            WDMemoire.modifie(p_sNomMemoire, p_oNomVariable, p_oNouvelleValeur, p_nAjoute);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memPositionne(String p_sNomMemoire,
                                        int p_nNumOccurrence) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[12]);
        try {
            return WDMemoire.positionne(p_sNomMemoire, p_nNumOccurrence);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memRecupere(String p_sNomMemoire, int p_nPositionValeur) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[6]);
        try {
            // p_nPositionValeur is forwarded without any range check in this method.
            return WDMemoire.recupere(p_sNomMemoire, p_nPositionValeur);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memRecupere(int p_nPositionValeur) {
        return memRecupere(WDMemoire.getNomParDefaut(true, true), p_nPositionValeur);
    }

    public static void memSupprime(String p_sNomMemoire, int p_nPositionValeur) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[5]);
        try {
            WDMemoire.supprime(p_sNomMemoire, p_nPositionValeur);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static void memSupprimeTout(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[18]);
        try {
            WDMemoire.supprimeTout(p_sNomMemoire);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static void memSupprimeTout() {
        // Unlike the other default-name overloads, passes false as the second getNomParDefaut
        // argument.
        memSupprimeTout(WDMemoire.getNomParDefaut(true, false));
    }

    public static WDBooleen memTrouve(String p_sNomMemoire) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(strings[3]);
        try {
            return new WDBooleen(WDMemoire.trouve(p_sNomMemoire));
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDBooleen memTrouve() {
        return memTrouve(WDMemoire.getNomParDefaut(true, true));
    }

    public static void memTrie(String p_sNomMemoire, boolean p_bTrieAlphaNumerique) {
        // Names the table through the class, which here refers to the same static field as
        // strings[1].
        WDContexte aContexteCourant = ContextRegistry.callFunction(WDAPIMem.strings[1]);
        try {
            WDMemoire.trie(p_sNomMemoire, p_bTrieAlphaNumerique);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static void memTrie(String p_sNomMemoire) {
        // Defaults p_bTrieAlphaNumerique to true.
        memTrie(p_sNomMemoire, true);
    }

    public static WDObjet memRecherche(String p_sNomMemoire, WDObjet p_oValeurRecherchee, boolean p_bTrieAlphaNumerique) {
        WDContexte aContexteCourant = ContextRegistry.callFunction(WDAPIMem.strings[16]);
        try {
            return WDMemoire.recherche(p_sNomMemoire, p_oValeurRecherchee, p_bTrieAlphaNumerique);
        } finally {
            aContexteCourant.finExecFoncWL();
        }
    }

    public static WDObjet memRecherche(String p_sNomMemoire, WDObjet p_oValeurRecherchee) {
        // Also defaults the flag to true, the same default memTrie uses.
        return memRecherche(p_sNomMemoire, p_oValeurRecherchee, true);
    }

    // Protection des chaines de caractère
    private static char[] stringToChars(String str) {
        // Only a one-character string is altered, its char XORed with 10; other lengths pass
        // through.
        char[] chars = str.toCharArray();
        if (chars.length < 2 && chars.length > 0) chars[0] ^= 10;
        return chars;
    }

    /**
     * XORs each char in place with a key chosen by index mod 5, then interns the String. For
     * example index 6 gives 6 % 5 = 1 and uses 0x7A.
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
                    cCar = 0x63;
                    break;
                case 1:
                    cCar = 0x7A;
                    break;
                case 2:
                    cCar = 0x8;
                    break;
                case 3:
                    cCar = 0x1C;
                    break;
                default:
                    cCar = 0xA;
                    break;
            }
            sarCharTmp[nIndex] = (char) (c ^ cCar);
            charArray = sarCharTmp;
            l = l;
        }
        return (new String(charArray)).intern();
    }
}
