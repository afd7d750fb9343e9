package fr.pcsoft.wdjava.framework.memoire;

import java.util.HashMap;

import fr.pcsoft.wdjava.framework.PairList;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;

/**
 * Les zones mémoire (API MEM.*) : chaque zone, nommée sans tenir compte de la casse, est une liste de paires
 * clé/valeur avec une position courante (PairList). Les positions sont comptées à partir de 1. La zone par défaut
 * (fonctions appelées sans nom) porte le nom vide ; supprimer tout sur le nom vide supprime toutes les zones.
 * Une zone inconnue est une erreur fatale.
 */
public class WDMemoire {

    private static final String NOM_PAR_DEFAUT = "";

    /**
     * Keys are lower-cased names, so "Zone" and "ZONE" share one zone. The map is static and
     * shared by the whole application.
     */
    private static final HashMap<String, PairList> zones = new HashMap<String, PairList>();

    /**
     * Nom de la zone par défaut.
     *
     * @param p_bCreer crée la zone par défaut si elle n'existe pas encore.
     * @param p_bCourante sans effet sur le nom : une seule zone par défaut.
     */
    public static String getNomParDefaut(boolean p_bCreer, boolean p_bCourante) {
        // Created only on request, so without p_bCreer the default zone may still not exist.
        if (p_bCreer && !existe(NOM_PAR_DEFAUT)) {
            cree(NOM_PAR_DEFAUT);
        }
        return NOM_PAR_DEFAUT;
    }

    /** Crée la zone (une zone de même nom est remplacée par une zone vide). */
    public static void cree(String p_sNomMemoire) {
        zones.put(cle(p_sNomMemoire), new PairList());
    }

    public static boolean existe(String p_sNomMemoire) {
        return zones.containsKey(cle(p_sNomMemoire));
    }

    public static void ajoute(String p_sNomMemoire, WDObjet p_oCle, WDObjet p_oValeur) {
        // Stores what getValeur returns for the key and for the value.
        getZone(p_sNomMemoire).add(p_oCle.getValeur(), p_oValeur.getValeur());
    }

    /** La clé de l'élément courant ; une zone vide est une erreur. */
    public static WDObjet valCle(String p_sNomMemoire) {
        WDObjet oCle = getZone(p_sNomMemoire).getCurrent();
        // An empty zone, or one with no current position, has no current key.
        if (oCle == null) {
            ErrorHandler.raise("MemValCle: pas d'élément courant dans la zone mémoire <" + p_sNomMemoire + ">");
        }
        return oCle;
    }

    public static WDObjet premier(String p_sNomMemoire) {
        return getZone(p_sNomMemoire).first();
    }

    public static WDObjet dernier(String p_sNomMemoire) {
        return getZone(p_sNomMemoire).last();
    }

    public static WDObjet suivant(String p_sNomMemoire) {
        return getZone(p_sNomMemoire).next();
    }

    public static WDObjet precedent(String p_sNomMemoire) {
        return getZone(p_sNomMemoire).previous();
    }

    public static int enCours(String p_sNomMemoire) {
        // The position is 1-based, like every position in this class.
        return getZone(p_sNomMemoire).getPosition();
    }

    public static boolean enDehors(String p_sNomMemoire) {
        return getZone(p_sNomMemoire).isOutOfRange();
    }

    public static int occurrence(String p_sNomMemoire) {
        return getZone(p_sNomMemoire).getCount();
    }

    public static void modifie(String p_sNomMemoire, WDObjet p_oCle, WDObjet p_oValeur, int p_nPosition) {
        getZone(p_sNomMemoire).replace(p_oCle.getValeur(), p_oValeur.getValeur(), p_nPosition);
    }

    public static WDObjet positionne(String p_sNomMemoire, int p_nPosition) {
        return getZone(p_sNomMemoire).goTo(p_nPosition);
    }

    public static WDObjet recupere(String p_sNomMemoire, int p_nPosition) {
        return getZone(p_sNomMemoire).peek(p_nPosition);
    }

    public static void supprime(String p_sNomMemoire, int p_nPosition) {
        // PairList.remove prend un indice à partir de 0
        getZone(p_sNomMemoire).remove(p_nPosition - 1);
    }

    /** Supprime la zone ; le nom vide supprime toutes les zones. */
    public static void supprimeTout(String p_sNomMemoire) {
        // Compared exactly and checked before getZone, so clearing everything works even when no
        // default zone exists.
        if (p_sNomMemoire.equals(NOM_PAR_DEFAUT)) {
            zones.clear();
            return;
        }
        // The zone is emptied before it leaves the map, so anyone still holding this PairList sees
        // it empty.
        getZone(p_sNomMemoire).clear();
        zones.remove(cle(p_sNomMemoire));
    }

    public static boolean trouve(String p_sNomMemoire) {
        return getZone(p_sNomMemoire).isValid();
    }

    public static void trie(String p_sNomMemoire, boolean p_bCroissant) {
        getZone(p_sNomMemoire).sort(p_bCroissant);
    }

    /** Recherche sur la clé (la valeur de l'élément trouvé), sinon sur la valeur (sa position, -1 si absente). */
    public static WDObjet recherche(String p_sNomMemoire, WDObjet p_oRecherche, boolean p_bSurCle) {
        PairList zone = getZone(p_sNomMemoire);
        if (p_bSurCle) {
            return zone.find(p_oRecherche.getValeur());
        }
        return new WDEntier(zone.indexOf(p_oRecherche.getValeur()));
    }

    private static PairList getZone(String p_sNomMemoire) {
        PairList zone = zones.get(cle(p_sNomMemoire));
        if (zone == null) {
            ErrorHandler.raise("La zone mémoire <" + p_sNomMemoire + "> n'existe pas.");
        }
        return zone;
    }

    private static String cle(String p_sNomMemoire) {
        // A null name maps to the default zone. Lower-casing uses the default locale.
        return p_sNomMemoire == null ? NOM_PAR_DEFAUT : p_sNomMemoire.toLowerCase();
    }
}
