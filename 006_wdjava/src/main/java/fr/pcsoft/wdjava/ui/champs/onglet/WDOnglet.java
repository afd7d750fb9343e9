package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.bulle.BulleUtils;
import fr.pcsoft.wdjava.ui.champs.AbstractContainerField;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampEvent;
import fr.pcsoft.wdjava.ui.champs.ChampGroup;
import fr.pcsoft.wdjava.ui.champs.ChampListener;
import fr.pcsoft.wdjava.ui.champs.ConteneurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.OrdreNavigation;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.police.Police;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * Composant graphique pour la gestion des onglets (un panneau gérant ses enfants via « volets »).
 */
public class WDOnglet extends AbstractContainerField implements OngletComponent {

  /** The tabbed pane. */
  JTabbedPane tabbedPane;

  /** The libelle. */
  private String libelle = "";

  /** The volets. */
  private LinkedList<WDVoletOnglet> volets = new LinkedList<WDVoletOnglet>();

  /** The valeur initiale. */
  private int valeurInitiale = 0;

  /** The image etat. */
  private int imageEtat = 1;

  /** The evenement ignore. */
  boolean evenementIgnore = false;

  /** The change listener. */
  private ChangeListener changeListener;

  /** The tab ui. */
  private OngletTabbedPaneUI tabUi = null;

  Color couleurFondActif = SystemColor.control;

  /** The couleur fond inactif. */
  Color couleurFondInactif = SystemColor.control;

  /** The couleur texte actif. */
  Color couleurTexteActif = SystemColor.text;

  /** The couleur texte inactif. */
  Color couleurTexteInactif = SystemColor.text;

  private Font policeVoletInactif = new Font(WDOnglet.cles[2], Font.PLAIN, 12);
  private Font policeVoletActif   = new Font(WDOnglet.cles[2], Font.BOLD, 12);
  
  protected ChampGroup conteneurManager = new OngletChampAdapter( this );

  /** The Constant cles. */
  private static final String[] cles = new String[] {
        xorDecode(toCharsXor("")),
        xorDecode(toCharsXor("")),
        xorDecode(toCharsXor(""))
    };

  /**
   * Constructeur de la classe. Appelle celui par défaut puis place un JTabbedPane dans le panneau.
   */
  public WDOnglet() {
    tabbedPane = new OngletTabbedPane(this);
    panneau.setOpaque( false );
    panneau.add(tabbedPane);
    tabUi = new OngletTabbedPaneUI(this);
    tabbedPane.setUI(tabUi);
    tabbedPane.setFocusCycleRoot( true );
  }

  /**
   * Gets the WD onglet this.
   *
   * @return the WD onglet this
   */
  public WDOnglet getWDOngletThis() {
    return this;
  }

  @Override
  public void release() {
    super.release();

    tabbedPane = null;
    libelle = null;
    if (volets != null) {
      for (WDVoletOnglet volet : volets) {
        volet.release();
      }
      volets.clear();
      volets = null;
    }
    changeListener = null;
    if (tabUi != null) {
      tabUi.liberer();
      tabUi = null;
    }

    couleurFondActif = null;
    couleurFondInactif = null;
    couleurTexteActif = null;
    couleurTexteInactif = null;
    policeVoletInactif = null;
    policeVoletActif = null;
    if ( conteneurManager != null )
    {
      conteneurManager.liberer();
      conteneurManager = null;
    }
    
  }

  /**
   * Override de l'événement init pour initialiser ses membres.
   */
  public void init() {
  	conteneurManager.init();
    super.init();
    activerEcouteurModification();

    tabbedPane.setFont(policeVoletActif);
  }

  @Override
  protected void postInit() {
  	conteneurManager.postInit();
    super.postInit();
  }
  
  @Override
  public void finInit()
  {
  	conteneurManager.finInit();
    super.finInit();
  }

  /**
   * Activer ecouteur modification.
   */
  public void activerEcouteurModification() {
    if (changeListener == null) {
      changeListener = new OngletChangeListener(this);
      tabbedPane.addChangeListener(changeListener);
    }
  }

