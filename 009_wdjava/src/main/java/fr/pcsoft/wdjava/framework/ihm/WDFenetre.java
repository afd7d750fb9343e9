/*
 * Models a runtime window that is itself a field: it holds the title, background image, status bar
 * and gauge, navigation lists, menus and child windows, and hosts its container panel in a JFrame,
 * a ModalFrame or a JApplet. Opening goes through ouvre and then ouvrirFenetre, which rebuilds
 * state with creerFenetre, initialises the window and its children, builds the Swing host, runs
 * the opening PCode steps, applies anchoring and gives focus to a field. A failure in any step
 * calls ferme, which closes children, disposes the host and rethrows the error. Many property
 * accessors delegate to m_conteneur or to the live Swing window, and report an error through
 * WDAPIJava.signalerErreur when no host exists. The open-window counter, the GFI settings, the
 * one-shot next title and the halo panel are static and shared by every instance, and
 * package-level static accessors at the end expose private fields to helper classes.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.ext.ui.IWDWindow;
import fr.pcsoft.wdjava.ext.ui.event.IWDWindowListener;
import fr.pcsoft.wdjava.ext.ui.event.WDWindowEvent;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.FatalError;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.border.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTransferable;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.tab.EditorFocusManager;
import fr.pcsoft.wdjava.framework.ihm.tab.TabComparator;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.FocusManager;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * getFenetre, estOuverte and getModale treat the applet, modalFrame and frame as the possible
 * hosts. getFenetre checks the applet first, then modalFrame, then frame, and the other members
 * rely on that order.
 */
public class WDFenetre extends WDField implements IWDWindow
{
   /** Positions de la fenêtre à l'ouverture */	
	private static final int POSITION_AUTOMATIQUE=0;	
	/**
	 * These values match the literal cases in positionnerFenetre, which switches on
	 * positionFenetre. estRelatifMere treats 1 and 3 as the modes placed relative to the mother
	 * window.
	 */
	private static final int POSITION_RELATIVE_MERE=1;	
	private static final int POSITION_CENTRE_ECRAN=2;	
	private static final int POSITION_CENTRE_MERE=3;
	private static final int POSITION_MAXIMISEE=4;
	private static final int POSITION_CACHEE=5;
	/** Événements de fenêtre notifiés aux écouteurs */
	private static final int EVENEMENT_OUVERTURE=0;
	/**
	 * These values match the id cases in notifierEcouteurs, which maps 0 to 3 onto windowOpened,
	 * windowClosed, windowActivated and windowDeactivated.
	 */
	private static final int EVENEMENT_FERMETURE=1;
	private static final int EVENEMENT_ACTIVATION=2;
	private static final int EVENEMENT_DESACTIVATION=3;
	
	private WDProjet projet;
	/** Conteneur des composants enfants de la fenêtre */
	public WDConteneurFenetre m_conteneur;
	/** Frame de la fenêtre non modale */
   private JFrame frame;
   /** Frame de la fenêtre modale */
   private ModalFrame modalFrame;
   /** Variables globales de la fenetre */
   private HashMap globalVariables = new HashMap();
   /** Nombre de fenêtre ouvertes */
   private static int openCount = 0;
   /** Panel de la barre de message */
   private JPanel statusPanel;
   /** si la barre de message est affichée */
   private boolean barreDeMessage=false;
   /** Titre de la fenetre */
   private WDChaine titre = new WDChaine();
   /** Jauge de la barre de message */
   private WDFenetre$WDJaugeBarreDeMessage jauge;
   /** JLabel de la barre de message */
   private JLabel messageLabel;
   /** Si la jauge est affichée */
   private boolean jaugeAffichee = false;
   /** Liste des champs navigables de la fenêtre */
   protected ArrayList champsNavigables = new ArrayList();
   /** Indice du champ courant */
   protected int indiceChampCourant = -1;
   /** Liste des champs gérés */
   private ArrayList champs = new ArrayList();
   /** max des NumTab */
   private int maxNumTab = 1;
   /** Bouton d'abandon */
   private WDBouton boutonAbandon = null;
   /** Valeur renvoyée */
   private WDObjet valeurRenvoyee = new WDChaine("");
   /** Pour l'affichage du gfi et du sablier */
   private WDFenetre$WDGlassPane glassPane;
   /** Stocke les paramètres de l'appel de la fenêtre */
	private WDObjet[] parametres = null;
	/** vrai si la fenêtre est ouverte et affichée */
   private boolean ouverteAffichee=false;
   /** vrai quand l'ouverture de la fenêtre est terminée */
   protected boolean ouverte=false;
   /** Si le PCode initial doit être appelé en fin d'ouverture */
   protected boolean appelInitialRequis=false;
	/** Est-ce que la fenêtre est redimensionnable*/
   private boolean redimensionnable=true;
   /** Menu principal affecté à la fenêtre (si présent) */
   private WDMenuPrincipal menuPrincipal;
   /** Position nouvelle fenêtre */
   private int positionFenetre=0;
   /** vrai quand l'initialisation de la fenêtre est terminée */
   private boolean finOuverture=false;
   /**	Options de menus correspondant aux options définies dans l'éditeur */
   private HashMap optionMenus;
   /** Pour les applet */
   private JApplet applet=null;
   /** Indique si l'Applet a été ouverte */
   private boolean appletOuverte=false;
   /** Image de fond de la fenêtre */
   private String imageFond="";
   /** Liste des écouteurs de la fenêtre*/
   private ArrayList windowListeners=null;
   /** No context menu */
   public static final WDObjet mWD_NO_CONTEXT_MENU = null;
   /** largeur mémorisée de la fenêtre avant une maximisation */
   protected int largeurRestauree=0;
   /** hauteur mémorisée de la fenêtre avant une maximisation */
   protected int hauteurRestauree=0;
   /** Si la taille de la fenêtre a été restaurée */
   protected boolean tailleRestauree=false;
   /** Si le menu principal a un theme XP */
   private boolean menuOfficeXP=false;
   /** Si le Mode grisage de la fenêtre courante par défaut*/
   private boolean gfi=false;
   /** Si le Mode grisage des fenêtres du projet activé */
   private static boolean gfiFenProjet=true;
   /** Taux pour GFI */
   private static int tauxGrisageGFI=25;
	/** dimension normale du champ fenêtre */
   private Dimension dimensionNonMaximisee = new Dimension(800,600);
   /** position de la fenêtre non maximisée */
   private Point positionNonMaximisee = new Point(0,0);
   /** Si la fenêtre affiche un barre de titre */
   private boolean barreTitre=true;
   /** le nom de la poignée de redimensionnement de la fenêtre */
   private String poignee=null;
   /** Composant du focus au moment de l'ouverture de la fenêtre */
   private JComponent premierFocus=new JButton("");
	/** vrai si la fenêtre a été créée */
   private boolean creee=false;
   /** Panel de halo pour le GFI*/
   private static ImagePanel panneauHalo=null;
	/** liste des fenêtres filles ouvertes depuis cette fenêtre */
   private ArrayList fenetresFilles=null;
   /** Alias de la fenêtre dans le projet */
   private String alias="";
   /** Position initiale de la fenêtre */
   private int[] positionInitiale = null;
   /** Titre de la prochaine fenêtre */
   private static String titreSuivant=null;
   /** Le champ précédent dans l'application*/
   private String champPrecedent=null;
   /** Le fichier parcouru */
   private String fichierParcouru="";
   /** La rubrique parcourue */
   private String rubriqueParcourue="";
   /** Si le déplacement se fait par le fond */
   private boolean deplacementFond=false;
	/** Marges internes de la fenêtre. */
   private Insets margeZoneCliente = new Insets(25,0,0,0);
	//Ecouteur de la fenêtre
   protected WindowAdapter windowListener = new PCodeHost(this);
   /**
    * Registered on the applet only, in the applet branch of ouvrirFenetre. JFrame and ModalFrame
    * hosts get windowListener instead.
    */
   private FocusListener focusListener = new ComponentHost(this);
   /** Messages de la classe */
   private static String[] messages = {xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		   xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		   xorDecode(toXorChars("")),
		   xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		   xorDecode(toXorChars("")),
		   xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		   xorDecode(toXorChars(""))};

//-----------------------------------------------------------------------------
   protected void creerFenetre()
   {
      // Resets all per-opening state, so an instance reopened after ferme starts with empty
      // globals, empty field lists, a fresh title and a fresh return value. ouvrirFenetre calls
      // this first on every opening.
      globalVariables.clear();
      
      barreDeMessage=false;
      jaugeAffichee=false;
      champsNavigables.clear();
      titre = new WDChaine();
      creee=false;
      indiceChampCourant = -1;
      champs.clear();
      // The child list is dropped rather than kept empty, and ajouterFenetreFille recreates it
      // lazily when it is next needed.
      if (fenetresFilles!=null)
      {
			fenetresFilles.clear();
			fenetresFilles=null;
      }
      maxNumTab=1;
      boutonAbandon=null;
      valeurRenvoyee=new WDChaine("");
      
      // The status panel is built on every opening but is not attached yet. setBarreDeMessage adds
      // it to the host content pane once a host exists.
      statusPanel = new StatusPanel(this);
      FlowLayout layoutMessage = new FlowLayout(FlowLayout.LEFT);
      layoutMessage.setVgap(0);
      layoutMessage.setHgap(1);
      statusPanel.setLayout(layoutMessage);

      // A single space keeps the label at text height while no message has been set. afficherJauge
      // swaps this label for the gauge, and masquerJauge swaps them back.
      messageLabel=new JLabel(" ");
      statusPanel.add(messageLabel);
      // masquerJauge restores this same border after afficherJauge replaces it with an empty
      // border.
      statusPanel.setBorder(ArrowBorderFactory.createBorder(4, Color.WHITE, Color.GRAY,0,0));
      jauge = new WDFenetre$WDJaugeBarreDeMessage(this);
      // The container must exist before creerChamps runs, because every later step of
      // ouvrirFenetre and most property setters go through m_conteneur.
      m_conteneur = new WDConteneurFenetre(this);
      //Créé les Champs de la fenêtre
      creerChamps();
   }

//-----------------------------------------------------------------------------
   public void activerEcouteurModification()
   {
   }

//-----------------------------------------------------------------------------
   private void ajouterEcouteurs()
   {
   	// Called from ouvrirFenetre for every opening code except 8, so applet-hosted windows get
   	// neither of these mouse listeners.
   	m_conteneur.getPanel().addMouseMotionListener(new FenetreResizeMotionListener(this));
   	m_conteneur.panneauCadre.addMouseListener(new WindowTitleMouseListener(this));
   }

//-----------------------------------------------------------------------------
  	public void majContexte()
  	{
   }

	//-----------------------------------------------------------------------------
   public void declarerGlobale(WDObjet[] param)
   {
   }

//-----------------------------------------------------------------------------
	public void ouvertureFenetre()
  	{
  		// Runs after the host is built, to reset the container and then apply anchoring with zero
  		// offsets. ouverteAffichee is set last, and ferme checks it to decide whether to dispose
  		// the Swing window.
  		m_conteneur.reinitialiserConteneur();
  		
  		// The container's initial size is shifted by the gap between the restored size and the
  		// design size. Example: with largeurInitiale 400 and largeurRestauree 499,
  		// m_conteneur.largeurInitiale drops by 99.
  		if (tailleRestauree) 
  		{
  			//Ajuster les dimensions initiales du conteneur à la taille restaurée
	  		m_conteneur.largeurInitiale-=largeurRestauree - largeurInitiale;
	  		m_conteneur.hauteurInitiale-=hauteurRestauree - hauteurInitiale;
  		}
  		
  		// The component listener is activated before the anchoring pass, so the sizes computed by
  		// appliquerAncrage are in place first.
  		m_conteneur.activerEcouteurComposant();
  		m_conteneur.appliquerAncrage(0,0,0,0);
  		
  		ouverteAffichee=true;
   }

	//-----------------------------------------------------------------------------
   public void activerEcouteurFocus()
   {
   }

	//-----------------------------------------------------------------------------
   public void modification()
   {
   	// The window is flagged as modified before the inherited modification handling runs.
   	setModifie(true);
   	super.modification();
   }

