/*
 * Builds a fixed-size, possibly multi-dimensional array of WDObjet values. It also refuses every
 * operation that would change its shape, order or text form. The main constructor recurses once
 * per dimension: each inner level holds child WDTableauFixe instances in tableaux, and the last
 * level holds elements created through ObjetFactory. Every refused operation either raises through
 * ErrorHandler or reports through WDAPIJava. Both use keys from the static messages array, which
 * is built once when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.factory.ObjetFactory;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDTableauFixe
  extends AbstractTableau
{
  /**
   * Five message keys, each built by passing a literal through encodeChars and then decodeString.
   * Indexes 0 and 1 make up the two-line text raised by the refused operations, 2 is reported by
   * redimensionner, 3 by isNull and isNotNull, and 4 when allocation fails.
   */
  private static String[] messages= { decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars(""))};

  public WDTableauFixe( int niveau_,
                        int[] dimensions_,
                        int niveauCourant_,
                        int type_,
                        String nomClasseVBJ_,
                        boolean dynamic_)
  {
    this(niveau_,dimensions_,niveauCourant_,type_,nomClasseVBJ_,null,dynamic_);
  }
  public WDTableauFixe( int niveau_,
                        int[] dimensions_,
                        int niveauCourant_,
                        int type_,
                        String nomClasseVBJ_)
  {
    this(niveau_,dimensions_,niveauCourant_,type_,nomClasseVBJ_,null,false);
  }
  
  public WDTableauFixe( int niveau_,
                        int[] dimensions_,
                        int niveauCourant_,
                        int type_) 
  {
    this(niveau_,dimensions_,niveauCourant_,type_,"",null,false);
  }

  /**
   * niveau_ is the number of levels still to build, and niveauCourant_ is the index in dimensions_
   * of the current level. The shorter constructors pass a null constructor, and the three-argument
   * forms also pass false for dynamic.
   */
  public WDTableauFixe( int niveau_,
                        int[] dimensions_,
                        int niveauCourant_,
                        int type_,
                        String nomClasseVBJ_,
                        Constructor constructeurClasseVBJ_,
                         boolean dynamic_)
  {
    super();
    type=type_;
    dynamic=dynamic_;
    // A constructor is needed only when the array holds class instances: an explicit one is used
    // as given, otherwise it is looked up from the class name.
    if (isTableauClasse()) {
      if (constructeurClasseVBJ_==null) {
        this.constructor=WDPOOUtils.getConstructeurClasseTableau(nomClasseVBJ_,dynamic_);
        // If the shared OperationResult.flag is set after the lookup, the field is reset to the
        // argument, which is null on this branch.
        if (OperationResult.flag) {
          this.constructor=constructeurClasseVBJ_;
        }
      } else {
        this.constructor=constructeurClasseVBJ_;
      }
    }
    // Example with dimensions_ {2,3} built from level 0: size_ is 2, secondSize is 3, niveau is 1
    // and lastSize is 2. In each child, niveau is 2 and lastSize is 3.
    size_=dimensions_.length;
    niveau=niveauCourant_+1;
    dimensions=dimensions_;
    if (size_>1) {
      secondSize=dimensions_[1];
    }

    lastSize=dimensions_[niveauCourant_];

    try {
      //cré tableau multidim
      if(niveau_ > 1) {
        // With dimensions_ {2,3} and niveau_ 2, this allocates 2 children, each built with niveau_
        // 1 at index 1, so each holds 3 elements.
        tableaux=new WDTableauFixe[dimensions_[niveauCourant_]];
        int niveauSuivant = niveau_ - 1;
        int niveauSuivantCourant = niveauCourant_ + 1;
        for(int i = 0; i < tableaux.length; i++) {
          // Children get this.constructor, so the class lookup happens only at the outermost
          // level. They get an empty class name because the constructor is already known.
          tableaux[i] = new WDTableauFixe(niveauSuivant,dimensions_,niveauSuivantCourant,type_,"", this.constructor,dynamic);
        }
        // An inner level keeps only children, so exactly one of tableaux and elements is non-null.
        elements=null;
      } else {
        tableaux=null;
        // The last level fills every slot with a fresh object of type_ up front, so no element
        // starts as a Java null.
        elements=new WDObjet[dimensions_[niveauCourant_]];
        for(int i = 0; i < elements.length; i++) {
          elements[i] = ObjetFactory.create(type_,this.constructor,dynamic);
        }
      }
    } catch(OutOfMemoryError e_) {
      // Running out of memory while building a large array is reported rather than thrown. The
      // arrays built so far may then be partly filled.
      WDAPIJava.reportError( WDMSG.getFormattedMessage( messages[4]));
    }
    // Set even after a reported allocation failure.
    initialized=true;
  }

  @Override
  protected boolean verifCompatAffectation(AbstractTableau tableau_) {
    // Only another fixed array is accepted as the source of an assignment.
    return (tableau_ instanceof WDTableauFixe);
  }

  public boolean estDynamique() {
    return false;
  }

  @Override
  public boolean isTableauFixe() {
    return true;
  }
  
  /**
   * Null tests do not apply to a fixed array: both report messages[3] with the type name, then
   * return false here and true in isNotNull.
   */
  @Override
  public boolean isNull() {
    WDAPIJava.reportError( WDMSG.formatMessage1( messages[3],getNomType()));
    return false;
  }
  
  @Override
  public boolean isNotNull() {
    WDAPIJava.reportError( WDMSG.formatMessage1( messages[3],getNomType()));
    return true;
  }

  @Override
  public int ajouterElement(WDObjet wdobjet_)
  {
    // Adding, inserting, removing, clearing, copying, sorting, searching and string conversion all
    // raise the same two-line message. The methods with an int result return -1 if control comes
    // back.
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
    return -1;
  }

  @Override
  public int insererElement(WDObjet wdobjet_, int i_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
    return -1;
  }

  @Override
  public void supprimerElement(int i_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  public void viderTableau()
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  public void copierTableau(IWDTableau tableau_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  @Override
  public void trier(boolean asc_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  @Override
  public void trierTableauClasse(String callback_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  @Override
  public void trierTableauAvecCallback(WDCallback callback_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  @Override
  public void trierColonne(int colonne_, boolean asc_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  @Override
  public void trierColonnes(int[] colonnes_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  @Override
  public int recherche(WDObjet[] elts_,WDObjet valeur_,int deb_, int fin_, int direction_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
    return -1;
  }

  
  @Override
  public int rechercheTableauClasse(WDObjet[] elts_,String[] chpName_,WDObjet[] comparaisonFixe_,int deb_, int fin_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
    return -1;
  }

  @Override
  public int rechercheMultiColonne(WDObjet[] elts_,WDObjet[] comparaisonFixe_,int deb_, int fin_, int[] direction_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
    return -1;
  }

  @Override
  public int rechercheDichotomique(WDObjet[] elts_,WDObjet valeur_, int direction_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
    return -1;
  }

  @Override
  public int rechercheDichotomiqueClasse(WDObjet[] elts_,WDObjet[] comparaisonFixe_,String[] chpName_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
    return -1;
  }


  @Override
  public void redimensionner( int[] tailleDimMultiples_,
                              int dimensionNewSize_)
  {
    // Resizing is reported through WDAPIJava rather than raised through ErrorHandler, unlike the
    // other refused operations.
    WDAPIJava.reportError( WDMSG.getFormattedMessage( messages[2]));
  }

  @Override
  public void versChaine(StringBuffer sb_, String s1_, String s2_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }

  @Override
  public void depuisChaine(String string_, String s1_, String s2_)
  {
    ErrorHandler.raise( WDMSG.formatMessage1( messages[1],"")
                      +"\n"+WDMSG.getFormattedMessage( messages[0]));
  }
  /**
   * Only a single-character input is changed, by XOR-ing that character with 120. Longer inputs
   * come back unchanged.
   */
  private static char[] encodeChars(String s)
  {
  char[] chars = s.toCharArray();
       
  if(chars.length < 2) {
      chars[0] = (char) (chars[0] ^ 120);
  }
       
  return chars;
  }
  private static String decodeString(char[] chars)
  {
  // Each character is XOR-ed with one of five values chosen by its index modulo 5. For example,
  // index 7 uses the case-2 value 117. The array is changed in place before the String is built.
  for(int i = 0, len = chars.length; i < len; i++) {
      switch(i % 5) {
      case 0:
          chars[i] = (char) (chars[i] ^ 79);
           break;
      case 1:
          chars[i] = (char) (chars[i] ^ 118);
           break;
      case 2:
          chars[i] = (char) (chars[i] ^ 117);
           break;
      case 3:
          chars[i] = (char) (chars[i] ^ 31);
           break;
      default:
          chars[i] = (char) (chars[i] ^ 120);
      }
  }
       
  // Interning lets every instance share one copy of each key.
  return new String(chars).intern();
  }
}