  public JComponent getCompPrincipal() {
    return tabbedPane;
  }

  public JComponent getCompConteneur() {
    return tabbedPane;
  }

  public boolean isOnglet() {
    return true;
  }

  /**
   * Gets the nom type.
   *
   * @return the nom type
   */
  public String getNomType() {
    return MessageFormatter.getMessage( cles[1] );
  }

  public void setValeur(int value) {
    tabbedPane.setFocusable(false);
    if (value >= 1 && value <= tabbedPane.getTabCount()) {
      evenementIgnore = true;
      tabbedPane.setSelectedIndex(value - 1);
      evenementIgnore = false;
    }
    tabbedPane.setFocusable(true);

  }

  public void setValeur(WDObjet voletCourant) {
    setValeur(voletCourant.getInt());
  }

  public WDObjet getValeur() {
    return new WDEntier(tabbedPane.getSelectedIndex() + 1);
  }

  public WDObjet getValeurInitiale() {
    return new WDEntier(valeurInitiale);
  }

  public void setValeurInitiale(int value) {
    valeurInitiale = value;
    setValeur(value);
  }

  /**
   * Positionne la valeur initiale du contrôle associé au champ courant.<br>
   * <br>
   * Remarque : la valeur est convertie en entier.
   * 
   * @param value
   *          la valeur à positionner en tant que valeur initiale du champ courant.
   */
  public void setValeurInitiale(WDObjet value) {
    setValeurInitiale(value.getInt());
  }

  /**
   * Sets the couleur.
   *
   * @param value the new couleur
   */
  public void setCouleur(int value) {
    couleur = value;
    Color color = ColorUtil.getColorObject(value);
    couleurFondActif = color;
    couleurFondInactif = ColorUtil.darker(color.getRGB());
  }

  public void setCouleurFond(int value) {
    couleurFond = value;
    
    if ( value != -1 && value != -16777216 ) {
      Color color = ColorUtil.getColorObject(value);
      appliquerCouleurFond(color);
    }  
    else
      appliquerCouleurFondTransparent();

  }

  public WDChaine getLibelle() {
    return new WDChaine(libelle);
  }

  /**
   * Permet d'affecter le libelle du champ
   * 
   * @param value
   *          <Chaine> la valeur à affecter.
   */
  public void setLibelle(String value) {
    libelle = value;
  }

  public WDEntier getOccurrence() {
    return new WDEntier(getNbVoletTotal());
  }

  /**
   * Obtient le nombre de volets total présent dans l'onglet que le garde visible ou non.
   * 
   * @return Le nombre de volets total de l'onglet.
   */
  public int getNbVoletTotal() {
    return volets.size();
  }

  public void setBulle(String value) {
    super.setBulle(value);
    BulleUtils.setBulle(tabbedPane, value);
  }

  public void setEtat(int etat) {
    super.setEtat(etat);

    switch (etat) {
      case 0: {
        this.etat = etat;
        tabbedPane.setEnabled(true);
        break;
      }
      case 1: {
        this.etat = etat;
        tabbedPane.setEnabled(true);
        break;
      }
      case 4: {
        this.etat = etat;
        tabbedPane.setEnabled(false);
        break;
      }
      default: {
        break;
      }
    }
    parcourirChamp( new EtatSetter(this,etat), false);
  }

  public void setImageEtat(int value) {
    imageEtat = Math.max(0, value);
  }

  public WDEntier getImageEtat() {
    return new WDEntier( getImageEtatBrut() );
  }

  /**
   * getImageEtatBrut.
   *
   * @return int
   */
  final int getImageEtatBrut() {
    return imageEtat;
  }

  public boolean isSauverValeurEnFinEditionZR() {
    return true;
  }

  protected void setPersistant(boolean persistant) {
    this.persistant = persistant;
  }

  public void sauverValeur() {
    super.sauverValeur();
    conteneurManager.sauverValeur();
  }