	//-----------------------------------------------------------------------------
   public JComponent getCompPrincipal()
   {
      // The window's main component is its container panel. getCompConteneur returns null because
      // the window has no enclosing container component.
      return m_conteneur.getPanel();
   }
   
	//-----------------------------------------------------------------------------
   public JComponent getCompConteneur()
   {
   	return null;
   }

	//-----------------------------------------------------------------------------
   // Titre de la fenêtre
   public void setValeur(String valeur)
   {
      // The title is stored even in applet mode, where no native title exists. Otherwise it goes
      // to the modal frame first, then to the plain frame, and with neither an error naming the
      // window is signalled.
      titre.setValeur(valeur);
      if (estApplet())
      	return;

      if(modalFrame != null)
      	modalFrame.setTitle(valeur);
   	else
			if(frame != null)
				frame.setTitle(valeur);
			else
				WDAPIJava.signalerErreur(WDMSG.formater(messages[0],getNom().getString()));
   }

	//-----------------------------------------------------------------------------
	public void setValeur(WDObjet valeur)
	{
		// Same routing as the String overload, with the text taken from
		// valeur.getValeur().getString() for the native title.
		titre.setValeur(valeur);
		if (estApplet())
			return;
		
      if(modalFrame != null)
         modalFrame.setTitle(valeur.getValeur().getString());
      else
      if(frame != null )
         frame.setTitle(valeur.getValeur().getString());
      else
         WDAPIJava.signalerErreur(WDMSG.formater(messages[0],getNom().getString()));
	}

	//-----------------------------------------------------------------------------
   public WDObjet getValeur()
   {
   	// An applet always gets the stored title. Other windows must have a host, and null is returned
   	// only if signalerErreur comes back normally.
   	if (estApplet())
   		return titre;
   	//Lève une exception si la fenêtre n'est pas ouverte
   	if (modalFrame!=null || frame!=null)
   		return titre;
		WDAPIJava.signalerErreur(WDMSG.formater(messages[0],getNom().getString()));
   	return null;
   }
   
   //-----------------------------------------------------------------------------
   public String getNomType()
   {
   	// The type label is looked up through WDMSG from a message key held in the messages table.
   	return WDMSG.getLibelle(messages[8]);
   }

   //-----------------------------------------------------------------------------
   public WDChaine getNomComplet()
   {
   	// A window has no parent (getPere returns null), so its full name is its plain name.
   	return getNom();
   }

   //-----------------------------------------------------------------------------
   public void setImageFond(String filename)
   {
      // A null or empty name clears both the stored name and the panel image. When loading fails,
      // imageFond still records the new name but the panel keeps whatever image it had.
      BufferedImage image;
   	if(filename!=null && !filename.equals(""))
      {
         imageFond=filename;
         image = ImageCache.getScaledImage(filename, 1, 0);
         if (image!=null)
           ((ImagePanel)getConteneur().getPanel()).setImage(image, false);
      	return;
      }
      imageFond="";
      ((ImagePanel)getConteneur().getPanel()).setImage(null, false);
   }

//-----------------------------------------------------------------------------
   public void setImageFond(String filename, int fitMode, int alignType, int flipMode)
   {
      // alignType is stored as the panel's X repeat and flipMode as its Y repeat, each cast to
      // byte, before the image is loaded with those same modes. The fit mode is applied last, so
      // it also runs when the image is cleared.
      ImagePanel imagePanel = (ImagePanel)getConteneur().getPanel();
      imagePanel.setRepeatY((byte)flipMode);
      imagePanel.setRepeatX((byte)alignType);
   	if(filename!=null && !filename.equals(""))
      {
         imageFond=filename;
         BufferedImage image = ImageCache.getScaledImage(filename, flipMode, alignType);
         // A null result from ImageCache is passed through, which leaves the panel without an
         // image.
         imagePanel.setImage(image, false);
      }
      else
      {
         imageFond="";
         ((ImagePanel)getConteneur().getPanel()).setImage(null, false);
      }
      setPositionImage(fitMode);
   }
   
//-----------------------------------------------------------------------------
   public void setImage(String filename)
   {
   }

//-----------------------------------------------------------------------------
   public WDChaine getImage()
   {
   	return new WDChaine();
   }

//-----------------------------------------------------------------------------
   public WDChaine getImageFond()
   {
   	return new WDChaine(imageFond);
   }

   //-----------------------------------------------------------------------------
   // Changement à chaud de l'image de fond (ce n'est pas une propriété)
   public boolean changerImageFond(String cheminImage,int alignement)
   {
		// A null or empty path returns false without touching the panel or the stored file name.
		if (cheminImage == null || cheminImage.equals(""))
		{
			return false;
		}
		// The reload reuses the panel's current alignment and repeat values as the fitMode,
		// alignType and flipMode arguments. The requested alignement is then applied on top with
		// applyFitMode.
		ImagePanel panel=(ImagePanel)getConteneur().getPanel();
		setImageFond(cheminImage,panel.getAlignment(),panel.getRepeatY(),panel.getRepeatX());

		//Appliquer les modes à chaud
		panel.applyFitMode(alignement);
		
		// True is returned only when an image ended up loaded in the panel after the reload.
		if (panel.getImage()!=null)
		{
			panel.repaint();
			return true;
		}
		return false;
   }

	//-----------------------------------------------------------------------------
	protected void setPositionImage(int newFit)
   {
		// Does nothing while no container exists, for example before creerFenetre has run.
		if (getConteneur()!=null)
		{
			ImagePanel panel = (ImagePanel)getConteneur().getPanel();
			panel.setFitModeAndAlign(newFit);
		}
   }
	
//-----------------------------------------------------------------------------
	protected void setSymetrieImage(int newSymetrie)
	{
		// The symmetry is stored as the panel's X repeat. The flip is applied to the image
		// currently shown in the panel, without reloading it from imageFond.
		if (getConteneur()!=null)
		{
			ImagePanel panel = (ImagePanel)getConteneur().getPanel();
			panel.setRepeatX((byte)newSymetrie);
			
			//Mettre à jour l'image si elle est chargée
			BufferedImage image = panel.getImage();
			if (image!=null)
			{
				image=ImageTools.applyFlipMode(image, newSymetrie);
				panel.setImage(image,false);
			}
		}
	}

//-----------------------------------------------------------------------------
	protected void setTransparenceImage(int newTransparence)
	{
		// The transparency mode is stored as the panel's Y repeat, and the corner treatment is
		// applied to the image currently loaded in the panel.
		if (getConteneur()!=null)
		{
			ImagePanel panel = (ImagePanel)getConteneur().getPanel();
			panel.setRepeatY((byte)newTransparence);
			
			//Mettre à jour l'image si elle est chargée
			BufferedImage image = panel.getImage();
			if (image!=null)
			{
				image=ImageTools.applyCornerMode(image, newTransparence);
				panel.setImage(image,false);
			}
		}
	}

	//-----------------------------------------------------------------------------
   // Accesseurs
   public WDProjet getProjet()
   {
      return projet;
   }
   
	//-----------------------------------------------------------------------------
   public void setProjet(WDProjet projet)
   {
      this.projet = projet;
   }

	//-----------------------------------------------------------------------------
   public ChildrenContainer getConteneur()
   {
      // The container is created and owned by creerFenetre, so setConteneur ignores its argument.
      return m_conteneur;
   }

	//-----------------------------------------------------------------------------
   public void setConteneur(ChildrenContainer conteneur)
   {
   }

	//-----------------------------------------------------------------------------
   // Propriété Plan de la fenêtre
   public void setPlan(int plan)
   {
      // The plane is recorded on the window and pushed to the container so that its children
      // follow it.
      this.plan = plan;
      getConteneur().majPlan(plan);
   }

//-----------------------------------------------------------------------------
   public WDEntier getPlan()
   {
      return new WDEntier(plan);
   }
   
//-----------------------------------------------------------------------------
   // Propriété Etat de la fenêtre
   public void setEtat(int etat)
   {
      // States 1, 0, 4 and 2 are stored in etat, while 16 and 16384 store 0 through the recursive
      // setEtat(0) call. Any other value leaves everything unchanged. States 1, 0 and 4 use
      // glassPane, so they require an opened window.
      switch(etat)
      {
         case 1:
            this.etat=etat;
            glassPane.afficheSeul(true);
            break;
         case 4:
         case 0:
            this.etat=etat;
            getFenetre().setEnabled(true);
            glassPane.afficheSeul(false);
            break;
         case 2:
            this.etat=etat;
            setVisible(false);
            break;
         // Hidden is not stored as a state: the window is re-enabled and then moved to
         // (-4000,-4000), and getEtat recognises those coordinates.
         case 16:
            setEtat(0);
            if (getFenetre()!=null)
               //Déplacer la fenêtre en dehors de l'écran
               getFenetre().setLocation(-4000,-4000);
            break;
         // Resets to the normal state and then shows the frame again. Example: after setEtat(16),
         // calling setEtat(16384) leaves etat at 0 and the window visible.
         case 16384:
            setEtat(0);
            setVisible(true);
            break;
      }
   }

//-----------------------------------------------------------------------------
   // Lecture de l'état
   public WDEntier getEtat()
   {
      //Traiter la cas de Caché
      if (getFenetre()!=null)
      {
         // Both coordinates must be exactly -4000 to report 16. This is the location set by
         // setEtat(16) and by positionnerFenetre in mode 5.
         Point point = getFenetre().getLocation();
         if (point.x==-4000 && point.y==-4000)
            return new WDEntier(16);
      }
      return super.getEtat();
   }
   
   
//-----------------------------------------------------------------------------
   // Applique une propriété visible à la fenêtre
   public void setVisible(boolean actif)
   {
      // Only the non-modal frame has its Swing visibility changed. For a modal window only the
      // flag is updated.
      visible = actif;
      if(frame != null)
         frame.setVisible(actif);
   }

//-----------------------------------------------------------------------------
   public WDBooleen getVisible()
   {
      return new WDBooleen(visible);
   }

//-----------------------------------------------------------------------------
   public void setVisibleInitial(boolean actif)
   {
   	// Changing the initial visibility after creation signals an error. The assignment below still
   	// runs if signalerErreur returns.
   	if (isFenetreCree())
   	{
   		WDAPIJava.signalerErreur(WDMSG.formater(messages[7], WDMSG.getNomPropriete(messages[6])));
   	}
   	visibleInitial=actif;
   }

//-----------------------------------------------------------------------------
   // Objet natif
	//-----------------------------------------------------------------------------
   public WDObjet getElement(String nomElement)
   {
		//Si le nom fait référence à un objet du conteneur de la fenêtre
		if (getConteneur() != null)
		{
			//on le renvoie s'il existe
			WDElement element = getConteneur().getFilsDirect(nomElement);
			// Direct children of the container take priority over the inherited lookup for the
			// same name.
			if (element!=null)
				return element;
		}
		
		return super.getElement(nomElement);
   }
   
// Accès à la valeur renvoyée par la fenêtre
//-----------------------------------------------------------------------------
   public void setValeurRenvoyee(WDObjet valeur)
   {
      // The value set here is what getValeurRenvoyee returns. creerFenetre resets it to an empty
      // WDChaine on each opening.
      valeurRenvoyee = valeur;
   }

//-----------------------------------------------------------------------------
   public WDObjet getValeurRenvoyee()
   {
      return valeurRenvoyee;
   }

//-----------------------------------------------------------------------------
   // Chercher une variable globale
   public WDObjet chercheVariableGlobale(String nomVar)
   {
      // Names are lower-cased on both insert and lookup, so lookups ignore case. A null name
      // throws NullPointerException, and the map is cleared by creerFenetre on each opening.
      return (WDObjet) globalVariables.get(nomVar.toLowerCase());
   }

//-----------------------------------------------------------------------------
   // Ajouter une variable globale
   public void ajouterVariableGlobale(String nomVar, WDObjet object)
   {
      globalVariables.put(nomVar.toLowerCase(), object);
   }

//-----------------------------------------------------------------------------
   // Non supporté
   public WDContainer getPere()
   {
      // A window has no container parent, so null is returned.
      return null;
   }

//-----------------------------------------------------------------------------
   public boolean isFenetre()
   {
      return true;
   }

//-----------------------------------------------------------------------------
   public boolean getModale()
   {
   	// Returns true only when a modal frame exists. A closed window and a non-modal one both give
   	// false.
   	if(modalFrame != null)
         return true;
      else
      if(frame != null)
         return false;

      return false;
   }

