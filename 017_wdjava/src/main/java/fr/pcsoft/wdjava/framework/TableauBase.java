package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.conversion.TailleType;
import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.DeserialisationException;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.SerieException;
import fr.pcsoft.wdjava.framework.fabrique.WDObjetFactory;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.DeserialiseurXML;
import fr.pcsoft.wdjava.framework.serialisation.ISerialisableXML;
import fr.pcsoft.wdjava.framework.serialisation.SerialiseurXML;
import fr.pcsoft.wdjava.framework.xml.XMLReader;
import fr.pcsoft.wdjava.framework.xml.XMLReaderException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.StringTokenizer;

import org.w3c.dom.Node;

/**
 * Classe de base pour un Tableau
 *  
 */
public abstract class TableauBase extends WDTypeComplexe implements IWDTableau, ISerialisableXML {
    /**
     * Objet (dans WLangage) servant à stocker les valeurs du tableau pour les
     * types non complexes
     */

    protected WDObjet[]         tabValeur;

    /**
     * Objet (dans WLangage) servant à stocker les valeurs du tableau
     * simultanément pour les types complexes
     */
    protected TableauBase[]     tabTableau;

    /**
     * Taille (dans WLangage) du tableau
     */
    protected int               taille;

    /**
     * Nombre d'éléments (dans WLangage) du tableau
     */
    protected int               nbElements;

    /**
     * Nombre de dimensions (dans WLangage) du tableau
     */
    protected int               nbDimension;

    protected int               typeElement;
    protected int               nbColonne         = 0;

    /**
     * Tableau d'entier sur le nombre d'élement par dimension
     */
    protected int[]             nbElementParDimension;

    /**
     * Remis à zéro à chaque affectation ou réinitialisation du tableau
     */
    protected int               indiceCourant     = 0;

    /**
     * Indicateur d'allocation du tableau
     */
    protected boolean           alloue            = false;

    /**
     * Nombre max de dimension d'un tableau
     * 
     */
    public final static int NB_MAX_DIMENSIONS = 10;
    
    /**
     * Constructeur d'un élément dans le cas d'un tableau de Classe
     */
    protected Constructor constructeurElement = null;

    /**
     * Indique si le tableau contient des WDobjet ou réellement des WDComposant
     */
    protected boolean           estInstanceLocale = false;

    public WDObjet get(int indice) {
        // Si l'indice n'est pas compris entre 1 et le nb d'element planteur
        if (indice < 1 || indice > nbElements) {
            WDAPIJava.raiseError(WDMSG.getMessageFormate(chaines[7], Integer.toString(taille), Integer.toString(nbElements), Integer
                .toString(indice)));
            return null;
        }
        // Si tableau complexe
        if (tabValeur == null)
            // Alors on retourne dans le tableau de tableau complexe
            return tabTableau[indice - 1];

        // Sinon on retourne dans le tableau de valeur
        return tabValeur[indice - 1];
    }

    public WDObjet getXiemeElement(long indice) {
        long[] indCalcul = calculerIndices(indice);
        if (indCalcul == null) {
            return null;
        }

        WDObjet res = null;
        for (int decal = 0; decal < indCalcul.length; decal++) {
            if (res != null) {
                res = res.get(indCalcul[decal]);
            } else {
                res = get(indCalcul[decal]);
            }
        }
        return res;
    }

    public void setXiemeElement(long indice, WDObjet valeur) {
        long[] indCalcul = calculerIndices(indice);
        if (indCalcul == null) {
            return;
        }

        WDObjet res = null;
        for (int decal = 0; decal < indCalcul.length - 1; decal++) {
            if (res != null) {
                res = res.get(indCalcul[decal]);
            } else {
                res = get(indCalcul[decal]);
            }
        }
        
        if (res != null && res instanceof TableauBase) {
            ((TableauBase) res).tabValeur[(int) indCalcul[indCalcul.length - 1] - 1] = valeur;
        } else {
            tabValeur[(int) indCalcul[indCalcul.length - 1] - 1] = valeur;
        }
    }