  @Override
  public boolean restaurerValeur() {
    boolean ret = super.restaurerValeur();
    if( ret )
      appelPCode(17);
    conteneurManager.restaurerValeur();
    return ret;
  }

  /**
   * Renvoie le fils qui correspond au nom passé en paramètre.
   * 
   * @param fils
   *          <Chaine> le nom du fils.
   * @return La fenêtre ou le contrôle correspondant.
   */
  public WDWindow getFils(String fils) {
    return conteneurManager.getFils(fils, true);
  }

  /**
   * Renvoie le fils direct qui correspond au nom passé en paramètre.
   * 
   * @param fils
   *          <Chaine> le nom du fils.
   * @return La fenêtre ou le contrôle correspondant.
   */
  public WDWindow getFilsDirect(String fils) {
    return conteneurManager.getFils(fils, false);
  }

  public Iterator getLstFils() {
    return conteneurManager.getLstFils();
  }

	public ConteneurManager getConteneurManager() {
    return conteneurManager;
  }

  /**
   * Détermine si le champ représente un objet contenendeur ou non (c'est à dire, qui contient des
   * champs fils) comme par exemple un objet onglet.
   * 
   * @return <code>true</code> pour indiquer qu'il est un contneneur et <code>false</code> dans le
   *         cas contraire.
   */
  public boolean isConteneur() {
    return true;
  }  
  

  public void parcourirChamp(ChampListener parcoureur, boolean traitementSpecial) {
    conteneurManager.parcourirChamp( parcoureur, traitementSpecial);
  }

  public void parcourirObjetAPCode(ChampListener parcoureur, boolean niveauMax) {
    conteneurManager.parcourirChamp( parcoureur, niveauMax);
  }

  /**
   * Remet à zero le champ et les champs du conteneur.
   * 
   * @param recursivite
   *          la récursivité de la procédure.
   */
  public void raz(boolean recursivite) {
    super.raz(recursivite);
    conteneurManager.raz(recursivite);
  }

  /**
   * Met à jour l'ordre de navigation du conteneur.
   * 
   * @param ordre
   *          l'ordre de navigation de la fenêtre.
   */
  public void majOrdreNavigation(OrdreNavigation ordre) {
    conteneurManager.majOrdreNavigation( ordre );
  }

  public void screenToSource(String source) {
    super.screenToSource(source);
    conteneurManager.screenToSource( source );
  }

  public void sourceToScreen(String source) {
    super.sourceToScreen(source);
    conteneurManager.sourceToScreen( source );
  }

  /**
   * Ajouter.
   *
   * @param nomCompletFils the nom complet fils
   * @param fils the fils
   */
  public void ajouter(String nomCompletFils, WDWindow fils) {
    conteneurManager.ajouter( nomCompletFils, fils );
  }

  /**
   * Applique l'ancrage sur les controles se trouvant dans le conteneur.
   * 
   * @param ecartGauche
   *          <numérique> l'ecart de taille sur la gauche.
   * @param ecartHaut
   *          <numérique> l'ecart de taille sur haut.
   * @param ecartDroite
   *          <numérique> l'ecart de taille sur la droite.
   * @param ecartBas
   *          <numérique> l'ecart de taille sur le bas.
   */
  public void appliquerAncrage(int ecartGauche, int ecartHaut, int ecartDroite, int ecartBas) {
    conteneurManager.appliquerAncrage( ecartGauche, ecartHaut, ecartDroite, ecartBas );
  }

  public void majPlan(int numPlan) {
    super.majPlan(numPlan);
    conteneurManager.majPlan( numPlan );
  }

  public void installerChamp(ChampEvent champ) {
  }

  public void setPositionChamp(int x, int y, boolean actualiserDessin) {
    conteneurManager.deplacerFils( x - _getX(), y - _getY(), actualiserDessin );
    super.setPositionChamp(x, y, actualiserDessin);
  }

  public void setTailleChamp(int width, int height, boolean actualiserDessin) {
    conteneurManager.redimensionnerFils( width - _getLargeur(), height - _getHauteur(), actualiserDessin);
    super.setTailleChamp(width, height, actualiserDessin);
  }