	//-----------------------------------------------------------------------------
   public JComponent getFirstFocusedComponent()
   {
   	// premierFocus is a blank JButton placed in the host before the frame panel. It receives focus
   	// at display time, before a real field is chosen.
   	return  premierFocus;
   }
   
//-----------------------------------------------------------------------------
   public void verifierOuverte()
   {
      // Signals an error naming the window unless estOuverte reports a host.
      if (!estOuverte())
      	WDAPIJava.signalerErreur(WDMSG.formater(messages[0],getNom().getString()));
   }

//-----------------------------------------------------------------------------
   public boolean estOuverte()
   {
   	// A window counts as open when it has a modal frame, a plain frame, or an applet marked as
   	// opened.
   	return modalFrame!=null || frame!=null || appletOuverte;
   }

   //-----------------------------------------------------------------------------
   public boolean estOuverteEtAffichee()
   {
   	// Set at the end of ouvertureFenetre and cleared by ferme, which disposes the Swing window
   	// only while this is true.
   	return ouverteAffichee;
   }

	//-----------------------------------------------------------------------------
   /**
    * Indique si la fenêtre a été créée */
   public final boolean estCreee()
   {
   	// Set by ouvrirFenetre once the window and its children are initialised, and cleared again by
   	// creerFenetre.
   	return creee;
   }
   
   /**
    * This overridable hook forwards to the final estCreee, and setVisibleInitial consults it.
    */
   protected boolean isFenetreCree()
   {
   	return estCreee();
   }

//-----------------------------------------------------------------------------
   public WDChaine getTitre()
   {
      // Returns the live title object rather than a copy, so changes made by callers affect the
      // stored title.
      return titre;
   }

//-----------------------------------------------------------------------------
   public void setTitre(String val)
   {
      //Fenêtre déjà ouverte
      if(modalFrame!= null || frame != null)
			setValeur(val);
      else
      	titre = new WDChaine(val);
   }

//-----------------------------------------------------------------------------
   public static void setTitreSuivant(String titre)
   {
   	// Stores a one-shot title for the next window opened in the application, shared by all
   	// instances.
   	titreSuivant=titre;
   }

//-----------------------------------------------------------------------------
   public static String getTitreSuivant()
   {
   	// Reading the title also clears it, so only the first ouvrirFenetre after setTitreSuivant
   	// picks it up.
   	String str=titreSuivant;
   	titreSuivant=null;
   	return str;
   }

//-----------------------------------------------------------------------------
   public WDChaine getLibelle()
   {
      return titre;
   }

//-----------------------------------------------------------------------------
   public void setLibelle(String valeur)
   {
      // Goes through setValeur, so it signals an error when the window has no host.
      setValeur(valeur);
   }

//-----------------------------------------------------------------------------
   public WDEntier getLigne()
   {
   	// Reads the live Swing Y coordinate rather than the stored ligne field.
   	Window fenetre=getFenetre();
   	if (fenetre!=null)
   		return new WDEntier(fenetre.getY());
   	
      //Lever une exception car la fenêtre n'est pas ouverte
      WDAPIJava.signalerErreur(WDMSG.formater(messages[0],getNom().getString()));
      return null;
   }

//-----------------------------------------------------------------------------
   public WDEntier getColonne()
   {
   	// Reads the live X coordinate. A closed window signals a fixed message rather than one naming
   	// the window.
   	Window fenetre=getFenetre();
   	if (fenetre!=null)
   		return new WDEntier(fenetre.getX());
      
      //Lever une exception car la fenêtre n'est pas ouverte
      WDAPIJava.signalerErreur(WDMSG.getMessage(messages[10]));
      return null;
   }

//-----------------------------------------------------------------------------
   protected int _getLargeur()
   {
   	// Returns the live frame width, or 0 after signalling an error if signalerErreur returns.
   	Window fenetre=getFenetre();
   	if (fenetre!=null)
   		return fenetre.getWidth();
   	
      //Lever une exception car la fenêtre n'est pas ouverte
      WDAPIJava.signalerErreur(WDMSG.getMessage(messages[10]));
      return 0;
   }

	//-----------------------------------------------------------------------------
	protected int _getLargeurMin()
   {
      // -1 means no minimum was set, and the design width is used instead. Example: largeurMin -1
      // and largeurInitiale 640 give 640.
      if (largeurMin == -1) 
      	return largeurInitiale;
      else 
      	return largeurMin;
   }

//-----------------------------------------------------------------------------
   protected int _getHauteur()
   {
   	Window fenetre=getFenetre();
   	if (fenetre!=null)
   		return fenetre.getHeight();
      
      //Lever une exception car la fenêtre n'est pas ouverte
      WDAPIJava.signalerErreur(WDMSG.getMessage(messages[10]));
      return 0;
   }
   
//-----------------------------------------------------------------------------
   protected int _getHauteurMin()
   {
      // Same fallback as _getLargeurMin, using hauteurInitiale when hauteurMin is -1.
      if (hauteurMin == -1) 
      	return hauteurInitiale;
      else 
      	return hauteurMin;
   }
   
	//-----------------------------------------------------------------------------
	public Dimension getDimensionNonMaximisee()
	{
   	// Returns the live Dimension that restaurerTailleEtPosition fills and
   	// setDimensionNonMaximiseeOf can replace.
   	return dimensionNonMaximisee;
   }
	
	//-----------------------------------------------------------------------------
	public Point getPositionNonMaximisee()
	{
   	return positionNonMaximisee;
   }

	//-----------------------------------------------------------------------------
	protected void setMargeZoneCliente(int nord, int sud,int est,int ouest)
	{
		// The argument order is north, south, east, west, so est goes to right and ouest to left.
		// The default margin is 25 pixels at the top only.
		margeZoneCliente.top=nord;
		margeZoneCliente.bottom=sud;
		margeZoneCliente.left=ouest;
		margeZoneCliente.right=est;
	}

   // Applique la propriété Barre de titre
	//-----------------------------------------------------------------------------
	protected void setBarreDeTitre(boolean actif)
	{
		// Must be set before opening, because ouvrirFenetre uses barreTitre to make the host
		// undecorated, and installerMenu uses it to choose where the menu bar goes.
		barreTitre = actif;
	}

//-----------------------------------------------------------------------------
   protected void setTypeCadre(int aspect)
   {
   	// Ignored for applets. Types 0 and 3 draw a raised border of 6 or 10 pixels only when there is
   	// no title bar. Type 1 removes the title bar and draws a black line, type 2 only removes it,
   	// and other values do nothing.
   	if (estApplet())
   		return;
   	
   	switch (aspect)
		{
			case 0 :
				if (!barreTitre)
				{
					m_conteneur.panneauCadre.setBorder(ArrowBorderFactory.createBorder(6, SystemColor.control, SystemColor.controlShadow, 0, 0));
				}
				break;
			// Because type 1 clears barreTitre, a later setTypeCadre(0) replaces the black line
			// with the 6-pixel border.
			case 1 :
				setBarreDeTitre(false);
				m_conteneur.panneauCadre.setBorder(BorderFactory.createLineBorder(Color.BLACK));
				break;
			case 2 :
				setBarreDeTitre(false);
				break;
			case 3 :
				if (!barreTitre)
				{
					m_conteneur.panneauCadre.setBorder(ArrowBorderFactory.createBorder(10, SystemColor.control, SystemColor.controlShadow, 0, 0));
				}
				break;
		}
   }

   //-----------------------------------------------------------------------------
	protected void setPoigneeRedimensionnement(String cheminImage)
   {
		// Does nothing for a non-resizable window, a null path or an applet. An empty path uses
		// the built-in grip icon.
		if (!redimensionnable || cheminImage==null || estApplet())
			return;
		
		Image image=null;
		if (cheminImage.equals(""))
			image=IconResources.getIconePoignee().getImage();
		else
			image=ImageCache.loadImage(cheminImage);
		
		if (image!=null)
		{
			// The path is recorded only when the image loaded, so setBarreDeMessage(false) can
			// reinstall the same grip later.
			poignee=cheminImage;
			m_conteneur.panneauCadre.setOverlay(image);
		}
   }

	//-----------------------------------------------------------------------------
	public void setBarreDeMessage(boolean actif)
	{
		// Before a host exists only the flag changes. ouvrirFenetre calls this again with true
		// once the frame, modal frame or applet layout is built.
		barreDeMessage=actif;
		if(actif)
		{
			if(modalFrame != null)
			{
				// The panel is attached with a layout constraint from the messages table, and the
				// content pane is revalidated so the layout makes room for it.
				modalFrame.getContentPane().add(statusPanel, messages[9]);
				modalFrame.getContentPane().validate();
			}
			else
				if(frame != null)
				{
					frame.getContentPane().add(statusPanel, messages[9]);
					frame.getContentPane().validate();
				}
			// The grip overlay is removed while the status bar is shown.
			m_conteneur.panneauCadre.setOverlay((Image)null);
		}
		else
		{
			if(modalFrame != null)
			{
				modalFrame.getContentPane().remove(statusPanel);
				modalFrame.getContentPane().validate();
			}
			else
				if(frame != null)
				{
					frame.getContentPane().remove(statusPanel);
					frame.getContentPane().validate();
				}
			// Hiding the bar reinstalls the grip image that was last loaded successfully, if there
			// was one.
			if (poignee!=null)
				setPoigneeRedimensionnement(poignee);
		}
	}

	//-----------------------------------------------------------------------------
	public WDBooleen getBarreDeMessage()
	{
		return new WDBooleen(barreDeMessage);
	}

//-----------------------------------------------------------------------------
   public void setBulle(String info)
   {
      // The tooltip is also set on the container's main component, so hovering over the window
      // body shows it.
      super.setBulle(info);
      ToolTips.setToolTip(m_conteneur.getCompPrincipal(), info);
   }

	//-----------------------------------------------------------------------------
	public void setLargeurInitiale(int widthP)
	{
		// The design width is mirrored into the container so that its anchoring uses the same
		// reference size.
		largeurInitiale = widthP;
		m_conteneur.setLargeurInitiale(widthP);
	}

	//-----------------------------------------------------------------------------
	// Applique une propriété hauteur à la fenêtre
	public void setHauteurInitiale(int heightP)
	{   
		// Only the first assignment, while hauteurInitiale is still 0, can add 7 pixels, and only
		// when a desktop property named in the messages table is Boolean.TRUE. Example: 400
		// becomes 407, and later calls keep their value unchanged.
		if (hauteurInitiale==0)
		{
			if (Boolean.TRUE.equals(Toolkit.getDefaultToolkit().getDesktopProperty(messages[2])))
				heightP+=7;
		}
		hauteurInitiale=heightP;
		m_conteneur.setHauteurInitiale(heightP);
	}

//-----------------------------------------------------------------------------
   public void setXInitial(int x_initial)
   {
      // Setting both the initial and the current column keeps them equal, so positionnerFenetre
      // uses the positionFenetre mode rather than an explicit move.
      colonneInitiale = x_initial;
      colonne = x_initial;
   }

	//-----------------------------------------------------------------------------
   public void setYInitial(int y_initial)
   {
      ligneInitiale = y_initial;
      ligne = y_initial;
   }
   
