/*
 * Builds a fixed-size array of runtime values, possibly with several dimensions, one level of the
 * size array per constructor call. An inner level holds nested instances for the remaining
 * dimensions, while the last level holds elements created by ElementFactory. All levels of one
 * array share the same size array, type code and element constructor. Adding, inserting, removing,
 * clearing, copying, sorting, searching and string conversion are refused: each reports an error
 * through ErrorReporter and returns -1 or nothing. Resizing and the null tests report through
 * WDAPIJava instead.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.factory.ElementFactory;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDTableauFixe extends WDTableauBase {
    /**
     * Message templates picked by index in the methods below, built once at class load by passing
     * each entry through encodeChars and then decodeString.
     */
    private static String[] messages = new String[]{
            decodeString(encodeChars("")),//0
            decodeString(encodeChars("")),//1
            decodeString(encodeChars("")),//2
            decodeString(encodeChars("")),//3
            decodeString(encodeChars(""))//4
    };

    /**
     * Passes a null element constructor, so the full constructor looks it up by nomTypePerso when
     * the array holds class instances.
     */
    public WDTableauFixe(int nbDimension, int[] tailleEnFctNbDim, int niveau, int typeVar, String nomTypePerso, boolean withSave) {
        this(nbDimension, tailleEnFctNbDim, niveau, typeVar, nomTypePerso, null, withSave);
    }

    /**
     * Same as the constructor above, with withSave forced to false.
     */
    public WDTableauFixe(int nbDimension, int[] tailleEnFctNbDim, int niveau, int typeVar, String nomTypePerso) {
        this(nbDimension, tailleEnFctNbDim, niveau, typeVar, nomTypePerso, null, false);
    }

    /**
     * Empty type name and no default save, for arrays whose elements are not class instances.
     */
    public WDTableauFixe(int nbDimension, int[] tailleEnFctNbDim, int niveau, int typeVar) {
        this(nbDimension, tailleEnFctNbDim, niveau, typeVar, "", null, false);
    }

    /**
     * Builds the level at index niveau; tailleEnFctNbDim must have more than niveau entries and
     * nbDimension counts the dimensions left from this level. Example with sizes {2,3}, niveau 0,
     * nbDimension 2: the top gets depth 1, lastSize 2 and two sub-arrays; each sub-array is built
     * with niveau 1, nbDimension 1, so it gets depth 2, lastSize 3 and three elements. Every level
     * has length 2 and secondDimension 3.
     */
    public WDTableauFixe(int nbDimension, int[] tailleEnFctNbDim, int niveau, int typeVar, String nomTypePerso,
                         Constructor constr, boolean withSave) {
        super();
        typeCode = typeVar;
        withDefault = withSave;
        if (isTableauClasse()) {
            // Nested levels receive the constructor resolved by their parent and an empty type
            // name, so they rely on this argument rather than on a new lookup.
            if (constr == null) {
                elementConstructor = WDPOOUtils.getConstructeurClasseTableau(nomTypePerso, withSave);
            } else {
                elementConstructor = constr;
            }
        }
        // length is the total number of dimensions, not this level's size; dimensions keeps a
        // reference to the caller's array, which is shared by every level.
        length = tailleEnFctNbDim.length;
        depth = niveau + 1;
        dimensions = tailleEnFctNbDim;
        if (length > 1) {
            secondDimension = tailleEnFctNbDim[1];
        }
        // The size of this level's own dimension, read at index niveau.
        lastSize = tailleEnFctNbDim[niveau];
        try {
            // Exactly one of subArrays and elements is non-null on a completed level: sub-arrays
            // while dimensions remain, elements at the last one.
            if (nbDimension > 1) {
                subArrays = new WDTableauFixe[tailleEnFctNbDim[niveau]];
                for (int i = 0; i<subArrays.length; i++) {
                    // Moving to niveau + 1 with nbDimension - 1 makes the recursion stop at the
                    // last dimension; the resolved constructor and save flag go down unchanged.
                    subArrays[i] = new WDTableauFixe(nbDimension - 1, tailleEnFctNbDim, niveau + 1, typeVar, "", elementConstructor, withDefault);
                }
                elements = null;
            } else {
                subArrays = null;

                elements = new WDObjet[tailleEnFctNbDim[niveau]];
                for (int i = 0; i<elements.length; i++) {
                    // Each slot gets its own new element from the factory, so slots never share an
                    // object.
                    elements[i] = ElementFactory.create(typeVar, elementConstructor, withDefault);
                }
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory is reported, and the constructor still goes on to mark the
            // instance as created.
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[2]));
        }

        created = true;
    }


    /**
     * Assignment is accepted only from another WDTableauFixe or a subclass of it.
     */
    protected boolean verifCompatAffectation(WDTableauBase tableau) {
        return tableau instanceof WDTableauFixe;
    }

    public boolean estDynamique() {
        return false;
    }

    public boolean isTableauFixe() {
        return true;
    }

    public boolean isNull() {
        // Null comparison is reported with the type name, then a fixed answer is returned: false
        // here and true in isNotNull.
        WDAPIJava.reportError(WDMSG.getMessageWithArg(messages[4], getNomType()));
        return false;
    }

    public boolean isNotNull() {
        WDAPIJava.reportError(WDMSG.getMessageWithArg(messages[4], getNomType()));
        return true;
    }

    public int ajouterElement(WDObjet ajout) {
        // The message joins messages[0] with an empty argument, a newline and messages[1]; -1
        // tells the caller no position was produced. Every refused operation below builds the same
        // text.
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
        return -1;
    }

    public int insererElement(WDObjet nouvelElement, int pos) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
        return -1;
    }

    public void supprimerElement(int pos) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void viderTableau() {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void copierTableau(IWDTableau valeur) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void trier(boolean normalSens) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void trierTableauClasse(String strPropertyValeur) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void trierTableauAvecCallback(WDCallback callback) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void trierColonne(int indiceColPropertyValeur, boolean normalSens) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void trierColonnes(int[] indicesColsTri) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public int recherche(WDObjet[] valeurATrouver, WDObjet pos, int debut, int fin, int indiceColPropertyValeur) {
        // Searches are refused in the same way; -1 is the "not found" answer.
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
        return -1;
    }

    public int rechercheTableauClasse(WDObjet[] tabThis, String[] strPropertyValeurs, WDObjet[] comparaison, int debut, int fin) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
        return -1;
    }

    public int rechercheMultiColonne(WDObjet[] valeurATrouver, WDObjet[] pos, int indexColATrouver, int debut, int[] colonnesMulti) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
        return -1;
    }

    public int rechercheDichotomique(WDObjet[] valeurATrouver, WDObjet pos, int indicePropColonneValeur) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
        return -1;
    }

    public int rechercheDichotomiqueClasse(WDObjet[] valeurATrouver, WDObjet[] tableauTrie, String[] strPropertyValeurs) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
        return -1;
    }

    public void redimensionner(int[] tailleEnFctNbDim, int nbDimensions) {
        // Resizing uses its own message and reports through WDAPIJava rather than ErrorReporter.
        WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[3]));
    }

    public void versChaine(StringBuffer strTableau, String strPropertyValeur, String tagXML) {
        // strTableau is left unchanged; only the error is reported.
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    public void depuisChaine(String strChaine, String strPropertyValeur, String tagXML) {
        ErrorReporter.reportError(new StringBuffer().append(WDMSG.getMessageWithArg(messages[0], "")).append("\n").append(WDMSG.getFormattedMessage(messages[1])).toString());
    }

    /**
     * A one-character input has its first character XORed once more; longer inputs come back as
     * their unchanged character array.
     */
    private static char[] encodeChars(String s) {
        char[] k = s.toCharArray();
        if (k.length < 2) {
            k[0] = (char) (k[0] ^ 58);
        }
        return k;
    }

    // XOR with a repeating five-value key
    private static String decodeString(char[] k) {
        // Works in place on the array received from encodeChars.
        for (int i = 0, length0 = k.length; i < length0; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 2;
                    break;
                default:
                    key = 58;
                    break;
            }
            k[i] = (char) (k[i] ^ key);
        }
        // Interning makes equal message texts share one String instance.
        return new String(k).intern();
    }

}