    /**
     * Calcul les indices des dimensions en fonction d'un indice unique
     * 
     * @param indice
     *            Le numero de l'element (tenant compte de toutes les
     *            dimensions) *obligatoirement
     *            <code>0 < indice <= getNbElementTotal()</code>
     * @return Les indices
     */
    private long[] calculerIndices(long indice) {
        // Quelques vérifications
        if (indice <= 0 || indice > getNbElementTotal()) {
            return null;
        }

        int[] dims  = getNbElementParDimension();
        long[] resultat  = new long[dims.length];

        int dimX    = 0;
        int decalage = 0;
        
        for (int i = 0; i < dims.length-1; i++) {
            // Chaque dimension vaut le produit du nombre d'elements de la
            // dimension
            double sousDim = dims[i + 1];
            for (int j = i + 2; j < dims.length; j++) {
                sousDim *= dims[j];
            }
            // L'indice dans cette dimension est par conséquent
            dimX        = (int) Math.ceil(indice / sousDim);
            resultat[decalage++] = dimX;

            // On passe à l'indice suivant
            indice -= Math.max(0, sousDim * (dimX - 1));
        }
        resultat[decalage] = indice;
        
        return resultat;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(fr.pcsoft.wdjava.framework.WDObjet)
     */
    public void setValeur(WDObjet pValeur) {
        // Si c'est un tableau de même type
        if (pValeur.isTableau() && verifCompatAffectation((TableauBase) pValeur)) {
            // Alors on fait une simple recopie des valeurs
            copierDepuis((TableauBase) pValeur);
            // Si c'est un NULL
        } else if (pValeur.isValeurNull()) {
            // Alors on réinialise
            reinitialiser();
        }
        // Si c'est une série
        else if (pValeur.isSerie()) {
            // Alors on à son affectation
            affecterSerie((WDSerie) pValeur);
        } else {
            // Déclenchement d'une erreur
            if (taille == 1) {
                WDAPIJava.raiseError(WDMSG.getMessage(chaines[0]));
            } else {
                WDAPIJava.raiseError(WDMSG.getMessageFormate(chaines[1], String.valueOf(nbDimension), String.valueOf(taille-1)));
            }
        }
    }

    public WDObjet getValeur() {        
        return this;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#isNull()
     */
    public boolean isNull() {
        return !alloue;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#isNotNull()
     */
    public boolean isNotNull() {
        return alloue;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#razVariable()
     */
    public void razVariable() {
        if (tabValeur == null) {
            for (int i = 0, len = tabTableau.length; i < len; i++) {
                tabTableau[i].razVariable();
            }
        } else {
            for (int i = 0, len = tabValeur.length; i < len; i++) {
                tabValeur[i].razVariable();
            }
        }
    }

    public boolean isTableau() {
        return true;
    }

    public boolean isTableauAssociatif() {
        return false;
    }

    public final boolean isTableauClasse() {
        return (typeElement == 37)
                || (typeElement == 36)
                || (typeElement == 111);
    }

    public final String getNomClasse() {
        return (isTableauClasse() && constructeurElement != null) ? constructeurElement.getDeclaringClass().getName()
                : "";
    }

    public String getNomType() {
        return WDMSG.getLibelle(chaines[11]);
    }

    public int getTypeVar() {
        return 34;
    }

    public String getMessageMauvaisePropriete(String proprieteNonPresente) {
        return WDMSG.getMessage(chaines[9]);
    }

    public String getNomTableau() {
        return "";
    }

    /**
     * Retourne le nombre d'element par dimension (dans WLangage)
     */
    public int[] getNbElementParDimension() {
        int[] dim = new int[nbDimension];
        for (int i = 1; i <= dim.length; i++) {
            dim[i - 1] = getNbElement(i);
        }
        return dim;
    }

    public synchronized int getNbDimension() {
        return nbDimension;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#getNbColonne()
     */
    public int getNbColonne() {
        return nbColonne;
    }
    
    public WDEntier getOccurrence() {
        return new WDEntier(getNbElementTotal());
    }

    public WDBooleen getVide() {
        return new WDBooleen(getNbElementTotal() == 0);
    }
    
    /**
     * Retourne le nombre d'element total du tableau, s'il a plusieurs dimension
     * on fait le multiplication
     */
    public synchronized int getNbElementTotal() {
        int nb = 0;
        for (int i = 1; i <= getNbDimension(); i++) {
            if (i == 1) {
                nb = getNbElement();
            } else {
                nb *= getNbElement(i);
            }
        }
        return nb;
    }

    /**
     * Retourne le nombre d'element de la dimension passé en paramètre de cette
     * méthode
     */
    public synchronized int getNbElement(int dimension) {
        // Si il n'y qu'une dimension
        if (nbDimension == 1) {
            /*
             * Alors on retourne le nombre d'element même s'il y a un index
             * d'indiqué en paramètre de la méthode
             */
            return getNbElement();
        }
        // Si les infos sur le nombre d'element n'ont pas été calculées
        if (nbElementParDimension == null) {
            // Alors on retourne zéro
            return 0;
        }
        // Si l'index est incorrect
        if (dimension <= 0 || dimension > nbElementParDimension.length) {
            // Alors on retourne zéro
            return 0;
        }
        // Sinon on retourne le nombre d'élement désiré
        return nbElementParDimension[dimension - 1];
    }

    public synchronized int getNbElement() {
        if (tabValeur != null) {
            return tabValeur.length;
        }
        if (tabTableau != null) {
            return tabTableau.length;
        }

        return 0;
    }

    /**
     * Retourne le nombre d'éléments de la dernière dimension, le nombre total
     * d'éléments, etc, d'un tableau.
     *
     * @param tableau
     *            Le tableau sur lequel travailler (ne doit pas être
     *            <code>null</code>).
     * @param iInfo
     *            Le choix d'information souhaité.
     * @param dim
     *            la dimension concernée
     * @return Le nombre voulu
     */
    public static int getTableauInfo(IWDTableau tableau, int iInfo, int dim) {
        // Calcul en fonction du choix de l'utilisateur
        switch (iInfo) {
            case 2 :
                // Si la dimension est valide
                if (dim >= 0 && dim <= tableau.getNbDimension()) {
                    // Si c'est une aux une dimension
                    if (tableau.getNbDimension() == 1) {
                        // Alors on retourne le nombre d'element total
                        return tableau.getNbElement();
                    }
                    // Sinon on retourne le nombre d'element par dimension
                    return tableau.getNbElement(dim);
                }
                return 0;

            case 1 :
                return tableau.getNbDimension();

            case 3 :
                return tableau.getTypeElement();

            case 4 :
                return TailleType.getTaille(tableau.getTypeElement());

            case 5 :
                return tableau.getNbElementTotal()
                        * TailleType.getTaille(tableau.getTypeElement());

            case 9 :
                if (tableau.getNbDimension() == 2) {
                    return tableau.getNbElement(2);
                }
                return 0;

            case 8 :
                if (tableau.getNbDimension() == 2) {
                    return tableau.getNbElement(1);
                }
                return 0;

            case 6 :
                return tableau.estDynamique() ? 1 : 0;

            case 7 :
                return tableau.getNbElementTotal();

            case 11 :
                return tableau.getTypeCleTableau();

            case 10 :
                return tableau.isAvecDoublons() ? 1 : 0;
        }

        return 0;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IDonneeTableau#getTypeElement()
     */
    public int getTypeElement() {
        return typeElement;
    }

    public synchronized boolean isAlloue() {
        return alloue;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#isAvecDoublons()
     */
    public boolean isAvecDoublons() {
        return false;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#getTypeCleTableau()
     */
    public int getTypeCleTableau() {
        return 8;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#isInstanceLocale()
     */
    public boolean isInstanceLocale() {
        return false;
    }

    protected void liberationTableau() {
    }

    public void free() {
        super.free();
        liberationTableau();
        tabTableau = null;
        tabValeur = null;
        
        constructeurElement = null;
    }
    
    /**
     * Méthode d'affectaion privée de tableau. Affecte les propriétés de
     * l'autre tableau et la référence de son contenu
     * 
     * @param autreTableau
     *            Le tableau à affecter Son contenu sera inséré dans le tableau
     *            courant
     */
    private void copierDepuis(TableauBase autreTableau) {        
        alloue = autreTableau.alloue;

        constructeurElement = autreTableau.constructeurElement;

        taille = autreTableau.taille;
        nbColonne = autreTableau.nbColonne;
        nbDimension = autreTableau.nbDimension;
        nbElements = autreTableau.nbElements;
        nbElementParDimension = autreTableau.nbElementParDimension;
        typeElement = autreTableau.typeElement;

        tabTableau = autreTableau.tabTableau;
        tabValeur = autreTableau.tabValeur;
        
        estInstanceLocale = autreTableau.estInstanceLocale;
        indiceCourant = 0;
    }

    /**
     * Réinitialise le tableau
     *  
     */
    private void reinitialiser() {
        alloue = false;
        
        taille = 0;
        nbColonne = 0;
        nbDimension = 0;
        nbElements = 0;
        nbElementParDimension = null;
        
        estInstanceLocale = false;
        indiceCourant = 0;
        
        liberationTableau();
        tabValeur = null;
        tabTableau = null;
    }

    /**
     * Teste si la type "varA" est compatible avec le type "varB", par exemple,
     * un tableau statique (un préfixe) est compatible avec un tableau
     * dynamique, mais pas l'inverse (par contre, au même niveau de préfixe, les
     * tableau doivent être compatibles
     */
    protected abstract boolean verifCompatAffectation(TableauBase wdVar);

    /**
     * Cree une instance d'element Si c'est une variable simple elle contient un
     * WDObjet qui est réinitialiser avant de retourner l'objet Si c'est une
     * varible de type complexe elle contient une instance ( TableauClasse)
     */
    public WDObjet creerInstanceElement() {
        return WDObjetFactory.creerInstance(typeElement, constructeurElement, estInstanceLocale);
    }

    /** 
     * Methode servant a serialiser le contenu d'un element de tableau en XML
     * 
     * @param XMLSerializer
     *            le gestionnaire de sérialisation
     */
    public void serialiser_XML(SerialiseurXML XMLSerializer) throws IOException {
        String sizes = "";
        if (nbDimension == 1) {
            sizes = String.valueOf(nbElements);
        } else {
            for (int t = 0; t < nbElementParDimension.length; t++) {
                if (t > 0) {
                    sizes += "";
                }
                sizes += nbElementParDimension[t];
            }
        }
                
        XMLSerializer.ecrire(ChaineUtil.formater(chaines[6], new String[] { getNomTableau(), sizes }));
        XMLSerializer.augmenterIndentation();
        int nbElement = getNbElementTotal();
        
        // Sérialisation des valeurs du tableau
        WDObjet wwdObjet = null;
        for (int i = 1; i <= nbElement; i++) {
            wwdObjet = getXiemeElement(i);
            if (wwdObjet != null) {
                XMLSerializer.ecrireElement(chaines[4], wwdObjet);
            }
        }
        XMLSerializer.diminuerIndentation();
        XMLSerializer.ecrire(ChaineUtil.formater(chaines[5], new String[] { getNomTableau() }));
    }

    /**
     * Methode servant à déseraliser la valeur d'un élément de tableau en XML
     * 
     * @param serializeur
     *            le gestionnaire de désérialisation des éléments
     * @param reader
     *            le lecteur XML
     */
    public void deserialiser_XML(DeserialiseurXML serializeur, XMLReader reader)
            throws DeserialisationException {
        try {
            // On met le reader sur la balises d'opening du membre
            reader.chercherBalise(chaines[3], false, 2,
                    16, false, 1);

            if (!reader.estPositionne((Node) null)) {
                throw new DeserialisationException(WDMSG.getMessage(chaines[2]));
            }
            reader.lireAttributs();
            int[] tailles = null;
            String attrDimensions = reader.getValeur();
            int pos1 = attrDimensions.indexOf('[');
            if (pos1 >= 0) {
                int pos2 = attrDimensions.indexOf(']', pos1);
                if (pos2 >= 0) {
                    String[] dimensions = attrDimensions.substring(pos1 + 1, pos2).split("");
                    tailles = new int[dimensions.length];
                    for (int i = 0; i < dimensions.length; i++) {
                        tailles[i] = ValueConverter.toInt(dimensions[i]);
                    }
                }
            }
            if (tailles == null) {
                throw new DeserialisationException(WDMSG.getMessage(chaines[2]));
            }

            // Desallocation du tableau. Libération de la mémoire utilisée par
            // les objets qui le composent
            liberationTableau();
            // Allocation du tableau
            String nomClasse = null;

            if (constructeurElement != null) {
                nomClasse = constructeurElement.getDeclaringClass().getName();
            }

            allouerTableau(tailles.length, tailles, 0, typeElement, nomClasse, estInstanceLocale);
            // Désérialisation des valeurs du tableau
            int decal = 1;
            Object v = null;

            while (reader.lireSuivant()) {
                if (reader.getTypeNoeud() == 1) {
                    // Si c'est la balise qui porte la valeur
                    if (reader.getNomNoeud().equals(chaines[4])) {
                        // On désérialise l'élément et on le place dans le
                        // tableau
                        v = serializeur.deserialiser(reader);
                        if (v != null) {
                            if (v instanceof WDClasse) {
                                if (estInstanceLocale) {
                                    // Les tableaux de instance local de composant ne stocke que le type de composant
                                    // Il faut donc pour les affecter copier juste la valeur
                                    getXiemeElement(decal).setValeur((WDClasse)v);
                                } else {
                                    // Sinon le set met juste la reference de l'objet
                                    setXiemeElement(decal, (WDClasse) v);
                                }
                            } else {
                                getXiemeElement(decal).setValeurXMLDeserialisation(v.toString());
                            }
                        }
                        decal++;
                    }
                }
            }
        } catch (XMLReaderException e) {
            throw new DeserialisationException(WDMSG.getMessage(chaines[2]));
        }
    }
    
    /**
     * Insere un élément dans le tableau par ordre croissant Note: il est
     * possible il inserer plusieurs élément identique à un index différent
     * 
     * @param element
     *            L'élément à insérer
     * @return L'index d'insertion de l'element
     */
    public abstract int ajouterElement(WDObjet element);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#insererElement(fr.pcsoft.wdjava.framework.WDObjet,
     *      fr.pcsoft.wdjava.framework.WDObjet)
     */
    public void insererElement(WDObjet element, WDObjet indice) {
        insererElement(element, indice.getInt());
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#insererElement(fr.pcsoft.wdjava.framework.WDObjet,
     *      int)
     */
    public abstract int insererElement(WDObjet element, int indice);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#supprimerElement(fr.pcsoft.wdjava.framework.WDObjet)
     */
    public void supprimerElement(WDObjet element) {
        supprimerElement(element.getInt());
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#supprimerElement(int)
     */
    public abstract void supprimerElement(int indice);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#trier(boolean)
     */
    public abstract void trier(boolean sensCroissant);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#trierTableauClasse(String)
     */
    public abstract void trierTableauClasse(String proprieteDeTri);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#trierTableauAvecCallback(String)
     */
    public void trierTableauAvecCallback(String nomCallback) {
        WDCallback callback = null;
        callback = WDCallback.chercherProcedure(nomCallback, -1);

        if (callback == null) {
            GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[8], nomCallback));
        }

        trierTableauAvecCallback(callback);
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#trierTableauAvecCallback(fr.pcsoft.wdjava.framework.indirection.WDCallback)
     */
    public abstract void trierTableauAvecCallback(WDCallback callback);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#trierColonne(int, boolean)
     */
    public abstract void trierColonne(int colonne, boolean sensCroissant);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#trierColonnes(String)
     */
    public void trierColonnes(String colonnes) {

        if ((colonnes == null) || (colonnes.equals(""))) {
            colonnes = "";
        }

        StringTokenizer st = new StringTokenizer(colonnes, "");
        int[] lesCol = new int[st.countTokens()];
        int i = 0;
        WDChaine num = new WDChaine();
        int temp = 0;

        while (st.hasMoreTokens()) {
            num.setValeur(st.nextToken());
            temp = num.getInt();

            // si on dépasse la limite
            if ((Math.abs(temp) < 1) || (Math.abs(temp) > getNbColonne())) {
                GestionErreur.declencherErreur(WDMSG.getMessageFormate(
                        chaines[10], String.valueOf(temp), String
                                .valueOf(getNbColonne())));
            }

            lesCol[i++] = temp;
        }

        trierColonnes(lesCol);
    }

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#trierColonnes(int[])
     */
    public abstract void trierColonnes(int[] tabColonnes);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#recherche(fr.pcsoft.wdjava.framework.WDObjet[],
     *      fr.pcsoft.wdjava.framework.WDObjet, int, int, int)
     */
    public abstract int recherche(WDObjet[] description, WDObjet valeurRecherche,
            int occur, int debut, int fin);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#rechercheTableauClasse(fr.pcsoft.wdjava.framework.WDObjet[],
     *      java.lang.String[], fr.pcsoft.wdjava.framework.WDObjet[], int, int)
     */
    public abstract int rechercheTableauClasse(WDObjet[] descProprietes,
            String[] tabProprietes, WDObjet[] valeurRecherche, int occur, int debut);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#rechercheMultiColonne(fr.pcsoft.wdjava.framework.WDObjet[],
     *      fr.pcsoft.wdjava.framework.WDObjet[], int, int, int[])
     */
    public abstract int rechercheMultiColonne(WDObjet[] descDonnees,
            WDObjet[] valeur, int nbCritere, int nbRecherche, int[] resultat);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#rechercheDichotomique(fr.pcsoft.wdjava.framework.WDObjet[],
     *      fr.pcsoft.wdjava.framework.WDObjet, int)
     */
    public abstract int rechercheDichotomique(WDObjet[] description,
            WDObjet valeurRecherche, int typeRecherche);
    
    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#rechercheDichotomiqueClasse(WDObjet[], WDObjet[], String[])
     */
    public abstract int rechercheDichotomiqueClasse(WDObjet[] descriptionProprietes, WDObjet[] valeur,
            String[] pathProprietes);

    public abstract void redimensionner(int[] tailles, int dimZero);

    public abstract void versChaine(StringBuffer version, String indent,
            String formatEOL);

    public abstract void depuisChaine(String s, String formatxml, String langageFormat);

    /**
     * @see fr.pcsoft.wdjava.framework.IWDTableau#getTableau()
     */
    public WDObjet[] getTableau() {
        if (tabValeur == null) {
            return tabTableau;
        }

        return tabValeur;
    }

    public WDObjet[] getTabValeur() {
        return tabValeur;
    }
    
    public TableauBase[] getTabTableau() {
        return tabTableau;
    }

    /**
     * Retourne le clone de ce tableau avec les mêmes valeurs
     */
    public WDObjet getClone() {
        TableauBase aRet = (TableauBase)super.getClone();

        //On fait le clone des éléments
        if(tabValeur != null) {
            aRet.tabValeur = (WDObjet[]) tabValeur.clone();
            for (int i = 0, len = tabValeur.length; i < len; i++) {
                aRet.tabValeur[i] = tabValeur[i].getClone();
            }
        }
        if(tabTableau != null) {
            aRet.tabTableau = (TableauBase[]) tabTableau.clone();
            for (int i = 0, len = tabTableau.length; i < len; i++) {
                aRet.tabTableau[i] = (TableauBase)tabTableau[i].getClone();
            }
        }
        
        if(nbElementParDimension != null) {
            aRet.nbElementParDimension = (int[]) nbElementParDimension.clone();
        }
        
        return aRet;
    }

    /**
     * Fait l'affectation d'une série sur ce tableau
     * 
     * @param pSerie
     *            la série à affecter
     */
    private void affecterSerie(WDSerie pSerie) {
        // On va recupérer les tailles de la série pour vérifier qu'elles sont
        // toutes les dimensions sont compatible
        int[] donnees = new int[NB_MAX_DIMENSIONS];
        Arrays.fill(donnees, -1);
        try {
            pSerie.getNbElementSerie(donnees, 0, false);
        } catch (SerieException e) {
            GestionErreur.declencherErreur(WDMSG.getMessage(chaines[14]));
        }

        boolean redimensionner = false;
        // Vérification du nombre de données contenu dans la série
        int nb = 0;
        for (int i = 0; i < NB_MAX_DIMENSIONS && donnees[i] > -1; i++) {
            nb++;
            // Erreur: Le nombre de dimension de la série ne correspond pas
            // a celle du tableau
            if (nb > nbDimension) {
                if ((constructeurElement != null) && (!estInstanceLocale)
                        && (classeCache == null ? (classeCache = chargerClasse(chaines[13])) : classeCache)
                                .isAssignableFrom(constructeurElement.getDeclaringClass())) {
                    nb--;
                } else {
                    GestionErreur.declencherErreur(WDMSG.getMessageFormate(
                            chaines[12], String.valueOf(nb), String.valueOf(nbDimension)));
                }
            }
            // Si la série dépasse la taille du tableau et que le tableau
            // n'est pas verrouillé, il faut le redimensionner
            if ((((nbDimension == 1) && (donnees[i] > nbElements))
                    || (donnees[i] > nbElementParDimension[i])) && !isTableauFixe()) {
                redimensionner = true;
            } else {
                donnees[i] = nbElementParDimension[i];
            }
        }
        if (nb != nbDimension) {
            GestionErreur.declencherErreur(WDMSG.getMessageFormate(
                    chaines[12], String.valueOf(nb), String.valueOf(nbDimension)));
        }
        // Si le tableau doit être redimensionner
        if (redimensionner) {
            int[] nbElementParDimensions = new int[nbDimension];
            System.arraycopy(donnees, 0, nbElementParDimensions, 0, nbDimension);
            redimensionner(nbElementParDimensions, 0);
        }
        // On affecte la série au tableau
        affecterValeurs(pSerie, this);
    }

    /**
     * Rempli le tableau tab avec les valeurs de la série serie
     */
    private void affecterValeurs(WDSerie serie, TableauBase tab) {
        WDObjet[] valeursSerie = serie.getTabValeurs();
        WDObjet valSerie, valTab;
        for (int i = 0, len = valeursSerie.length; i < len; i++) {
            valSerie = valeursSerie[i];
            valTab = tab.get(i + 1);
            // Si c'est une série et un tableau
            if (valSerie.isSerie() && valTab instanceof TableauBase) {
                // On va refaire la série
                affecterValeurs((WDSerie) valSerie, (TableauBase) valTab);
            } else {
                // On valorise la valeur
                valTab.setValeur(valSerie);
            }
        }
    }
    
    static Class classeCache;
    
    static Class chargerClasse(String nomClasse) {
        try {
            return Class.forName(nomClasse);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    private static char[] encodeChars(String e) {
        final char[] caracteres=e.toCharArray();
        if (caracteres.length<2) caracteres[0]^=0x2e;
        return caracteres;
    }
    
	private static String decodeString(char[] e) {
		int i=e.length;
		final char[] caracteres=e;
		while(i-->0)
			caracteres[i]^=(new char[]{'x','y','N','t','.'})[i%5];
		return new String(caracteres).intern();
	}

    private static String[] chaines = {
		/* 0 */ decodeString(encodeChars("")),
		/* 1 */ decodeString(encodeChars("")),
		/* 2 */ decodeString(encodeChars("")),
		/* 3 */ decodeString(encodeChars("")),
		/* 4 */ decodeString(encodeChars("")),
		/* 5 */ decodeString(encodeChars("")),
		/* 6 */ decodeString(encodeChars("")),
		/* 7 */ decodeString(encodeChars("")),
		/* 8 */ decodeString(encodeChars("")),
		/* 9 */ decodeString(encodeChars("")),
		/* 10 */ decodeString(encodeChars("")),
		/* 11 */ decodeString(encodeChars("")),
		/* 12 */ decodeString(encodeChars("")),
		/* 13 */ decodeString(encodeChars("")),
		/* 14 */ decodeString(encodeChars(""))
	};

	
}
