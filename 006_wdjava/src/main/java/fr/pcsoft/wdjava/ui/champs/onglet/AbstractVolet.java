package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.exif.BitUtils;

public abstract class AbstractVolet 
extends WDWindow
implements Volet
{
  /** The onglet. */
  protected WDOnglet onglet;

  /** The indice volet. */
  protected int indiceVolet = -1;

  /** The libelle. */
  protected String libelle = "";

  /** The etat defaut. */
  protected int etatDefaut = 0;

  /** The etat. */
  protected int etat = 0;

  /** The visible. */
  protected boolean visible = true;

  /** The visible initial. */
  protected boolean visibleInitial = true;

  /** The image. */
  protected String image = null;

  /** The Constant cles. */
  private static final String[] cles = new String[]{
        xorDecode(toCharsXor("")),
        xorDecode(toCharsXor("")),
        xorDecode(toCharsXor("")),
        xorDecode(toCharsXor("")),
        xorDecode(toCharsXor("")),
        xorDecode(toCharsXor(""))};

  public void release() {
    super.release();
    onglet = null;
    libelle = null;
    image = null;
  }

  /**
   * Gets the nom type.
   *
   * @return the nom type
   */
  public String getNomType() {
    return MessageFormatter.getMessage( cles[5] );
  }

  /**
   * Indique qu'il s'agit d'un volet d'onglet.
   *
   * @return true si volet d'onglet
   */
  public boolean isVoletOnglet() {
    return true;
  }

  public void setValeur(WDObjet theVal) {
    WDErreurManager.signalerErreur( MessageFormatter.formater( cles[1], getNomType() ) + "\n" +
                       MessageFormatter.formater( cles[2], getName(), getNomType() ) + " " + 
                       MessageFormatter.getTexte( cles[0] ) );
  }

  /**
   * Signale une erreur : un volet n'a pas de valeur.
   *
   * @return null
   */
  public WDObjet getValeur() {
    WDErreurManager.signalerErreur( MessageFormatter.formater(cles[4], getNomType()) + "\n" +
                       MessageFormatter.formater(cles[3], getNomType()) );
    return null;
  }

  public boolean isEvaluable() {
    return false;
  }

  /**
   * @return the nom
   */
  public WDChaine getNom() {
    if (onglet != null) { return new WDChaine(onglet.getName() + "" + (indiceVolet + 1) + ""); }
    return new WDChaine("");
  }

  public WDChaine getNomComplet() {
    if (onglet != null) { return new WDChaine(onglet.getNomComplet().getString() + "" + (indiceVolet + 1) + ""); }
    return new WDChaine("");
  }

  public WDChaine getLibelle() {
    return new WDChaine(_getLibelle());
  }

  public final String _getLibelle() {
    return libelle;
  }

  public void setLibelle(String newLibelle) {
    libelle = newLibelle;
  }

  public void setEtatInitial(int newEtat) {
    setEtat(newEtat);
    etat = etatDefaut;
  }

  public WDEntier getEtatInitial() {
    return new WDEntier(etat);
  }

  public abstract void setEtat(int newEtat);

  public WDEntier getEtat() {
    return new WDEntier( _getEtat() );
  }

  /**
   * _getEtat.
   *
   * @return int
   */
  public final int _getEtat()
  {
    return etatDefaut;
  }

  /**
   * Obtient la visibilité du composant.
   * 
   * @return Visibilité du composant.
   */
  public WDBooleen getVisible()
  {
    return new WDBooleen( _isVisible() );
  }

  /**
   * _isVisible.
   *
   * @return boolean
   */
  public final boolean _isVisible()
  {
    return visible;
  }

  public void setVisibleInitial(boolean etatVisible) {
    visible = etatVisible;
    visibleInitial = etatVisible;
  }

  /**
   * Obtient Visible Initial.
   * 
   * @return Booléen.
   */
  public WDBooleen getVisibleInitial() {
    return new WDBooleen(visibleInitial);
  }

  public void setImage(String newImage) {
    image = newImage;
    appliquerImageVolet(image);
  }

  /**
   * Obtient le l'image affecté au contrôle associé au champ courant.
   * 
   * @return La chaine correspondant à l'image du contrôle associé au champ courant.
   */
  public WDChaine getImage()
  {
    return new WDChaine( BitUtils.identity( image ) );
  }
  
  /**
   * Applique l'image au volet.
   * 
   * @param img
   *          Le nom de l'image à appliquer.
   */
  protected abstract void appliquerImageVolet(String img);

  /**
   * Sets the onglet.
   * 
   * @param newOnglet
   *          the onglet to set
   */
  public void setOnglet(WDOnglet newOnglet) {
    onglet = newOnglet;
  }

  /**
   * Obtient l'onglet associé au volet.
   * 
   * @return L'onglet.
   */
  public final WDOnglet getOnglet() {
    return onglet;
  }

  /**
   * Ajoute un champ fils à l'onglet.
   * 
   * @param nomFilsSimple
   *          Le nom simple du contrôle (sans ses preneur et autres).
   * @param champFils
   *          L'enfant à ajouter.
   */
  public void ajouterFils(String nomFilsSimple, BaseChamp champFils) {
    onglet.ajouter(nomFilsSimple, champFils);
  }

  public final void setIndice(int indice) {
    indiceVolet = indice;
  }

  /**
   * Gets the indice volet.
   *
   * @return the indice volet
   */
  public final int getIndiceVolet() {
    return indiceVolet;
  }
  
  
  // Déchiffrement des chaînes constantes
  private static char[] toCharsXor(final String val){
    final char[] cptr = val.toCharArray();
    if(cptr.length < 2){
      cptr[0] = (char)(cptr[0] ^ (char)64);
    }
    return cptr;
  }
  private static String xorDecode(char[] cptr) {
    final int iLen = cptr.length;
    for(int i=0;i<iLen;i++){
        switch( i % 5 )
        {
        case 0:
            cptr[i]^= (char)19;
            break;
        case 1:
            cptr[i]^= (char)21;
            break;
        case 2:
            cptr[i]^= (char)12;
            break;
        case 3:
            cptr[i]^= (char)1;
            break;
        case 4:
            cptr[i]^= (char)64;
            break;
        }
    }
    return new String(cptr).intern();
  }

}
