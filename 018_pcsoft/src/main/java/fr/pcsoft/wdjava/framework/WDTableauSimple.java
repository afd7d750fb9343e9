/*
 * Implements a resizable array of WDObjet values with one or more dimensions, built as a tree:
 * each level except the last holds child WDTableauSimple objects in sousTableaux, and the last
 * level holds its elements in valeurs, created by ElementFactory from typeElement, constructeur
 * and flagCreation. The constructors and redimensionner hand the same sizes array down to every
 * child, so all levels of a tree read one shared dimensions array. Adding, inserting and removing
 * work only on one-dimensional arrays; sorting handles one or two dimensions; class-element arrays
 * are sorted and searched through reflected fields. Linear and binary searches return 1-based
 * positions and keep the 0-based hit in dernierIndice so that a following search can resume from
 * it. Problems are reported through WDErreurManager or WDAPIJava with a text picked by index from
 * messages.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.WDLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.fabrique.ElementFactory;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.poo.WDStructure;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

public class WDTableauSimple extends WDTableauBase {
    /**
     * Texts are produced once, when the class loads, by passing each literal through
     * preparerChaine and then decoderChaine. Methods choose one by index: for example,
     * messages[15] for an edit on a multidimensional array and messages[2] for a sort past two
     * dimensions.
     */
    private static String[] messages = {decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")), decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine(""))};

    /**
     * Sets nothing itself; allocation is left to a later allouerTableau call.
     */
    public WDTableauSimple() {
    }

    /**
     * @param nbDim         nombre de dimensions restant à allouer
     * @param tailles       nb d'éléments pour chaque dim
     * @param dim           indice de la dimension courante
     * @param type          type des éléments dans le tableau
     * @param nomClasseInv  nom de la classe invoquée dans un tableau d'objets
     * @param dimensionFixe indicateur transmis à la création des éléments
     */
    public WDTableauSimple(int nbDim, int[] tailles, int dim, int type, String nomClasseInv, boolean dimensionFixe) {
        // Passing a null constructor makes the full constructor look the class up by nomClasseInv
        // when the name is not empty.
        this(nbDim, tailles, dim, type, nomClasseInv, null, dimensionFixe);
    }


    /**
     * @param nbDim        nombre de dimensions restant à allouer
     * @param tailles      nb d'éléments pour chaque dim
     * @param dim          indice de la dimension courante
     * @param type         type des éléments dans le tableau
     * @param nomClasseInv nom de la classe invoquée dans un tableau d'objets
     */
    public WDTableauSimple(int nbDim, int[] tailles, int dim, int type, String nomClasseInv) {
        // Same as the previous overload with dimensionFixe false, so elements are created with a
        // false creation flag.
        this(nbDim, tailles, dim, type, nomClasseInv, null, false);

    }

    /**
     * @param nbDim   nombre de dimensions restant à allouer
     * @param tailles nb d'éléments pour chaque dim
     * @param dim     indice de la dimension courante
     * @param type    type des éléments dans le tableau
     */
    public WDTableauSimple(int nbDim, int[] tailles, int dim, int type) {
        // With an empty class name and a null constructor, a class-element array built this way
        // ends up with a null constructeur, because no lookup is done.
        this(nbDim, tailles, dim, type, "", null, false);
    }

    /**
     * Builds one level of the tree and recursively all levels below it. nbDim counts the
     * dimensions still to build, and dim is the 0-based index into tailles for this level.
     */
    public WDTableauSimple(int nbDim, int[] tailles, int dim, int type, String nomClasseInv, Constructor nClasseInv,
                           boolean dimensionFixe) {
        // The flag is read once per call. When it is zero, each loop below visits every item and
        // the labelled break leaves non-leaf levels without valeurs; a nonzero value stops each
        // loop after its first item and falls through to the leaf code.
        int drapeau = ObjetTypeXML.drapeau;
        this.typeElement = type;
        this.flagCreation = dimensionFixe;
        // Only class-element arrays need a constructor. One handed down by a parent level, or an
        // empty name, is used as is; otherwise it is looked up from the class name.
        if (isTableauClasse()) {
            //Constructeur par défaut des tableaux
            if (nClasseInv != null || nomClasseInv.equals("")) {
                constructeur = nClasseInv;
            } else {
                constructeur = WDPOOUtils.getConstructeurClasseTableau(nomClasseInv, dimensionFixe);
                if (drapeau != 0) {
                    constructeur = nClasseInv;
                }
            }
        }
        // nbDimension is the full rank of the whole tree, while dimensionCourante is this level's
        // 1-based depth. For tailles {2, 3} built with dim 0, the root gets nbDimension 2,
        // dimensionCourante 1, tailleSecondeDim 3 and nbElements 2.
        nbDimension = tailles.length;
        dimensionCourante = dim + 1;
        dimensions = tailles;
        if (nbDimension > 1) {
            tailleSecondeDim = tailles[1];
        }
        nbElements = tailles[dim];

        // For tailles {2, 3}, nbDim 2 and dim 0, the root creates two children with nbDim 1 and
        // dim 1, and each child creates three elements. Only leaves own valeurs; inner levels keep
        // valeurs null.
        allocation:
        try {
            //Chargement des sous tableaux (pour les éventuelles dimension supérieures à 1)
            if (nbDim > 1) {
                sousTableaux = new WDTableauSimple[tailles[dim]];
                nbDim--;
                dim++;
                for (int i = 0; i < sousTableaux.length; i++) {
                    // Children receive an empty name and the parent's constructeur, so the class
                    // lookup happens once, at the top level, and never again per child.
                    sousTableaux[i] = new WDTableauSimple(nbDim, tailles, dim, type, "", constructeur, dimensionFixe);
                    if (drapeau != 0) {
                        break;
                    }
                }
                valeurs = null;
                if (drapeau == 0) {
                    break allocation;
                }
            }
            // Dernière dimension : création des éléments
            sousTableaux = null;
            // Leaf level: one freshly created element per slot, so a new array never holds null
            // elements unless allocation fails.
            valeurs = new WDObjet[tailles[dim]];
            for (int i = 0; i < valeurs.length; i++) {
                valeurs[i] = ElementFactory.creer(type, constructeur, dimensionFixe);
                if (drapeau != 0) {
                    break;
                }
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory is reported rather than rethrown. alloue is still set
            // afterwards.
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[1]));
        }
        alloue = true;
    }

    /*Testeur de compatibilité entre deux tableaux
     */
    protected boolean verifCompatAffectation(WDTableauBase tableau) {
        // Assignment is accepted only from another WDTableauSimple; any other WDTableauBase
        // subclass is refused.
        return tableau instanceof WDTableauSimple;
    }

    @Override
    public void allouerTableau(int nbDim, int[] tailles, int dim, int type) {
        // Delegates with an empty class name, which keeps any constructeur already held.
        this.allouerTableau(nbDim, tailles, dim, type, "");
    }

    @Override
    public void allouerTableau(int nbDim, int[] tailles, int dim, int type, String nomClasseInv) {
        this.allouerTableau(nbDim, tailles, dim, type, nomClasseInv, false);
    }

    /**
     * Rebuilds an existing object in place. Every field is reset first so that no state from the
     * previous shape survives, except constructeur, which the reset does not touch and which is
     * replaced only when nomClasseInv is not empty.
     */
    public void allouerTableau(int nbDim, int[] tailles, int dim, int type, String nomClasseInv, boolean dimensionFixe) {
        int drapeau = ObjetTypeXML.drapeau;
        sousTableaux = null;
        valeurs = null;
        dimensionCourante = 0;
        nbElements = 0;
        nbDimension = 0;
        typeElement = 0;
        tailleSecondeDim = 0;
        dimensions = null;
        dernierIndice = 0;

        // typeElement and flagCreation must be set before isTableauClasse and before the children
        // are built, because both are read while building.
        typeElement = type;
        flagCreation = dimensionFixe;
        if (isTableauClasse()) {
            //Constructeur par défaut des tableaux
            if (!nomClasseInv.equals("")) {
                constructeur = WDPOOUtils.getConstructeurClasseTableau(nomClasseInv, dimensionFixe);
            }
        }
        nbDimension = tailles.length;
        dimensionCourante = dim + 1;
        dimensions = tailles;
        if (nbDimension > 1) {
            tailleSecondeDim = tailles[1];
        }
        nbElements = tailles[dim];

        allocation:
        try {
            //Chargement des sous tableaux (pour les éventuelles dimension supérieures à 1)
            if (nbDim > 1) {
                sousTableaux = new WDTableauSimple[tailles[dim]];
                nbDim--;
                dim++;
                for (int i = 0; i < sousTableaux.length; i++) {
                    // Children get flagCreation, which was just copied from dimensionFixe, so the
                    // whole tree uses one creation flag.
                    sousTableaux[i] = new WDTableauSimple(nbDim, tailles, dim, type, "", constructeur, flagCreation);
                    if (drapeau != 0) {
                        break;
                    }
                }
                valeurs = null;
                if (drapeau == 0) {
                    break allocation;
                }
            }
            // Dernière dimension : création des éléments
            sousTableaux = null;
            valeurs = new WDObjet[tailles[dim]];
            for (int i = 0; i < valeurs.length; i++) {
                valeurs[i] = ElementFactory.creer(type, constructeur, flagCreation);
                if (drapeau != 0) {
                    break;
                }
            }
        } catch (OutOfMemoryError e) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[1]));
        }

        alloue = true;
    }

    @Override
    public void liberer() {
        // Only reports messages[17] and changes nothing. Clearing the slots goes through
        // liberationTableau instead.
        WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[17]));
    }

    /**
     * Nulls every leaf slot, recursing through children, but leaves nbElements, dimensions and
     * array lengths as they were. Afterwards a leaf has the right length but no element objects in
     * it.
     */
    protected void liberationTableau() {
        int drapeau = ObjetTypeXML.drapeau;

        if (valeurs != null) {
            Arrays.fill(valeurs, null);
            if (drapeau == 0) {
                return;
            }
        }
        if (sousTableaux != null) {
            for (int i = 0; i < sousTableaux.length; i++) {
                sousTableaux[i].liberationTableau();
                if (drapeau != 0) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean estDynamique() {
        // Reports a dynamic array whatever flagCreation holds.
        return true;
    }

    @Override
    public synchronized int ajouterElement(WDObjet nouvelElementValeur) {
        int drapeau = ObjetTypeXML.drapeau;
        if (nbDimension == 1) {
            boolean estTableau = nouvelElementValeur != null && nouvelElementValeur.isTableau() &&
                    !nouvelElementValeur.isTableauAssociatif();
            int nbElement = estTableau ? ((WDTableauBase) nouvelElementValeur).getNbElementTotal() : 1;
            // For example, with 3 elements and an array of 2 items added, valeurs2 has length 5,
            // nbElements becomes 5, and index is 3, the first new 0-based slot.
            WDObjet[] valeurs2 = new WDObjet[nbElements + nbElement];
            System.arraycopy(valeurs, 0, valeurs2, 0, valeurs.length);
            valeurs = valeurs2;
            // nbElements is raised first, and subtracting nbElement gives the old count, which is
            // where the new items start.
            int index = (nbElements += nbElement) - nbElement;
            if (estTableau) {
                WDObjet valeur;
                for (int i = 0; i < nbElement; i++) {
                    // Each new slot gets a fresh element of this array's type and is then set from
                    // the source. The source objects are never stored directly, and a null source
                    // item leaves the default element.
                    valeurs[index + i] = ElementFactory.creer(typeElement, constructeur, flagCreation);
                    // getXiemeElement takes 1-based positions, hence i + 1.
                    valeur = ((WDTableauBase) nouvelElementValeur).getXiemeElement(i + 1);
                    if (valeur != null) {
                        valeurs[index + i].setValeur(valeur);
                    }
                    if (drapeau != 0) {
                        break;
                    }
                }
                if ((drapeau == 0)) {
                    return nbElements;
                }
            }
            // A single value goes into the last slot as a fresh element. A null argument leaves
            // that default element unset.
            valeurs[nbElements - 1] = ElementFactory.creer(typeElement, constructeur, flagCreation);
            if (nouvelElementValeur != null) {
                valeurs[nbElements - 1].setValeur(nouvelElementValeur);
            }
            // The new count is also the 1-based position of the element just added.
            return nbElements;
        } else {
            // Tentative d'ajout d'élément dans une tableau multidimensionnel
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[15]));
        }
        return -1;
    }


    @Override
    public synchronized int insererElement(WDObjet objetValeur, int index) {
        int drapeau = ObjetTypeXML.drapeau;
        if (nbDimension == 1) {
            // Accepts 0 to nbElements + 1; 0 is turned into nbElements + 1, which means appending
            // after the last element.
            if (index < 0 || index > nbElements + 1) {
                WDErreurManager.signalerErreur(WDMSG.getMessageWithThreeArgs(messages[16], "",
                        "" + nbElements, "" + index));
            }
            if (index == 0) {
                index = nbElements + 1;
            }
            // As in ajouterElement, a non-associative array argument is inserted as one element
            // per item, and anything else as a single element.
            boolean estTableau = objetValeur != null && objetValeur.isTableau() && !objetValeur.isTableauAssociatif();
            int nbAjout = estTableau ? ((WDTableauBase) objetValeur).getNbElementTotal() : 1;
            WDObjet[] valeurs2 = new WDObjet[nbElements + nbAjout];
            int j = 0;
            int i = 0;
            int indexObjet = index - 1;
            // Walks the new array, copying old elements around the gap. With 3 elements and index
            // 2, indexObjet is 1: slot 0 gets old 0, slot 1 gets a fresh element, and slots 2 and
            // 3 get old 1 and 2.
            while (i < valeurs2.length) {
                // For an array argument, the gap is the run of nbAjout slots starting at
                // indexObjet; for a single value, it is just indexObjet.
                if (!(!estTableau && i == indexObjet || estTableau && i >= indexObjet && i < indexObjet + nbAjout)) {
                    valeurs2[i] = valeurs[j];
                    j++;
                    i++;
                    if (drapeau == 0) {
                        continue;
                    }
                }
                valeurs2[i] = ElementFactory.creer(typeElement, constructeur, flagCreation);
                i++;
                if (drapeau != 0) {
                    break;
                }
            }

            valeurs = valeurs2;
            nbElements += nbAjout;
            if (estTableau) {
                WDObjet valeur;
                for (int k = 0; k < nbAjout; k++) {
                    // The gap slots get fresh elements again, then the source items, read 1-based
                    // with k + 1, are copied into them.
                    valeurs[indexObjet + k] = ElementFactory.creer(typeElement, constructeur, flagCreation);
                    valeur = ((WDTableauBase) objetValeur).getXiemeElement(k + 1);
                    if (valeur != null) {
                        valeurs[indexObjet + k].setValeur(valeur);
                    }
                    if (drapeau != 0) {
                        break;
                    }
                }
                if ((drapeau == 0)) {
                    return index;
                }
            }

            // The single value is copied into the fresh element at the gap. The returned index is
            // 1-based, so appending to 3 elements with index 0 returns 4.
            if (objetValeur != null) {
                valeurs[indexObjet].setValeur(objetValeur);
            }
            return index;
        } else {
            // Tentative d'ajout d'élément dans une tableau multidimensionnel
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[15]));
        }
        return -1;
    }

    @Override
    public synchronized void supprimerElement(int index) {
        int drapeau = ObjetTypeXML.drapeau;
        // Removal is only defined for one dimension. Any other rank goes straight to the
        // messages[15] report below.
        if (nbDimension == 1) {
            // Positions are 1-based and must lie between 1 and nbElements; the report carries the
            // current count and the index given.
            if (index < 1 || index > nbElements) {
                WDErreurManager.signalerErreur(WDMSG.getMessageWithThreeArgs(messages[16], "",
                        "" + nbElements, "" + index));
            }
            // Copies every element except 0-based index - 1; with 4 elements and index 2, old
            // slots 0, 2 and 3 become new slots 0, 1 and 2.
            WDObjet[] valeurs2 = new WDObjet[nbElements - 1];
            for (int i = 0, j = 0; i < valeurs.length; i++) {
                if (i != index - 1) {
                    valeurs2[j++] = valeurs[i];
                    if (drapeau == 0) {
                        continue;
                    }
                }
                if (drapeau != 0) {
                    break;
                }
            }
            valeurs = valeurs2;
            nbElements--;
            if ((drapeau == 0)) {
                return;
            }
        }
        // Tentative de suppression d'élément dans une tableau multidimensionnel
        WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[15]));

    }

    @Override
    public synchronized void viderTableau() {
        int drapeau = ObjetTypeXML.drapeau;
        nbElements = 0;
        tailleSecondeDim = 0;
        dernierIndice = 0;
        if (dimensions != null) {
            // The sizes array is zeroed in place. Because the levels share it, the change is seen
            // at once by every level holding the same array.
            for (int i = 0; i < dimensions.length; i++) {
                dimensions[i] = 0;
                if (drapeau != 0) {
                    break;
                }
            }
        }
        // A zero-length array rather than null keeps later code that reads valeurs.length, such as
        // redimensionner or ajouterElement, working after the array is emptied.
        if (valeurs != null) {
            valeurs = new WDObjet[0];
        }
        if (sousTableaux != null) {
            for (int i = 0, c = sousTableaux.length; i < c; i++) {
                // Children are emptied first, then dropped by replacing sousTableaux with an empty
                // array.
                sousTableaux[i].viderTableau();
                if (drapeau != 0) {
                    break;
                }
            }
            sousTableaux = new WDTableauBase[0];
        }
    }

    /**
     * Makes this array a copy of another array: the same rank and element type are required, and a
     * fixed-size source is reported with messages[22].
     */
    public synchronized void copierTableau(IWDTableau ti) {
        if (!(ti instanceof WDTableauBase)) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[21]));
        }
        WDTableauBase tab = (WDTableauBase) ti;
        if (nbDimension != tab.getNbDimension()) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[19]));
        }
        if (typeElement != tab.getTypeElement()) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[20]));
        }
        if (tab.isTableauFixe()) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[22]));
        }
        // Reshapes this tree to the source's per-dimension counts first, so that _copierValeur
        // finds matching lengths at every level.
        redimensionner(tab.getNbElementParDimension(), 0);
        this._copierValeur(tab);
    }

    /**
     * Copies values into the existing element objects through setValeur rather than sharing the
     * source's objects, recursing level by level. At each level only the shorter of the two
     * lengths is copied.
     */
    protected void _copierValeur(WDTableauBase source) {
        int drapeau = ObjetTypeXML.drapeau;
        if (valeurs != null) {
            WDObjet[] valeurs2 = source.getTabValeur();
            int longeur = Math.min(valeurs2.length, valeurs.length);
            for (int i = 0; i < longeur; i++) {
                valeurs[i].setValeur(valeurs2[i]);
                if (drapeau != 0) {
                    break;
                }
            }
            if (drapeau == 0) {
                return;
            }
        }
        if (sousTableaux != null) {
            WDTableauBase[] tab2 = source.getTabTableau();
            int longeur = Math.min(sousTableaux.length, tab2.length);
            for (int i = 0; i < longeur; i++) {
                ((WDTableauSimple) sousTableaux[i])._copierValeur((WDTableauBase) tab2[i]);
                if (drapeau != 0) {
                    break;
                }
            }
        }
    }

    /*
     * Tri par ordre croissant ou décroissant les éléments du tableau
     * @param croissant si vrai tri ascendant, si faux tri descendant
     */
    @Override
    public synchronized void trier(boolean croissant) {
        int drapeau = ObjetTypeXML.drapeau;
        // Arrays of class objects cannot be sorted by value; trierTableauClasse sorts them by
        // member.
        if (isTableauClasse()) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[3]));
        }
        // One dimension sorts the elements themselves; two dimensions reorder whole rows; anything
        // deeper is reported with messages[2].
        if (nbDimension <= 2) {
            if (nbDimension == 1) {
                if (valeurs == null) {
                    return;
                }
                Arrays.sort(valeurs, new ComparateurValeur(croissant));
                if (drapeau == 0) {
                    return;
                }
            }
            // In two dimensions, rows are ordered by their first column only. Moving the child
            // arrays keeps each row's cells together.
            if (sousTableaux == null) {
                return;
            }
            // Comparaison sur la première colonne uniquement pour les tableaux deux dimensions
            Arrays.sort(sousTableaux, new ComparateurColonne(1, croissant));
            if (drapeau == 0) {
                return;
            }
        }
        WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[2]));
    }

    /*
     * Tri par ordre croissant ou décroissant les éléments du tableau en se basant sur les champs des
     * éléments de celui-ci (uniquement pour les tableau de classe)
     * @param chaineTri expression décrite le tri à appliquer
     */
    @Override
    public synchronized void trierTableauClasse(String chaineTri) {
        // Sorts a one-dimensional class-element array by one or more members named in chaineTri.
        // Each piece may start with '+' for ascending or '-' for descending; a piece without a
        // prefix is ascending.
        int drapeau = ObjetTypeXML.drapeau;
        String[] decompTrie = chaineTri.split("");
        Field[] decompPropriete = new Field[decompTrie.length];
        boolean[] decompOrdre = new boolean[decompTrie.length];
        // Member lookup uses the class that declares the array's element constructor, so
        // constructeur must be set for this call.
        Class classe = constructeur.getDeclaringClass();

        for (int i = 0; i < decompTrie.length; i++) {
            String str = decompTrie[i];
            if (!str.equals("")) {
                // For example, a piece "-prix" sets decompOrdre[i] false and looks up "prix"; a
                // piece "nom" keeps the full text and sets ascending.
                switch (str.charAt(0)) {
                    case '+': //asc
                        decompOrdre[i] = true;
                        str = str.substring(1, str.length());
                        break;
                    case '-': //Desc
                        decompOrdre[i] = false;
                        str = str.substring(1, str.length());
                        break;
                    default:
                        decompOrdre[i] = true;
                }
                //Recherche du champ dans la classe
                Field champ = WDPOOUtils.chercherMembreClasse(classe, str, messages[11]);
                // The member is searched with two different lookup arguments in turn, and an error
                // naming the member and the class is raised only when both fail.
                if (champ == null) {
                    champ = WDPOOUtils.chercherMembreClasse(classe, str, messages[9]);
                }
                if (champ == null) {
                    WDErreurManager.signalerErreur(WDMSG.getMessageWithTwoArgs(messages[10], str,
                            WDPOOUtils.getNomClasseSansPackage(classe)));
                }
                // Made accessible so that the comparator can read the member even when it is not
                // public.
                champ.setAccessible(true);
                decompPropriete[i] = champ;
            }
            if (drapeau != 0) {
                break;
            }
        }
        // Sorting applies only to one dimension; other ranks are reported with messages[5].
        if (nbDimension == 1) {
            if (valeurs == null) {
                return;
            }
            Arrays.sort(valeurs, new ComparateurChamps(decompPropriete, decompOrdre));
            if (drapeau == 0) {
                return;
            }
        }
        WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[5]));
    }

    /*
     * Trie le tableau (une seule dimension) en comparant les éléments à l'aide d'un callback.
     * @param cb callback qui sera appelé pour comparer les éléments du tableau
     */
    @Override
    public synchronized void trierTableauAvecCallback(WDCallback cb) {
        // Orders a one-dimensional array with a user callback as the comparator; other ranks are
        // reported with messages[12].
        if (nbDimension == 1) {
            if (valeurs == null) {
                return;
            }
            Arrays.sort(valeurs, new ComparateurCallback(cb));
            if (ObjetTypeXML.drapeau == 0) {
                return;
            }
        }
        WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[12]));
    }

    /*
     * Tri par ordre croissant ou décroissant les éléments du tableau à partir d'une colonne
     * @param colonne numéro de la colonne sur laquelle effectuer le tri
     * @param croissant si vrai tri ascendant, si faux tri descendant
     */
    @Override
    public synchronized void trierColonne(int colonne, boolean croissant) {
        // Class-element arrays and one-dimensional arrays are both refused, because there are no
        // columns to sort on.
        if (isTableauClasse()) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[3]));
        }
        if (getNbDimension() == 1) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[13]));
        }
        //de 1 au nombre de colonnes
        if (colonne < 1 || colonne > getNbColonne()) {
            // Columns are numbered from 1. With 4 columns, 0 or 5 is reported together with the
            // column asked for and the count.
            WDErreurManager.signalerErreur(WDMSG.getMessageWithTwoArgs(messages[14], String.valueOf(colonne),
                    String.valueOf(getNbColonne())));
        }
        if (nbDimension <= 2) {
            if (sousTableaux == null) {
                return;
            }
            // Reorders whole rows by the chosen column, so each row's cells stay together.
            Arrays.sort(sousTableaux, new ComparateurColonne(colonne, croissant));
            if (ObjetTypeXML.drapeau == 0) {
                return;
            }
        }
        WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[2]));
    }

    /*
     * Tri le tableau en fonction des colonnes indiquées en paramètre
     * @param tabNomPropriete numéros des colonnes de tri
     */
    @Override
    public synchronized void trierColonnes(int[] tabNomPropriete) {
        if (isTableauClasse()) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[3]));
        }
        if (getNbDimension() == 1) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[13]));
        }
        if (nbDimension <= 2) {
            if (sousTableaux == null) {
                return;
            }
            // Rows are compared column by column in the order given by tabNomPropriete, as the
            // comparator ranks them.
            Arrays.sort(sousTableaux, new ComparateurColonnes(tabNomPropriete));
            if (ObjetTypeXML.drapeau == 0) {
                return;
            }
        }
        WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[2]));
    }

    /**
     * Prise en compte du fait que les indices commencent à 1 et non à 0.
     * <p/>
     * Fonction de recherche dichotomique dans un tableau ordonné dans l'odre croissant.
     *
     * @param tabRecherche tableau où rechercher
     * @param valeur       élèment à rechercher
     * @param colonne      la colonne sur laquelle rechercher la valeur. -1 pour ne pas spécifier de colonne (on recherche dans tout le tableau)
     * @return l'index de la valeur dans le tableau, -1 si pas trouvée
     */
    @Override
    public synchronized int rechercheDichotomique(WDObjet[] tabRecherche, WDObjet valeur, int colonne) {
        // Searches the whole array, with imax set to its length, and turns the 0-based hit into a
        // 1-based position: a hit at slot 2 returns 3.
        if (tabRecherche == null) {
            return -1;
        }
        int res = dichotomieSurColonne(tabRecherche, valeur, 0, tabRecherche.length, colonne);
        return res != -1 ? res + 1 : -1;
    }

    @Override
    public synchronized int rechercheDichotomiqueClasse(WDObjet[] tabRecherche, WDObjet[] valRecherche,
                                                        String[] nomPropriete) {
        if (tabRecherche == null) {
            return -1;
        }
        // Only one-dimensional class arrays can be searched by member.
        if (getNbDimension() > 1) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[5]));
        }
        // Only the first name and the first value are used, so the binary search runs on a single
        // member.
        String nom = nomPropriete[0];
        WDObjet valCompare = valRecherche[0];
        Class classeTableau = constructeur.getDeclaringClass();
        Field piece = WDPOOUtils.chercherMembreClasse(classeTableau, nom, messages[11]);
        if (piece == null) {
            piece = WDPOOUtils.chercherMembreClasse(classeTableau, nom, messages[9]);
        }
        if (piece == null) {
            WDErreurManager.signalerErreur(WDMSG.getMessageWithTwoArgs(messages[10], nom,
                    WDPOOUtils.getNomClasseSansPackage(classeTableau)));
        }
        piece.setAccessible(true);
        // The array must already be ascending on this member for the halving below to find it.
        int res = dichotomieSurChamp(tabRecherche, valCompare, 0, tabRecherche.length, piece);
        return res != -1 ? res + 1 : -1;
    }

    /**
     * Recursive binary search on one member of class elements, with 0-based bounds; it returns the
     * 0-based slot or -1.
     */
    private int dichotomieSurChamp(WDObjet[] tabRecherche, WDObjet valeurCherchee, int imin, int imax,
                                   Field propriete) {
        //Valeur absente du tableau
        if (imin > imax) {
            return -1;
        }
        //Index milieu du tableau
        int imil = (imin + imax) / 2;
        // Guards the first call, where imax equals the length: with 5 elements the first midpoint
        // is 2, and a range that has moved past the end returns -1.
        if (imil < 0 || imil >= tabRecherche.length) {
            return -1;
        }
        WDObjet valeurDebut = null;
        WDObjet valeurMilieu = null;
        WDObjet valeurFin = null;
        try {
            // Reads the member value by reflection; a member that cannot be read ends the search
            // with -1.
            valeurDebut = (WDObjet) propriete.get(tabRecherche[imin]);
            valeurMilieu = (WDObjet) propriete.get(tabRecherche[imil]);
            if (imax > imin) {
                valeurFin = (WDObjet) propriete.get(tabRecherche[imax - 1]);
            }
        } catch (IllegalAccessException e) {
            return -1;
        }
        // The first and last values of the current range are compared to detect unsorted data,
        // which is reported with messages[18].
        if ((valeurDebut != null && valeurFin != null) && valeurDebut.opSup(valeurFin)) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[18]));
            return -1;
            //L'index de la valeur rechercher est plus grand
        } else if (valeurMilieu.opInf(valeurCherchee)) {
            // The middle value is smaller, so the search goes on above it: with imin 0 and imax 5,
            // the next range is 3 to 5.
            return this.dichotomieSurChamp(tabRecherche, valeurCherchee, imil + 1, imax, propriete);
            //l'index de la valeur recherchée est plus petit
        } else if (valeurMilieu.opSup(valeurCherchee)) {
            return this.dichotomieSurChamp(tabRecherche, valeurCherchee, imin, imil - 1, propriete);
            //Valeur Trouvée
        } else {
            // Equal under both opInf and opSup, so the middle slot is the match.
            return imil;
        }

    }

    /**
     * Turns a follow-up search type into a 0-based start slot: 2 starts at 0, 3 just after the
     * last hit, 4 just before it, and 5 at the last slot. Any other type is logged and returns -1.
     */
    private int calculerIndexDepart(int typeRechercheSuivante, int indexFin) {
        int idx = -1;
        int drapeau = ObjetTypeXML.drapeau;
        // For example, after a hit at 1-based position 4, dernierIndice is 3, so type 3 starts at
        // slot 4 and type 4 at slot 2.
        switch (typeRechercheSuivante) {
            case 2:
                idx = 0;
                if (drapeau == 0) {
                    break;
                }
            case 3:
                idx = dernierIndice + 1;
                if (drapeau == 0) {
                    break;
                }
            case 4:
                idx = dernierIndice - 1;
                if (drapeau == 0) {
                    break;
                }
            case 5:
                idx = indexFin - 1;
                if (drapeau == 0) {
                    break;
                }
            default:
                WDLog.enregistrer(messages[0] + typeRechercheSuivante);
                break;
        }
        return idx;
    }


    /**
     * Prise en compte du fait que les indices commencent à 1 et non à 0.
     * <p/>
     * Renvoie l'indice de la valeur [valeur] après [index] dans le tableau [tabValeur],
     * ou la colonne [colonne] si précisée
     *
     * @param tabValeur             tableau où effectuer la recherche
     * @param valeur                valeur recherchée
     * @param typeRechercheSuivante le type de la recherche (4 et 5 : recherche vers le début du tableau)
     * @param indexDepart           index de départ, -1 pour le calculer selon le type de recherche
     * @param colonne               colonne sur laquelle ont effectue la recherche
     * @return l'indice (à partir de 1) de la valeur trouvée, -1 sinon
     */
    @Override
    public synchronized int recherche(WDObjet[] tabValeur, WDObjet valeur, int typeRechercheSuivante, int indexDepart,
                                      int colonne) {
        // Linear search returning a 1-based position. Every outcome updates dernierIndice: the
        // 0-based hit, or -1 when nothing is found.
        int drapeau = ObjetTypeXML.drapeau;
        int pas = 1;
        if ((tabValeur == null)) {
            dernierIndice = -1;
            return -1;
        }
        // Types 4 and 5 search towards the start of the array; every other type searches towards
        // the end.
        boolean bDroite = typeRechercheSuivante == 4 || typeRechercheSuivante == 5 ? false : true;
        if (indexDepart == -1) {
            indexDepart = calculerIndexDepart(typeRechercheSuivante, tabValeur.length);
            // An unknown type, or a type 4 search with no previous hit, leaves a negative start,
            // and the search stops with -1.
            if (indexDepart < 0) {
                dernierIndice = -1;
                return -1;
            }
        }
        //Recherche vers la fin du tableau
        if (bDroite) {
            // When a column is given, each row's cell in that column is compared; otherwise the
            // whole element is compared.
            if (colonne != -1) {
                for (int i = indexDepart; i < tabValeur.length; i += pas) {
                    if (tabValeur[i].get(colonne).opEgal(valeur)) {
                        dernierIndice = i;
                        return i + 1;
                    }
                    if (drapeau != 0) {
                        break;
                    }
                }
                if (drapeau == 0) {
                    dernierIndice = -1;
                    return -1;
                }
            }

            for (int i = indexDepart; i < tabValeur.length; i += pas) {
                if (tabValeur[i].opEgal(valeur)) {
                    dernierIndice = i;
                    return i + 1;
                }
                if (drapeau != 0) {
                    break;
                }
            }
            if (drapeau == 0) {
                dernierIndice = -1;
                return -1;
            }
        }
        if (colonne != -1) {
            // Backward scan from indexDepart down to slot 0, with the same column rule as the
            // forward scan.
            for (int i = indexDepart; i >= 0; i -= pas) {
                if (tabValeur[i].get(colonne).opEgal(valeur)) {
                    dernierIndice = i;
                    return i + 1;
                }
                if (drapeau != 0) {
                    break;
                }
            }
            if (drapeau == 0) {
                dernierIndice = -1;
                return -1;
            }
        }

        for (int i = indexDepart; i >= 0; i -= pas) {
            if (tabValeur[i].opEgal(valeur)) {
                dernierIndice = i;
                return i + 1;
            }
            if (drapeau != 0) {
                break;
            }
        }
        // The start slot is not checked against the array length, so callers passing indexDepart
        // must keep it in range.
        dernierIndice = -1;
        return -1;
    }


    /**
     * Prise en compte du fait que les indices commencent à 1 et non à 0.
     * <p/>
     * Recherche dans un tableau de classes l'élément dont les membres indiqués sont égaux aux valeurs recherchées
     *
     * @param tabValeur             le tableau où effectuer la recherche
     * @param nomPropriete          noms des membres à comparer
     * @param valeurs2              valeurs recherchées pour chaque membre
     * @param typeRechercheSuivante le type de la recherche
     * @param indexDepart           index de départ, -1 pour le calculer selon le type de recherche
     * @return l'indice (à partir de 1) de l'élément trouvé, -1 sinon
     */
    @Override
    public synchronized int rechercheTableauClasse(WDObjet[] tabValeur, String[] nomPropriete, WDObjet[] valeurs2,
                                                   int typeRechercheSuivante, int indexDepart) {
        // Finds the first class element, forward or backward from the start slot, whose named
        // members all equal the matching entries of valeurs2. It returns the 1-based position and
        // sets dernierIndice.
        int drapeau = ObjetTypeXML.drapeau;
        if (getNbDimension() > 1) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[5]));
        }
        int pas = 1;
        if ((tabValeur == null)) {
            dernierIndice = -1;
            return -1;
        }
        // Fields are resolved once, before scanning, so each element comparison only reads values.
        Class classeTableau = constructeur.getDeclaringClass();
        Field[] tabPropriete = new Field[nomPropriete.length];
        for (int i = 0; i < nomPropriete.length; i++) {
            String nom = nomPropriete[i];
            Field f = WDPOOUtils.chercherMembreClasse(classeTableau, nom, messages[11]);
            if (f == null) {
                f = WDPOOUtils.chercherMembreClasse(classeTableau, nom, messages[9]);
            }
            if (f == null) {
                WDErreurManager.signalerErreur(WDMSG.getMessageWithTwoArgs(messages[10], nom,
                        WDPOOUtils.getNomClasseSansPackage(classeTableau)));
            }
            // Made accessible so that non-public members can be read during the scan.
            f.setAccessible(true);
            tabPropriete[i] = f;
            if (drapeau != 0) {
                break;
            }
        }

        // Direction and start slot follow the same rules as in recherche.
        boolean bDroite = typeRechercheSuivante == 4 || typeRechercheSuivante == 5 ? false : true;
        if (indexDepart == -1) {
            indexDepart = calculerIndexDepart(typeRechercheSuivante, tabValeur.length);
            if (indexDepart < 0) {
                dernierIndice = -1;
                return -1;
            }
        }
        if (bDroite) {
            boolean trouve = false;
            int trouveIndex = -1;
            int fin = tabValeur.length;
            for (int i = indexDepart; i < fin; i += pas) {
                trouveIndex = -1;
                // Members are compared in order, and the first mismatch stops checking that
                // element. trouveIndex keeps i only if every member matched, so an empty name list
                // never matches.
                for (int j = 0, nb = tabPropriete.length; j < nb; j++) {
                    try {
                        if (((WDObjet) tabPropriete[j].get(tabValeur[i])).opEgal(valeurs2[j])) {
                            trouve = true;
                            trouveIndex = i;
                        } else {
                            trouve = false;
                            trouveIndex = -1;
                        }
                    } catch (IllegalAccessException e) {
                        // A member that cannot be read ends the whole search with -1, without
                        // touching dernierIndice.
                        return -1;
                    }
                    if (trouve) {
                        continue;
                    } else {
                        break;
                    }
                }
                if (trouveIndex >= 0) {
                    dernierIndice = i;
                    return i + 1;
                }
                if ((drapeau != 0)) {
                    break;
                }
            }
            if (drapeau == 0) {
                dernierIndice = -1;
                return -1;
            }
        }

        int trouveIndex = -1;
        // Backward scan down to slot 0; a mismatch clears trouveIndex and leaves the inner loop at
        // once.
        for (int i = indexDepart; i >= 0; i -= pas) {
            trouveIndex = -1;
            for (int j = 0, nb = tabPropriete.length; j < nb; j++) {
                try {
                    if (((WDObjet) tabPropriete[j].get(tabValeur[i])).opEgal(valeurs2[j])) {

                        trouveIndex = i;
                    } else {
                        trouveIndex = -1;
                        break;
                    }
                } catch (IllegalAccessException e) {
                    return -1;
                }
            }
            if (trouveIndex >= 0) {
                dernierIndice = i;
                return i + 1;
            }
            if ((drapeau != 0)) {
                break;
            }
        }

        dernierIndice = -1;
        return -1;
    }

    /**
     * Prise en compte du fait que les indices commencent à 1 et non à 0.
     * <p/>
     * Recherche sur plusieurs colonnes dans un tableau multidimensionnel
     *
     * @param tabValeur             le tableau où effectuer la recherche
     * @param valeurs               les valeurs à rechercher
     * @param typeRechercheSuivante le type de la recherche
     * @param indexDepart           index de départ, -1 pour le calculer selon le type de recherche
     * @param choixColonne          les colonnes sur lesquelles effectuer la recherche
     * @return l'indice (à partir de 1) de la ligne trouvée, -1 sinon
     */
    @Override
    public synchronized int rechercheMultiColonne(WDObjet[] tabValeur, WDObjet[] valeurs, int typeRechercheSuivante,
                                                  int indexDepart, int[] choixColonne) {
        // Matches rows on several columns at once. choixColonne holds the column numbers, and
        // valeurs is read from index 1, so valeurs[j + 1] pairs with choixColonne[j].
        int drapeau = ObjetTypeXML.drapeau;
        int pas = 1;
        if ((tabValeur == null)) {
            dernierIndice = -1;
            return -1;
        }

        boolean bDroite = typeRechercheSuivante == 4 || typeRechercheSuivante == 5 ? false : true;
        if (indexDepart == -1) {
            indexDepart = calculerIndexDepart(typeRechercheSuivante, tabValeur.length);
            if (indexDepart < 0) {
                dernierIndice = -1;
                return -1;
            }
        }
        boolean trouve;
        if (bDroite) {
            for (int i = indexDepart; i < tabValeur.length; i += pas) {
                // For example, with choixColonne {2, 5}, a row is accepted when its column 2
                // equals valeurs[1] and its column 5 equals valeurs[2].
                if (tabValeur[i].get(choixColonne[0]).opEgal(valeurs[1])) {
                    trouve = true;
                    for (int j = 1; trouve && j < choixColonne.length; j++) {
                        // The remaining columns are read through get with the 1-based row number,
                        // i + 1, while the first column uses tabValeur directly.
                        trouve = get(i + 1).get(choixColonne[j]).opEgal(valeurs[j + 1]);
                        if (drapeau != 0) {
                            break;
                        }
                    }
                    if (trouve) {
                        dernierIndice = i;
                        return i + 1;
                    }
                }
                if ((drapeau != 0)) {
                    break;
                }
            }
            if (drapeau == 0) {
                dernierIndice = -1;
                return -1;
            }
        }

        // Backward scan down to slot 0, applying the same column pairing.
        for (int i = indexDepart; i >= 0; i -= pas) {
            if (tabValeur[i].get(choixColonne[0]).opEgal(valeurs[1])) {
                trouve = true;
                for (int j = 1; trouve && j < choixColonne.length; j++) {
                    trouve = get(i + 1).get(choixColonne[j]).opEgal(valeurs[j + 1]);
                    if (drapeau != 0) {
                        break;
                    }
                }
                if (trouve) {
                    dernierIndice = i;
                    return i + 1;
                }
            }
            if ((drapeau != 0)) {
                break;
            }
        }

        // No row matched, so the next follow-up search has no previous hit to resume from.
        dernierIndice = -1;
        return -1;
    }

    /**
     * Fonction de recherche dichotomique dans un tableau ordonné dans l'odre croissant.
     *
     * @param tabRecherche   tableau où rechercher
     * @param valeurCherchee valeur à rechercher dans le tableau
     * @param imin           index du début de tableau à considérer
     * @param imax           index de la fin de tableau à considérer
     * @param colonne        la colonne sur laquelle effectuer la recherche, -1 pour aucune
     * @return l'indice de la valeur cherchée, -1 si non trouvé
     */
    private int dichotomieSurColonne(WDObjet[] tabRecherche, WDObjet valeurCherchee, int imin, int imax, int colonne) {
        //Valeur absente du tableau
        if (imin > imax) {
            // The range is empty once imin passes imax; imax starts at the array length.
            return -1;
        }
        //Index milieu du tableau
        int imil = (imin + imax) / 2;
        // The midpoint must be a real slot: with 5 elements and range 5 to 5, imil is 5 and the
        // search ends with -1.
        if (imil < 0 || imil >= tabRecherche.length) {
            return -1;
        }
        WDObjet valeurDebut = null;
        WDObjet valeurMilieu = null;
        WDObjet valeurFin = null;

        //Recherche sur une colonne
        if (colonne != -1) {
            // Column mode compares one cell per row, so tabRecherche holds rows that answer
            // get(colonne).
            valeurDebut = tabRecherche[imin].get(colonne);
            valeurMilieu = tabRecherche[imil].get(colonne);
            if (imax > imin) {
                valeurFin = tabRecherche[imax - 1].get(colonne);
            }

        } else {
            // Without a column the elements themselves are compared.
            valeurDebut = tabRecherche[imin];
            valeurMilieu = tabRecherche[imil];
            if (imax > imin) {
                valeurFin = tabRecherche[imax - 1];
            }
        }

        // If the range's first value is greater than its last, the data is not ascending, so the
        // search reports messages[18] and gives up.
        if ((valeurDebut != null && valeurFin != null) && valeurDebut.opSup(valeurFin)) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[18]));
            return -1;
            //L'index de la valeur rechercher est plus grand
        } else if (valeurMilieu.opInf(valeurCherchee)) {
            // The middle value is smaller, so the search continues above it; if it is greater, the
            // search continues below it.
            return dichotomieSurColonne(tabRecherche, valeurCherchee, imil + 1, imax, colonne);
            //l'index de la valeur recherchée est plus petit
        } else if (valeurMilieu.opSup(valeurCherchee)) {
            return dichotomieSurColonne(tabRecherche, valeurCherchee, imin, imil - 1, colonne);
            //Valeur Trouvée
        } else {
            return imil;
        }


    }

    /**
     * Redimensionne le tableau
     */
    public void redimensionner(int[] tabDimension, int dim) {
        // Changes the size of every level to match tabDimension, keeping existing children and
        // elements up to the new length and creating new ones for any growth. dim is the index
        // into tabDimension for this level.
        int drapeau = ObjetTypeXML.drapeau;
        if (tabDimension.length != nbDimension) {
            // The new shape must have the same rank; only the sizes can change.
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[4]));
        }
        if (nbDimension > 1) {
            tailleSecondeDim = tabDimension[1];
        }
        // Negative sizes are treated as 0.
        nbElements = Math.max(0, tabDimension[dim]);
        dimensions = tabDimension;
        // An inner level resizes its list of children; only the last level resizes its elements.
        if (dimensionCourante != nbDimension) {
            WDTableauSimple[] valeurs2 = new WDTableauSimple[nbElements];
            // Existing children are kept in order. When the size shrinks, the extra children are
            // dropped.
            System.arraycopy(sousTableaux, 0, valeurs2, 0, Math.min(sousTableaux.length, valeurs2.length));
            dim++;
            if (valeurs2.length > sousTableaux.length) {
                for (int i = sousTableaux.length; i < valeurs2.length; i++) {
                    // New children are built with the remaining dimension count. For a resize of
                    // {2, 3} to {3, 4}, the root adds one child built from nbDimension 2 and dim
                    // 1, and so with one dimension.
                    valeurs2[i] = new WDTableauSimple(nbDimension - dim, tabDimension, dim, typeElement, "",
                            constructeur, flagCreation);
                    if (drapeau != 0) {
                        break;
                    }
                }
            }
            for (int i = 0; i < valeurs2.length; i++) {
                // Every child, old or new, is then resized to the next dimension, so old rows also
                // gain or lose columns.
                valeurs2[i].redimensionner(tabDimension, dim);
                if (drapeau != 0) {
                    break;
                }
            }
            sousTableaux = valeurs2;
            if (drapeau == 0) {
                return;
            }
        }
        // Leaf level: shrinking truncates, and growing appends fresh elements of the array's type.
        WDObjet[] valeurs2 = new WDObjet[nbElements];
        System.arraycopy(valeurs, 0, valeurs2, 0, Math.min(valeurs.length, valeurs2.length));
        if (valeurs2.length > valeurs.length) {
            for (int i = valeurs.length; i < valeurs2.length; i++) {
                valeurs2[i] = ElementFactory.creer(typeElement, constructeur, flagCreation);
                if (drapeau != 0) {
                    break;
                }
            }
        }
        valeurs = valeurs2;
    }

    /**
     * Met sous forme de chaine le tableau.
     *
     * @param chaine            buffer recevant le résultat
     * @param separateurTableau séparateur placé entre les sous tableaux
     * @param separateurElement séparateur placé entre les éléments
     */
    public synchronized void versChaine(StringBuffer chaine, String separateurTableau, String separateurElement) {
        // Writes the array as text: rows are joined by separateurTableau and the elements of a row
        // by separateurElement. Only one or two dimensions are supported.
        int drapeau = ObjetTypeXML.drapeau;
        if (nbDimension > 2) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[6]));
        }
        //Vérification sur les membres des classes accessible à la sérialisation
        if (constructeur != null && typeElement != 36) {
            // Any array holding constructed objects, other than type 36, is refused with
            // messages[7] naming the class. A prefix equal to messages[8] is removed from the name
            // first.
            String nomClasse = WDPOOUtils.getNomClasseSansPackage(constructeur.getDeclaringClass());
            if (nomClasse.startsWith(messages[8])) {
                nomClasse = nomClasse.substring(messages[8].length(), nomClasse.length());
            }
            WDErreurManager.signalerErreur(WDMSG.getMessageWithArg(messages[7], nomClasse));
        }
        // Inner levels only write their children, with separateurTableau placed between them and
        // never before the first.
        if (sousTableaux != null) {
            for (int i = 0, nb = sousTableaux.length; i < nb; i++) {
                if (i > 0) {
                    chaine.append(separateurTableau);
                }
                sousTableaux[i].versChaine(chaine, separateurTableau, separateurElement);
                if (drapeau != 0) {
                    break;
                }
            }
            if (drapeau == 0) {
                return;
            }

        }
        if (valeurs != null) {
            for (int i = 0, nb = valeurs.length; i < nb; i++) {
                if (i > 0 ) {
                    chaine.append(separateurElement);
                }
                // How each element is written depends on typeElement.
                switch (typeElement) {
                    // Type 27 elements are written as a millisecond count from WDDuree.
                    case 27:
                        //Conversion en millisecond
                        chaine.append(((WDDuree) valeurs[i])._getMilliSeconde());
                        if (drapeau == 0) {
                            break;
                        }
                    // Type 36 elements write their own members through
                    // WDStructure.membresVersChaine.
                    case 36:
                        chaine.append(((WDStructure) valeurs[i]).membresVersChaine());
                        if (drapeau == 0) {
                            break;
                        }
                    case 17:
                        String valeur = valeurs[i].getString();
                        // Un élément vide est remplacé par le caractère nul
                        if (valeur.equals("")) {
                            // An empty type 17 element is written as the NUL character, so it
                            // still takes up one character in the output.
                            valeur = String.valueOf('\0');
                        }
                        chaine.append(valeur);
                        if (drapeau == 0) {
                            break;
                        }
                    default:
                        // Every other type uses its plain string value.
                        chaine.append(valeurs[i].getString());
                }
                if (drapeau != 0) {
                    break;
                }
            }
        }
    }

    /**
     * MAJ le tableau via une chaine
     *
     * @param chaine            chaine à décoder
     * @param separateurTableau séparateur entre les lignes
     * @param separateurElement séparateur entre les éléments d'une ligne
     */
    public void depuisChaine(String chaine, String separateurTableau, String separateurElement) {
        // Fills the array from text written as by versChaine. The shape comes from the text
        // itself: lines split on separateurTableau, and the first line split on separateurElement
        // gives the column count.
        int drapeau = ObjetTypeXML.drapeau;
        if (nbDimension > 2) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[6]));
        }
        //Vérification sur les membres des classes accessible à la sérialisation
        boolean clas = typeElement == 36;

        // Type 36 element arrays are read as one dimension only, so a deeper array is refused.
        if (clas && nbDimension > 1) {
            WDErreurManager.signalerErreur(WDMSG.getFormattedMessage(messages[5]));
        }
        // Other arrays of constructed objects cannot be read from text, and the error names their
        // class.
        if (constructeur != null && !clas) {
            String nomClasseInv = WDPOOUtils.getNomClasseSansPackage(constructeur.getDeclaringClass());
            if (nomClasseInv.startsWith(messages[8])) {
                nomClasseInv = nomClasseInv.substring(messages[8].length(), nomClasseInv.length());
            }
            WDErreurManager.signalerErreur(WDMSG.getMessageWithArg(messages[7], nomClasseInv));
        }

        // The line count becomes the first dimension.
        String[] tabLigne = StringUtil.decouper(chaine, separateurTableau);
        int nbLigne = tabLigne.length;

        //Dimension à redimensionner
        String[] tabElement = StringUtil.decouper(tabLigne[0], separateurElement);
        // The first line alone sets the column count; later lines with more pieces are folded into
        // the last column below.
        int nbColonne = tabElement.length;
        //Nombre de dimensions à obtenir
        int newNbDim = clas ? 1 : (nbColonne > 1) ? 2 : 1;
        // Resizes only when the rank or a size differs. For example, 3 lines whose first line has
        // 4 pieces give a 3 by 4 array; a first line with one piece gives 3 elements.
        if (newNbDim != nbDimension || (newNbDim == 1 && nbElements != nbLigne) || (newNbDim == 2 && (dimensions[0] != nbLigne || dimensions[1] != nbColonne))) {
            redimensionner(newNbDim == 1 ? new int[]{nbLigne} : new int[]{nbLigne, nbColonne}, 0);
        }

        // Rows and columns are visited 1-based, to match get.
        for (int i = 1, j; i <= nbLigne; i++) {
            if (i > 1) {
                tabElement = StringUtil.decouper(tabLigne[i - 1], separateurElement);
            }
            // Class elements receive the whole list of pieces for their line and fill their own
            // members from it.
            if (typeElement == 36) {
                if (nbDimension != 1) {
                    continue;
                }
                WDClasse c = (WDClasse) get(i);
                c.chaineVersMembre(tabElement);
                if (drapeau == 0) {
                    continue;
                }
            }
            // With several columns, each piece goes into its cell; with one column, the whole line
            // is set as the value.
            if (nbColonne > 1) {
                for (j = 1; j <= nbColonne && j <= tabElement.length; j++) {
                    String s = tabElement[j - 1];
                    //Les éléments en trop sont ajoutés à la dernière colonne
                    if (j == nbColonne && tabElement.length > nbColonne) {
                        // Extra pieces are appended to the last column without any separator. With
                        // 3 columns and 5 pieces, column 3 gets pieces 3, 4 and 5 joined together.
                        StringBuffer sb = new StringBuffer(s);
                        for (j++; j <= tabElement.length; j++) {
                            sb.append(tabElement[j - 1]);
                            if (drapeau != 0) {
                                break;
                            }
                        }
                        s = sb.toString();
                        // j is set back to the last column so that the joined text is stored there
                        // and the loop then ends.
                        j = nbColonne;
                    }

                    get(i).get(j).setValeur(s);
                    if (drapeau != 0) {
                        break;
                    }
                }
                if ((drapeau != 0)) {
                    get(i).setValeur(tabLigne[i - 1]);
                }
            } else {
                get(i).setValeur(tabLigne[i - 1]);
            }

            if (drapeau != 0) {
                break;
            }
        }


    }


    /**
     * Applies an XOR with '9' to the first character of arrays shorter than two characters; longer
     * arrays come back unchanged. It returns the same array it was given.
     */
    private static char[] preparerChaine(final String chaine) {
        final char[] caracteres = chaine.toCharArray();
        if (caracteres.length < 2) {
            caracteres[0] = (char) (((int) caracteres[0]) ^ '9');
        }
        return caracteres;
    }

    /**
     * XORs each character in place with a key character picked by its position modulo 5, then
     * builds a string from the result and interns it.
     */
    private static String decoderChaine(final char[] caracteres) {
        int longueur = caracteres.length;
        final char[] resultat = caracteres;
        for (int i = 0; longueur > i; i++) {
            final int position = i;
            final char caractere = resultat[position];
            int cle;
            // The five key characters repeat in a fixed cycle, so position 5 uses the same key as
            // position 0.
            switch (i % 5) {
                case 0:
                    cle = ((int) '|');
                    break;
                case 1:
                    cle = ((int) 'o');
                    break;
                case 2:
                    cle = ((int) 'i');
                    break;
                case 3:
                    cle = ((int) '\b');
                    break;
                default:
                    cle = ((int) '9');
                    break;
            }
            resultat[position] = (char) (((int) caractere) ^ cle);
        }
        // The input array is overwritten by this loop, since resultat and caracteres are the same
        // array.
        return new String(resultat).intern();
    }


}