	//-----------------------------------------------------------------------------
   // Propriété Colonne
   public void setX(int x)
   {
      // Moves the live window while keeping its current Y, and requires a host. Since colonne then
      // differs from colonneInitiale, a later positionnerFenetre keeps these coordinates.
      colonne = x;
      getFenetre().setLocation(x,getY().getInt());
   }

//-----------------------------------------------------------------------------
   public void setColonne(int x)
   {
      setX(x);
   }

//-----------------------------------------------------------------------------
   // Propriété Ligne
   public void setY(int y)
   {
      // Counterpart of setX for the row: the live window is moved while keeping its current X.
      ligne = y;
      getFenetre().setLocation(getX().getInt(),y);
   }

//-----------------------------------------------------------------------------
   public void setLigne(int y)
   {
      setY(y);
   }

//-----------------------------------------------------------------------------
   // Propriété Couleur du texte
   public void setCouleur(int couleur)
   {
      // The text and background colours belong to the container, so both the setters and the
      // getters delegate to it.
      m_conteneur.setCouleur(couleur);
   }

//-----------------------------------------------------------------------------
   public WDEntier getCouleur()
   {
      return m_conteneur.getCouleur();
   }

//-----------------------------------------------------------------------------
   // Propriété Couleur du fond
   public void setCouleurFond(int couleur)
   {
      m_conteneur.setCouleurFond(couleur);
   }

//-----------------------------------------------------------------------------
   public WDEntier getCouleurFond()
   {
   	return m_conteneur.getCouleurFond();
   }

//-----------------------------------------------------------------------------
   // Numero d'ordre de navigation de la fenêtre
   public WDEntier getNumTab()
   {
   	// A window has no navigation order, so reading or writing NumTab reports a property-call error
   	// with the property name taken from the messages table.
   	erreurAppelPropriete(WDMSG.getNomPropriete(messages[11]));
      return null;
   }
   
//-----------------------------------------------------------------------------
   public void setNumTab(int val)
   {
   	erreurAppelPropriete(WDMSG.getNomPropriete(messages[11]));
   }

//-----------------------------------------------------------------------------
   public void setAltitude(int val)
   {
   	// Altitude is not supported on a window either, and both accessors report the same kind of
   	// property-call error.
   	erreurAppelPropriete(WDMSG.getNomPropriete(messages[1]));
   }

	//-----------------------------------------------------------------------------
   public WDEntier getAltitude()
   {
   	erreurAppelPropriete(WDMSG.getNomPropriete(messages[1]));
      return null;
   }

	//-----------------------------------------------------------------------------
   protected void setGroupe(WDGroupe groupe)
   {
   	// A window cannot belong to a group, so both group accessors report an error.
   	erreurAppelPropriete(WDMSG.getNomPropriete(messages[5]));
   }

	//-----------------------------------------------------------------------------
   public WDChaine getGroupe()
   {
   	erreurAppelPropriete(WDMSG.getNomPropriete(messages[5]));
   	return null;
   }

	
	//-----------------------------------------------------------------------------
	protected void appliquerCouleurFond(Color couleur)
	{
		// Background painting is handled entirely by the container.
		m_conteneur.appliquerCouleurFond(couleur);
	}

	//-----------------------------------------------------------------------------
	protected void appliquerCouleurFondTransparent()
	{
		m_conteneur.appliquerCouleurFondTransparent();
	}

//-----------------------------------------------------------------------------
   public int getNbFenetreOuverte()
   {
   	// The count is static and shared by every window. ouvrirFenetre increments it after its
   	// re-entry guard, and ferme decrements it.
   	return openCount;
   }

//-----------------------------------------------------------------------------
   public WDElement getMonParent()
   {
   	// A window is its own parent for code that walks up through getMonParent.
   	return this;
   }
   
	//-----------------------------------------------------------------------------
	/**
	 * initialise le fichier parcouru
	 */
	public void setFichierParcouru(String fichier)
	{
		fichierParcouru=fichier;
	}

	//-----------------------------------------------------------------------------
	/**
	 * renvoie le fichier parcouru
	 */
	public WDChaine getFichierParcouru()
	{
		// The WD accessor wraps the value in a new WDChaine on each call, while
		// _getFichierParcouru returns the raw String.
		return new WDChaine(fichierParcouru);
	}  
	
	public final String _getFichierParcouru()
	{
		return fichierParcouru;
	}

	//-----------------------------------------------------------------------------
	/**
	 * initialise la rubrique parcourue
	 */
	public void setRubriqueParcourue(String rubrique)
	{
		rubriqueParcourue=rubrique;
	}

	//-----------------------------------------------------------------------------
	/**
	 * renvoie la rubrique parcourue
	 */
	public WDChaine getRubriqueParcourue()
	{
		// Same pair of accessors as for the browsed file: a fresh WDChaine here, and the raw
		// String from _getRubriqueParcourue.
		return new WDChaine(rubriqueParcourue);
	} 
	
	public String _getRubriqueParcourue()
	{
		return rubriqueParcourue;
	}
	
	//-----------------------------------------------------------------------------
	 /**
    * Renvoie la fenêtre d'affichage
    * @return la fenêtre d'affichage
    */
   public Window getFenetre()
	{
		// In applet mode a new, unshown JFrame is returned on each call, so position and size
		// reads come from that frame. Otherwise the modal frame comes before the plain frame, and
		// null is returned when the window is closed.
		JFrame f=null;
		if (estApplet())
			return new JFrame();
		
		if(modalFrame!= null)
		   f = modalFrame;
		else
		   if(frame != null)
		      f = frame;
		return f;
	}
	
	//-----------------------------------------------------------------------------
	public WDFenetre getFenetreMere()
	{
		return fenetreMere;
	}
	
	//-----------------------------------------------------------------------------
	public WDFenetre getWDFenetreThis()
	{
	   return this;
	}
	
	//-----------------------------------------------------------------------------
	public void centrer()
   {
		// Centres on the screen by passing null to setLocationRelativeTo.
		Window f=getFenetre();
   	if (f!=null)
      	f.setLocationRelativeTo(null);
      else
      	WDAPIJava.signalerErreur(WDMSG.formater(messages[0],getNom().getString()));
   }
	
	//-----------------------------------------------------------------------------
	public void setTailleChamp(int p_largeur, int p_hauteur)
   {
		// Resizes the live window. Exceptions thrown by validate are swallowed, so the new size
		// stays even if layout fails.
		Window f=getFenetre();
   	if (f!=null)
   	{
   		f.setSize(p_largeur,p_hauteur);
	   	try
      	{
	   		f.validate();
      	}
      	catch(Exception e)
      	{
      	}
   	}
   	else
   		WDAPIJava.signalerErreur(WDMSG.formater(messages[0],getNom().getString()));
   }
	
	//-----------------------------------------------------------------------------
   public void setAlias(String p_alias)
	{
		// Changes the alias without checking whether it is already registered.
		modifAliasFenetre(p_alias, false);
	}

   //-----------------------------------------------------------------------------
   public boolean modifAliasFenetre(String p_alias, boolean p_modif)
	{
	   // With p_modif true an alias already registered makes the call return false with nothing
	   // changed, including an alias equal to the current one. Otherwise the old alias is
	   // unregistered, the new one is stored, and it is registered unless it is null or empty.
	   WDProjet projetEnCours=WDAppelContexte.getContexte().getProjetEnCours();
		//Si l'alias existe déjà et que la vérification est demandée
		if (p_modif && projetEnCours.aliasFenetreExiste(p_alias))
			return false;
			
		if (alias!=null && (!alias.equals("")))
			projetEnCours.supprimerAliasFenetre(alias);
		alias=p_alias;
		if (p_alias!=null && (!p_alias.equals("")))
		   projetEnCours.ajouterAliasFenetre(p_alias, this);
		return true;
	}

   //-----------------------------------------------------------------------------
	public WDChaine getAlias()
	{
		return new WDChaine(alias);
	}
	
	//-----------------------------------------------------------------------------
	public String _getAlias()
	{
		return alias;
	}


	//-----------------------------------------------------------------------------
   /** Mémorise le champ précédent */
	public final void setChampPrecedent(String champ)
	{
		champPrecedent=champ;
	}

	//-----------------------------------------------------------------------------
	/** Renvoie le champ précédent */
	public final String getChampPrecedent()
	{
		return champPrecedent;
	}

   /**
    * Empty hook called at the end of creerFenetre, after the container exists.
    */
   protected void creerChamps()
   {
   }

   //-----------------------------------------------------------------------------
   public void ouvreSoeur()
   {
      // Code 2 takes the non-modal frame branch of ouvrirFenetre, and code 1 below takes the modal
      // branch.
      ouvrirFenetre(2);
   }

   //-----------------------------------------------------------------------------
   public void ouvre()
   {
      ouvrirFenetre(1);
   }
   
//-----------------------------------------------------------------------------
   public WDFenetre ouvre(int code, String alias, int x, int y, boolean focus,boolean amener, WDObjet[] param)
   {
   	// When this instance is already open, a fresh instance of the runtime class is created with
   	// its no-argument constructor and opened instead. The parameters are stored on this instance.
   	WDFenetre wdFenetre = this, wdFenetreCourante=null;   	
   	parametres = param;
   	
		//Ouverture d'une nouvelle instance
		if (estOuverte())
		{
		   try
		   {
		      wdFenetre = (WDFenetre)getClass().newInstance();
		   }
		   catch(Exception e)
		   {
		   	WDAPIJava.signalerErreur(WDMSG.formater(messages[4],getNom().getString()));
		   }
		}
		
		// Code 4 registers the opened window as a child of the window currently running, so that
		// ferme on that parent also closes it.
		if (code == 4)
		{
			wdFenetreCourante = WDAppelContexte.getContexte().getFenetreEnCours();
			//Ajout de la fenêtre fille à la fenêtre propriétaire
			if (wdFenetreCourante!=null)
				wdFenetreCourante.ajouterFenetreFille(wdFenetre);
		}
		
		//initialise la position de la fenêtre
		int position[] = new int[4];
		
		// la position est calculée si l'une des coordonnées n'est pas spécifiée
		if(x == -1 || y == -1)
      {
         // When x or y is -1, this instance's initial coordinates and position mode are used.
         // Explicit coordinates force mode 0.
         position[0] = colonneInitiale;
         position[1] = ligneInitiale;
         position[2] = positionFenetre;
      }
		else
		{
         position[0] = x;
         position[1] = y;
         position[2] = 0;
		}
		// The fourth slot stays 0 unless focus is false. ouvrirFenetre reads it back into its
		// local focus flag.
		if( !focus )
			position[3] = 1;
		
		wdFenetre.setPositionInitiale(position);
		wdFenetre.setAlias(alias);
		wdFenetre.ouvrirFenetre(code);
		
		// The front and focusable handling uses this instance's window, which may differ from
		// wdFenetre when a new instance was opened.
		JFrame f=(JFrame)getFenetre();
		if (f!=null)
		{
			if (amener)
				f.toFront();
			f.setFocusableWindowState(true);
		}
		
		return wdFenetre;
   }
   
   //-----------------------------------------------------------------------------
   public void ajouterFenetreFille(WDFenetre p_fenetre)
	{
		// Null is ignored. Children are held through WeakReference, so the list does not keep a
		// child object reachable, and the child receives this window through setFenetre.
		if (p_fenetre==null)
			return;
		
		if (fenetresFilles==null)
			fenetresFilles=new ArrayList();
		fenetresFilles.add(new WeakReference(p_fenetre));
		p_fenetre.setFenetre(this);
	}

	//-----------------------------------------------------------------------------
	public void setApplet(JApplet applet)
	{
		this.applet=applet;
	}

