/*
 * Implements a resizable, multi-dimensional array of WDObjet elements as a tree. Each level above
 * the last holds child WDTableauSimple instances in m_tabTableau, and the last level holds the
 * elements in m_tabValeur. Elements come from FabriqueElement with the element type and, for class
 * arrays, a constructor that is resolved once and handed down to every child. One-dimension arrays
 * grow and shrink by rebuilding m_tabValeur, and sorting hands comparators to Arrays.sort. The
 * linear searches keep the last found 0-based index in m_iTypeIndice so that the next/previous
 * directions carry on from it, and they return 1-based positions or -1.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

public class WDTableauSimple
  extends WDTableau
{
    /**
     * Message texts built once at class load, each passed through xorChars then xorDecode; every
     * error signalled or thrown in this class picks its text from here by index.
     */
    private static String[]  messagesErreur   = {
      /* 0 */xorDecode(xorChars("")),
      /* 1 */xorDecode(xorChars("")),
      /* 2 */xorDecode(xorChars("")),
      /* 3 */xorDecode(xorChars("")),
      /* 4 */xorDecode(xorChars("")),
      /* 5 */xorDecode(xorChars("")),
      /* 6 */xorDecode(xorChars("")),
      /* 7 */xorDecode(xorChars("")),
      /* 8 */xorDecode(xorChars("")),
      /* 9 */xorDecode(xorChars("")),
      /* 10 */xorDecode(xorChars("")),
      /* 11 */xorDecode(xorChars("")),
      /* 12 */xorDecode(xorChars("")),
      /* 13 */xorDecode(xorChars("")), };

    /**
     * Constructeur d'un tableau <br>
     * La cr\u00c3\u00a9ation est faite soit par le constructeur soi par {@link #allouerTableau(int, int[], int, int)}
     */
    public WDTableauSimple() {
    }

    /**
     * Passes a null constructor so that the main constructor resolves the element constructor from
     * the class name.
     */
    public WDTableauSimple(int nbDimension, int[] tabNbElement, int dimCourant, int typeElement, String nomClasse) {
      this(nbDimension,tabNbElement,dimCourant,typeElement,nomClasse,null);
    }

    /**
     * Same as the constructor above but with an empty class name and no constructor.
     */
    public WDTableauSimple(int nbDimension, int[] tabNbElement, int dimCourant, int typeElement) {
      this(nbDimension,tabNbElement,dimCourant,typeElement,"",null);
    }

    /**
     * Constructeur interne d'un tableau
     *
     * @param nbDimensions
     *            : les nombre de dimensions du tableau
     * @param tabNbElement
     *            : le nombre d'\u00c3\u00a9l\u00c3\u00a9ments par dimension
     * @param dimensionCourant
     *            : la dimension courante
     * @param typeElement
     *            : le type du tableau
     * @param classe
     *            : le nom de la classe si le tableau est de ce type
     * @param constructeur
     *            : le constructeur des elements, recherche d'apres le nom de la classe si null
     */
    public WDTableauSimple(int nbDimensions, int[] tabNbElement, int dimensionCourant, int typeElement, String classe, Constructor constructeur) {
      // The element type is stored before the class check and before any element is created, since
      // both the constructor choice and FabriqueElement use it.
      m_iType = typeElement;
      if( isTableauClasse() ) {
        if( constructeur==null ) {
          this.constructeur = getConstructeurClasseTableau(classe);
        } else {
          this.constructeur = constructeur;
        }
      }
      // The dimension count comes from the size array, not from nbDimensions. The same size array
      // object is stored at every level, because children receive the very reference passed here.
      m_nbDimensions = tabNbElement.length;
      // m_dimensionCourant is 1-based. For sizes {3,4} the root is called with 0 and stores 1 with
      // m_nbElements 3, then builds 3 children called with 1 that store 2 and m_nbElements 4.
      // redimensionner compares it to m_nbDimensions to recognise the last level.
      m_dimensionCourant = dimensionCourant + 1;
      m_nbElementParDimension = tabNbElement;
      if( m_nbDimensions > 1 ) {
        // m_nbElementS always takes the size of the second dimension, whatever level this object
        // is.
        m_nbElementS = tabNbElement[1];
      }
      m_nbElements = tabNbElement[dimensionCourant];

      try {
        // The branch is chosen by nbDimensions, which counts down by one per level, while
        // m_nbDimensions keeps the total; a level with nbDimensions 1 becomes the one holding
        // elements.
        if( nbDimensions > 1 ) {
          m_tabTableau = new WDTableauSimple[tabNbElement[dimensionCourant]];

          for( int i = 0; i < m_tabTableau.length; i++ ) {
            // Children get an empty class name and this level's constructor, so the class lookup
            // runs at most once per tree.
            m_tabTableau[i] = new WDTableauSimple(nbDimensions - 1,tabNbElement,dimensionCourant + 1,typeElement,"",this.constructeur);
          }
          m_tabValeur = null;
        } else {
          m_tabTableau = null;
          m_tabValeur = new WDObjet[tabNbElement[dimensionCourant]];
          for( int i = 0; i < m_tabValeur.length; i++ ) {
            // Every slot is filled with a fresh element at allocation time, so leaf slots are
            // never null right after construction.
            m_tabValeur[i] = FabriqueElement.creerElement(typeElement,this.constructeur);
          }

        }
      } catch( OutOfMemoryError e ) {
        // On memory exhaustion the error is signalled and construction carries on with whatever
        // part of the arrays was already built; m_redim is still set.
        WDAPIJava.signalerErreur(WDMSG.getFormattedMessage(messagesErreur[0]));
      }
      m_redim = true;
    }

    /**
     * Reallocates with an empty class name, so a class array keeps its current element
     * constructor.
     */
    public void allouerTableau(int nbDimensions, int[] tabNbElement, int dimCourant, int typeElement) {
      allouerTableau(nbDimensions,tabNbElement,dimCourant,typeElement,"");
    }

    /**
     * Methode interne \u00c3\u00a0 appeler dans les appels de methodes des tableaux.
     *
     * @param nbDimensions
     *            : les nombre de dimensions du tableau
     * @param tabNbElement
     *            : le nombre d'\u00c3\u00a9l\u00c3\u00a9ments par dimension
     * @param dimCourant
     *            : la dimension courante
     * @param typeElement
     *            : le type du tableau
     * @param nomClasse
     *            : le nom de la classe si le tableau est de ce type
     */
    @Override
    public void allouerTableau(int nbDimensions, int[] tabNbElement, int dimCourant, int typeElement, String nomClasse) {
      // Every field is reset first so the same object can be reallocated with new sizes. The
      // constructor field is not reset, so it is only replaced when a non-empty class name is
      // given.
      m_tabTableau = null;
      m_tabValeur = null;
      m_dimensionCourant = 0;
      m_iType = 0;
      m_nbDimensions = 0;
      m_nbElements = 0;
      m_nbElementS = 0;
      m_nbElementParDimension = null;
      m_iTypeIndice = 0;

      m_iType = typeElement;
      if( isTableauClasse() && !nomClasse.equals("") ) {
        constructeur = getConstructeurClasseTableau(nomClasse);
      }

      m_nbDimensions = tabNbElement.length;
      m_dimensionCourant = dimCourant + 1;
      m_nbElementParDimension = tabNbElement;
      if( m_nbDimensions > 1 ) {
        m_nbElementS = tabNbElement[1];
      }
      m_nbElements = tabNbElement[dimCourant];

      // Same allocation walk as the main constructor: children for the upper dimensions,
      // factory-made elements at the last one.
      try {
        if( nbDimensions > 1 ) {
          m_tabTableau = new WDTableauSimple[tabNbElement[dimCourant]];

          for( int i = 0; i < m_tabTableau.length; i++ ) {
            m_tabTableau[i] = new WDTableauSimple(nbDimensions - 1,tabNbElement,dimCourant + 1,typeElement,"",this.constructeur);
          }
          m_tabValeur = null;
        } else {
          m_tabTableau = null;
          m_tabValeur = new WDObjet[tabNbElement[dimCourant]];
          for( int i = 0; i < m_tabValeur.length; i++ ) {
            m_tabValeur[i] = FabriqueElement.creerElement(typeElement,this.constructeur);
          }

        }
      } catch( OutOfMemoryError e ) {
        WDAPIJava.signalerErreur(WDMSG.getFormattedMessage(messagesErreur[0]));
      }
      m_redim = true;
    }

    /**
     * La lib\u00c3\u00a9ration explicite d'un tableau est interdite <br>
     * Si la m\u00c3\u00a9thode est appel\u00c3\u00a9e \u00c3\u00a0 l'ex\u00c3\u00a9cution il y a une erreur.
     */
    public void liberer() {
      // Explicit release is always rejected by signalling an error; memory is cleared through
      // liberationTableau instead.
      WDAPIJava.signalerErreur(WDMSG.getFormattedMessage(messagesErreur[6]));
    }

    @Override
    protected void liberationTableau() {
      // Walks down the children and nulls every leaf slot while keeping the array lengths, so
      // sizes stay unchanged but the elements are dropped.
      if( m_tabValeur != null ) {
        Arrays.fill(m_tabValeur,null);
      } else if( m_tabTableau != null ) {
        for( int i = 0;i<m_tabTableau.length; i++ ) {
          m_tabTableau[i].liberationTableau();
        }
      }
    }

    /**
     * M\u00c3\u00a9thode permettant de savoir si un tableau est dynamique
     *
     * @return : un bol\u00c3\u00a9en true si le tableau est dynamique faux sinon
     */
    @Override
    public boolean estDynamique() {
      // Every instance reports itself dynamic, whatever its dimensions.
      return true;
    }

    /**
     * Ajout d'un \u00c3\u00a9lement \u00c3\u00a0 la fin d'un tableau dynamique
     *
     * @param valeur
     *            : la valeur \u00c3\u00a0 ins\u00c3\u00a9rer \u00c3\u00a0 la fin du tableau
     * @return int : le nombre d'\u00c3\u00a9l\u00c3\u00a9ment dans le tableau
     * @throws WDException
     *             : si le tableau est multi-dimension
     */
    public int ajouterElement(WDObjet valeur) throws WDException {
      // Only one-dimension arrays can grow; any other count throws.
      if( m_nbDimensions == 1 ) {
        WDObjet[] buf = new WDObjet[m_nbElements + 1];
        // Copies m_tabValeur.length slots into a buffer of m_nbElements + 1, so the two are
        // expected to be equal. For 3 elements the buffer has 4 slots and the new one goes at
        // index 3.
        System.arraycopy(m_tabValeur,0,buf,0,m_tabValeur.length);
        m_tabValeur = buf;
        m_nbElements++;
        // The new slot always gets its own factory-made element, and a non-null value is then
        // assigned into it with setValeur rather than the object being stored. The count returned
        // is the new size.
        m_tabValeur[m_nbElements - 1] = FabriqueElement.creerElement(m_iType,constructeur);
        if( valeur != null ) {
          m_tabValeur[m_nbElements - 1].setValeur(valeur);
        }
      } else {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[9]));
      }
      return m_nbElements;
    }

    /**
     * Ajout d'un \u00c3\u00a9lement dans un tableau dynamique
     *
     * @param valeur
     *            : la valeur \u00c3\u00a0 ins\u00c3\u00a9rer
     * @param position
     *            : la position o\u00c3\u00b9 ajouter la valeur (si 0 alors on ajoute la valeur \u00c3\u00a0 la fin)
     * @throws WDException
     *             : si la position n'existe pas ou si le tableau est multi-dimension
     */
    public int insererElement(WDObjet valeur, int position) throws WDException {
      if( m_nbDimensions == 1 ) {
        // position is 1-based and 0 means append, so the accepted range is 0 to m_nbElements + 1
        // and anything else throws with the size and the position.
        if( position >= 0 && position <= m_nbElements + 1 ) {
          if( position==0 ) {
            position = m_nbElements+1;
          }
          WDObjet[] buf = new WDObjet[m_nbElements + 1];
          // iIt walks the new buffer and iTo the old array, and iTo does not advance at the
          // inserted slot. For [a,b,c] and position 2 the result is [a,new,b,c] and 2 is returned;
          // position 0 becomes 4 and appends.
          for( int iIt = 0,iTo = 0;iIt < buf.length; iIt++ ) {
            if( iIt == (position - 1) ) {
              buf[iIt] = FabriqueElement.creerElement(m_iType,constructeur);
            } else {
              buf[iIt] = m_tabValeur[iTo];
              iTo++;
            }

          }
          m_tabValeur = buf;
          m_nbElements++;
          if( valeur != null ) {
            m_tabValeur[position - 1].setValeur(valeur);
          }
        } else {
          throw new WDException(WDMSG.formatMessage(messagesErreur[10],"", m_nbElements + "", position + ""));
        }
      } else {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[9]));
      }

      return position;
    }

    /**
     * Suppression d'un \u00c3\u00a9lement d'un tableau dynamique
     *
     * @param position
     *            : la position de la valeur \u00c3\u00a0 supprimer
     * @throws WDException
     *             : si la position n'existe pas ou si le tableau est multi-dimension
     */
    public void supprimerElement(int position) throws WDException {
      if( m_nbDimensions == 1 ) {
        // Accepts 1-based positions 1 to m_nbElements. Deleting from an empty array always throws.
        if( position >= 1 && position <= m_nbElements ) {
          WDObjet[] buf = new WDObjet[m_nbElements - 1];
          // Copies every slot except the one at position - 1, closing the gap. For [a,b,c] and
          // position 2 the result is [a,c].
          for( int iIt = 0,iTo = 0;iIt < m_tabValeur.length; iIt++ ) {
            if( iIt == (position - 1 ) ) {
            } else {
              buf[iTo] = m_tabValeur[iIt];
              iTo++;
            }
          }
          m_tabValeur = buf;
          m_nbElements--;
        } else {
          throw new WDException(WDMSG.formatMessage(messagesErreur[10],"", m_nbElements + "", position + ""));
        }
      } else {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[9]));
      }
    }

    /**
     * M\u00c3\u00a9thode pour supprimer tout les \u00c3\u00a9l\u00c3\u00a9ments du tableau
     *
     * @throws WDException
     *             si le tableau est multi-dimension
     */
    public void viderTableau() throws WDException {
      if( m_nbDimensions != 1 ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[9]));
      }
      // Replaces the elements with an empty array rather than releasing them one by one;
      // multi-dimension arrays throw.
      m_tabValeur = new WDObjet[0];
      m_nbElements = 0;
    }

    @Override
    public void copierTableau(WDTableau tabSource) throws WDException {
      // The source must match in dimension count and element type and must not be fixed, otherwise
      // a WDException is thrown before anything is changed.
      if( m_nbDimensions != tabSource.getNbDimension() ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[2]));
      }

      if( m_iType != tabSource.getTypeElement() ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[1]));
      }

      if( tabSource.isTableauFixe() ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[3]));
      }

      // Which branch runs depends on this array's own current shape, not on the source. Each child
      // is cloned from the source child and then deep-copied into, so no child object is shared
      // with the source.
      if( m_tabTableau != null ) {
        int taille = tabSource.getTabTableau().length;
        m_tabTableau = new WDTableau[taille];
        for( int i = 0; i < taille; i++ ) {
          m_tabTableau[i] = (WDTableau) tabSource.getTabTableau()[i].getClone();
          m_tabTableau[i].copierTableau(tabSource.getTabTableau()[i]);
        }
      }
      if( m_tabValeur != null ) {
        int taille = tabSource.getTabValeur().length;
        m_tabValeur = new WDObjet[taille];
        // Leaf elements are cloned one by one from the source.
        for( int i = 0; i < taille; i++ )
          m_tabValeur[i] = tabSource.getTabValeur()[i].getClone();
      }
      m_nbElements = tabSource.getNbElement();
      // The size array becomes the source's own array reference.
      m_nbElementParDimension = tabSource.getNbElementParDimension();
    }

    /**
     * M\u00c3\u00a9thode pour trier un tableau<br>
     * Cette m\u00c3\u00a9thode n'est utilisable que pour les tableaux d'au plus 2 dimensions
     *
     * @param ascendant
     *            true pour un tri ascendant, false pour un tri descendant
     * @throws WDException
     *             si le tableau contient des classes ou plus de 2 dimensions
     */
    public void trier(boolean ascendant) throws WDException {
      // Class arrays and arrays of more than two dimensions are rejected. A one-dimension array
      // sorts its elements, and a two-dimension array sorts its rows by column 1.
      if( isTableauClasse() ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[7]));
      } else if( m_nbDimensions > 2 ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[8]));
      } else {
        if( m_nbDimensions == 1 ) {
          if( m_tabValeur != null ) {
            Arrays.sort(m_tabValeur,new ComparateurElement(ascendant));
          }
        } else {
          if( m_tabTableau != null ) {
            Arrays.sort(m_tabTableau,new ComparateurColonne(1,ascendant));
          }
        }
      }
    }

    /**
     * M\u00c3\u00a9thode pour trier un tableau de classes/structures sur un ou plusieurs champs.
     *
     * @param nomChamps
     *            le chemin du champs \u00c3\u00a0 trier
     * @throws WDException
     *             si un champ n'existe pas ou si le tableau contient plusieurs dimensions
     */
    @Override
    public void trierTableauClasse(String nomChamps) throws WDException {
      // Each path piece may start with '+' or '-' to set its order. The fld and ordre arrays are
      // parallel, and an empty piece leaves a null field and a false order at its index.
      String[] chemins = nomChamps.split("");
      Field[] fld = new Field[chemins.length];
      boolean[] ordre = new boolean[chemins.length];

      // Fields are looked up on the class that declares the element constructor, so this requires
      // a class array whose constructor has been resolved.
      Class src = constructeur.getDeclaringClass();
      for( int i = 0; i < chemins.length; i++ ) {
        String path = chemins[i];
        if( !path.equals("") ) {
          // Prefixe '+' : tri ascendant, '-' : tri descendant
          switch( path.charAt(0) ) {
            case '+':
              ordre[i] = true;
              path = path.substring(1,path.length());
              break;
            case '-':
              ordre[i] = false;
              path = path.substring(1,path.length());
              break;
            default:
              // Ascendant si pas de notation
              ordre[i] = true;
              break;
          }

          // on cherche la propri\u00c3\u00a9t\u00c3\u00a9 dans la classe
          Field f = trouverChamp(src,messagesErreur[5] + path);
          if( f == null ) {
            throw new WDException(WDMSG.formatMessage(messagesErreur[4],path,src.getName()));
          } else {
            f.setAccessible(true);
            fld[i] = f;
          }
        }
      }

      // Field lookup runs before the dimension check, so a missing field is reported even for a
      // multi-dimension array.
      if( m_nbDimensions == 1 ) {
        if( m_tabValeur != null ) {
          Arrays.sort(m_tabValeur,new ComparateurChamps(fld,ordre));
        }
      } else {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[12]));
      }
    }

    @Override
    public void trierTableauAvecCallback(WDCallback pCallback) throws WDException {
      // Callback sorting is limited to one-dimension arrays; a null element array is left as it
      // is.
      if( m_nbDimensions == 1 ) {
        if( m_tabValeur != null ) {
          Arrays.sort(m_tabValeur,new ComparateurCallback(pCallback));
        }
      } else {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[11]));
      }
    }

    @Override
    public void trierColonne(int nColonne, boolean ascendant) throws WDException {
      if( isTableauClasse() ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[7]));
      } else if( m_nbDimensions > 2 ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[8]));
      } else {
        // Sorts the rows (children) by the given column, with the same class and dimension checks
        // as trier.
        if( m_tabTableau != null ) {
          Arrays.sort(m_tabTableau,new ComparateurColonne(nColonne,ascendant));
        }
      }
    }
    
    @Override
    public void trierColonnes(int[] cols) throws WDException {
      if( isTableauClasse() ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[7]));
      } else if( m_nbDimensions > 2 ) {
        throw new WDException(WDMSG.getFormattedMessage(messagesErreur[8]));
      } else {
        if( m_tabTableau != null ) {
          // Rows are ordered by the listed columns through ComparateurColonnes.
          Arrays.sort(m_tabTableau,new ComparateurColonnes(cols));
        }
      }
    }

    @Override
    public int rechercheDichotomique(WDObjet[] tabValeur, WDObjet valeurARechercher, int nColonne) throws WDException {
      if( tabValeur != null ) {
        // The search range is passed as 0 to length inclusive, and the pivot bound check in the
        // helper absorbs the extra end. A 0-based hit is turned into a 1-based position.
        int indice = rechercheDichotomiqueColonne(tabValeur,valeurARechercher,0,tabValeur.length,nColonne);
        return indice != -1 ? indice + 1 : -1;
      } else {
        return -1;
      }
    }

    @Override
    public int rechercheDichotomiqueClasse(WDObjet[] tabChampARechercher, WDObjet[] tabValeurARechercher, String[] tabChamps) throws WDException {
      if( tabChampARechercher != null ) {
        String chemin = tabChamps[0];
        WDObjet valeurARechercher = tabValeurARechercher[0];

        Class src = constructeur.getDeclaringClass();
        Field f = trouverChamp(src,messagesErreur[5] + chemin);
        if( f == null ) {
          throw new WDException(WDMSG.formatMessage(messagesErreur[4],chemin,src.getName()));
        }
        f.setAccessible(true);

        int indice = rechercheDichotomiqueChamp(tabChampARechercher,valeurARechercher,0,tabChampARechercher.length,f);
        return indice != -1 ? indice + 1 : -1;
      } else {
        return -1;
      }
    }

    /**
     * Recherche dichotomique sur la valeur d'un champ des elements (tries par ordre croissant)
     *
     * @return l'indice de l'element trouve, -1 sinon
     */
    private int rechercheDichotomiqueChamp(WDObjet[] tabValeur, WDObjet valeurARechercher, int posDebut, int posFin, Field champ) {
      // Recursive binary search on the range posDebut to posFin inclusive. For 5 elements the
      // first call has 0 and 5, giving pivot 2; if that field value is lower the search moves to 3
      // to 5, if higher to 0 to 1.
      if( posDebut > posFin ) {
        return -1;
      }
      int pivot = (posDebut + posFin) / 2;
      // Needed because callers pass the array length as posFin, which can produce a pivot one past
      // the end.
      if( pivot < 0 || pivot >= tabValeur.length ) {
        return -1;
      }
      WDObjet objetEnCours;
      try {
        objetEnCours = (WDObjet)champ.get(tabValeur[pivot]);
      } catch( IllegalAccessException e ) {
        // A reflection access failure is reported as not found rather than as an error.
        return -1;
      }
      if( objetEnCours.opInf(valeurARechercher) ) {
        return rechercheDichotomiqueChamp(tabValeur,valeurARechercher,pivot + 1,posFin,champ);
      }
      if( objetEnCours.opSup(valeurARechercher) ) {
        return rechercheDichotomiqueChamp(tabValeur,valeurARechercher,posDebut,pivot - 1,champ);
      }
      return pivot;
    }

    @Override
    public int recherche(WDObjet[] tabValeur, WDObjet valeurARechercher, int direction, int position, int colonne) throws WDException {
      // A null array clears the remembered index as well as returning -1.
      if( tabValeur == null ) {
        return m_iTypeIndice = -1;
      }

      int debut = position;
      boolean tfhaut = true;
      // 2 et 3 : recherche vers la fin, 4 et 5 : recherche vers le debut
      if( position == -1 ) {
        switch( direction ) {
          case 2:
            debut = 0;
            break;
          case 3:
            tfhaut = true;
            debut = m_iTypeIndice + 1;
            break;
          case 4:
            debut = m_iTypeIndice - 1;
            tfhaut = false;
            break;
          case 5:
            debut = tabValeur.length - 1;
            tfhaut = false;
            break;
          default:
            // Any other direction code fails and clears the remembered index.
            return m_iTypeIndice = -1;
        }
      }

      if( tfhaut ) {
        // Column -1 compares whole elements; otherwise the element's given column is compared.
        if( colonne != -1 ) {
          for( int iIt = debut;iIt < tabValeur.length; iIt++ ) {
            if( tabValeur[iIt].get(colonne).opEgal(valeurARechercher) ) {
              // The hit is kept 0-based for the next call and returned 1-based.
              m_iTypeIndice = iIt;
              return m_iTypeIndice + 1;
            }
          }
        } else {
          for( int iIt = debut;iIt < tabValeur.length; iIt++ ) {
            if( tabValeur[iIt].opEgal(valeurARechercher) ) {
              m_iTypeIndice = iIt;
              return m_iTypeIndice + 1;
            }
          }
        }

      } else {
        if( colonne != -1 ) {
          for( int iIt = debut;iIt >= 0; iIt-- ) {
            if( tabValeur[iIt].get(colonne).opEgal(valeurARechercher) ) {
              m_iTypeIndice = iIt;
              return m_iTypeIndice + 1;
            }
          }
        } else {
          for( int iIt = debut;iIt >= 0; iIt-- ) {
            if( tabValeur[iIt].opEgal(valeurARechercher) ) {
              m_iTypeIndice = iIt;
              return m_iTypeIndice + 1;
            }
          }
        }
      }
      // A failed search resets m_iTypeIndice to -1, so a later direction 3 restarts at 0 while
      // direction 4 starts at -2 and finds nothing.
      return m_iTypeIndice = -1;
    }

    @Override
    public int rechercheTableauClasse(WDObjet[] tabChampARechercher, String[] tabChamps, WDObjet[] tabValeurARechercher, int direction, int position) throws WDException {
      if( tabChampARechercher == null ) {
        return m_iTypeIndice = -1;
      }

      // All field paths are resolved before searching, so an unknown field throws even when the
      // array would give no match.
      Class src = constructeur.getDeclaringClass();
      Field[] fld = new Field[tabChamps.length];

      for( int i = 0; i < tabChamps.length; i++ ) {
        String chemin = tabChamps[i];
        Field f = trouverChamp(src,messagesErreur[5] + chemin);
        if( f == null ) {
          throw new WDException(WDMSG.formatMessage(messagesErreur[4],chemin,src.getName()));
        }
        f.setAccessible(true);
        fld[i] = f;
      }

      int debut = position;
      boolean tfhaut = true;
      // 2 et 3 : recherche vers la fin, 4 et 5 : recherche vers le debut
      if( position == -1 ) {
        switch( direction ) {
          case 2:
            debut = 0;
            break;
          case 3:
            tfhaut = true;
            debut = m_iTypeIndice + 1;
            break;
          case 4:
            debut = m_iTypeIndice - 1;
            tfhaut = false;
            break;
          case 5:
            debut = tabChampARechercher.length - 1;
            tfhaut = false;
            break;
          default:
            return m_iTypeIndice = -1;
        }
      }

      if( tfhaut ) {
        for( int iIt = debut;iIt < tabChampARechercher.length; iIt++ ) {
          // A row is accepted as soon as any one of the fields equals the value at the same index;
          // the fields are not all required to match.
          for( int i = 0; i < fld.length; i++ ) {
            try {
              if( ((WDObjet)fld[i].get(tabChampARechercher[iIt])).opEgal(tabValeurARechercher[i]) ) {
                m_iTypeIndice = iIt;
                return m_iTypeIndice + 1;
              }
            } catch( IllegalAccessException e ) {
              // A reflection access failure returns -1 without resetting m_iTypeIndice.
              return -1;
            }
          }
        }

      } else {
        for( int iIt = debut;iIt >= 0; iIt-- ) {
          for( int i = 0; i < fld.length; i++ ) {
            try {
              if( ((WDObjet)fld[i].get(tabChampARechercher[iIt])).opEgal(tabValeurARechercher[i]) ) {
                m_iTypeIndice = iIt;
                return m_iTypeIndice + 1;
              }
            } catch( IllegalAccessException e ) {
              return -1;
            }
          }

        }
      }
      return m_iTypeIndice = -1;
    }

    @Override
    public int rechercheMultiColonne(WDObjet[] tabValeur, WDObjet[] tabValeurARechercher, int direction, int position, int[] tabColonnes) throws WDException {
      if( tabValeur == null ) {
        return m_iTypeIndice = -1;
      }

      int debut = position;
      boolean tfhaut = true;
      // 2 et 3 : recherche vers la fin, 4 et 5 : recherche vers le debut
      if( position == -1 ) {
        switch( direction ) {
          case 2:
            debut = 0;
            break;
          case 3:
            tfhaut = true;
            debut = m_iTypeIndice + 1;
            break;
          case 4:
            debut = m_iTypeIndice - 1;
            tfhaut = false;
            break;
          case 5:
            debut = tabValeur.length - 1;
            tfhaut = false;
            break;
          default:
            return m_iTypeIndice = -1;
        }
      }

      if( tfhaut ) {

        for( int iIt = debut;iIt < tabValeur.length; iIt++ ) {
          // The value array is offset by one: column tabColonnes[i] is compared with
          // tabValeurARechercher[i + 1], so index 0 of the values is never read.
          if( tabValeur[iIt].get(tabColonnes[0]).opEgal(tabValeurARechercher[1]) ) {
            // si les \u00c3\u00a9l\u00c3\u00a9ments suivant sont n\u00c3\u00a9cessaire on les teste
            int i = 1;
            boolean trouve = true;
            while( trouve && i < tabColonnes.length ) {
              // Further columns are read through get(iIt + 1) on this array rather than from
              // tabValeur, and the loop stops at the first mismatch.
              trouve = get(iIt + 1).get(tabColonnes[i]).opEgal(tabValeurARechercher[i + 1]);
              i++;
            }
            if( trouve ) {
              m_iTypeIndice = iIt;
              return m_iTypeIndice + 1;
            }
          }
        }

      } else {

        for( int iIt = debut;iIt >= 0; iIt-- ) {
          if( tabValeur[iIt].get(tabColonnes[0]).opEgal(tabValeurARechercher[1]) ) {
            // si les \u00c3\u00a9l\u00c3\u00a9ments suivant sont n\u00c3\u00a9cessaire on les teste
            int i = 1;
            boolean trouve = true;
            while( trouve && i < tabColonnes.length ) {
              trouve = get(iIt + 1).get(tabColonnes[i]).opEgal(tabValeurARechercher[i + 1]);
              i++;
            }
            if( trouve ) {
              m_iTypeIndice = iIt;
              return m_iTypeIndice + 1;
            }
          }
        }
      }

      return m_iTypeIndice = -1;
    }

    /**
     * Same inclusive binary search as rechercheDichotomiqueChamp, but it compares either a whole
     * element (column -1) or its given column, and it expects ascending order.
     */
    private int rechercheDichotomiqueColonne(WDObjet[] tabValeur, WDObjet valeurARechercher, int posDebut, int posFin, int colonne) {
      int indice;
      if( posDebut > posFin ) {
        indice = -1;
      } else {
        int pivot = (posDebut + posFin) / 2;
        if( pivot < 0 || pivot >= tabValeur.length ) {
          indice = -1;
        } else {
          WDObjet objetEnCours = null;
          if( colonne != -1 ) {
            objetEnCours = tabValeur[pivot].get(colonne);
          } else {
            objetEnCours = tabValeur[pivot];
          }
          // les valeurs sont dans l'ordre croissant
          if( objetEnCours.opInf(valeurARechercher) ) {
            int posD = pivot + 1;
            indice = rechercheDichotomiqueColonne(tabValeur,valeurARechercher,posD,posFin,colonne);
          } else if( objetEnCours.opSup(valeurARechercher) ) {
            indice = rechercheDichotomiqueColonne(tabValeur,valeurARechercher,posDebut,pivot - 1,colonne);
          } else {
            indice = pivot;
          }
        }
      }
      return indice;
    }

    @Override
    public void redimensionner(int[] nbElementParDimension, int dimensionCourant) {
      if( nbElementParDimension.length != m_nbDimensions ) {
        // A wrong dimension count is signalled, but the resize still goes on with the sizes given.
        WDAPIJava.signalerErreur(WDMSG.getFormattedMessage(messagesErreur[13]));
      }

      if( m_nbDimensions > 1 ) {
        m_nbElementS = nbElementParDimension[1];
      }
      // Negative sizes are clamped to 0. The parameter dimensionCourant is 0-based, whereas
      // m_dimensionCourant is 1-based.
      m_nbElements = Math.max(0,nbElementParDimension[dimensionCourant]);

      // Levels above the last keep their existing children up to the new count and create the
      // missing ones. Then every child, old or new, is resized at the next dimension. For {2,3} to
      // {4,3} the root keeps 2 rows, adds 2, and each row is set to 3 elements.
      if( m_dimensionCourant != m_nbDimensions ) {
        m_nbElementParDimension = nbElementParDimension;
        WDTableauSimple[] buf = new WDTableauSimple[m_nbElements];
        System.arraycopy(m_tabTableau,0,buf,0,Math.min(m_tabTableau.length,buf.length));
        if( buf.length > m_tabTableau.length ) {
          for( int iIt = m_tabTableau.length;iIt < buf.length; iIt++ ) {
            buf[iIt] = new WDTableauSimple(m_nbDimensions - (dimensionCourant + 1),nbElementParDimension,dimensionCourant + 1,m_iType,"",
                constructeur);
          }
        }
        for( int i = 0; i < buf.length; i++ ) {
          buf[i].redimensionner(nbElementParDimension,dimensionCourant + 1);
        }
        m_tabTableau = buf;
      } else {
        WDObjet[] buf = new WDObjet[m_nbElements];
        // At the last level, existing elements are kept up to the new size, and extra slots get
        // fresh factory-made elements so none is null.
        System.arraycopy(m_tabValeur,0,buf,0,Math.min(m_tabValeur.length,buf.length));
        if( buf.length > m_tabValeur.length ) {
          for( int iIt = m_tabValeur.length;iIt < buf.length; iIt++ ) {
            buf[iIt] = FabriqueElement.creerElement(m_iType,constructeur);
          }
        }
        m_tabValeur = buf;
      }
    }

    /**
     * M\u00c3\u00a9thode pour trouver un champ public par son nom dans une classe ou ses ancetre<i></i>s
     */
    private Field trouverChamp(Class clazz, String name) {
      // getFields returns the public fields of the class and its ancestors; the first one whose
      // name matches without regard to case is returned, and null means none matched.
      Field[] fields = clazz.getFields();
      if( fields != null ) {
        for( int i = 0; i < fields.length; i++ ) {
          Field e = fields[i];
          if( e.getName().equalsIgnoreCase(name) ) {
            return e;
          }
        }
      }
      return null;
    }

    /**
     * Premiere etape du dechiffrement des messages
     */
    private static char[] xorChars(String chaine) {
      char[] caracteres = chaine.toCharArray();
      if( caracteres.length < 2 ) {
        caracteres[0] ^= 0x42;
      }
      return caracteres;
    }

    /**
     * Seconde etape du dechiffrement des messages (cle cyclique de 5 valeurs)
     */
    private static String xorDecode(char[] caracteres) {
      // Each character is XORed with one of five keys chosen by its index modulo 5, and the result
      // is interned.
      for( int i = 0; i < caracteres.length; i++ ) {
        int cle;
        switch( i % 5 ) {
          case 0:
            cle = 16;
            break;
          case 1:
            cle = 111;
            break;
          case 2:
            cle = 11;
            break;
          case 3:
            cle = 34;
            break;
          default:
            cle = 66;
            break;
        }
        caracteres[i] = (char)(caracteres[i] ^ cle);
      }
      return new String(caracteres).intern();
    }
  }
