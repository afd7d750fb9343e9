/*
 * Holds a possibly multi-dimensional array of WDObjet values as a tree: a leaf node keeps the
 * cells of the last dimension in valeurs, and an inner node keeps one WDTableauSimple per index in
 * sousTableaux, with the other field left null. The constructors and allouerTableau build this
 * tree recursively from one sizes array that every node keeps by reference, and niveau tells each
 * node how deep it sits; redimensionner regrows or shrinks the tree in place along the same
 * geometry. Adding, inserting, deleting, member sorting and callback sorting work only on
 * one-dimensional arrays, while column sorts reorder the rows of a two-dimensional one. The linear
 * searches store the last 0-based hit in dernierIndice so that a later search of type 3 or 4 can
 * continue after or before it, and they return 1-based positions or -1. versChaine and
 * depuisChaine turn the array into text and back, using one separator between rows and another
 * between cells.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.fabrique.ObjetFactory;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.poo.WDStructure;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

public class WDTableauSimple
        extends AbstractTableau {
  /**
   * Message texts that the error reports below look up by index; each entry passes through
   * preparerChaine and then dechiffrerChaine when the class is loaded.
   */
  private static String[] messages = {
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
    dechiffrerChaine(preparerChaine("")),
  };


  /**
   * Builds an array with no shape; allouerTableau can give it one later, since that method resets
   * every shape field itself.
   */
  public WDTableauSimple() {
    super();
  }

  /**
   * Delegates with no prebuilt constructor, so for a class element type the constructor is
   * resolved from nomClasse.
   */
  public WDTableauSimple(final int nbDimension, final int[] nbElement, final int niveau, final int type, final String nomClasse,
      final boolean avecInitialisation) {
    this(nbDimension, nbElement, niveau, type, nomClasse, null, avecInitialisation);
  }

  /**
   * Delegates with avecInitialisation set to false, which is what ObjetFactory then receives for
   * every cell.
   */
  public WDTableauSimple(final int nbDimension, final int[] nbElement, final int niveau, final int type, final String nomClasse) {
    this(nbDimension, nbElement, niveau, type, nomClasse, null, false);
  }

  /**
   * Delegates with an empty class name and no constructor, so for a class array constructeur stays
   * null.
   */
  public WDTableauSimple(final int nbDimension, final int[] nbElement, final int niveau, final int type) {
    this(nbDimension, nbElement, niveau, type, "", null, false);
  }

  /**
   * nbDimension counts the dimensions still to build from this node downward, while niveau is the
   * 0-based index into nbElement for this node and is stored as niveau + 1. For nbElement {3, 4}
   * at niveau 0, the root gets niveau 1 and 3 rows, and each row is built at niveau 1, becoming
   * niveau 2 with 4 cells.
   */
  public WDTableauSimple(int nbDimension, final int[] nbElement, final int niveau, final int type, final String nomClasse,
      final Constructor _constructeur, final boolean avecInitialisation) {
    super();
    typeElement = type;
    this.avecInitialisation = avecInitialisation;
    // A constructor passed in wins over the class name, and an empty name never triggers a lookup,
    // so child nodes reuse their parent's constructor without resolving it again.
    if (isTableauClasse()) {
      if (_constructeur != null || nomClasse.equals("")) {
        constructeur = _constructeur;
      } else {
        constructeur = WDPOOUtils.getConstructeurClasseTableau(nomClasse, avecInitialisation);
      }
    }
    // this.nbDimension is the total dimension count, so a leaf of a 2-D tree also holds 2;
    // elsewhere a node is treated as a leaf when niveau equals nbDimension.
    this.nbDimension = nbElement.length;
    this.niveau = niveau + 1;
    // The sizes array is stored as given, so every node of one tree shares it and any in-place
    // change reaches all of them.
    nbElementParDimension = nbElement;
    if (this.nbDimension > 1) {
      nbColonne = nbElement[1];
    }
    // niveau is still the 0-based parameter here, so this node's size is the entry for its own
    // dimension.
    nbElements = nbElement[niveau];
    try {
      if (nbDimension > 1) {
        sousTableaux = new WDTableauSimple[nbElement[niveau]];

        // Child nodes get one dimension fewer to build and read the next size entry.
        nbDimension--;
        int dimension = niveau + 1;
        for (int i = 0; i < sousTableaux.length; i++) {
          sousTableaux[i] = new WDTableauSimple(nbDimension, nbElement, dimension, type, "", constructeur, this.avecInitialisation);
        }
        valeurs = null;
      } else {
        sousTableaux = null;
        // Each leaf cell is a fresh object of the element type made by ObjetFactory, so no cell
        // starts out null.
        valeurs = new WDObjet[nbElement[niveau]];
        for (int i = 0; i < valeurs.length; i++) {
          valeurs[i] = ObjetFactory.create(type, constructeur, this.avecInitialisation);
        }
      }
    } catch (OutOfMemoryError eOOM) {
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[14]));
    }
    allouee = true;
  }

  /**
   * Assignment is accepted only from another WDTableauSimple.
   */
  @Override
  protected boolean verifCompatAffectation(final AbstractTableau tableau) {
    return tableau instanceof WDTableauSimple;
  }

  /**
   * @see AbstractTableau#allouerTableau(int, int[], int, int)
   * @param nbDimension
   * @param nbElement
   * @param niveau
   * @param type
   */
  @Override
  public void allouerTableau(final int nbDimension, final int[] nbElement, final int niveau, final int type) {
    // Delegates with an empty class name, which leaves the current constructeur in place.
    allouerTableau(nbDimension, nbElement, niveau, type, "");

  }

  /**
   * @see AbstractTableau#allouerTableau(int, int[], int, int, String)
   * @param nbDimension
   * @param nbElement
   * @param niveau
   * @param type
   * @param nomClasse nom de la classe si tableau de classe
   */
  @Override
  public void allouerTableau(final int nbDimension, final int[] nbElement, final int niveau, final int type, final String nomClasse) {
    // Delegates with avecInitialisation set to false.
    allouerTableau(nbDimension, nbElement, niveau, type, nomClasse, false);

  }

  /**
   * @see AbstractTableau#allouerTableau(int, int[], int, int, String, boolean)
   * @param nbDimension
   * @param nbElement
   * @param niveau
   * @param type
   * @param nomClasse nom de la classe si tableau de classe
   */
  @Override
  public void allouerTableau(int nbDimension, final int[] nbElement, final int niveau, final int type, final String nomClasse,
      final boolean avecInitialisation) {
    // Every shape field is cleared first so that the rebuild starts from a blank node;
    // constructeur is not cleared and stays in use when nomClasse is empty.
    sousTableaux = null;
    valeurs = null;
    this.niveau = 0;
    nbElements = 0;
    this.nbDimension = 0;
    typeElement = 0;
    nbColonne = 0;
    nbElementParDimension = null;
    dernierIndice = 0;

    typeElement = type;
    this.avecInitialisation = avecInitialisation;
    if (isTableauClasse() && !nomClasse.equals("")) {
      constructeur = WDPOOUtils.getConstructeurClasseTableau(nomClasse, avecInitialisation);
    }
    // From here the build matches the main constructor: the sizes array is shared by reference,
    // this node sits at niveau + 1, and children are built through that constructor.
    this.nbDimension = nbElement.length;
    this.niveau = niveau + 1;
    nbElementParDimension = nbElement;
    if (this.nbDimension > 1) {
      nbColonne = nbElement[1];
    }
    nbElements = nbElement[niveau];
    try {
      if (nbDimension > 1) {
        sousTableaux = new WDTableauSimple[nbElement[niveau]];

        nbDimension--;
        int dimension = niveau + 1;
        for (int i = 0; i < sousTableaux.length; i++) {
          sousTableaux[i] = new WDTableauSimple(nbDimension, nbElement, dimension, type, "", constructeur, this.avecInitialisation);
        }
        valeurs = null;
      } else {
        sousTableaux = null;
        valeurs = new WDObjet[nbElement[niveau]];
        for (int i = 0; i < valeurs.length; i++) {
          valeurs[i] = ObjetFactory.create(type, constructeur, this.avecInitialisation);
        }
      }
    } catch (OutOfMemoryError eOOM) {
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[14]));
    }
    allouee = true;

  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.AbstractTableau#liberer()
   */
  @Override
  public void liberer() {
    // Always reports the error messages[12] and releases nothing.
    WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[12]));
  }

  /**
   * Sets leaf cells to null and recurses into rows; the arrays keep their length, so nbElements
   * still counts the cleared slots.
   */
  @Override
  protected void liberationTableau() {
    if (valeurs != null) {
      int i = 0;
      while (true) {
        if (!(i < valeurs.length)) {
          break;
        }
        valeurs[i] = null;
        ++i;
      }
    } else if (sousTableaux != null) {
      int i = 0;
      while (true) {
        if (!(i < sousTableaux.length)) {
          break;
        }
        sousTableaux[i].liberationTableau();
        ++i;
      }
    }
  }

  /**
   * Always true, whatever the shape.
   */
  public boolean estDynamique() {
    return true;
  }

  /**
   * @param valeur
   * @see AbstractTableau#ajouterElement(WDObjet)
   */
  @Override
  public synchronized int ajouterElement(final WDObjet valeur)
  {
    // Only one-dimensional arrays grow here. A non-associative array argument is spread into one
    // new cell per element, and any other value becomes a single new cell.
    if (nbDimension == 1) {
      WDObjet[] newElement;
      boolean isDepuisTableau = valeur != null && valeur.isTableau() && !valeur.isTableauAssociatif();
      // With 3 cells and a source array of 2 elements, nbAjout is 2 and the new length is 5.
      int nbAjout = isDepuisTableau ? ((AbstractTableau) valeur).getNbElementTotal() : 1;
      newElement = new WDObjet[nbElements + nbAjout];
      System.arraycopy(valeurs, 0, newElement, 0, valeurs.length);
      valeurs = newElement;
      nbElements += nbAjout;
      if (isDepuisTableau) {
        WDObjet val;
        for (int i = 0; i < nbAjout; i++) {
          // Each appended cell is a fresh typed object filled by setValeur from the source's
          // 1-based element i + 1, so 0-based cells 3 and 4 receive elements 1 and 2; a null
          // source element leaves the default value.
          valeurs[nbElements - nbAjout + i] = ObjetFactory.create(typeElement, constructeur, avecInitialisation);
          val = ((AbstractTableau) valeur).getXiemeElement(i + 1);
          if (val != null) {
            valeurs[nbElements - nbAjout + i].setValeur(val);
          }
        }
        return nbElements;
      }
      // A null valeur still appends a default cell. The return value is the new count, which is
      // also the 1-based position of the last appended cell.
      valeurs[nbElements - 1] = ObjetFactory.create(typeElement, constructeur, avecInitialisation);
      if (valeur != null) {
        valeurs[nbElements - 1].setValeur(valeur);
      }
    } else {
      // Arrays with more than one dimension report messages[13] and return -1.
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[13]));
      return -1;
    }
    return nbElements;

  }

  /**
   * @see AbstractTableau#insererElement(fr.pcsoft.wdjava.framework.WDObjet, int)
   * @param valeur
   * @param position
   */
  @Override
  public synchronized int insererElement(final WDObjet valeur, int position) {
    // position is 1-based; 0 means append, and nbElements + 1 also lands after the last cell.
    if (nbDimension == 1) {
      if (position < 0 || position > nbElements + 1) {
        ErrorHandler.raise(WDMSG.formatMessage3(messages[19], "", nbElements + "", position + ""));
      }

      if (position == 0) // pas d'insertion mais ajout
      {
        position = nbElements + 1;
      }
      WDObjet[] newElement;
      boolean isDepuisTableau = valeur != null && valeur.isTableau() && !valeur.isTableauAssociatif();
      int nbAjout = isDepuisTableau ? ((AbstractTableau) valeur).getNbElementTotal() : 1;
      newElement = new WDObjet[nbElements + nbAjout];
      int i = 0;
      int j = 0;
      int position0 = position - 1;
      // With 3 cells and an insertion at position 2, position0 is 1: new slot 1 gets a fresh
      // object while old cells 0, 1 and 2 move to 0, 2 and 3. For an array source the fresh slots
      // run from position0 to position0 + nbAjout - 1.
      while (j < newElement.length) {
        if ((!isDepuisTableau && j == position0) || (isDepuisTableau && j >= position0 && j < position0 + nbAjout)) {
          newElement[j] = ObjetFactory.create(typeElement, constructeur, avecInitialisation);
          j++;
        } else {
          newElement[j] = valeurs[i];
          j++;
          i++;
        }
      }
      valeurs = newElement;
      WDObjet val;
      nbElements += nbAjout;
      // Source elements are copied in by 1-based rank, as in ajouterElement, and the return value
      // is the 1-based insertion position.
      if (isDepuisTableau) {
        for (i = 0; i < nbAjout; i++) {
          valeurs[position0 + i] = ObjetFactory.create(typeElement, constructeur, avecInitialisation);
          val = ((AbstractTableau) valeur).getXiemeElement(i + 1);
          if (val != null) {
            valeurs[position0 + i].setValeur(val);
          }
        }
        return position;
      }
      // A null valeur keeps the default value of the new cell.
      if (valeur != null) {
        valeurs[position0].setValeur(valeur);
      }
    } else {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[13]));
      return -1;
    }
    return position;
  }

  /**
   * @param position
   * @see AbstractTableau#supprimerElement(int)
   */
  @Override
  public synchronized void supprimerElement(final int position) {
    // position is 1-based; the new array skips index position - 1 and keeps the other cells in
    // their order.
    if (nbDimension == 1) {
      if (position < 1 || position > nbElements) {
        ErrorHandler.raise(WDMSG.formatMessage3(messages[19], "", nbElements + "", position + ""));
      }
      WDObjet[] newElement = new WDObjet[nbElements - 1];
      int i = 0;
      int j = 0;
      while (i < valeurs.length) {
        if (i == position - 1) {
          i++;
          continue;
        }
        newElement[j] = valeurs[i];
        i++;
        j++;
      }
      valeurs = newElement;
      nbElements--;
      return;
    } else {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[13]));
    }
  }

  /**
   * Vide le tableau et ses sous-tableaux.
   */
  public synchronized void viderTableau() {
    // The counts in nbElementParDimension are zeroed in place, so every node sharing that array,
    // and any holder of the array passed in at construction, sees zero sizes.
    nbElements = 0;
    nbColonne = 0;
    dernierIndice = 0;
    if (nbElementParDimension != null) {
      for (int i = 0; i < nbElementParDimension.length; i++) {
        nbElementParDimension[i] = 0;
      }
    }
    // Leaves become empty arrays and rows are emptied before being dropped, so the node keeps its
    // leaf or inner kind.
    if (valeurs != null) {
      valeurs = new WDObjet[0];
    }
    if (sousTableaux != null) {

      for (int i = 0, length = sousTableaux.length; i < length; i++) {
        sousTableaux[i].viderTableau();
      }
      sousTableaux = new AbstractTableau[0];
    }
  }

  /**
   * Copie un tableau dans un autre.
   * @param tableau
   */
  public synchronized void copierTableau(final IWDTableau tableau) {
    // The source must be an AbstractTableau with the same dimension count and element type and
    // must not be a fixed array; each failed check raises its own message.
    if (!(tableau instanceof AbstractTableau)) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[18]));
    }
    AbstractTableau tableauSimple = (AbstractTableau) tableau;

    if (nbDimension != tableauSimple.getNbDimension()) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[16]));
    }
    if (typeElement != tableauSimple.getTypeElement()) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[15]));
    }
    if (tableauSimple.isTableauFixe()) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[17]));
    }
    // The target takes the source's shape first so that the value copy below can match cell for
    // cell.
    redimensionner(tableauSimple.getNbElementParDimension(), 0);
    _copierValeur(tableauSimple);
  }

  /**
   * Copie les valeurs du tableau donné dans ce tableau.
   * @param tableau
   */
  protected void _copierValeur(final AbstractTableau tableau) {

    // Leaf cells are copied by setValeur up to the shorter length, and rows are paired by index
    // and copied recursively; the two tree shapes are matched by position, not checked.
    if (valeurs != null) {
      WDObjet[] valeur = tableau.getTabValeur();
      int taille = Math.min(valeur.length, valeurs.length);
      for (int i = 0; i < taille; i++) {
        valeurs[i].setValeur(valeur[i]);
      }
    } else {
      if (sousTableaux != null) {
        AbstractTableau[] tab = tableau.getTabTableau();
        int taille = Math.min(sousTableaux.length, tab.length);
        for (int i = 0; i < taille; i++) {
          ((WDTableauSimple) sousTableaux[i])._copierValeur((AbstractTableau) tab[i]);
        }
      }
    }
  }

  /**
   * @param decroissant
   * @see AbstractTableau#trier(boolean)
   */
  @Override
  public synchronized void trier(final boolean decroissant) {
    // Class arrays are refused here; trierTableauClasse sorts them by member instead.
    if (isTableauClasse()) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[6]));
    }
    if (nbDimension > 2) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[4]));
    } else if (nbDimension == 1) {
      if (valeurs == null) {
        return;
      }

      // The comparator receives only the direction, so cells are ordered by their own values.
      Arrays.sort(valeurs, new ComparateurValeur(decroissant));
    } else {
      if (sousTableaux == null) {
        return;
      }
      // A 2-D array sorts whole rows by column 1; the row objects move and their cells stay with
      // them.
      Arrays.sort(sousTableaux, new ComparateurColonne(1, decroissant));
    }
  }

  /**
   * Trie un tableau de classes selon les membres donnés.
   * @param champs
   */
  @Override
  public synchronized void trierTableauClasse(final String champs) {
    // Each entry of the member list names a member, with an optional leading '-' for descending or
    // '+' for ascending, ascending being the default; tab[i] holds true for ascending.
    String nom;
    String[] liste = champs.split("");
    Field[] field = new Field[liste.length];
    boolean[] tab = new boolean[liste.length];
    Class classe = constructeur.getDeclaringClass();
    for (int i = 0; i < liste.length; i++) {
      nom = liste[i];
      if (!nom.equals("")) {
        switch (nom.charAt(0)) {
          case '-':
            tab[i] = false;
            nom = nom.substring(1, nom.length());
            break;
          case '+':
            tab[i] = true;
            nom = nom.substring(1, nom.length());
            break;
          default:
            tab[i] = true;
        }
        // Member lookup tries messages[7] and then messages[9] as the third argument; a member
        // found neither way raises messages[8] with the member and the class name.
        Field f = WDPOOUtils.chercherMembreClasse(classe, nom, messages[7]);
        if (f == null) {
          f = WDPOOUtils.chercherMembreClasse(classe, nom, messages[9]);
        }
        if (f == null) {
          ErrorHandler.raise(WDMSG.formatMessage2(messages[8], nom, WDPOOUtils.getNomClasseSansPackage(classe)));
        }
        f.setAccessible(true);
        field[i] = f;
      }
    }
    if (nbDimension == 1) {
      if (valeurs == null) {
        return;
      }
      // ComparateurChamps receives the Field array and the direction array in the order of the
      // member list.
      Arrays.sort(valeurs, new ComparateurChamps(field, tab));
    } else {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[10]));
    }
  }

  /**
   * @see AbstractTableau#trierTableauAvecCallback(fr.pcsoft.wdjava.framework.indirection.WDCallback)
   * @param cb
   */
  @Override
  public synchronized void trierTableauAvecCallback(final WDCallback cb) {
    // Sorting by callback applies only to one-dimensional arrays; others report messages[22].
    if (nbDimension == 1) {
      if (valeurs == null) {
        return;
      }
      Arrays.sort(valeurs, new ComparateurCallback(cb));
    } else {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[22]));
    }
  }

  /**
   * @param col
   * @param decroissant
   * @see AbstractTableau#trierColonne(int, boolean)
   */
  @Override
  public synchronized void trierColonne(final int col, final boolean decroissant) {
    // col is 1-based and must lie between 1 and nbColonne; class arrays and 1-D arrays are refused
    // first.
    if (isTableauClasse()) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[6]));
    }
    if (getNbDimension() == 1) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[5]));
    }
    if (col < 1 || col > getNbColonne()) {
      ErrorHandler.raise(WDMSG.formatMessage2(messages[20], String.valueOf(col), String.valueOf(getNbColonne())));
    }
    if (nbDimension > 2) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[4]));
    } else if (sousTableaux == null) {
      return;
    } else {
      Arrays.sort(sousTableaux, new ComparateurColonne(col, decroissant));

    }
  }

  /**
   * @see AbstractTableau#trierColonnes(int[])
   * @param col
   */
  @Override
  public synchronized void trierColonnes(final int[] col) {
    if (isTableauClasse()) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[6]));
    }
    if (getNbDimension() == 1) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[5]));
    }
    if (nbDimension > 2) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[4]));
    } else if (sousTableaux == null) {
      return;
    } else {
      // The column list is handed unchanged to ComparateurColonnes, which sets the order of the
      // row comparison.
      Arrays.sort(sousTableaux, new ComparateurColonnes(col));

    }
  }

  /**
   * @see AbstractTableau#rechercheDichotomique(WDObjet[], WDObjet, int)
   * @param tab
   * @param valeur
   * @param col
   */
  @Override
  public synchronized int rechercheDichotomique(final WDObjet[] tab, final WDObjet valeur, final int col) {
    // Searches the whole of tab, with fin set to tab.length, and turns the 0-based hit into a
    // 1-based position; -1 means not found.
    if (tab == null) {
      return -1;
    }
    int i = rechercheDichotomiqueColonne(tab, valeur, 0, tab.length, col);
    return i != -1 ? i + 1 : -1;
  }

  /**
   * Only the first member name and the first value take part in the search; the member Field is
   * looked up as in trierTableauClasse and read by reflection.
   */
  @Override
  public synchronized int rechercheDichotomiqueClasse(final WDObjet[] tab, final WDObjet[] valeurs, final String[] membres) {
    if (tab == null) {
      return -1;
    }
    if (getNbDimension() > 1) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[10]));
    }
    String nom = membres[0];
    WDObjet valeur = valeurs[0];
    int i;
    Class classe = constructeur.getDeclaringClass();
    Field f = WDPOOUtils.chercherMembreClasse(classe, nom, messages[7]);
    if (f == null) {
      f = WDPOOUtils.chercherMembreClasse(classe, nom, messages[9]);
    }
    if (f == null) {
      ErrorHandler.raise(WDMSG.formatMessage2(messages[8], nom, WDPOOUtils.getNomClasseSansPackage(classe)));
    }
    f.setAccessible(true);

    i = rechercheDichotomiqueChamp(tab, valeur, 0, tab.length, f);
    return i != -1 ? i + 1 : -1;
  }

  /**
   * Recursive binary search on one member of the class instances in tab; a reflection access
   * failure ends the search with -1.
   */
  private int rechercheDichotomiqueChamp(final WDObjet[] tab, final WDObjet valeur, final int debut, final int fin, final Field f) {
    if (debut > fin) {
      return -1;
    }
    // With 5 elements, debut 0 and fin 5 give milieu 2; if that value is below the target the
    // search goes on with 3 to 5, giving milieu 4. When debut reaches the end, milieu falls
    // outside tab and the result is -1.
    int milieu = (debut + fin) / 2;
    if (milieu < 0 || milieu >= tab.length) {
      return -1;
    }
    WDObjet valeurDebut;
    WDObjet valeurMilieu;
    WDObjet valeurFin = null;
    try {
      valeurDebut = (WDObjet) f.get(tab[debut]);
      valeurMilieu = (WDObjet) f.get(tab[milieu]);
      valeurFin = fin > debut ? (WDObjet) f.get(tab[fin - 1]) : null;
    } catch (IllegalAccessException e) {
      return -1;
    }

    // If the first value of the range is greater than its last, the data is taken as unsorted and
    // messages[11] is raised.
    if (valeurDebut != null && valeurFin != null && valeurDebut.opSup(valeurFin)) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[11]));
      return -1;
    }
    if (valeurMilieu.opInf(valeur)) {
      return rechercheDichotomiqueChamp(tab, valeur, milieu + 1, fin, f);
    } else if (valeurMilieu.opSup(valeur)) {
      return rechercheDichotomiqueChamp(tab, valeur, debut, milieu - 1, f);
    } else {
      return milieu;
    }

  }

  /**
   * Turns a search type into a 0-based start index: 5 starts at the last element, 3 just after
   * dernierIndice, 4 just before it, and 2 at the first. Any other type is logged and gives -1,
   * which every caller turns into a not-found result.
   */
  private int indiceDebutRecherche(final int typeRecherche, final int tailleLength) {
    int indexDebut = -1;
    switch (typeRecherche) {
      case 5: // depuis la fin
        indexDebut = tailleLength - 1;
        break;
      case 3: // après le dernier indice trouvé
        // dernierIndice is 0-based, so after a hit at position 3 (index 2) a type 3 search
        // restarts at index 3.
        indexDebut = dernierIndice + 1;
        break;
      case 4: // avant le dernier indice trouvé
        indexDebut = dernierIndice - 1;
        break;
      case 2: // depuis le début
        indexDebut = 0;
        break;
      default:
        DebugLog.logMessage(messages[21] + typeRecherche);
        break;

    }
    return indexDebut;
  }

  /**
   * @see AbstractTableau#recherche(WDObjet[], WDObjet, int, int, int)
   * @param tab
   * @param valeur
   * @param typeRecherche
   * @param rang
   * @param col
   */
  @Override
  public synchronized int recherche(final WDObjet[] tab, final WDObjet valeur, final int typeRecherche, int rang, final int col) {
    if (tab == null) {
      dernierIndice = -1;
      return -1;
    }

    // les types 4 et 5 parcourent le tableau à rebours
    boolean sens = typeRecherche != 4 && typeRecherche != 5;
    // A rang of -1 asks indiceDebutRecherche for the start; any other rang is used as given as a
    // 0-based start index.
    if (rang == -1) {
      rang = indiceDebutRecherche(typeRecherche, tab.length);
      if (rang < 0) {
        dernierIndice = -1;
        return -1;
      }
    }

    if (sens) {
      // With col other than -1 each element is a row and its cell col is compared; otherwise the
      // element itself is compared with opEgal.
      if (col != -1) {
        for (int i = rang; i < tab.length; i++) {
          if (tab[i].get(col).opEgal(valeur)) {
            // Every exit updates dernierIndice, to the 0-based hit or to -1; after a -1, a type 3
            // search starts again at index 0 and a type 4 search finds nothing.
            dernierIndice = i;
            return i + 1;
          }
        }
        dernierIndice = -1;
        return -1;
      }
      for (int i = rang; i < tab.length; i++) {
        if (tab[i].opEgal(valeur)) {
          dernierIndice = i;
          return i + 1;
        }
      }
      dernierIndice = -1;
      return -1;
    }
    if (col != -1) {
      for (int i = rang; i >= 0; i--) {
        if (tab[i].get(col).opEgal(valeur)) {
          dernierIndice = i;
          return i + 1;
        }
      }
      dernierIndice = -1;
      return -1;
    }
    for (int i = rang; i >= 0; i--) {
      if (tab[i].opEgal(valeur)) {
        dernierIndice = i;
        return i + 1;
      }
    }
    dernierIndice = -1;
    return -1;

  }

  /**
   * @see AbstractTableau#rechercheTableauClasse(WDObjet[], String[], WDObjet[], int, int)
   * @param tab
   * @param membres
   * @param valeurs
   * @param typeRecherche
   * @param rang
   */
  @Override
  public synchronized int rechercheTableauClasse(final WDObjet[] tab, final String[] membres, final WDObjet[] valeurs,
      final int typeRecherche, int rang) {
    // An element matches only when every listed member equals the value at the same index in
    // valeurs; members are looked up once before the scan.
    if (getNbDimension() > 1) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[10]));
    }
    if (tab == null) {
      dernierIndice = -1;
      return -1;
    }
    boolean sens;
    Class classe = constructeur.getDeclaringClass();

    Field[] fields = new Field[membres.length];
    for (int i = 0; i < membres.length; i++) {
      String nom = membres[i];

      Field f = WDPOOUtils.chercherMembreClasse(classe, nom, messages[7]);
      if (f == null) {
        f = WDPOOUtils.chercherMembreClasse(classe, nom, messages[9]);
      }
      if (f == null) {
        ErrorHandler.raise(WDMSG.formatMessage2(messages[8], nom, WDPOOUtils.getNomClasseSansPackage(classe)));
      }
      f.setAccessible(true);
      fields[i] = f;
    }

    sens = typeRecherche != 4 && typeRecherche != 5;
    if (rang == -1) {
      rang = indiceDebutRecherche(typeRecherche, tab.length);
      if (rang < 0) {
        dernierIndice = -1;
        return -1;
      }
    }

    if (sens) {
      int length = tab.length;
      int i = rang;
      while (i < length) {
        boolean trouve = false;
        // The inner loop stops at the first member that differs, so trouve is true only when all
        // members match; an empty member list never matches.
        for (int k = 0; k < fields.length; k++) {
          try {
            trouve = ((WDObjet) fields[k].get(tab[i])).opEgal(valeurs[k]);
            if (trouve) {
              continue;
            } else {
              break;
            }
          } catch (IllegalAccessException e) {
            return -1;
          }
        }
        if (trouve) {
          dernierIndice = i;
          return i + 1;
        }
        ++i;
      }
    } else {
      // Types 4 and 5 scan from rang down to index 0 with the same all-members test.
      for (int i = rang; i >= 0; i--) {
        boolean trouve = false;
        for (int k = 0; k < fields.length; k++) {
          try {
            trouve = ((WDObjet) fields[k].get(tab[i])).opEgal(valeurs[k]);
            if (trouve) {
              continue;
            } else {
              break;
            }
          } catch (IllegalAccessException e) {
            return -1;
          }
        }
        if (trouve) {
          dernierIndice = i;
          return i + 1;
        }
      }
    }
    dernierIndice = -1;
    return -1;

  }

  /**
   * @see AbstractTableau#rechercheMultiColonne(WDObjet[], WDObjet[], int, int, int[])
   * @param tab
   * @param valeur
   * @param typeRecherche
   * @param rang
   * @param cols
   */
  @Override
  public synchronized int rechercheMultiColonne(final WDObjet[] tab, final WDObjet[] valeur, final int typeRecherche, int rang,
      final int[] cols) {
    // Matches a row when several columns equal their values, scanning forward or backward as in
    // recherche.
    int i;
    if (tab == null) {
      dernierIndice = -1;
      return -1;
    }

    boolean sens = typeRecherche != 4 && typeRecherche != 5;
    if (rang == -1) {
      rang = indiceDebutRecherche(typeRecherche, tab.length);
      if (rang < 0) {
        dernierIndice = -1;
        return -1;
      }
    }

    if (sens) {
      for (i = rang; i < tab.length; i++) {
        // valeur is read from index 1: cols[j] is compared with valeur[j + 1], so valeur[0] takes
        // no part. The first column comes from tab[i] and the others from get(i + 1), the row of
        // this array at 1-based position i + 1.
        if (tab[i].get(cols[0]).opEgal(valeur[1])) {
          boolean trouve = true;
          for (int j = 1; trouve && j < cols.length; j++) {
            trouve = get(i + 1).get(cols[j]).opEgal(valeur[j + 1]);
          }

          if (trouve) {
            dernierIndice = i;
            return i + 1;
          }
        }
      }
      dernierIndice = -1;
      return -1;
    }
    for (i = rang; i >= 0; i--) {
      if (tab[i].get(cols[0]).opEgal(valeur[1])) {
        boolean trouve = true;
        for (int j = 1; trouve && j < cols.length; j++) {
          trouve = get(i + 1).get(cols[j]).opEgal(valeur[j + 1]);
        }
        if (trouve) {
          dernierIndice = i;
          return i + 1;
        }
      }
    }
    dernierIndice = -1;
    return -1;

  }

  /**
   * Effectue une recherche dichotomique sur une colonne (pour les tableaux à 2 dimensions) ou directement dans le tableau (pour les
   * tableaux à 1 dimension). La méthode recherche la valeur dans la colonne col du tableau tab entre les index debut et fin.
   * @param tab tableau de WDObjet dans lequel on recherche
   * @param valeur valeur à rechercher
   * @param debut index de départ
   * @param fin index de fin
   * @param col index de la colonne, ou -1 pour comparer directement les éléments
   * @return l'index où a été trouvé la valeur, ou -1 (si n'a pas été trouvé)
   */
  private int rechercheDichotomiqueColonne(final WDObjet[] tab, final WDObjet valeur, final int debut, final int fin, final int col) {
    if (debut > fin) {
      return -1;
    }
    // With 4 rows, debut 0 and fin 4 give milieu 2; a middle value below the target goes on with 3
    // to 4, giving milieu 3. A milieu outside tab ends the search with -1.
    int milieu = (debut + fin) / 2;
    if (milieu < 0 || milieu >= tab.length) {
      return -1;
    }
    WDObjet valeurDebut;
    WDObjet valeurMilieu;
    WDObjet valeurFin = null;
    if (col != -1) {
      valeurDebut = tab[debut].get(col);
      valeurMilieu = tab[milieu].get(col);
      valeurFin = fin > debut ? tab[fin - 1].get(col) : null;

    } else {
      valeurDebut = tab[debut];
      valeurMilieu = tab[milieu];
      valeurFin = fin > debut ? tab[fin - 1] : null;

    }
    // A first value greater than the last value of the range is taken as unsorted data and raises
    // messages[11].
    if (valeurDebut != null && valeurFin != null && valeurDebut.opSup(valeurFin)) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[11]));
      return -1;
    }
    if (valeurMilieu.opInf(valeur)) {
      return rechercheDichotomiqueColonne(tab, valeur, milieu + 1, fin, col);
    } else if (valeurMilieu.opSup(valeur)) {
      return rechercheDichotomiqueColonne(tab, valeur, debut, milieu - 1, col);
    } else {
      return milieu;
    }

  }

  /**
   * @param nouvelleGeoTab
   * @param niveauCourant
   * @see AbstractTableau#redimensionner(int[], int)
   */
  @Override
  public void redimensionner(final int[] nouvelleGeoTab, final int niveauCourant) {
    // A mismatch in the dimension count is only reported, and the resize goes on with the given
    // geometry.
    if (nouvelleGeoTab.length != nbDimension) {
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[3]));
    }
    if (nbDimension > 1) {
      nbColonne = nouvelleGeoTab[1];
    }
    // Negative sizes are clamped to 0, and the new geometry array is kept by reference, as at
    // construction.
    nbElements = Math.max(0, nouvelleGeoTab[niveauCourant]);
    nbElementParDimension = nouvelleGeoTab;

    // niveau equals nbDimension only at leaves, since every node stores the total dimension count.
    if (niveau != nbDimension) {
      // Going from {2, 3} to {4, 3} keeps rows 0 and 1, builds rows 2 and 3, and then resizes all
      // four to 3 cells.
      WDTableauSimple[] newT = new WDTableauSimple[nbElements];
      System.arraycopy(sousTableaux, 0, newT, 0, Math.min(sousTableaux.length, newT.length));
      int niv = niveauCourant + 1;
      int nouvelleDimension = nbDimension - niv;
      // Only indices past the old length get new rows, built with the remaining dimension count so
      // that a 2-D tree makes leaf rows; afterwards every row, old or new, is resized to the new
      // geometry.
      for (int i = sousTableaux.length; i < newT.length; i++) {
        newT[i] = new WDTableauSimple(nouvelleDimension, nouvelleGeoTab, niv, typeElement, "", constructeur, avecInitialisation);
      }
      for (int i = 0; i < newT.length; i++) {
        newT[i].redimensionner(nouvelleGeoTab, niv);
      }
      sousTableaux = newT;
    } else {
      // Shrinking drops the tail cells, growing adds fresh typed objects, and the surviving cells
      // keep their objects and values.
      WDObjet[] newT = new WDObjet[nbElements];
      System.arraycopy(valeurs, 0, newT, 0, Math.min(valeurs.length, newT.length));
      for (int i = valeurs.length; i < newT.length; i++) {
        newT[i] = ObjetFactory.create(typeElement, constructeur, avecInitialisation);
      }
      valeurs = newT;
    }
  }

  /**
   * @param b
   * @param sep
   * @param sep1
   * @see AbstractTableau#versChaine(java.lang.StringBuffer, java.lang.String, java.lang.String)
   */
  @Override
  public synchronized void versChaine(final StringBuffer b, final String sep, final String sep1) {
    // More than 2 dimensions are refused, and so is an array of class instances unless the element
    // type is 36.
    if (nbDimension > 2) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[2]));
    }
    // The error names the class without its package and without the leading text messages[1].
    if (constructeur != null && typeElement != 36) {
      String nomClasse = WDPOOUtils.getNomClasseSansPackage(constructeur.getDeclaringClass());
      if (nomClasse.startsWith(messages[1])) {
        nomClasse = nomClasse.substring(messages[1].length(), nomClasse.length());
      }
      ErrorHandler.raise(WDMSG.formatMessage1(messages[0], nomClasse));
    }
    // Rows are joined with sep and cells with sep1, so a 2 by 2 array holding 1, 2, 3, 4 with ';'
    // and ',' gives 1,2;3,4.
    if (sousTableaux != null) {
      for (int i = 0, length = sousTableaux.length; i < length; i++) {
        if (i > 0) {
          b.append(sep);
        }
        sousTableaux[i].versChaine(b, sep, sep1);
      }
    } else if (valeurs != null) {
      for (int i = 0, length = valeurs.length; i < length; i++) {
        if (i > 0) {
          b.append(sep1);
        }
        switch (typeElement) {
          case 36: // structure / classe

            b.append(((WDStructure) valeurs[i]).membresVersChaine());
            break;
          case 17: // chaîne vide écrite comme un caractère nul
            String vc = valeurs[i].getString();
            if (vc.equals("")) {
              vc = String.valueOf((char) 0x0);
            }
            b.append(vc);
            break;
          case 27: // durée en millisecondes
            b.append(((WDDuree) valeurs[i])._getMilliSeconde());
            break;
          default:
            b.append(valeurs[i].getString());
            break;
        }
      }
    }
  }

  @Override
  public void depuisChaine(final String chaine, final String separateur0, final String separateur1) {
    // Fills the array from text split into rows by separateur0 and cells by separateur1, with the
    // same limits on dimensions and class types as versChaine.
    if (nbDimension > 2) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[2]));
    }
    boolean isTableauClasse = typeElement == 36;
    if (isTableauClasse && nbDimension > 1) {
      ErrorHandler.raise(WDMSG.getFormattedMessage(messages[10]));
    }
    if (constructeur != null && !isTableauClasse) {
      String nomClasse = WDPOOUtils.getNomClasseSansPackage(constructeur.getDeclaringClass());
      if (nomClasse.startsWith(messages[1])) {
        nomClasse = nomClasse.substring(messages[1].length(), nomClasse.length());
      }
      ErrorHandler.raise(WDMSG.formatMessage1(messages[0], nomClasse));
    }
    // The first row alone fixes the column count: for "1,2;3,4" with ';' and ',' both nbv1 and
    // nbv2 are 2, giving a 2 by 2 array.
    String[] chaines = StringUtils.split(chaine, separateur0);
    // nombre d'éléments de la première dimension
    int nbv1 = chaines.length;

    String[] chaines_;
    chaines_ = StringUtils.split(chaines[0], separateur1);
    // nombre d'éléments de la deuxième dimension
    int nbv2 = chaines_.length;
    // Class arrays stay one-dimensional; other types become 2-D only when the first row splits
    // into more than one piece.
    int newDimension = isTableauClasse ? 1 : nbv2 > 1 ? 2 : 1;
    // The array is resized only when its current shape differs from the parsed one, so a matching
    // array keeps its cell objects.
    if (newDimension != nbDimension || (newDimension == 1 && nbElements != nbv1)
        || (newDimension == 2 && (nbElementParDimension[0] != nbv1 || nbElementParDimension[1] != nbv2))) {
      redimensionner(newDimension == 1 ? new int[] { nbv1 } : new int[] { nbv1, nbv2 }, 0);
    }

    for (int i = 1; i <= nbv1; i++) {
      if (i > 1) {
        // Row 1 was already split above to count columns; every later row is split here.
        chaines_ = StringUtils.split(chaines[i - 1], separateur1);
      }

      // Each class element receives the pieces of its row through chaineVersMembre.
      if (typeElement == 36) {
        if (nbDimension == 1) {
          ((WDClasse) get(i)).chaineVersMembre(chaines_);
        }
      } else if (nbv2 > 1) {
        String v;
        for (int j = 1; j <= nbv2; j++) {
          // A row with fewer pieces than columns leaves the remaining cells unchanged.
          if (j > chaines_.length) {
            break;
          }
          v = chaines_[j - 1];
          // Extra pieces past the column count are joined onto the last cell without the
          // separator, so with two columns the row "a,b,c" sets cell 2 to "bc".
          if (j == nbv2 && chaines_.length > nbv2) {
            StringBuffer sb = new StringBuffer(v);
            for (int k = j + 1; k <= chaines_.length; k++) {
              sb.append(chaines_[k - 1]);
            }
            v = sb.toString();
          }
          // Cas particulier où la i° chaine contient séparateur1.
          // Le point d'arrêt dans le tableau serait décalé du fait de la découpage par split qui effectue le
          // découpage en plus tronçon alors qu'il est volontairement voulu moins de tronçon
          get(i).get(j).setValeur(v);
        }
      } else {
        get(i).setValeur(chaines[i - 1]);
      }
    }
  }

  /**
   * A one-character input has that character XORed with 'A'; longer inputs are returned unchanged
   * as a char array.
   */
  private static char[] preparerChaine(String chaine) {
    char[] tmp = chaine.toCharArray();
    if (tmp.length < 2) {
      tmp[0] = (char) (tmp[0] ^ 'A');
    }
    return tmp;
  }

  /**
   * Each character is XORed in place with one of five values chosen by its index modulo 5, and the
   * result is interned so that equal texts share one String instance.
   */
  private static String dechiffrerChaine(char[] chaine) {
    for (int i = 0, l = chaine.length; i < l; i++) {
      int pas = 0;
      switch (i % 5) {
        case 0:
          pas = 0x69;
          break;
        case 1:
          pas = 0x1f;
          break;
        case 2:
          pas = 0x62;
          break;
        case 3:
          pas = 0x64;
          break;
        case 4:
        default:
          pas = 'A';
          break;
      }
      chaine[i] = (char) (chaine[i] ^ pas);
    }
    return new String(chaine).intern();
  }

}