	//-----------------------------------------------------------------------------
	public boolean estApplet()
	{
		// Many methods check this to skip title, frame type, grip, positioning and maximise
		// handling for applet-hosted windows.
		return applet!=null;
	}
	
//-----------------------------------------------------------------------------
   // Ouverture de la fenêtre
   private void ouvrirFenetre(int code)
   {
   	try
      {
	   	// A FatalError raised anywhere in this sequence, for example when ferme interrupts the
	   	// running handler, is caught at the end and simply stops the opening.
	   	creerFenetre(); // crée les champs fils de la fenêtre
	   	initialiserObjet(); // puis initialise la fenêtre
	     	m_conteneur.initialiserObjet(); // enfin initialise les champs fils
	     	
	      //La fenêtre est considérée comme créé
	      creee=true;
	      
	      //Maj l'origine
	      m_conteneur.setLigne(0);
	      m_conteneur.setColonne(0);
   
	      // finOuverture stays false until the opening PCode has run, and getFinOuverture exposes
	      // that phase.
	      finOuverture=false;
	      if (code!=8)
	      	ajouterEcouteurs();
   
	      //Position de la fenêtre et titre
	      boolean focus = true;
	      //Est-ce que la fenêtre a un nouveau titre donné à sa création
	      String nouveauTitre=getTitreSuivant();
	      // Consumes the one-shot title set through setTitreSuivant.
	      if (nouveauTitre!=null)
	      	setTitre(nouveauTitre);
	      
	      //Si une position initiale a été donnée via ouvre
	      if( positionInitiale != null )
	      {
	         // The coordinates passed to ouvre are applied and then dropped, so a later opening
	         // without them falls back to the design values.
	         setXInitial(positionInitiale[0]);
	         setYInitial(positionInitiale[1]);
	         positionFenetre = positionInitiale[2];
	         focus = positionInitiale[3] == 1 ? true : false;
	         positionInitiale = null;
	      }
	      
	      //La fenêtre est déjà ouverte
	  		if(modalFrame != null || frame != null)
	  			return;
   
	      //Mise à jour de l'ordre de navigation du conteneur
	      getConteneur().majOrdreNavigation(this);
		    // The counter is raised only past the guard for an existing host, which keeps it
		    // paired with the decrement in ferme.
		    openCount++;
		    
		    //ouverture Modale
		    if (code==1)
		    {
		    	//Créé une Frame Modale
		    	WDFenetre fenParent = WDAppelContexte.getContexte().getFenetreEnCours();
		    	// The window running the code becomes the mother and owner of the modal frame.
		    	// When GFI is active it is greyed, and ferme removes that greying. Without a
		    	// running window a new JFrame is used as owner.
		    	if (fenParent!=null)
		      {
	   		   setFenetre(fenParent);
            	//Grisage de la fenêtre parent si gfi est activé
               if (fenParent.getGFI() && fenParent.getGlassPane() != null)
               	fenParent.getGlassPane().activerGFI();
	         	// The mother's host is cast to JFrame to serve as the owner of the modal frame.
	         	modalFrame = new ModalFrame((JFrame)fenParent.getFenetre(), titre.getString(), true);
		      }
		       else
		          modalFrame = new ModalFrame(new JFrame(), titre.getString(), true);
		       modalFrame.getContentPane().setLayout(new BorderLayout());
		       // Decoration must be chosen before the frame is displayed, and it is removed when
		       // there is no title bar.
		       modalFrame.setUndecorated(barreTitre==false);
	      
		       // premierFocus is added before the frame panel, which gets a layout constraint from
		       // the messages table.
		       modalFrame.getContentPane().add(premierFocus);
		       modalFrame.getContentPane().add(m_conteneur.panneauCadre,messages[3]);
		       // Re-applies the status bar now that a content pane exists to hold it.
		       if (barreDeMessage)
		       	setBarreDeMessage(true);
		      
		       modalFrame.setSize(largeurInitiale, hauteurInitiale);
		       modalFrame.setResizable(redimensionnable);
		       // The Swing close button does not dispose the frame by itself. Closing is left to
		       // the listeners added next and to ferme.
		       modalFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			    modalFrame.addWindowListener(windowListener);
			    modalFrame.addComponentListener(new FenetreBoundsListener(this));
			   
			    // installerMenu and the glass pane need a host, so they come after the modal frame
			    // is built.
			    installerMenu();
			    glassPane = new WDFenetre$WDGlassPane(this);
			   
			    // initPCode is paired with finPCode in finally, so the call context is restored
			    // even when declarerGlobale fails. ferme(false, e) skips the closing PCode and
			    // rethrows e, so the exception leaves this method.
			    WDAppelContexte.getContexte().initPCode(116, this);
			    try
			    {
			    	declarerGlobale(parametres);
			    }
			    catch(WDException e)
			    {
			      ferme(false,e);
			    }
			    finally
			    {
			      WDAppelContexte.getContexte().finPCode();
			    }
			   
			    // Reached with a closed window only when the window was closed during the call
			    // without an exception reaching here.
			    if(!estOuverte()) return;  // erreur lors de l'ouverture
			   
			    // The modal frame is displayed through ModalFrame.afficher. This branch calls
			    // neither positionnerFenetre nor restaurerTailleEtPosition directly.
			    modalFrame.afficher(this);
		    }
		   // ouverture création d'une frame
	    	else
	    	{
    			//Ouverture dans un JApplet
    			if (code==8)
	    		{
	    			// Code 8 needs setApplet to have been called first. Without an applet the
	    			// method returns here.
	    			if (applet==null)
	    				return;
	    			
		    		// appletOuverte is what makes estOuverte report true for an applet-hosted
		    		// window.
		    		appletOuverte=true;
		    		WDFenetre fenParent = WDAppelContexte.getContexte().getFenetreEnCours();
		    		// The mother becomes the running window's own mother, not the running window
		    		// itself.
		    		if (fenParent!=null && fenParent.getFenetreMere()!=null)
      		      setFenetre(fenParent.getFenetreMere());
		    		applet.getContentPane().setLayout(new BorderLayout());
		    		applet.getContentPane().add(premierFocus);
		    		applet.getContentPane().add(m_conteneur.panneauCadre,messages[3]);
		    		// A WindowRepaintThread is started for this window before focus is placed on
		    		// premierFocus.
		    		WindowRepaintThread t = new WindowRepaintThread(this);
		    		t.start();
		    		premierFocus.requestFocusInWindow();
		    		applet.addFocusListener(focusListener);
		    		//Affichage de la barre de message
	    			if (barreDeMessage)
			    		setBarreDeMessage(true);
			    	installerMenu();
			        
			    	//Créer une glassPane
			    	glassPane=new WDFenetre$WDGlassPane(this);
			    	
			    	//Exécuter le PCode d'ouverture
              WDAppelContexte.getContexte().initPCode(116, this);
              try
              {
              	declarerGlobale(parametres);
              } 
              catch (WDException wde)
              {
	            	ferme(false,wde);
              }
              finally
              {
	            	WDAppelContexte.getContexte().finPCode();
              }
			      
			       //L'ouverture de la fenêtre a échoué
			       if(!estOuverte())
			         return;
			      
			      // Marks the end of the opening phase before the container PCodes run.
			      finOuverture = true;
			      
			      // puis les pCodesInitHalo ( Avant/Après Création)
			      try
			      {
			         // The container PCodes run in the order 14, 118, 35. Any WDException closes
			         // the window through ferme(false, …), which rethrows it.
			         getConteneur().appelPCode(14);
			         getConteneur().appelPCode(118);
			         getConteneur().appelPCode(35);
			         
			      }
			      catch(WDException wde)
			      {
				      ferme(false,wde);
			      }
			       //L'ouverture de la fenêtre a échoué
			       if(!estOuverte())return;
			      
			      // Saved field values are restored before anchoring and before the window's own
			      // PCode 14.
			      getConteneur().restaurerValeur();
			      
			      //Exécuter les PCodes d'ancrages
			     ouvertureFenetre();
			       //L'ouverture de la fenêtre a échoué
			       if(!estOuverte()) return;
			     
			     //Exécuter le PCode de fin d'ouverture
			      try
			     {
			        // The window's own PCode 14 runs after anchoring has been applied.
			        appelPCode(14);
			     }
			      catch(WDException wde)
			     {
			        ferme(false,wde);
			     }
			       //L'ouverture de la fenêtre a échoué
			       if(!estOuverte())return;
			      
			      // ouverte becomes true only after every opening step has succeeded. PCode 11
			      // runs after that, and only when appelInitialRequis is set.
			      ouverte=true;

			      if (appelInitialRequis)
			         appelPCode(11);

			      //Définir le composant du focus
			      WDField champRecherche = getPremierChamp();
			      // With no current index, the first enabled, showing and navigable field from
			      // champs is focused. Otherwise the field at indiceChampCourant in
			      // champsNavigables is focused, but only if it is navigable.
			      if (indiceChampCourant == -1)
			      {
			      	if (champRecherche != null)
			         	champRecherche.getCompPrincipal().requestFocusInWindow();
			      }
			      else
	    			{
			         champRecherche=getChampNavigable(indiceChampCourant);
	    			  if (champRecherche != null && champRecherche.estNavigable(true))
			      	    champRecherche.getCompPrincipal().requestFocusInWindow();
			      }
			      // The field found is registered as the context focus field even when
			      // estNavigable returned false for the indexed field.
			      if (champRecherche!=null)
			      	WDAppelContexte.getContexte().setChampFocus(champRecherche);
	    		}
		    	else
		    	{
		    		//Ouverture classique
		       //On créé une Frame indépendante
		    		frame = new JFrame();
		    		
		    		// The mother is only filled in when none is set yet, for example by
		    		// ajouterFenetreFille for code 4. It becomes the running window's mother.
		    		if (getFenetreMere()==null)
		    		{
		    			WDFenetre fenParent = WDAppelContexte.getContexte().getFenetreEnCours();
		    			if (fenParent!=null && fenParent.getFenetreMere()!=null)
      			      setFenetre(fenParent.getFenetreMere());
		    		}
		       frame.setTitle(titre.getString());
		    		
		       frame.getContentPane().setLayout(new BorderLayout());
		       frame.setUndecorated(barreTitre==false);

		       frame.getContentPane().add(premierFocus);
		       frame.getContentPane().add(m_conteneur.panneauCadre,messages[3]);
		       if (barreDeMessage)
		   		   setBarreDeMessage(true);
		    		
		    		// The size is set before positionnerFenetre, so centring modes work with the
		    		// final size. getFenetre now returns this new frame.
		    		frame.setSize(largeurInitiale,hauteurInitiale);
		    		frame.setResizable(redimensionnable);
		    		
		    		positionnerFenetre();
		    		//Ajout d'un Windows Listener
		    		frame.addWindowListener(windowListener);
		    		// Non-modal frames use FenetreComponentListener, while the modal branch uses
		    		// FenetreBoundsListener.
		    		frame.addComponentListener(new FenetreComponentListener(this));
		    		
		    		// Supression force de la fermeture de la frame
		    		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		    		installerMenu();
		    		
		           //Créé une glassPane
		           glassPane = new WDFenetre$WDGlassPane(this);
		           
		           //Exécution du PCode d'ouverture
		           WDAppelContexte.getContexte().initPCode(116, this);
		           try
		           {
		           	declarerGlobale(parametres);
		           }
		           catch (WDException e)
		           {
		           	ferme(false,e);
		           }
		           finally
		           {
		           	WDAppelContexte.getContexte().finPCode();
		            }
     
		       //L'ouverture de la fenêtre a échoué
		       if(!estOuverte()) 
		       	return;
		              
		       //Indique que la phase d'ouverture de la fenêtre courante est terminée
		       finOuverture = true;
		       
		       //puis les pCodesInitHalo ( Avant/Après Création)
		      try
		      {
			         getConteneur().appelPCode(14);
	                 getConteneur().appelPCode(118);
		             getConteneur().appelPCode(35);
		      }
		      catch(WDException e)
		      {
			       ferme(false,e);
		      }
			       //L'ouverture de la fenêtre a échoué
			       if(!estOuverte()) return;
			   
			       //Restaurer la valeur si besoin
			      getConteneur().restaurerValeur();
			      
			      // Persisted size and position are applied after field values are restored and
			      // before the frame becomes visible.
			      restaurerTailleEtPosition();
			     
			    // Without focus the frame is made non-focusable before it is shown. With focus it
			    // is shown, premierFocus requests focus, and the waitFirstFocus hook runs.
			    if( !focus )
			    {
			    	frame.setFocusableWindowState(false);
			    	frame.setVisible(true);
			    }
			    else
			    {

			    	frame.setVisible(true);
			    	premierFocus.requestFocusInWindow();
			    	waitFirstFocus();
			    }		    

			     //Exécuter les PCodes d'ancrages
			     ouvertureFenetre(); 
			     
			     //L'ouverture de la fenêtre a échoué
			     if(!estOuverte())
			   	   return;
			     	
			     //Rafraichir l'affichage
			     rafraichirAffichage();
			     
			     //Exécuter le PCode de fin d'ouverture
               try
			    {
                    // The window's own PCode 14 runs after the display has been refreshed.
                    appelPCode(14);
               }
               catch(WDException e)
               {
                    ferme(false,e);
               }
			       
				//L'ouverture de la fenêtre a échoué
				if(!estOuverte()) return;
			       
				ouverte=true;
				
			   if (focus)
			   {
				   // PCode 11 and the choice of focus field happen only when the window was opened
				   // with focus. The rules for choosing the field are the same as in the applet
				   // branch.
				   if (appelInitialRequis)
					   appelPCode(11);
				
				   //Définir le composant du focus
				   WDField champRecherche = getPremierChamp();
				   if (indiceChampCourant==-1)
				   {
				      if (champRecherche != null)
				      	champRecherche.getCompPrincipal().requestFocusInWindow();
				   }
				   else
				   {
				      champRecherche=getChampNavigable(indiceChampCourant);
				      if (champRecherche != null && champRecherche.estNavigable(true))
				      	champRecherche.getCompPrincipal().requestFocusInWindow();
				   }
				   if (champRecherche!=null)
				   	WDAppelContexte.getContexte().setChampFocus(champRecherche);
			   }			   
			   
			  // Overridable hook called once the non-modal opening has completed.
			  creerFenetreUtilisateur();
			  
			  // restaurerTailleEtPosition stored the clamped size minus one, and adding one
			  // restores it. Example: a saved width of 600 gives largeurRestauree 599, and then
			  // setTailleChamp(600, …). This is skipped when the frame is maximised.
			  if (tailleRestauree && frame.getExtendedState()!=JFrame.MAXIMIZED_BOTH)
		      {//Restaurer la taille de la fenêtre
				   setTailleChamp(largeurRestauree+1,hauteurRestauree+1);
		      }
		    }
		}
      }
      catch(FatalError e)
      {//Ouverture interrompue
      }
   }
   
