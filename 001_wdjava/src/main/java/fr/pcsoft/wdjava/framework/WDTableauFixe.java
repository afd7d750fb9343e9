/*
 * Builds a fixed-size array of WDObjet values with one or more dimensions, and refuses every
 * operation that would change its size or layout. The full constructor recurses: each level except
 * the last holds one nested WDTableauFixe per index of its dimension, and the last level holds
 * element objects made by ObjectFactory. The shorter constructors all funnel into it with
 * defaults. Adding, inserting, deleting, clearing, copying, sorting, searching and string
 * conversion raise an error through ErrorRaiser. Resizing and null tests report through
 * WDAPIJava.signalerErreur instead, and each picks its text from the static errorMessages table.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.factory.ObjectFactory;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDTableauFixe extends Tableau {

  /**
   * Shorthand for the full constructor with no preset element constructor, so an array of class
   * instances looks its constructor up from pClasse.
   */
  public WDTableauFixe(int vNbDimension, int[] vDimensions,
      int vNiveau, int vTypeVar, String pClasse, boolean bAutoInit) {
    this(vNbDimension,vDimensions,vNiveau,vTypeVar,pClasse,null,bAutoInit);
  }

  public WDTableauFixe(int vNbDimension, int[] vDimensions,
      int vNiveau, int vTypeVar, String pClasse) {
    this(vNbDimension,vDimensions,vNiveau,vTypeVar,pClasse,null,false);
  }

  /**
   * Shorthand with an empty class name, no element constructor and auto-initialisation off.
   */
  public WDTableauFixe(int vNbDimension, int[] vDimensions,
      int vNiveau, int vTypeVar) {
    this(vNbDimension,vDimensions,vNiveau,vTypeVar,"",null,false);
  }

  /**
   * vNiveau is the zero-based index into vDimensions of the dimension this level spans, and
   * vNbDimension is the number of dimensions from there down, so vNiveau + vNbDimension - 1 must
   * be a valid index of vDimensions; the same vDimensions array is stored at every nested level.
   */
  public WDTableauFixe(int vNbDimension, int[] vDimensions,
      int vNiveau, int vTypeVar, String pClasse, Constructor pConstructeur, boolean bAutoInit) {
    int vIndicateur = WDBase.indicateurControle;
    typeId = vTypeVar;
    isAutoInit = bAutoInit;
    // Element constructors only apply to arrays of class instances; nested levels are handed the
    // constructor resolved here, so they skip the lookup whenever it is non-null.
    if (isTableauClasse()) {
      if (pConstructeur == null) {
        elementConstructor = WDPOOUtils.getConstructeurClasseTableau(pClasse, bAutoInit);
        if (vIndicateur != 0) {
          elementConstructor = pConstructeur;
        }
      } else {
        elementConstructor = pConstructeur;
      }
    }   
    // length holds the total number of dimensions and niveau the one-based level of this array, so
    // for a 2-D array the top has niveau 1 and each row niveau 2.
    length = vDimensions.length;
    niveau = vNiveau + 1;
    dimensions = vDimensions;
    // taille2 records the second dimension's size, and it is set at every level of a
    // multi-dimensional array, not only at the top.
    if (length > 1) {
      taille2 = vDimensions[1];
    }

    // tailleDerniereDim receives the size of the dimension this level spans, for example 3 at the
    // top of {3,4} and 4 in each row.
    tailleDerniereDim = vDimensions[vNiveau];

    // Leaving this labelled block early is how a multi-dimensional level skips the leaf allocation
    // below.
    obtenirMemoire : {
      try {
        // Example: vNbDimension 2, vDimensions {3,4} and vNiveau 0 make three rows, each built
        // with vNbDimension 1 and vNiveau 1, which allocate four elements apiece, twelve objects
        // in all; the parameters are decremented and incremented in place so each row spans the
        // next dimension.
        if (vNbDimension > 1) {
          subTableaux = new WDTableauFixe[vDimensions[vNiveau]];
          vNbDimension--;
          int vIndiceSousTableau = 0;
          vNiveau++;
          while (vIndiceSousTableau < subTableaux.length) {
            subTableaux[vIndiceSousTableau]=new WDTableauFixe(vNbDimension,vDimensions,vNiveau,vTypeVar,"",elementConstructor,isAutoInit);
            vIndiceSousTableau++;
            if (vIndicateur != 0)
              break;
          }
          // A level with sub-arrays keeps no elements of its own.
          elements = null;
          if (vIndicateur == 0)
            break obtenirMemoire;
        }
        // Reached for the last dimension, where subTableaux is cleared so that a level holds
        // either sub-arrays or elements.
        subTableaux = null;

        elements = new WDObjet[vDimensions[vNiveau]];
        int vIndiceElement = 0;
        while (vIndiceElement < elements.length) {
          // Slots are filled eagerly, each with its own object built from the type code, the
          // resolved class constructor and the auto-init flag.
          elements[vIndiceElement]=ObjectFactory.createObject(vTypeVar,elementConstructor,isAutoInit);
          vIndiceElement++;
          if (vIndicateur != 0)
            break;
        }
      } catch (OutOfMemoryError exception) {
        WDAPIJava.signalerErreur(WDMSG.getMessage(errorMessages[4]));
      }
    }
    initialise = true;
  }

  //auto-décryptage

  //préparer
  private static char[] toXoredChars(String str)
  {
    // Returns the string as a char array, flipping the character of a one-character string with a
    // constant; longer strings pass through unchanged.
    char[] ac = str.toCharArray();
    if(ac.length < 2)
      ac[0] ^= 0x1b;
    return ac;
  }

  private static String decodeString(char ac[])
   {
     // XORs every character in place with a key that cycles with period five over the index, then
     // interns the result so that equal texts share one String instance.
     int i = 0;
     for(int j = ac.length; j > i; i++) {
       char c=ac[i];
       char key;
       switch(i % 5) {
         case 0: key = 84; break;
         case 1: key = 28; break;
         case 2: key = 83; break;
         case 3: key = 105; break;
         default : key = 27; break;
       }
       ac[i] = (char) (c ^ key);
     }
    return new String(ac).intern();    
   }

  /**
   * Texts built once at class load: entries 0 and 1 form the unsupported-operation error, 2 the
   * resize error, 3 the null-test error and 4 the out-of-memory error.
   */
  private static String[] errorMessages = {
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars(""))
  };

  @Override
  protected boolean verifCompatAffectation(Tableau pTabAffectation) {
    // Only another fixed array is accepted as the source of an assignment.
    return pTabAffectation instanceof WDTableauFixe;
  }

  @Override
  public boolean estDynamique() {
    return false;
  }

  @Override
  public boolean isTableauFixe() {
    return true;
  }

  @Override
  public boolean isNull() {
    // A fixed array cannot be tested for null: the error names the type through getNomType(), then
    // false is returned, so the array reads as not null.
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(errorMessages[3],getNomType()));
    return false;
  }

  @Override
  public boolean isNotNull() {
    // Same error as isNull, with the opposite fixed answer.
    WDAPIJava.signalerErreur(WDMSG.formaterMessage(errorMessages[3],getNomType()));
    return true;
  }

  @Override
  public int ajouterElement(WDObjet pElement) {
    // No element can be added to a fixed size; the message joins the formatted errorMessages[1]
    // and errorMessages[0] with a newline, and -1 is what the caller gets if throwError returns.
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
    return -1;
  }

  @Override
  public int insererElement(WDObjet pElement,int pIndice) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
    return -1;
  }

  @Override
  public void supprimerElement(int pIndice) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public void viderTableau() {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public void copierTableau(IWDTableau pTabSource) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public void trier(boolean pDescendant) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public void trierTableauClasse(String pNomChamp) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public void trierTableauAvecCallback(WDCallback pCallback) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public void trierColonne(int pColonneTri, boolean pDescendant) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }	

  @Override
  public void trierColonnes(int[] pColonnes) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public int recherche(WDObjet[] vAddrRechercher, WDObjet vValeurRecherchee, int vDebut, int vLongueur, int vNbValeurs) {
    // Searching goes through the same refusal as the structural operations, again with -1 if
    // throwError comes back.
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
    return -1;
  }

  @Override
  public int rechercheTableauClasse(WDObjet[] pAdresses,String[] pNomsChampRechercher,WDObjet[] pValeursRechercher,int pDebut,int pLongueur) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
    return -1;
  }

  @Override
  public int rechercheMultiColonne(WDObjet[] vAddrRechercher,WDObjet[] vValeurRecherchee,int vDebut,int vLongueur,int[] vNumColonnesRechercher) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
    return -1;
  }

  @Override
  public int rechercheDichotomique(WDObjet[] vAddrRechercher, WDObjet vValeurRecherchee, int pNumColonnesARechercher) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
    return -1;
  }

  @Override
  public int rechercheDichotomiqueClasse(WDObjet[] pValeursRechercher,WDObjet[] pAdresses,String[] pNomsChamp) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
    return -1;
  }

  @Override
  public void redimensionner(int[] pNewDimensions, int pNiveau) {
    // Resizing is refused with its own message, reported through signalerErreur rather than
    // ErrorRaiser.
    WDAPIJava.signalerErreur(WDMSG.getMessage(errorMessages[2]));
  }

  @Override
  public void versChaine(StringBuffer pContenu, String pSeparateurElement, String pSeparateurLigne) {
    // Conversion to and from a delimited string is refused like the other bulk operations.
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }

  @Override
  public void depuisChaine(String pContenu,String pSeparateurElement,String pSeparateurLigne) {
    ErrorRaiser.throwError(WDMSG.formaterMessage(errorMessages[1],"")+'\n'+
        WDMSG.getMessage(errorMessages[0]));
  }
}