  /**
   * Ajoute une volet à son onglet.
   * 
   * @param volet
   *          Le volet à ajouter.
   */
  public void ajouterVolet(WDVoletOnglet volet) {
    volets.add(volet);
    if (volet.getVisibleInitial().getBoolean()) {
      tabbedPane.addTab(volet.getLibelle().getString(), volet.getPanel());
      if( avecLettreAppel )
        setLettreAppel( 65535 );
      volet.setIndiceTab(tabbedPane.getTabCount() - 1);
    }
    volet.setIndice(getNbVoletTotal() - 1);
    if (volets.size() == valeurInitiale) {
      tabbedPane.setSelectedIndex(valeurInitiale - 1);
    }
    volet.setEtat(volet.getEtat().getInt());

    tabbedPane.doLayout();
  }

  /**
   * Supprime un volet de l'onglet.
   * 
   * @param volet
   *          Le volet à supprimer.
   */
  public void supprimerVolet(WDVoletOnglet volet) {
    int indiceVoletRelatif = volet.getIndiceVolet();
    int indiceOnglet = volet.getIndiceTab();
    if (indiceOnglet != -1) {
      tabbedPane.removeTabAt(indiceOnglet);
      volet.setIndiceTab(-1);
      int nbTotal = getNbVoletTotal();
      WDVoletOnglet voletTmp;
      int i = indiceVoletRelatif + 1;
      for (; i < nbTotal; i++) {
        voletTmp = (WDVoletOnglet) volets.get(i);
        if (voletTmp.getIndiceTab() != -1) { // Décrémente si présent dans la jtab
          voletTmp.setIndiceTab(voletTmp.getIndiceTab() - 1);
        }
      }
    }
  }

  /**
   * Insére un volet dans l'onglet.
   * 
   * @param volet
   *          Le volet à inserer.
   * @param indice
   *          L'indice du volet a ajouter.
   */
  public void insererVolet(WDVoletOnglet volet, int indice) {
    int indVoletOnglet = tabbedPane.getSelectedIndex();
    WDVoletOnglet voletTmp;
    int indiceNewOnglet = 0;
    // Parcours du tableau des onglets en decroissant
    // Si on trouve un volet au dessous => on connait sont indice dans la jtab
    for (int i = indice - 1; i >= 0; i--) {
      voletTmp = (WDVoletOnglet) volets.get(i);
      if (voletTmp.getIndiceTab() != -1) {
        indiceNewOnglet = voletTmp.getIndiceTab() + 1;
        break;
      }
    }

    String libelle = volet.getLibelle().getString();
    StringBuffer libelle2 = new StringBuffer();

    int indiceMnemonique = StringUtils.extraireLettreAppel(libelle, libelle2);

    String libelle1 = libelle2.toString();
    tabbedPane.insertTab(libelle1, null, volet.getPanel(), "", indiceNewOnglet);

    if (indiceMnemonique != -1) {
      tabbedPane.setMnemonicAt(indiceNewOnglet, libelle1.charAt(indiceMnemonique));
      tabbedPane.setDisplayedMnemonicIndexAt(indiceNewOnglet, indiceMnemonique);
    }
    
    volet.setIndiceTab(indiceNewOnglet);
    int nbTotal = getNbVoletTotal();
    for (int i = indice + 1; i < nbTotal; i++) {
      voletTmp = (WDVoletOnglet) volets.get(i);
      if (voletTmp.getIndiceTab() != -1) {
        // Incrémente si présent dans la jtab
        voletTmp.setIndiceTab(voletTmp.getIndiceTab() + 1);
      }
    }
    // Si on ajoute l'onglet devant l'onglet courant
    if (indiceNewOnglet <= indVoletOnglet) {
      evenementIgnore = true;
      tabbedPane.setSelectedIndex(indVoletOnglet + 1);
      evenementIgnore = false;
    }
  }