   //-----------------------------------------------------------------------------
	/**
	 * Action à exécuter lors de l'affichage de la fenêtre,
	 * avant que le focus soit donné au premier champ.
	 */	
	public void waitFirstFocus()
    {
    }
     
   //-----------------------------------------------------------------------------
	/**
	 * renvoie vrai lorsque la phase d'ouverture est terminée
	 */	
	public boolean getFinOuverture()
	{
		// Read by other code to tell whether the opening PCode phase has finished, and also
		// settable from outside through setFinOuverture.
		return finOuverture;
	}
	
	//-----------------------------------------------------------------------------
	public void setFinOuverture(boolean finOuverture)
	{
		this.finOuverture = finOuverture;
	}
	
   //-----------------------------------------------------------------------------
	public WDFenetre ouvre(int code, WDObjet[] param)
   {
      //Sauvegarder les paramètres pour declarerGlobale
   	WDFenetre wdFenetre = this, wdFenetreCourante=null;
   	// Unlike the longer overload, the new instance receives the parameters through setParametres.
   	// No position or alias is applied.
   	parametres = param;
   	
		//Ouverture d'une nouvelle instance
		if (estOuverte())
		{
		   try
		   {
		      wdFenetre = (WDFenetre)getClass().newInstance();
		      wdFenetre.setParametres(param);
		   }
		   catch(Exception e)
		   {
		   	WDAPIJava.signalerErreur(WDMSG.formater(messages[4],getNom().getString()));
		   }
		}
   	
		if (code == 4)
		{
			wdFenetreCourante = WDAppelContexte.getContexte().getFenetreEnCours();
			//Ajout de la fenêtre fille à la fenêtre propriétaire
			if (wdFenetreCourante!=null)
				wdFenetreCourante.ajouterFenetreFille(wdFenetre);
		}
		
		wdFenetre.ouvrirFenetre(code);
   	return wdFenetre;
   }
   
