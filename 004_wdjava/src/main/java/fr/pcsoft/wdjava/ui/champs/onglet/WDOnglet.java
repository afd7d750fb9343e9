/*
 * Implements a tab control on a Swing JTabbedPane. It keeps an ordered list of WDVoletOnglet panes
 * but shows as tabs only those that have a tab index, so it must keep two numberings in step: each
 * pane's position in the list and its tab index, which is -1 when it has no tab. Child controls
 * are held by an OngletContainer manager, and lifecycle steps (PCode init, saving and restoring
 * values, reset, anchoring, translation, visiting) are passed on to it around the base class call.
 * The value is the 1-based selected tab. Programmatic selections raise selectionProgrammee only
 * for the duration of setSelectedIndex. Active and inactive tab colours and fonts are stored here
 * for the tab UI.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.ControlContainer;
import fr.pcsoft.wdjava.ui.ListItem;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.CadreImage;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampNode;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;
import fr.pcsoft.wdjava.ui.champs.ConteneurManager;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.message.MessageBox;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * Représentation du champ onglet.
 */
public class WDOnglet extends ChampBase
                      implements IOnglet
{
  /**
   * Le panneau principal pour gérer les volets.
   */
  JTabbedPane tabbedPane;

  /**
   * Le libellé du champ onglet.
   */
  private String libelle = "";

  /**
   * La liste des volets.
   */
  private LinkedList<WDVoletOnglet> volets = new LinkedList<WDVoletOnglet>();

  /**
   * La valeur initiale de l'onglet.
   */
  private int valeurInitiale = 0;

  /**
   * L'image associée à l'état du champ.
   */
  private int imageEtat = 1;

  /**
   * Indique si une sélection du volet a été programmé par programme.
   */
  boolean selectionProgrammee = false;

  /**
   * L'écouteur de changement de volet.
   */
  private ChangeListener ecouteurChangement;

  /**
   * La partie UI de l'onglet.
   */
  private OngletTabUI tabUI = null;
  /**
   * Defaults use the system control and text colours; setCouleur later replaces both background
   * colours, with the inactive one derived from the active one.
   */
  Color couleurFondActif = SystemColor.control;
  Color couleurFondInactif = SystemColor.control;
  Color couleurTexteActif = SystemColor.text;
  Color couleurTexteInactif = SystemColor.text;
  /**
   * Static initialisers run before instance fields, so chaines is already filled although it is
   * declared further down; the inactive font is plain and the active one bold, both size 12.
   */
  private Font policeVoletInactif = new Font(chaines[1], Font.PLAIN, 12);
  private Font policeVoletActif = new Font(chaines[1], Font.BOLD, 12);

  /**
   * Le conteneur.
   */
  protected ControlContainer manager = new OngletContainer(this);

  /**
   * Constructeur par défaut.
   */
  public WDOnglet() {
    // The tab pane is the only component placed in panneauChamp, and panneauChamp is made
    // non-opaque so only the tab pane paints a background.
    tabbedPane = new OngletTabbedPane( this );
    panneauChamp.setOpaque(false);
    panneauChamp.add(tabbedPane);
    
    // The custom UI is installed after the pane exists because it needs this control; it also
    // receives frames and background images later.
    tabUI = new OngletTabUI(this);
    tabbedPane.setUI(tabUI);
    tabbedPane.setFocusCycleRoot(true);
  }

  public WDOnglet getWDOngletThis() {
    return this;
  }

  @Override
  public void release() {
    // The base class is released first, then every pane, the UI and the child manager. After this
    // call tabbedPane and volets are null, so the object must not be used again.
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
    ecouteurChangement = null;

    if (tabUI != null) {
      tabUI.liberer();
      tabUI = null;
    }
    couleurFondActif = null;
    couleurFondInactif = null;
    couleurTexteActif = null;
    couleurTexteInactif = null;
    policeVoletInactif = null;
    policeVoletActif = null;
    
    if( manager != null ) {
      manager.releaseAll();
      manager = null;
    }
  }

  @Override
  public void init() {
    // Children run their refresh PCode before the base init. The change listener is attached
    // afterwards, so selections made during earlier setup are not reported to it.
    manager.runPCodeRefresh();
    super.init();
    activerEcouteurModification();
    tabbedPane.setFont(policeVoletActif);
  }

  @Override
  protected void postInit() {
    // Child init PCode runs before the base postInit.
    manager.runPCodeInit();
    super.postInit();
  }

  @Override
  public void finInit() {
    // Child close PCode runs before the base finInit.
    manager.runPCodeClose();
    super.finInit();
  }

  @Override
  public void activerEcouteurModification() {
    // Activation de l'écouteur de changement de valeur
    if (ecouteurChangement == null) {
      // The null test keeps a second call from registering the listener twice on the pane.
      ecouteurChangement = new OngletChangeListener(this);
      tabbedPane.addChangeListener(ecouteurChangement);
    }
  }

  @Override
  public JComponent getCompPrincipal() {
    return tabbedPane;
  }

  @Override
  public JComponent getCompConteneur() {
    return tabbedPane;
  }

  @Override
  public boolean isOnglet() {
    return true;
  }

  @Override
  public String getNomType() {
      return MessageBuilder.getTexte(chaines[2]);
  }

  @Override
  public void setValeur(int index) {
    // Focus is switched off around the change and switched back on even when the index is
    // rejected. The index counts displayed tabs, not all panes. With 4 tabs, 0 or 5 is ignored and
    // 2 selects tab index 1.
    tabbedPane.setFocusable(false);
    if (index >= 1 && index <= tabbedPane.getTabCount()) {
      selectionProgrammee = true;
      tabbedPane.setSelectedIndex(index - 1);
      selectionProgrammee = false;
    }
    tabbedPane.setFocusable(true);
  }

  @Override
  public void setValeur(WDObjet wdValeur) {
    setValeur(wdValeur.getInt());
  }

  @Override
  public WDObjet getValeur() {
    // With no selected tab, getSelectedIndex gives -1, so the value is 0.
    return new WDEntier4(tabbedPane.getSelectedIndex() + 1);
  }

  @Override
  public WDObjet getValeurInitiale() {
    return new WDEntier4(valeurInitiale);
  }

  @Override
  public void setValeurInitiale(int valeur) {
    // The value is stored first so ajouterVolet can select it once enough panes exist; if the tab
    // does not exist yet, setValeur ignores it.
    valeurInitiale = valeur;
    setValeur(valeur);
  }

  @Override
  public void setValeurInitiale(WDObjet wdValeur) {
    // Conversion de la valeur
    setValeurInitiale(wdValeur.getInt());
  }

  @Override
  public void setCouleur(int couleur) {
    couleurChamp = couleur;
    // The active background is the given colour, and the inactive background is a darker version
    // of it.
    Color newColor = ColorUtils.fromNative(couleur);
    couleurFondActif = newColor;
    couleurFondInactif = ColorUtils.darken(newColor.getRGB());
  }

  @Override
  public void setCouleurFond(int couleurFond) {
    couleurFondChamp = couleurFond;
	// Both -1 and 0xFF000000 mean a transparent background, which only makes the tab pane
	// non-opaque.
	if (couleurFond == -1 || couleurFond == 0xFF000000)
	  appliquerCouleurFondTransparent();
	else
	  appliquerCouleurFond(ColorUtils.fromNative(couleurFond));
  }

  @Override
  public WDChaine getLibelle() {
    return new WDChaine(libelle);
  }

  @Override
  public void setLibelle(String valeur) {
    libelle = valeur;
  }

  @Override
  public WDEntier4 getOccurrence() {
    // Counts every pane in the list, including those without a tab.
    return new WDEntier4( getNbVoletTotal() );
  }

  public int getNbVoletTotal() {
    return volets.size();
  }

  @Override
  public void setBulle(String lsTexteBulle) {
    super.setBulle( lsTexteBulle );
    MessageBox.appliquerBulle(tabbedPane,lsTexteBulle);
  }

  @Override
  public void setEtat(int etat) {
    super.setEtat(etat);
    // States 0 and 1 enable the tab pane and state 4 disables it. Any other value leaves etatChamp
    // and the pane unchanged, but it is still passed to every child through the visitor.
    switch (etat) {
      case 0 :
        etatChamp = etat;
        tabbedPane.setEnabled(true);
        break;
      case 1 :
        etatChamp = etat;
        tabbedPane.setEnabled(true);
        break;
      case 4 :
        etatChamp = etat;
        tabbedPane.setEnabled(false);
        break;
    }
    parcourirChamp( new EtatChampVisitor( this , etat ) , false );
  }

  @Override
  public void setImageEtat(int numImage) {
    // Negative image numbers are clamped to 0.
    imageEtat = Math.max(0, numImage);
  }

  @Override
  public WDEntier4 getImageEtat() {
    return new WDEntier4(getImageEtatCourant());
  }

  final int getImageEtatCourant() {
    return imageEtat;
  }

  /**
   * A clone is placed in the pane whose panel is the direct Swing parent of the original's panel,
   * under the clone's own name. If no pane matches, the assertion fires and nothing is added.
   */
  public void onCloneChamp( ChampNode _base , ChampNode _clone ) {
		// ajout du clone du champ dans le clone du volet.
		IVolet volet = getVoletFromChamp( (Champ)_base );
		DebugAssert.assertNotNull( volet , chaines[3] );
		if( volet == null )
			return;
		volet.ajouterFils( _clone.getName(), (Champ)_clone );
  }

  @Override
  public boolean isSauverValeurEnFinEditionZR() {
    return true; // Sauvegarde de la valeur nécessaire lors de la fin d'édition de zone répétée
  }

  @Override
  protected void setPersistant( boolean _bPersistant ) {
    persistant = _bPersistant;
  }

  /**
   * Sauve la valeur des champs inclus dans l'onglet.
   */
  @Override
  public void sauverValeur() {
    super.sauverValeur();
    
    // Sauvegarde des valeurs des composants inclus.
    manager.sauverValeurs();
  }
  
  /**
   *  Restaure la valeur des champs inclus dans l'onglet.  
   */
  @Override
  public boolean restaurerValeur() {
    // PCode 17 runs only when the base restore succeeds. The children are restored whatever the
    // result, and the base result is returned.
    final boolean bRc = super.restaurerValeur();
    if( bRc ) {
      // Exécution du PCode mais si et seulement si la restauration est OK
      appelPCode( 17 );
    }

    // Restauration des valeurs des composants inclus.
    manager.restaurerValeurs();

    return bRc;
  }

  /** 
   * Renvoie un fils du conteneur. 
   */
  @Override
  public ListItem getFils( String _strNom ) {
    // Looks the name up through the manager with the flag set to true; getFilsDirect uses the same
    // lookup with false.
    return manager.getElement( _strNom, true );
  }

  public ListItem getFilsDirect( String _strNom ) {
    return manager.getElement( _strNom, false );
  }
  
  /** 
   * Renvoie la liste des fils du conteneur. 
   */
  public Iterator getLstFils() {
    return manager.getIterator();
  }

  public void removeObjAPCode( ListItem item ) {
    manager.removeElement( item );
  }
  
	public boolean contains( ListItem _objet ) {
		return manager.containsElement( _objet );
	}

	public boolean isNamespace() {
		return false;
	}

	public ConteneurManager getConteneurManager() {
		return manager;
	}

	@Override
	public boolean isConteneur() {
		return true;
	}

	/** 
	 * Parcourir le champ onglet et ses volets. 
	 */
	@Override
	public void parcourirChamp( ChampVisitor visiteur , boolean asListe ) {
		// Visiting goes only through the manager's children; the tab control itself is not passed
		// to the visitor here.
		manager.visitChamps( visiteur , asListe );
	}
	
	@Override
  public void parcourirObjetAPCode( ChampVisitor _visiteur, boolean _asListe ) {
	  manager.visitChamps( _visiteur , _asListe );
  }

  /**
   * Remise à zéro du composant.
   */	
	@Override
	public void raz(boolean forcerRaz) {
		super.raz(forcerRaz);
		// The base reset runs first, then every child is reset with the same force flag.
		manager.razChamps( forcerRaz );
	}
	
	@Override
	public void majOrdreNavigation(ArrayList<ListItem> list) {
		manager.trierElements( list );
	}

	@Override
	public void screenToSource(String lang) {
		super.screenToSource(lang);
		manager.screenToSource( lang );
	}

	@Override
	public void sourceToScreen(String lang) {
		super.sourceToScreen(lang);
		manager.sourceToScreen( lang );
	}

  public void ajouter( String strNom, ListItem _gestionnaire ) {
    manager.addElement( strNom, _gestionnaire );
  }

	public void appliquerAncrage(int dw, int dh, int fx, int fy, int flags) {
		manager.ancrerChamps( dw , dh , fx , fy , flags );
	}

	@Override
	public void majPlan(int nbCran) {
		super.majPlan(nbCran);
		manager.majPlan( nbCran );
	}
	
  public void installerChamp( ChampNode champ ) {	  
  }

	@Override
	public boolean setPositionChamp(int x, int y, int flags) {
		// The offsets are taken before super moves the control, while _getX and _getY still give
		// the old position; moving from x=10 to x=40 passes a horizontal offset of 30.
		manager.ancrerAutomatique( x - _getX() , y - _getY() , flags );
		return super.setPositionChamp(x, y, flags);
	}

	@Override
	public boolean setTailleChamp(int w, int h, int flags) {
		// Same ordering as for position: the size change, for example width 100 to 150 giving 50,
		// is measured before the base call applies it.
		manager.ancrerCreeExt( w - _getLargeur() , h - _getHauteur() , flags );
		return super.setTailleChamp(w, h, flags);
	}

	/**
	 * Ajout d'un volet.
	 * @param wdVoletOnglet le volet à ajouter.
	 */
	public void ajouterVolet( WDVoletOnglet wdVoletOnglet ) {
		// Every pane enters the list. Only a pane that is visible at start gets a tab, appended at
		// the end, so its tab index is the last one.
		volets.add( wdVoletOnglet );
		if( wdVoletOnglet.getVisibleInitial().getBoolean() ) {
			tabbedPane.addTab(wdVoletOnglet.getLibelle().getString(), wdVoletOnglet.getPanel());
			if( lettreAppelAuto )
				setLettreAppel( 65535 );
		  wdVoletOnglet.setIndiceTab( tabbedPane.getTabCount() -1 );
		}
		// The list position is always the last index, whether or not a tab was added.
		wdVoletOnglet.setIndice(getNbVoletTotal() - 1);

		// The initial selection is applied when the list reaches that length. With valeurInitiale
		// 3, adding the third pane selects tab index 2.
		if( volets.size() == valeurInitiale ) {
		  // On change le volet en cours
		  tabbedPane.setSelectedIndex( valeurInitiale - 1);
		}

		// The pane's own state is applied again so that its new tab reflects it.
		wdVoletOnglet.setEtat( wdVoletOnglet.getEtat().getInt() );
		
		tabbedPane.doLayout();
	}
	
	/**
	 * Suppression d'un volet.
	 * @param wdVoletSupprime le volet à supprimer.
	 */
	public void supprimerVolet( WDVoletOnglet wdVoletSupprime ) {
		// Only the tab is removed; the pane stays in the list with tab index -1.
		int indice = wdVoletSupprime.getIndiceVolet();

		if( wdVoletSupprime.getIndiceTab() != -1 ) {
			// Supprime l'onglet
			tabbedPane.removeTabAt( wdVoletSupprime.getIndiceTab() );
			wdVoletSupprime.setIndiceTab( -1 );
	        // Mise à jour des indices des onglets suivant.
	        int nbVolet = getNbVoletTotal();
	        // Later panes that still have a tab move down by one. With tabs 0, 1 and 2, removing
	        // the pane holding tab 1 turns 2 into 1; panes at -1 are left alone.
	        for( int i=indice+1 ; i<nbVolet ; i++ ) {
	          WDVoletOnglet volet = (WDVoletOnglet)volets.get( i );
	           if( volet.getIndiceTab() != -1 )
	          volet.setIndiceTab( volet.getIndiceTab() - 1 );
	        }
		}
      
	}
	
	public void insererVolet( WDVoletOnglet wdVoletInsere , int indice ) {
		int indiceTab = 0;
		int indiceActif = tabbedPane.getSelectedIndex();

		// Recherche de la position du nouvel onglet prédédent
		for( int i=indice-1 ; i>=0 ; i-- ) {
			WDVoletOnglet volet = (WDVoletOnglet)volets.get( i );
			if( volet.getIndiceTab() != -1 ) {
				indiceTab = volet.getIndiceTab() + 1;
				break;
			}
		}

		String sTitre = wdVoletInsere.getLibelle().getString();

		StringBuffer strBuffer = new StringBuffer();
		// The mnemonic marker is removed from the title. The returned index, or -1 for none,
		// points into the cleaned label, which is why charAt uses strLibelle.
		int nIndiceOblique = StringComparator.extraireMnemonique( sTitre, strBuffer );
		String strLibelle = strBuffer.toString();

		tabbedPane.insertTab( strLibelle, null, wdVoletInsere.getPanel(), "", indiceTab );
		if( nIndiceOblique != -1 ) {
		  tabbedPane.setMnemonicAt( indiceTab, strLibelle.charAt( nIndiceOblique ) );
		  tabbedPane.setDisplayedMnemonicIndexAt( indiceTab, nIndiceOblique );
		}
		wdVoletInsere.setIndiceTab( indiceTab );

		// Mise à jour des indices de volet et d'onglet.
		int nbVolet = getNbVoletTotal();
		// Panes after the given list position that have a tab move up by one; the pane at that
		// position itself is not changed.
		for( int i=indice+1 ; i<nbVolet ; i++ ) {
			WDVoletOnglet volet = (WDVoletOnglet)volets.get( i );
            if( volet.getIndiceTab() != -1 )
              volet.setIndiceTab( volet.getIndiceTab() + 1 );
		}
		
		// Mise à jour de l'onglet actif
		if( indiceTab <= indiceActif ) { // Si l'onglet inséré est avant l'actif -> décalage de l'actif 
          selectionProgrammee = true;
          tabbedPane.setSelectedIndex( indiceActif+1 );
          selectionProgrammee = false;
		}
	}

	@Override
	public WDObjet get( int _indice ) {
		// The index is 1-based over all panes. Out of range, an error is raised with the index,
		// the control name and the pane count, and null is returned.
		if( _indice > 0 && _indice <= getNbVoletTotal() ){
			return (WDObjet)volets.get(_indice - 1);
		}else
		WDErreurManager.declencherErreur(MessageBuilder.formaterMessage(chaines[0], "" + _indice, getName()	, ""	,	String.valueOf(getNbVoletTotal()) ));
		return null;
	}

	public IVolet getVoletFromChamp( IChamp _champ ) {
		for(WDVoletOnglet volet : volets) {
			// The match is by the identity of the Swing parent, so a control nested deeper than
			// directly in a pane panel gives null.
			if( ((Champ)_champ).getPanel().getParent() == volet.getPanel() )
				return volet;
		}
		return null;
	}
	
  @Override
  protected void appliquerCouleurFond(Color couleur) {
    // Opacity must be on, or Swing does not paint the background colour.
    tabbedPane.setOpaque( true );
    tabbedPane.setBackground(couleur);
  }
  
  @Override
  protected void appliquerCouleurFondTransparent() {
    tabbedPane.setOpaque( false );
  }
  
	/**
	 * Positionne une image de fond au champ à partir du chemin de celle-ci.
	 * @param image le chemin de l'image de fond.
	 */
	protected void setImage( String image , boolean hasTransparency ) {
	    // tabUI is null after release, so the image is applied only while the UI exists.
	    if (tabUI != null )
	    	tabUI.setImage( image , hasTransparency );
	}
	
	@Override
	protected void setCadreExterieur(Cadre cadre) {
		if(tabUI != null) {
			tabUI.setCadre(cadre);
			// Image frames get this control. When a frame has more than one state, the click
			// listener is turned on and the internal state is refreshed so the right image is
			// shown.
			if( cadre instanceof CadreImage ) {
				((CadreImage)cadre).setChamp(this);
				if( ((CadreImage)cadre).getNbEtats() > 1 ) {
				  ecouteurClicActif = true;
				  activerEcouteurClic();
				  majEtatInterneChamp( etatChamp );
				}
			}
		}
	}

	protected void setStyleVoletActif( int couleurTexte, int couleurFond, WDFont wdFont, int refCadre, int imageVoletActif, int autreImageVoletActif ) {
		// Native colour integers are converted, and the given font replaces the bold default for
		// active tabs.
		couleurFondActif = ColorUtils.fromNative(couleurFond);
		couleurTexteActif = ColorUtils.fromNative(couleurTexte);
		policeVoletActif = wdFont;
	}

	protected void setStyleVoletInactif( int couleurTexte, int couleurFond, WDFont wdFont, int refCadre, int imageVoletInactif, int autreImageVoletInactif  ) {
		couleurFondInactif = ColorUtils.fromNative(couleurFond);
		couleurTexteInactif = ColorUtils.fromNative(couleurTexte);
		policeVoletInactif = wdFont;
	}
	
	public Font getPoliceVoletActif() {
		return policeVoletActif;
	}
	
	public Font getPoliceVoletInactif() {
		return policeVoletInactif;
	}

  /**
   * Index 0 is the error text used by get, 1 is the font family, 2 is the type name text and 3 is
   * the message for the clone assertion.
   */
  private static final String[] chaines = {
    decode(prepareChars("")),
    decode(prepareChars("")),
    decode(prepareChars("")),
    decode(prepareChars(""))
  };

  /**
   * Prépare les caractères d'une chaîne constante avant déchiffrement.
   */
  private static char[] prepareChars(String chaine) {
    // Arrays shorter than two characters get their first character XORed with 0x23 before decode.
    char[] caracteres = chaine.toCharArray();
    if (caracteres.length < 2) {
      caracteres[0] ^= 0x23;
    }
    return caracteres;
  }

  /**
   * Déchiffre une chaîne constante par un XOR sur une clé tournante.
   */
  private static String decode(char[] caracteres) {
    for (int i = 0; i < caracteres.length; i++) {
      int cle;
      // The key cycles through five values by position: index 7 gives 7 % 5 = 2, so key 119. The
      // result is interned so equal constants share one instance.
      switch (i % 5) {
        case 0:
          cle = 75;
          break;
        case 1:
          cle = 21;
          break;
        case 2:
          cle = 119;
          break;
        case 3:
          cle = 64;
          break;
        default:
          cle = 35;
          break;
      }
      caracteres[i] = (char) (caracteres[i] ^ cle);
    }
    return new String(caracteres).intern();
  }
}