  public WDObjet get(int indice) {
    if (indice > 0 && indice <= getNbVoletTotal()) {
      return (WDVoletOnglet) volets.get(indice - 1);
    }
    WDErreurManager.signalerErreur( MessageFormatter.formater( cles[ 0 ], indice+"",getNom().getString(),"",String.valueOf( getNbVoletTotal(  ) ) ) );
    return null;
  }

  /**
   * Obtient le volet contenant un champ.
   * 
   * @param text
   *          Le champ contenu dans le volet.
   * @return Le volet.
   */
  public Volet getVoletFromChamp(Champ text) {
    Iterator it = volets.iterator();
    WDVoletOnglet tmp;
    while (it.hasNext()) {
      tmp = (WDVoletOnglet) it.next();
      if (((BaseChamp) text).getPanel().getParent() == tmp.getPanel()) {
        return tmp;
      }
    }
    return null;
  }

  /**
   * Applique au composant la couleur de fond.
   * 
   * @param color
   *          La couleur de fond à appliquer.
   */
  protected void appliquerCouleurFond(Color color) {
    tabbedPane.setOpaque(true);
    tabbedPane.setBackground(color);
  }

  /**
   * Applique une couleur de fond transparente.
   */
  protected void appliquerCouleurFondTransparent() {
    tabbedPane.setOpaque(false);
  }

  /**
   * Sets the image.
   *
   * @param image the image
   * @param isChemin the is chemin
   */
  protected void setImage(String image, boolean isChemin) {
    if (tabUi != null) {
      tabUi.chargerImage(image, isChemin);
    }
  }

  /**
   * Sets the cadre exterieur.
   *
   * @param cadre the new cadre exterieur
   */
  protected void setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.Cadre cadre) {
    if (tabUi != null) {
      tabUi.setCadre(cadre);
    }
  }

  /**
   * Propriété style volet.
   *
   * @param couleurTexte the couleur texte
   * @param couleurFond the couleur fond
   * @param police the police
   * @param modeleCouleurFond the modele couleur fond
   * @param gradientInverse the gradient inverse
   * @param couleurfinDegrade the couleurfin degrade
   */
  protected void setStyleVoletActif(int couleurTexte,int couleurFond,Police police, int modeleCouleurFond,int gradientInverse,int couleurfinDegrade) {
    couleurFondActif = ColorUtil.getColorObject(couleurFond);
    couleurTexteActif = ColorUtil.getColorObject(couleurTexte);

    policeVoletActif = police;
  }

  /**
   * Propriété style volet inactif.
   *
   * @param couleurTexte the couleur texte
   * @param couleurFond the couleur fond
   * @param police the police
   * @param modeleCouleurFond the modele couleur fond
   * @param gradientInverse the gradient inverse
   * @param couleurfinDegrade the couleurfin degrade
   */
  protected void setStyleVoletInactif(int couleurTexte,int couleurFond,Police police, int modeleCouleurFond,int gradientInverse,int couleurfinDegrade) {
    couleurFondInactif = ColorUtil.getColorObject(couleurFond);
    couleurTexteInactif = ColorUtil.getColorObject(couleurTexte);

    policeVoletInactif = police;
  }
  
  
  public Font getPoliceVoletActif() {
    return policeVoletActif;
  }
  public Font getPoliceVoletInactif() {
    return policeVoletInactif;
  }

  // Déchiffrement des chaînes constantes
  private static char[] toCharsXor(final String val){
    final char[] cptr = val.toCharArray();
    if(cptr.length < 2){
      cptr[0] = (char)(cptr[0] ^ (char)0x18);
    }
    return cptr;
  }
  private static String xorDecode(char[] cptr) {
    final int iLen = cptr.length;
    for(int i=0;i<iLen;i++){
        switch( i % 5 )
        {
        case 0:
            cptr[i]^= (char)22;
            break;
        case 1:
            cptr[i]^= (char)104;
            break;
        case 2:
            cptr[i]^= (char)65;
            break;
        case 3:
            cptr[i]^= (char)34;
            break;
        default:
            cptr[i]^= (char)24;
            break;
        }
    }
    return new String(cptr).intern();
  }

}