   //-----------------------------------------------------------------------------
   public void ferme(boolean faireCloseHalo, WDException erreur)
   {
   	// The running window is captured before anything else, so the FatalError check at the end
   	// compares against the window that was current when ferme started.
   	WDFenetre fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
   	
   	//Fermer les fenêtres filles ouvertes depuis cette instance
   	fermerFilles(faireCloseHalo);
   	
   	// The alias is unregistered before any closing PCode runs.
   	if (alias!=null && (!alias.equals("")))
   	   WDAppelContexte.getContexte().getProjetEnCours().supprimerAliasFenetre(alias);
      	
   	//Erreur bloquante, on ne fait pas HFIN
     	if(faireCloseHalo)
     	{
         // With faireCloseHalo, PCode 2 runs, then the window is saved when persistent, the
         // container values are saved, and persistence is flushed. Error closes from ouvrirFenetre
         // pass false and skip all of this.
         appelPCode(2);
         if (persistant)
         	PersistenceManager.getBackend().sauverFenetre(this);
         
         if (getConteneur()!=null)
         	getConteneur().sauverValeur();
         
         PersistenceManager.flush();
     	}
     	
     	// When the last counted window closes on a loaded project, any pending error is displayed
     	// and the project is closed.
     	openCount--;
    	if (openCount==0)
      {
          if (WDAppelContexte.getContexte().getProjetEnCours().estCharge())
          {
              if (erreur!=null)
              	erreur.afficher();
              //fermeture du projet
              WDAppelContexte.getContexte().getProjetEnCours().fermerProjet();
          }
      }

    	//Retirer le grisage de la fenêtre parent si gfi etait activé
    	if (getFenetre()!=null)
    	{
				// Only a modal window greys its mother, so only a ModalFrame host removes the
				// mother's GFI greying.
				if (getFenetre() instanceof ModalFrame)
				{
					WDFenetre fenParent =getFenetreMere();
					if (fenParent!=null)
					{
						if (fenParent.getGFI())
							fenParent.getGlassPane().desactiverGFI();
					}
				}
    	}

      // The host is disposed only after ouvertureFenetre has completed. The background image is
      // released first, and the focus manager is deactivated and then reactivated around the
      // container step.
      if(ouverteAffichee)
      {
        ((ImagePanel)getConteneur().getPanel()).setImage(null, false);
      	Window fenetre=getFenetre();
    	   ((EditorFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setActif(false);
    		if (m_conteneur!=null)
    		{
    		}
    	   ((EditorFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setActif(true);
      	if (fenetre!=null)
      		fenetre.dispose();
      }
      // Clearing both references makes estOuverte false for frame-hosted windows, and makes later
      // property reads signal the not-open error.
      modalFrame = null;
      frame = null;
      ouverteAffichee = false;

      // The error is rethrown after the cleanup, so the steps below are skipped and ouvrirFenetre
      // propagates the original exception.
      if (erreur!=null)
     		throw erreur;

      // Focus is given back to whichever window still holds keyboard focus.
      Window w= EditorFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
      if (w!=null)
      	w.requestFocus();

      WDAPIVM.multitache(-5);
     	
      //Interrompre l'exécution du traitement en cours
      if(faireCloseHalo && fenetreEnCours == this)
         throw new FatalError();
   }

   /**
    * Each child that is still referenced and open is closed with the same flag. A FatalError from
    * one child is swallowed so the remaining children still close, and the list is discarded
    * afterwards.
    */
   private void fermerFilles(boolean faireCloseHalo)
   {
   	if (fenetresFilles!=null && fenetresFilles.size()>0)
   	{
   		for (Iterator iter=fenetresFilles.iterator();iter.hasNext();)
   		{
   			WDFenetre fenetre=(WDFenetre)(((WeakReference)iter.next()).get());
   			if (fenetre!=null && fenetre.estOuverte())
   			{
   				try
   				{
   					fenetre.ferme(faireCloseHalo,null);
   				}
   				catch(FatalError e)
   				{
   					
   				}
   			}
   		}
   		
   		fenetresFilles.clear();      
   		fenetresFilles=null;  
   	}
   }

   //-----------------------------------------------------------------------------
   // Contrôle de la saisie
   public void prendreFocus() throws WDException
   {
      // Signals an error if the window is closed, ignores invisible windows, and requests focus
      // only when the window is not already active.
      verifierOuverte();
   	//pas d'action sur une fenêtre invisible
      if(!getVisible().getBoolean()) return;
   	// Activation de la frame
      Window w = getFenetre();
      if(w!=null && !w.isActive())         // Si la frame n'est pas déjà activée
 			w.requestFocus();
   }

   //-----------------------------------------------------------------------------
   // Mise à jour de la numérotation des onglets des champs
   public void majNumTab(int ancienNumTab, int numTab)
   {
   	// Fields between the old and new tab numbers shift by one to close the gap. Example: moving a
   	// field from 2 to 5 turns fields at 3, 4 and 5 into 2, 3 and 4, and moving from 5 to 2 turns
   	// 2, 3 and 4 into 3, 4 and 5.
   	for (Iterator iter=champs.iterator();iter.hasNext();)
   	{
   		WDField champ=(WDField)iter.next();
   		if(champ._getNumTab() <= numTab && champ._getNumTab() > ancienNumTab)
            champ._setNumTab(champ._getNumTab()-1);
         else
         if(champ._getNumTab() >= numTab && champ._getNumTab() < ancienNumTab)
            champ._setNumTab(champ._getNumTab()+1);
   	}
   }

   //-----------------------------------------------------------------------------
   // Trier les Champs par ordre de navigation
   public void trierChampParOrdreNavigation()
   {
   	// Sorts champs in place using the order defined by TabComparator. getPremierChamp scans the
   	// list in this order.
   	Collections.sort(champs, new TabComparator());
   }

   //-----------------------------------------------------------------------------
   // Ajouter un champ à la liste des champs gérés
   public void ajouterChampNumTable(WDField champ)
   {
   	// maxNumTab only grows here, starting from 1. creerFenetre resets it.
   	champs.add(champ);
   	if (champ._getNumTab() > maxNumTab)
   		maxNumTab = champ._getNumTab();
   }
   
   //-----------------------------------------------------------------------------
   public void viderListeChampNavigable()
   {
   	champsNavigables.clear();
   }

   //-----------------------------------------------------------------------------
   public void ajouterChampNavigable(WDField champ)
   {
   	champsNavigables.add(champ);
   }

   //-----------------------------------------------------------------------------
   public int getMaxNumTab()
   {
   	return maxNumTab;
   }

   //-----------------------------------------------------------------------------
   public WDField getChampNavigable(int i)
   {
   	// Any index out of range, including the -1 that indiceChampCourant uses for no current field,
   	// gives null.
   	if (i>=0 && i<champsNavigables.size())
   		return (WDField)champsNavigables.get(i);
   	else
         return null;
   }

   //-----------------------------------------------------------------------------
   public int getNbChampNavigable()
   {
   	return champsNavigables.size();
   }

   //-----------------------------------------------------------------------------
   public void setIndiceChampCourant(int indiceChampCourant)
   {
   	this.indiceChampCourant = indiceChampCourant;
   }

   //-----------------------------------------------------------------------------
   public int getIndiceChampCourant()
   {
      return indiceChampCourant;
   }

   //-----------------------------------------------------------------------------
   public void setRedimensionnable(boolean ut)
   {
      // Read when the host is built and by setPoigneeRedimensionnement, so it must be set before
      // opening to take effect.
      redimensionnable=ut;
   }

   //-----------------------------------------------------------------------------
   protected void setThemeXP(boolean actif)
   {
   }
   
   //-----------------------------------------------------------------------------
   protected void setMenuOfficeXP(boolean nv)
   {
   	menuOfficeXP=nv;
   }

   //-----------------------------------------------------------------------------
   public void setGFI(boolean nv)
   {
   	gfi=nv;
   }

   //-----------------------------------------------------------------------------
   public boolean getGFI()
   {
      // GFI takes effect only when both this window's flag and the project-wide static flag are
      // true. The project-wide flag starts as true.
      return gfi && gfiFenProjet;
   }

   //-----------------------------------------------------------------------------
   public static void setGFIFenProjet(boolean nv, int taux)
   {
      // The rate is clamped before the project-wide flag changes.
      setTauxGrisageGFI(taux);
      gfiFenProjet=nv;
   }

   //-----------------------------------------------------------------------------
   public static int getTauxGrisageGFI()
   {
      return tauxGrisageGFI;
   }

   //-----------------------------------------------------------------------------
   public static void setTauxGrisageGFI(int nouveau)
   {
      // The rate is kept within 0 to 100. Example: 150 becomes 100 and -3 becomes 0.
      if (nouveau < 0)
         nouveau = 0;
      else
      if (nouveau >100)
         nouveau = 100;
      tauxGrisageGFI = nouveau;
   }

   //-----------------------------------------------------------------------------
   public static boolean getGFIFenProjet()
   {
      return gfiFenProjet;
   }

   //-----------------------------------------------------------------------------
   public boolean isThemeXPMenu()
   {
   	return menuOfficeXP;
   }
   
//-----------------------------------------------------------------------------
   public void ajouterMenuPrincipal(WDMenuPrincipal menu)
   {
   	// Only recorded here. installerMenu attaches it when the window opens.
   	menuPrincipal=menu;
   }

//-----------------------------------------------------------------------------
   private void installerMenu()
	{
		// Without a title bar, the menu bar is placed inside the container panel at its stored
		// position, with its width fitted. With a title bar it becomes the JMenuBar of the applet
		// or of the host frame, which requires a host to exist.
		if (menuPrincipal!=null)
		{
			if (!barreTitre)
			{
				//Ajouter la barre de menu en absolue dans le panel
				m_conteneur.getPanel().add(menuPrincipal.getBarreMenu());
				menuPrincipal.getBarreMenu().setLocation(menuPrincipal.getPositionMenu());
				ajusterDimensionBarreMenu();
			}
			else
				//Ajouter la barre de menu en haut du JFrame
				if (estApplet())
					applet.setJMenuBar(menuPrincipal.getBarreMenu());
				else
					((JFrame)getFenetre()).setJMenuBar(menuPrincipal.getBarreMenu());
		}
	}

//-----------------------------------------------------------------------------
	public void ajusterDimensionBarreMenu()
	{
		// The width is the panel width minus the menu's x offset on both sides, with the preferred
		// height kept. Example: an 800-pixel panel with x 10 gives 780.
		if (menuPrincipal!=null && (!barreTitre))
		{
			Point p=menuPrincipal.getPositionMenu();
			
			Dimension dimension=menuPrincipal.getBarreMenu().getPreferredSize();
			dimension.width=m_conteneur.getPanel().getWidth()-p.x*2;
			menuPrincipal.getBarreMenu().setSize(dimension);
		}
	}

   //-----------------------------------------------------------------------------
	public void ajouterMenuContextuel(WDMenuContextuel menu)
	{
   	// A null menu is ignored, and otherwise the menu is registered as a container child under its
   	// own name.
   	if (menu!=null)
		{
			//ajouter le Menu Contextuel à la liste des fils
			if (getConteneur()!=null)
				getConteneur().ajouterFils(menu.getNom().getString(),menu);
		}
	}

   //-----------------------------------------------------------------------------
   public void ajouterOptionMenu(WDOptionMenu option)
	{
		// Options are indexed by their integer value, so a later option with the same value
		// replaces the earlier one in the map.
		if (optionMenus==null)
			optionMenus=new HashMap();
		
		if (option!=null)
		{
			optionMenus.put(new Integer(option.getValeur().getInt()),option);
			//ajouter l'option de menu à la liste des fils
			if (getConteneur()!=null)
				getConteneur().ajouterFils(option.getNom().getString(),option);
		}
	}

   //-----------------------------------------------------------------------------
	public WDOptionMenu chercherOptionMenu(int valeur)
	{
		WDOptionMenu optionMenu=null;
			
		if (optionMenus!=null)
			optionMenu =(WDOptionMenu)optionMenus.get(new Integer(valeur));
		
		return optionMenu;
	}

	//-----------------------------------------------------------------------------
   public WDOptionMenu chercherOptionMenu(String chemin)
   {
      // The path is a string of digits, each a 1-based index at one menu level, with 0 treated
      // like 1. Example: "213" means the second menu, then its first item, then that item's third
      // item. An empty path, or one not starting with a digit, gives null.
      JMenu menuParent = null;
      if(menuPrincipal != null && chemin != null)
      {
         //On doit retrouver l'option
         if (chemin.length()==0 || (!Character.isDigit(chemin.charAt(0))))
            return null;
         
         chemin = new WDEntier(chemin).getString();
         int iOrdre = 0;
         menuParent = menuPrincipal.getBarreMenu().getMenu(Math.max(Integer.parseInt(""+chemin.charAt(iOrdre))-1,0));
         JMenuItem menuItem = menuParent;
         iOrdre++;
         // The walk stops early when it reaches an item that is not a JMenu. A match requires
         // every digit to be consumed, so a single digit matches the top menu itself.
         while(iOrdre<chemin.length() && menuItem!= null && (menuItem instanceof JMenu))
         {
            menuItem = ((JMenu)menuItem).getItem(Math.max(Integer.parseInt(""+chemin.charAt(iOrdre))-1,0));
            iOrdre++;
         }
         if (iOrdre == chemin.length() && menuItem!=null)
         {
            // The matching option is found by comparing its Swing item by identity, scanning every
            // option in the map.
            Iterator i = optionMenus.values().iterator();
            while( i.hasNext() )
            {
               WDOptionMenu item = (WDOptionMenu)i.next();
               if (item.getItem() == menuItem)
                  return item;
            }
         }
      }
      return null;
  }

   //-----------------------------------------------------------------------------
	public void rafraichirAffichage()
	{
	}

   //-----------------------------------------------------------------------------
	public void afficherJauge(String message, int max, int position)
	{
		// Ignored while the status bar is hidden. The first call swaps the label for the gauge and
		// clamps position to the range 0 to max, for example 150 with max 100 becomes 100. Later
		// calls pass position through unchanged.
		if (barreDeMessage)
		{
			if (!jaugeAffichee)
			{
				position = Math.max(0, Math.min(position,max));

				statusPanel.setBorder(BorderFactory.createEmptyBorder());
				statusPanel.remove(messageLabel);
				statusPanel.add(jauge);
				jaugeAffichee=true;
				statusPanel.repaint();
			}
			jauge.changerValeur(message, max, position);
		}
	}

	//-----------------------------------------------------------------------------
	protected void setPersistant(boolean persistant)
	{
		this.persistant=persistant;
	}

	//-----------------------------------------------------------------------------
	public void restaurerTailleEtPosition()
	{
		// Reads five persisted values: width, height, x, y and a maximised flag. When the
		// maximised flag is set, only maximise runs and the size and position are left as they
		// are.
		if (persistant && !estApplet())
		{
			WDEntier[] dimensions = PersistenceManager.getBackend().lireFenetre(this);
			if (dimensions!=null)
			{
				//Affichage en plein écran
				if (dimensions[4]!=null && dimensions[4].getBoolean())
				{
					maximise();
				}
				else
				{
					//Restaurer les dimensions
					if(dimensions[0]!=null && dimensions[1]!=null)
					{
						tailleRestauree=true;
						// A negative maximum means unbounded and is replaced by Integer.MAX_VALUE
						// in the field itself.
						if (largeurMax<0)
							largeurMax=Integer.MAX_VALUE;
						if(hauteurMax<0)
							hauteurMax=Integer.MAX_VALUE;
						// Example: a saved width of 1000, minimum 400 and no maximum gives
						// min(max(1000,400), MAX_VALUE) - 1 = 999. The value minus one is what
						// ouvrirFenetre later corrects.
						int width = Math.min(Math.max(dimensions[0].getInt(), _getLargeurMin()), _getLargeurMax())-1;
						int height = Math.min(Math.max(dimensions[1].getInt(), _getHauteurMin()), _getHauteurMax())-1;
						largeurRestauree=width;
						hauteurRestauree=height;
						setLargeur(width);
						setHauteur(height);
					}
	
					// In mode 1 or 3, with a mother window, the saved position is treated as an
					// offset from the mother. Otherwise it is absolute.
					if(dimensions[2]!=null && dimensions[3]!=null)
					{
						//Replacer relativement à la fenêtre mère si le mode relatif est actif
						if (fenetreMere!=null && estRelatifMere())
							getFenetre().setLocation(fenetreMere.getX().getInt()+dimensions[2].getInt(),fenetreMere.getY().getInt()+dimensions[3].getInt());
						else
						{
							setX(dimensions[2].getInt());
							setY(dimensions[3].getInt());
						}
					}
				}
			}
		}
		// The non-maximised size and position are recorded from the live window whether or not
		// anything was restored, so a host must exist.
		dimensionNonMaximisee.height = getFenetre().getHeight();
		dimensionNonMaximisee.width  = getFenetre().getWidth();
		positionNonMaximisee.x = getFenetre().getX();
		positionNonMaximisee.y = getFenetre().getY();
	}

	//-----------------------------------------------------------------------------
	public void setDeplacementParLeFond(boolean deplacementFond)
	{
		this.deplacementFond = deplacementFond;
	}
	
	//-----------------------------------------------------------------------------
	public void setBoutonAbandon(WDBouton boutonAbandonP)
	{
		// Null is ignored, and the previous abort button is kept.
		if (boutonAbandonP!= null)
		{
			boutonAbandon = boutonAbandonP;
		}
	}
	
	//-----------------------------------------------------------------------------
	public WDField getPremierChamp()
	{
		// Returns the first field in champs order that is enabled, showing and navigable. Since
		// isShowing needs a displayed hierarchy, this returns null before the window is visible.
		for(Iterator i = champs.iterator();i.hasNext();)
		{
			WDField champElement = (WDField)i.next(); 
			
			if(champElement != null)
			{
				JComponent composantWin = champElement.getCompPrincipal();
				
				if(composantWin.isEnabled() && composantWin.isShowing() && champElement.estNavigable(true) )
					return champElement;
			}
		}
		//pas de champ trouvé
		return null;
	}
	
	//-----------------------------------------------------------------------------
	protected void setPositionFenetre(int posFenetre)
	{
		positionFenetre = posFenetre;
	}
	
	//-----------------------------------------------------------------------------
	void setPositionInitiale(int coordonnees[])
	{
		// Package-level setter used by ouvre on the instance being opened. ouvrirFenetre consumes
		// the value and clears it.
		positionInitiale = coordonnees;
	}
	
	//-----------------------------------------------------------------------------
	private void setParametres(WDObjet[] param)
	{
     parametres = param;
	}

	//-----------------------------------------------------------------------------
	public boolean estRelatifMere()
	{
		// Modes 1 and 3 are the ones that position the window relative to its mother.
		return positionFenetre==1 || positionFenetre==3;
	}
	
	//-----------------------------------------------------------------------------
   // positionnement de la fenêtre
   public void positionnerFenetre()
   {
		if (estApplet())
			return;
   	
   	// When setX or setY moved the window away from its initial coordinates, those coordinates win,
   	// unless the mode is 4. Example: with colonneInitiale 100 and colonne 250, the window goes to
   	// column 250.
   	if ((colonneInitiale != colonne || ligneInitiale != ligne) && positionFenetre!=4)
   	{
   		getFenetre().setLocation(colonne,ligne);
   		return;
   	}
   		
   	switch(positionFenetre){
       // Mode 0 places the window at its design coordinates.
       case 0:
           // Automatique
    	   getFenetre().setLocation(colonneInitiale,ligneInitiale);
           break;
       // Mode 1 offsets the design coordinates from the mother's position, or uses them as
       // absolute coordinates when there is no mother.
       case 1:
           // Relative à la fenêtre mère
           if( fenetreMere != null )
           {
              getFenetre().setLocation(fenetreMere.getX().getInt() + colonneInitiale, fenetreMere.getY().getInt() + ligneInitiale);
           }
           else
           {
              getFenetre().setLocation(colonneInitiale,ligneInitiale);
           }
           break;
       case 2:
           // Centrée sur l'écran
           getFenetre().setLocationRelativeTo(null);
           break;
       // Mode 3 centres on the mother's host, or on the screen when there is no mother.
       case 3:
           // Centrée sur la fenêtre mère
    	   if( fenetreMere == null )
    	   	getFenetre().setLocationRelativeTo(null);
    	   else
    	   	getFenetre().setLocationRelativeTo(fenetreMere.getFenetre());
          break;
       case 4:
           //Maximisée
          maximise();
          break;
       // Mode 5 moves the window off-screen to the coordinates that getEtat reports as hidden.
       case 5:
           //Cachée
          getFenetre().setLocation(-4000, -4000);
          break;
		}

   }

	//-----------------------------------------------------------------------------
	public void maximise()
	{
		if (estApplet())
			return;
		
   	//Maximisation de la fenêtre
		final JFrame f=(JFrame)getFenetre();
		if (f!=null)
		{
			// Undecorated frames get explicit maximised bounds. On the default screen these are
			// the usable desktop bounds from GraphicsEnvironment, and on other screens the full
			// display mode size from origin 0,0. HeadlessException is ignored.
			if (f.isUndecorated())
			{
		      try
		      {
		        GraphicsDevice gd = f.getGraphicsConfiguration().getDevice();
		        
		        //Plein écran
		        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		        if (gd == ge.getDefaultScreenDevice())
		        {
		          f.setMaximizedBounds(ge.getMaximumWindowBounds());
		        }
		        else
		        {
		          DisplayMode dm = gd.getDisplayMode();
		          if (dm != null)
		          {
		            f.setMaximizedBounds(new Rectangle(0, 0,
		              dm.getWidth(), dm.getHeight()));
		          }
		        }
		      }
		      catch (HeadlessException e)
		      {
		        // ignore
		      }
			}

			f.setExtendedState(JFrame.MAXIMIZED_BOTH);
		}
	}

	//-----------------------------------------------------------------------------
	public boolean isMaximisee()
	{
		// Always false for applets. Otherwise a host is required, because the window is cast to
		// JFrame and its extended state is read.
		if (!estApplet())
			return (((JFrame)getFenetre()).getExtendedState()==JFrame.MAXIMIZED_BOTH);
		return false;
	}
	
	//-----------------------------------------------------------------------------
	public void iconise()
	{
		if (!estApplet())
      		((JFrame)getFenetre()).setExtendedState(JFrame.ICONIFIED);
	}
	
	//-----------------------------------------------------------------------------
	public void restaure()
	{
		// Does nothing for applets or closed windows, and otherwise returns the frame to its
		// normal state.
		if (!estApplet())
		{	//Restaure la fenêtre
			JFrame f=(JFrame)getFenetre();
			if (f!=null)
	      f.setExtendedState(JFrame.NORMAL);
		}
	}
	
	//-----------------------------------------------------------------------------
	public boolean captureEcran()
	{
//	Prendre une capture d'écran
		try
		{
			// Captures the frame bounds, or the panel bounds for an applet, and places the image
			// on the system clipboard. A null capture or any exception gives false.
			Robot robot = new Robot();
			BufferedImage bufferedImage = null;
			Rectangle rectangle=null;
			if (estApplet())
				rectangle=getConteneur().getPanel().getBounds();
			else
				rectangle=((JFrame)getFenetre()).getBounds();
			bufferedImage = robot.createScreenCapture(rectangle);
			if (bufferedImage==null)
				return false;
//	Mettre l'image dans le presse papier
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new ImageTransferable(bufferedImage), null);
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}
	
	//-----------------------------------------------------------------------------
	public void ecranVersFichier(String fichier)
	{
		//Sauvegarde des données de la fenêtre dans un fichier
		verifierOuverte();
		// Fails through verifierOuverte when the window is closed, and otherwise the container
		// writes the screen data to the file.
		getConteneur().ecranVersFichier(fichier);
	}

	//-----------------------------------------------------------------------------
	public void fichierVersEcran(String fichier)
	{
		//Lecture des données de la fenêtre dans un fichier
		verifierOuverte(); 
		getConteneur().fichierVersEcran(fichier);
	}

	//-----------------------------------------------------------------------------
	public ImagePanel getPanneauHalo()
	{
		// The halo panel is static and created lazily, so every window shares one instance.
		if (panneauHalo == null)
			panneauHalo=new ImagePanel();
		return panneauHalo;
	}
	
	//-----------------------------------------------------------------------------
	public void supprimerPanneauHalo()
	{
		// Removes the shared panel from this window and repaints only the area it covered, using
		// the bounds taken before removal.
		if (panneauHalo!=null)
		{
			Rectangle r=panneauHalo.getBounds();
			panneauHalo.setImage(null, false);
			m_conteneur.getPanel().remove(panneauHalo);
			//Repeindre la zone occupée par le panneau
			m_conteneur.getPanel().repaint((int)r.getX(), (int)r.getY(), (int)r.getWidth(), (int)r.getHeight());
		}
	}

	//-----------------------------------------------------------------------------
	public void ajouterPanneauHalo()
	{
		//Ajoute le panneau au dessus de tous les autres
		if ((panneauHalo != null) && (!m_conteneur.getPanel().isAncestorOf(panneauHalo)))
		{
			// Added once per window, on a layer one below Integer.MAX_VALUE, so it sits above
			// ordinary layers.
			m_conteneur.getPanel().add(panneauHalo);
			m_conteneur.getPanel().setLayer(panneauHalo, 2147483646);
		}
	}

	//-----------------------------------------------------------------------------
	//======================================================================================
	// API Windev Ajoutées
	
	//-----------------------------------------------------------------------------
	public void setTitle(String valeur)
	{
		// The English-named API wraps the WD methods and swallows WDException. Setters then do
		// nothing, and getters return "" or false.
		try
		{
			setTitre(valeur);
		}
		catch (WDException e)
		{
		}
	}

	//-----------------------------------------------------------------------------
	public String getTitle()
	{
		try
		{
			return getTitre().getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	//-----------------------------------------------------------------------------
	public void setReturnValue(String valeur)
	{
		try
		{
			setValeurRenvoyee(new WDChaine(valeur));
		}
		catch (WDException e)
		{
		}
	}

	//-----------------------------------------------------------------------------
	public String getReturnValue()
	{
		try
		{
			return getValeurRenvoyee().getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	//-----------------------------------------------------------------------------
	public void setBackgroundImage(String image)
	{
		try
		{
			setImageFond(image);
		}
		catch (WDException e)
		{
		}
	}

	//-----------------------------------------------------------------------------
	public String getBackgroundImage()
	{
		try
		{
			return getImageFond().getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	//-----------------------------------------------------------------------------
	public void setStatusBar(boolean actif)
	{
		try
		{
			setBarreDeMessage(actif);
		}
		catch (WDException e)
		{
		}

	}

	//-----------------------------------------------------------------------------
	public boolean getStatusBar()
	{
		try
		{
			return getBarreDeMessage().getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	//-----------------------------------------------------------------------------
	public void addWindowListener(IWDWindowListener listener)
	{
		// The listener list is created lazily. Duplicates are allowed, so a listener added twice
		// is notified twice. remove takes out the first occurrence only.
		if (windowListeners==null)
			windowListeners = new ArrayList();
		windowListeners.add(listener);
	}

	//-----------------------------------------------------------------------------
	public void removeWindowListener(IWDWindowListener listener)
	{
		if (windowListeners!=null)
			windowListeners.remove(listener);
	}
	
	//-----------------------------------------------------------------------------
	private void notifierEcouteurs(WindowEvent e, int id)
	{
		// One WDWindowEvent is built from the AWT event and shared by all listeners. Dispatch is
		// by index, so a listener added during dispatch is also reached, and ids outside 0 to 3
		// notify nobody.
		if (windowListeners!=null && windowListeners.size()>0)
		{
			WDWindowEvent event = new WDWindowEvent(this, e.getWindow(), e.getID(), e.getOppositeWindow(), e.getOldState(), e.getNewState());
			for (int i=0;i<windowListeners.size();i++)
			{
				IWDWindowListener listener = (IWDWindowListener)windowListeners.get(i);
		      switch (id)
		      {
		        case 0:
		        	listener.windowOpened(event);
		        	break;
		        case 1:
		          listener.windowClosed(event);
		          break;
		        case 2:
		        	listener.windowActivated(event);
		          break;
		        case 3:
		        	listener.windowDeactivated(event);
		          break;
		      }
			}
		}
			
	}
	
	//-----------------------------------------------------------------------------
	public void close()
	{
		// Performs a full close with the closing PCode, so it throws FatalError when this window
		// is the one running code.
		ferme(true, null);
	}
	
	//-----------------------------------------------------------------------------
	protected void setMode9Images(int imagesP[])
	{
		//Définir dans le panel les images à utiliser en mode9
		((ImagePanel)getConteneur().getPanel()).setPixelMap(imagesP);
	}

	//-----------------------------------------------------------------------------
	protected void setMargeMode9Images(int printempsP, int automneP, int hiverP, int ete)
	{
		//Définir dans le panel les marges utilisées en mode9
		((ImagePanel)getConteneur().getPanel()).setMapBounds(printempsP, automneP, hiverP, ete);
	}

	//-----------------------------------------------------------------------------
	public void afficherSablier()
	{
		// Both hourglass calls do nothing until the window has been opened and has a glass pane.
		if (glassPane!=null)
			glassPane.afficherSablier();
	}
	
	//-----------------------------------------------------------------------------
	public void masquerSablier()
	{
		if (glassPane!=null)
			glassPane.masquerSablier();
	}
	
	//-----------------------------------------------------------------------------
	// Fonction WLangage Ajoutées
	
	//-----------------------------------------------------------------------------
	public void changerCouleurJauge(int couleur)
	{
   		//Changer la couleur de la jauge
   		jauge.getJauge().setForeground(ColorUtils.toSystemColor(couleur));
   }
   
	//-----------------------------------------------------------------------------
	public void masquerJauge()
	{
		//Effacer la jauge
		if (jaugeAffichee)
		{
			// Reverses afficherJauge: the label and the border that creerFenetre set are put back.
			statusPanel.remove(jauge);
			statusPanel.add(messageLabel);
			statusPanel.setBorder(ArrowBorderFactory.createBorder(4, Color.WHITE, Color.GRAY,0,0));
			jaugeAffichee=false;
			statusPanel.repaint();
		}
	}
    
	//-----------------------------------------------------------------------------
	// Pour la surcharge
	protected void creerFenetreUtilisateur()
	{
	}

	//-----------------------------------------------------------------------------
	public WDFenetre$WDGlassPane getGlassPane()
	{
		// Null until ouvrirFenetre creates the glass pane for the host.
		return glassPane;
	}

	/**
	 * These package-level static accessors let helper classes in this package read or replace
	 * private fields of a given window.
	 */
	static String getPoigneeOf(WDFenetre fe)
	{
		return fe.poignee;
	}
	
	static Insets getMargeOf(WDFenetre fe)
	{
		return fe.margeZoneCliente;
	}
	
	static boolean isRedimensionnableOf(WDFenetre fe)
	{
		return fe.redimensionnable;
	}
	
	static boolean hasBarreTitreOf(WDFenetre fe)
	{
		return fe.barreTitre;
	}
	
	static WDBouton getBoutonAbandonOf(WDFenetre fe)
	{
		return fe.boutonAbandon;
	}
	
	static void notifierEcouteursOf(WDFenetre fe, WindowEvent e, int id)
	{
		fe.notifierEcouteurs(e, id);
	}
	
	static ModalFrame getModalFrameOf(WDFenetre fe)
	{
		return fe.modalFrame;
	}
	
	/**
	 * Replaces the stored object rather than copying into it, and returns the new reference.
	 */
	static Dimension setDimensionNonMaximiseeOf(WDFenetre fe, Dimension d)
	{
		fe.dimensionNonMaximisee=d;
		return fe.dimensionNonMaximisee;
	}
	
	static Point setPositionNonMaximiseeOf(WDFenetre fe, Point p)
	{
		fe.positionNonMaximisee=p;
		return fe.positionNonMaximisee;
	}
	
	static JApplet getAppletOf(WDFenetre fe)
	{
		return fe.applet;
	}
	
	static JFrame getFrameOf(WDFenetre fe)
	{
		return fe.frame;
	}
	
	/**
	 * Returns the same static rate as getTauxGrisageGFI.
	 */
	static int getTauxGrisageCourant()
	{
		return tauxGrisageGFI;
	}

	static boolean isDeplacementFondOf(WDFenetre fe)
	{
		return fe.deplacementFond;
	}
	
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x44;
		}
		return chars;
	}

	/**
	 * XORs each character in place with one of five masks chosen by its index modulo 5, then
	 * returns the interned String built from the modified array.
	 */
	private static String xorDecode(char[] chars) {
		for (int i = 0, ig = chars.length; i < ig; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 0x2e;
				break;
			case 1:
				mask = 0x51;
				break;
			case 2:
				mask = 0x2f;
				break;
			case 3:
				mask = 0x0e;
				break;
			default:
				mask = 0x44;
			}
			chars[i] ^= mask;
		}
		return new String(chars).intern();
	}
}
