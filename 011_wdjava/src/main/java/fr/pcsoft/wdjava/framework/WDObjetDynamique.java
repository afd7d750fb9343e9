package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Implémentation des Objets dynamiques dans le WDJava.<br>
 * <br>
 * Un objet dynamique consiste en un conteneur dont la valeur doit correspondre au type donné à la construction.
 */
public class WDObjetDynamique extends WDObjet {
    /**
     * Type de la valeur du conteneur
     */
    private Class type = null;

    /**
     * Valeur contenue par le conteneur
     */
    private WDObjet valeur = null;

    private static String[] strings = {decode(chars("")), decode(chars("")),
            decode(chars("")), decode(chars("")),
            decode(chars("")), decode(chars("")), decode(chars("")),
            decode(chars("")), decode(chars("")), decode(chars("")), decode(chars("")),
            decode(chars("")), decode(chars("")), decode(chars("")),
            decode(chars("")), decode(chars("")), decode(chars("")), decode(chars("")),
            decode(chars("")), decode(chars("")), decode(chars(""))};

    /**
     * Constructeur d'un conteneur dynamique dans lequel la valeur sera de type donné.<br>
     *
     * @param typeValeur Type de la valeur contenue dans le conteneur.<br>
     */
    public WDObjetDynamique(Class typeValeur) {
        type = typeValeur;
    }

    /**
     * Permet d'affecter une valeur au conteneur dynamique.<br>
     *
     * @param valeurAffectee Valeur à affecter au conteneur<br>
     */
    public void setValeur(WDObjet valeurAffectee) {
        if (valeurAffectee.isNull()) {
            valeur = null;
        } else if (valeurAffectee.getTypeVar() == getTypeVar() && valeurAffectee.getClass().isAssignableFrom(type)) {
            valeur = valeurAffectee;
        } else {
            WDAPIJava.signalerErreur(WDMSG.getLibelle(strings[6]));
        }
    }

    /**
     * Permet de récupérer la valeur stockée dans le conteneur dynamique.<br>
     *
     * @return la valeur stockée dans le conteneur.<br>
     */
    public WDObjet getValeur() {
        if (valeur == null) {
            WDAPIJava.signalerErreur(WDMSG.getLibelle(strings[9]));
        }
        return valeur;
    }

    public void liberer() {
        valeur = null;
    }

    /**
     * Permet de convertir l'objet dynamique en chaine.<br>
     * <br>
     * Etant donné que l'objet est dédié à être utilisé comme autre chose, cette opération n'est pas envisageable et déclenchera une exception. Cette opération renvoie toujours null.<br>
     *
     * @return null<br>
     */
    public String getString() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[1])));
        return null;
    }

    /**
     * Permet de convertir l'objet dynamique en entier.<br>
     * <br>
     * Etant donné que l'objet est dédié à être utilisé comme autre chose, cette opération n'est pas envisageable et déclenchera une exception. Cette opération renvoie toujours 0.<br>
     *
     * @return 0<br>
     */
    public int getInt() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[12])));
        return 0;
    }

    public long getLong() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[14])));
        return 0;
    }

    public double getDouble() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[16])));
        return 0;
    }

    public boolean getBoolean() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[15])));
        return false;
    }

    public String getDate() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[17])));
        return null;
    }

    public String getHeure() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[7])));
        return null;
    }

    public String getDateHeure() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[20])));
        return null;
    }

    public BigDecimal getMonetaire() {
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getLibelle(strings[0]), WDMSG.getLibelle(strings[18])));
        return null;
    }

    /**
     * Addition entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser l'addition.<br>
     * @return null<br>
     */
    public WDOperand opPlus(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], "", WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return null;
    }

    /**
     * Soustraction entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la soustraction.<br>
     * @return null<br>
     */
    public WDOperand opMoins(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], "", WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return null;
    }

    /**
     * Multiplication entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la multiplication.<br>
     * @return null<br>
     */
    public WDOperand opMult(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], "", WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return null;
    }

    /**
     * Division entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la division.<br>
     * @return null<br>
     */
    public WDOperand opDiv(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], "", WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return null;
    }

    /**
     * Comparaison (>) entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la comparaison.<br>
     * @return Cette opération renvoie toujours false.<br>
     */
    public boolean opSup(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], "", WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return false;
    }

    /**
     * Comparaison (>=) entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la comparaison.<br>
     * @return Cette opération renvoie toujours false.<br>
     */
    public boolean opSupEgal(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], strings[8], WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return false;
    }

    /**
     * Comparaison (<) entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la comparaison.<br>
     * @return Cette opération renvoie toujours false.<br>
     */
    public boolean opInf(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], "", WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return false;
    }

    /**
     * Comparaison (<=) entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la comparaison.<br>
     * @return Cette opération renvoie toujours false.<br>
     */
    public boolean opInfEgal(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], strings[10], WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return false;
    }

    /**
     * Comparaison (=) entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la comparaison.<br>
     * @return Cette opération renvoie toujours false.<br>
     */
    public boolean opEgal(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], "", WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return false;
    }

    /**
     * Comparaison (<>) entre un objet dynamique et un autre WDObjet.<br>
     * <br>
     * Cette opération n'est pas permise et déclenche une erreur.<br>
     *
     * @param varAutre Objet avec lequel réaliser la comparaison.<br>
     * @return Cette opération renvoie toujours false.<br>
     */
    public boolean opDiff(WDObjet varAutre) {
        WDObjet autreVar = varAutre.getValeur();
        WDAPIJava.signalerErreur(WDMSG.getMessage(strings[4], strings[5], WDMSG.getLibelle(strings[0]), autreVar.getNomType()));
        return false;
    }

    public WDOperand opInc() {
        WDAPIJava.signalerErreur(WDMSG.getLibelle(strings[19]));
        return null;
    }

    public WDOperand opDec() {
        WDAPIJava.signalerErreur(WDMSG.getLibelle(strings[13]));
        return null;
    }

    public boolean opCommencePar(WDObjet autreVar) {
        return false;
    }

    public boolean opEgalSouple(WDObjet autreVar) {
        return false;
    }

    public boolean opEgalTresSouple(WDObjet autreVar) {
        return false;
    }

    /**
     * Permet de récupérer le nom du type de l'objet.<br>
     *
     * @return Une chaine contenant le nom du type de l'objet.<br>
     */
    public String getNomType() {
        return WDMSG.getLibelle(strings[0]);
    }

    /**
     * Permet de récupérer le type de l'objet.<br>
     *
     * @return le type de l'objet.<br>
     */
    public int getTypeVar() {
        return 37;
    }

    public String getMessageMauvaisePropriete(String nomPropriete) {
        return WDMSG.getLibelle(strings[3]);
    }

    public boolean isNull() {
        return valeur == null;
    }

    public boolean isNotNull() {
        return valeur != null;
    }

    public WDObjet getElement(String collection) {
        WDAPIJava.signalerErreur(WDMSG.getLibelle(strings[11]));
        return null;
    }

    private static char[] chars(String p) {
        char[] chars = p.toCharArray();
        if (chars.length < 2 && chars.length > 0) chars[0] ^= 7;
        return chars;
    }

    private static String decode(char[] str) {
        for (int i = 0; i < str.length; ++i) {
            // clé de décodage cyclique sur 5 caractères
            str[i] ^= ("?\u001a//\u0007".charAt(i % 5));
        }
        return new String(str).intern();
    }
}
