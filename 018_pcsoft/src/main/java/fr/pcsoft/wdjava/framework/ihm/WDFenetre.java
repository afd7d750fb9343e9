package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.RobotFactory;
import fr.pcsoft.wdjava.ext.ui.IWDWindow;
import fr.pcsoft.wdjava.ext.ui.event.IWDWindowListener;
import fr.pcsoft.wdjava.ext.ui.event.WDWindowEvent;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.FermetureException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.bordure.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.focus.FocusManagerWD;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.graphics.ImageSelection;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.FocusManager;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import fr.pcsoft.wdjava.framework.ihm.navigation.EditFocusManager;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import fr.pcsoft.wdjava.framework.ihm.style.police.FontProvider;
import javax.swing.JProgressBar;

/**
 * Classe de base des différentes fenêtres de type dialogue / cadre.
 * 
 */
public class WDFenetre extends WDAbstractFenetre implements IWDWindow
{
	private static final int ETAT_ATTENTE 		= 0;
	private static final int ETAT_OUVERT 		= 1;
	private static final int ETAT_REDUIT 		= 2;
	private static final int ETAT_CACHE 			= 3;
	private static final int ETAT_MAXIMISE		= 4;
	
	private static final String motifMaximise;
	
	private static final String motifRestaure;
	
	public static final String NOM_BTN_MAXIMISE;
	
	public static final String NOM_BTN_ICONISE;
	
	/** Nom de l'objet titre de la fenêtre */
	private static final String nomObjetTitre;
	private static final String nomObjetTitreAlt;

	private static String[] chainesDeclarees;
	
	// Cadre utilisé pour les fenêtres non modales
	private JFrame cadre; 

	// Fenêtre utilisée pour les dialogues (modales)
	private FenetreDialogue fenetreDialogue;
	
	private boolean barreDeMessage 	= false;
	private JPanel panneauBarreMessage;
	private WDJaugeBarreDeMessage jaugeBarreDeMessage;
	private JLabel labelBarreDeMessage;
	private boolean jaugeAffichee 	= false;
	
	private WDGlassPane glassPane;
	protected boolean ouvertureTerminee = false;
	protected boolean pcodeInitialisationActive = false;
	private boolean redimensionnable = true;
	
	private JApplet applet = null;
	private boolean ouverteEnApplet = false;
	private String imageFond = "";
	private ArrayList optionsFenetre = null;
	
	protected int largeurRestauree = 0;
	protected int hauteurRestauree = 0;
	protected boolean tailleRestauree = false;
	
	/** Indicateur de présence de la barre de titre */
	private boolean barreDeTitre = true;
	
	/** Indicateur de présence de la barre de menu de type officeXP */
	private boolean menuOfficeXP = false;
	
	/** Grisage fenetre inactive */
	private boolean gfiActif    = false;

	/** Grisage de toutes les fenêtres du projet */
	private static boolean gfiFenProjet      = true;
	
	/** Taux de grisage du gfi (de 0 à 100) */
	private static int tauxGrisageGFI		= 25;
	
	/** Dimension et/ou position de la fenêtre non maximisée */
	private Dimension dimensionNonMaximisee = null;
	private Point positionNonMaximisee = null;

	/** 
	 * Nom de la poignée de redimensionnement.
	 * Si <code>null</code> pas de changement, Si vide, poignée par défaut Si non vide fichier image
	 */
	private String poignee = null;
	
	private JComponent premierComposantFocus = new JButton(""); 
	
	private static BaseJPanel panneauHalo	= null;
	
	private boolean deplacementParLeFond	= false;
		
	/** Marges de la zone cliente (utilisées pour placer la barre de messages) */
	private Insets margeZoneCliente = new Insets(25,0,0,0);
	
	/** Enregistrement du bouton maximiser/restaurer afin d'en modifier l'image si besoin */
	private WDBouton boutonBascule = null;
	
	private Thread threadAttente = null;
	
	protected WindowAdapter ecouteurFenetre    = new FenetreWD(this);
	
	private FocusListener ecouteurFocus = new FenetreFocusListener(this);
	
	static
	{
		String[] l_chaines = new String[9];
		NOM_BTN_ICONISE = dechiffrer(versTableau(""));
		motifRestaure = dechiffrer(versTableau(""));
		nomObjetTitre = dechiffrer(versTableau(""));
		NOM_BTN_MAXIMISE = dechiffrer(versTableau(""));
		nomObjetTitreAlt = dechiffrer(versTableau(""));
		motifMaximise = dechiffrer(versTableau(""));
		l_chaines[0] = dechiffrer(versTableau(""));
		l_chaines[1] = dechiffrer(versTableau(""));
		l_chaines[2] = dechiffrer(versTableau(""));
		l_chaines[3] = dechiffrer(versTableau(""));
		l_chaines[4] = dechiffrer(versTableau(""));
		l_chaines[5] = dechiffrer(versTableau(""));
		l_chaines[6] = dechiffrer(versTableau(""));
		l_chaines[7] = dechiffrer(versTableau(""));
		l_chaines[8] = dechiffrer(versTableau(""));
		chainesDeclarees = l_chaines;
	}

	@Override
	public void release()
	{
		super.release();
		this.cadre = null;
		if (this.fenetreDialogue != null) {
		  this.fenetreDialogue.release();
		  this.fenetreDialogue = null;
		}
		this.panneauBarreMessage = null;
		this.jaugeBarreDeMessage = null;
		this.labelBarreDeMessage = null;
		if (this.glassPane != null) {
		  this.glassPane.release();
		  this.glassPane = null;
		}
		this.applet = null;
		this.imageFond = null;
	    if (this.optionsFenetre != null) {
	    	this.optionsFenetre.clear();
	    	this.optionsFenetre = null;
	    }
	    this.dimensionNonMaximisee = null; 
	    this.positionNonMaximisee = null; 
	    this.poignee = null;
	    this.premierComposantFocus = null;
	    this.margeZoneCliente = null;
	    this.boutonBascule = null;
	    this.threadAttente = null;
	}
	
	/**
	 * Créer une fenêtre.
	 * @param p_iContexte contexte de création
	 */
	protected void creerFenetre(int p_iContexte)
	{
		this.barreDeMessage 	= false;
		this.jaugeAffichee 		= false;
		this.ouvertureTerminee = false;
		this.pcodeInitialisationActive = false;
		this.redimensionnable = true;
		
		this.ouverteEnApplet = false;
		this.texteCourant = "";
		this.imageFond = "";
		
		this.largeurRestauree = 0;
		this.hauteurRestauree = 0;
		this.tailleRestauree = false;
		
		this.barreDeTitre = true;
		this.menuOfficeXP = false;
		
		this.gfiActif    = false;
		
		this.dimensionNonMaximisee = new Dimension(800,600); 
		this.positionNonMaximisee = new Point(0,0); 
		this.premierComposantFocus 	= new JButton("");
		this.deplacementParLeFond 	= false;
		this.margeZoneCliente 		= new Insets(25,0,0,0);
		
		// Création du panneau principale
		if (this.panneauPrincipal==null)
			this.panneauPrincipal = creerPanel(); 
		
		super.creerFenetre(p_iContexte);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void majContexte() 
	{
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void activerEcouteurModification()
	{
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void activerEcouteurChamp()
	{
	}

	/**
	 * Ajoute les écouteurs sur la souris pour la gestion des mouvements. 
	 */
	private void ajouterEcouteursSouris()
	{
		this.getPanel().addMouseMotionListener(new SourisMouvementListener(this));
        this.getPanel().addMouseListener(new SourisListener(this));
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void activerEcouteurFocus()
	{
	}

	/**
     * {@inheritDoc}
     */
	@Override
	protected void executerDeclarationGlobales()
	{
		super.executerDeclarationGlobales();
		WDAppelContexte.getContexte().initPCode(1116, this);
		try {
			if (optionsFenetre != null && optionsFenetre.size() > 0)
				notifierEcouteursFenetre(new WindowEvent(this.getFenetre(), 4), 4);
		}
		finally {
			WDAppelContexte.getContexte().finPCode();			
		}
	}
	
	public JComponent getCompPrincipal() 
	{
		return this.getPanel();
	}
	
	public JComponent getCompConteneur() 
	{
		return this.getPanel();
	}
    
    public boolean getModale()
    {
        if (this.fenetreDialogue!=null)
          return true;
        else if (this.cadre!=null)
          return false;
        return false;
    }
    
    /**
     * Renvoi la fenêtre associée
     * @return fenêtre associée.
     */
    public Window getFenetre()
    {
    	if (this.estApplet()) 
    		return new JFrame();
    	else
    	{
	    	Window l_fenetre = null;
	    	if (this.fenetreDialogue!=null)
	    	  l_fenetre = this.fenetreDialogue;
	    	else if (this.cadre!=null)
	    		l_fenetre = this.cadre;
	    	return l_fenetre;
    	}
    }

	@Override
    public void installerChamp(ChampBase p_champ)
    {
		panneauPrincipal.add(p_champ.panneauPrincipal);
		panneauPrincipal.setLayer(p_champ.getPanel(), p_champ.getAltitudeInitial());
    }
	
	
	/**
	 * Création de la barre de message dans la fenêtre
	 */
	private void creerBarreDeMessage() 
	{
        this.panneauBarreMessage = new BarreMessagePanel(this);

        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
        flowLayout.setVgap(0);
        flowLayout.setHgap(1);
        panneauBarreMessage.setLayout(flowLayout);
        this.labelBarreDeMessage = new JLabel(" ");
        panneauBarreMessage.add(this.labelBarreDeMessage);
        panneauBarreMessage.setBorder(FabriqueCadre.creerBordure(4,Color.WHITE,Color.GRAY,0,0));					        
	}

	/**
	 * Affiche la barre de message
	 */
	private void afficherBarreDeMessage() 
	{
		if (this.panneauBarreMessage==null)
			creerBarreDeMessage();
		
		((BaseJPanel)this.getPanel()).setImagePoignee((Image)null);
		
		if (this.barreDeTitre) 
		{
			if (this.fenetreDialogue!=null)
			{
				fenetreDialogue.getContentPane().add(this.panneauBarreMessage, chainesDeclarees[8]);
				fenetreDialogue.getContentPane().validate();
			}
			if ((this.fenetreDialogue==null || ObjetWDBase.triMultiple) && this.cadre!=null)
			{
				cadre.getContentPane().add(this.panneauBarreMessage, chainesDeclarees[8]);
				cadre.getContentPane().validate();			
				if (ObjetWDBase.triMultiple)
				{
					this.getPanel().add(this.panneauBarreMessage);
					this.getPanel().validate();
				}
			}
		} else {
			this.getPanel().add(this.panneauBarreMessage);
			this.getPanel().validate();
		}
		
		if (estOuverteEtAffichee()) 
		{
			positionnerBarreDeMessage();
			getPanel().repaint();
		}
	}

	/**
	 * Supprime la barre de message
	 */
	private void retirerBarreDeMessage() 
	{
		if (this.poignee!=null)
			this.setPoigneeRedimensionnement(this.poignee);
		
		if (this.barreDeTitre) {
			if (this.fenetreDialogue!=null)
			{
				this.fenetreDialogue.getContentPane().remove(this.panneauBarreMessage);
				this.fenetreDialogue.getContentPane().validate();
			}
			if ((this.fenetreDialogue==null || ObjetWDBase.triMultiple) && this.cadre!=null)
			{
				this.cadre.getContentPane().remove(this.panneauBarreMessage);
				this.cadre.getContentPane().validate();
				if (ObjetWDBase.triMultiple)
				{
					this.getPanel().remove(this.panneauBarreMessage);
					this.getPanel().validate();
				}
			}
		} else {
			this.getPanel().remove(this.panneauBarreMessage);
			this.getPanel().validate();
		}
		this.panneauBarreMessage = null;

		if (estOuverteEtAffichee())
			getPanel().repaint();		
	}
	
	private void positionnerBarreDeMessage()
	{
		if (panneauBarreMessage!=null && !this.barreDeTitre && getPanel().getWidth()>0)
		{			
			Dimension l_dim = this.panneauBarreMessage.getPreferredSize(); 
			l_dim.width = getPanel().getWidth()-this.margeZoneCliente.right-this.margeZoneCliente.left;
			this.panneauBarreMessage.setBounds(this.margeZoneCliente.left,getPanel().getHeight()-this.margeZoneCliente.bottom-l_dim.height,l_dim.width,l_dim.height);
		}
	}
	
	/**
	 * Création de la jauge à afficher dans la barre des messages.
	 */
	private void creerJauge() 
	{
		jaugeBarreDeMessage = new WDJaugeBarreDeMessage(this);
	}
	
	/**
	 * Renvoi le composant à donner le focus au lancement de la fenêtre.
	 * @return composant du focus.
	 */
	public JComponent getFirstFocusedComponent()
	{
		return premierComposantFocus;
	}

	public void prendreFocus() throws WDException
	{
		this.verifierOuverte();
		if (!this.getVisible().getBoolean())
			return;
		Window l_fenetre = getFenetre();
		if (l_fenetre!=null && !l_fenetre.isActive())
			l_fenetre.toFront();
	}
	
	public void waitFirstFocus() 
	{
	}

	/**
	 * Retourne le premier champ/bouton visible et utilisable de la fenêtre
	 * @return le premier champ trouvé, ou <code>null</code>
	 */
	public ChampBase getPremierChamp()
	{
		ChampBase l_composant = null;
		Iterator l_it = listeChamps.iterator();
		JComponent l_composantBase = null;
		ChampBase l_champ = null;
		while (l_it.hasNext())
		{
			l_champ = ((ChampBase)l_it.next());
			if (l_champ!=null)
			{
				l_composantBase = l_champ.getCompPrincipal();
				if (l_composantBase.isEnabled() && l_composantBase.isShowing() && l_champ.estNavigable(true)) {
					l_composant = l_champ;
					break;
				}
			}
			else if (ObjetWDBase.triMultiple)
				break;
		}
		return l_composant;
	}
	
	/**
	 * Initialise une image de fond si possible
	 * @param p_sNomImageFond
	 */
	public void setImageFond(String p_sNomImageFond) 
	{
		BufferedImage l_image = null;
		
		if (p_sNomImageFond!=null && !p_sNomImageFond.equals("")) {
			this.imageFond = p_sNomImageFond;
			l_image = ImageLoader.chargerImage(p_sNomImageFond,1,0);
			if (l_image!=null)
				((BaseJPanel)getPanel()).setImageFond(l_image, false);
			if (ObjetWDBase.triMultiple) {
				this.imageFond = "";
				((BaseJPanel)getPanel()).setImageFond((BufferedImage)null, false);
			}
		}
		else {
			this.imageFond = "";
			((BaseJPanel)getPanel()).setImageFond((BufferedImage)null, false);
		}
		
		if (estOuverteEtAffichee())
			getPanel().repaint();
	}
	
	public WDChaine getImageFond()
	{
		return new WDChaine(imageFond);
	}
	
	/**
	 * Initialise les paramètres de l'image de fond d'écran.
	 * @param p_sImageFond
	 * @param p_iPositionImageFond
	 * @param p_iSymetrieImageFond
	 * @param p_iTransparenceImageFond
	 */
	public void setImageFond(String p_sImageFond, int p_iPositionImageFond, int p_iSymetrieImageFond, int p_iTransparenceImageFond) 
	{
		BaseJPanel l_zoneCliente = (BaseJPanel) getPanel();
		l_zoneCliente.setTransparence((byte)p_iTransparenceImageFond);
		l_zoneCliente.setSymetrie((byte)p_iSymetrieImageFond);
		
		if (p_sImageFond!=null && !p_sImageFond.equals("")) {
			this.imageFond = p_sImageFond;
			l_zoneCliente.setImageFond(ImageLoader.chargerImage(p_sImageFond,p_iTransparenceImageFond,p_iSymetrieImageFond), false);
			if (ObjetWDBase.triMultiple) {
				this.imageFond = "";
				((BaseJPanel)getPanel()).setImageFond((BufferedImage)null, false);
			}
		}
		else {
			this.imageFond = "";
			((BaseJPanel)getPanel()).setImageFond((BufferedImage)null, false);
		}
		
		setPositionImage(p_iPositionImageFond);
	}
	
	/**
	 * Sans effet pour une fenêtre.
	 */
	public void setImage(String p_sNomFichierImage) 
	{
	}
	
	/**
	 * Sans effet pour une fenêtre.
	 */
	public WDChaine getImage()
	{
		return new WDChaine();
	}
	
	/**
	 * Activation/désactivation de la barre des messages.
	 * @param p_bEtat
	 */
	public void setBarreDeMessage(boolean p_bEtat) 
	{
		if (p_bEtat!=this.barreDeMessage) {
			if (estOuverteEtAffichee()) {
				if (p_bEtat) {
					this.afficherBarreDeMessage();
					if (ObjetWDBase.triMultiple)
						retirerBarreDeMessage();
				} else
					this.retirerBarreDeMessage();
			}
			this.barreDeMessage = p_bEtat;
		}
	}
	
	/**
	 * Indique si la barre de messages est visible.
	 * @return état de la barre.
	 */
	public WDBooleen getBarreDeMessage()
	{
		return new WDBooleen(this.barreDeMessage);
	}
	
	/**
     * {@inheritDoc}
     */
	@Override
	public void setBulle(String p_chaine) 
	{
		super.setBulle(p_chaine);
		ToolTips.setToolTip(getPanel(), p_chaine);
	}
	
	/**
	 * Modifier l'abscisse initiale de la fenetre.
	 * @param p_iValeur
	 */
	public void setXInitial(int p_iValeur) 
	{
		setPositionInitiale(p_iValeur,yInitial);
	}
	
	/**
	 * Modifier l'ordonnée initiale de la fenetre.
	 * @param p_iValeur
	 */
	public void setYInitial(int p_iValeur) 
	{
		setPositionInitiale(xInitial,p_iValeur);
	}
	
	/**
	 * Modifier l'abscisse de la fenetre.
	 * @param p_iValeur
	 */
	public void setX(int p_iValeur) 
	{
		xCourant = p_iValeur;
		this.getFenetre().setLocation(p_iValeur, this.getY().getInt());
	}

	/**
	 * Modifier la colone de la fenetre.
	 * @param p_iValeur
	 */
	public void setColonne(int p_iValeur) 
	{
		setX(p_iValeur);
	}

	/**
	 * Retourne l'abscisse de la fenetre.
	 */
	public WDEntier getColonne() 
	{
		Window l_fenetre = this.getFenetre();
		if (l_fenetre!=null)
			return new WDEntier(l_fenetre.getX());
		else 
			WDAPIJava.reportError(WDMSG.getMessage(chainesDeclarees[6]));
		return null;
	}

	/**
	 * Modifier l'ordonnee de la fenetre.
	 * @param p_iValeur
	 */
	public void setY(int p_iValeur) 
	{
		yCourant = p_iValeur;
		this.getFenetre().setLocation(this.getX().getInt(),p_iValeur);
	}

	/**
	 * Modifier la ligne de la fenetre.
	 * @param p_iValeur
	 */
	public void setLigne(int p_iValeur) 
	{
		setY(p_iValeur);
	}
	/**
	 * Retourne l'ordonnee de la fenetre.
	 */
	public WDEntier getLigne() 
	{
		Window l_fenetre = this.getFenetre();
		if (l_fenetre!=null)
			return new WDEntier(l_fenetre.getY());
		else
			WDAPIJava.reportError(WDMSG.formaterMessage(chainesDeclarees[5],getNom().getString()));
		return null;
	}
	
	/**
	 * Modifier l'état de la fenetre.
	 * @param p_iValeur
	 */
	public void setEtat(int p_iValeur) 
	{
		switch (p_iValeur)
		{
			case 0:
				this.etat = p_iValeur;
				getFenetre().setEnabled(true);
				glassPane.afficheSeul(false);
				if (!ObjetWDBase.triMultiple) break;
			case 2:
				this.etat = p_iValeur;
				this.setVisible(false);
				if (!ObjetWDBase.triMultiple) break;
			case 16384:
				setEtat(0);
				this.setVisible(true);
				if (!ObjetWDBase.triMultiple) break;
			case 4:
				this.etat = p_iValeur;
				getFenetre().setEnabled(true);
				glassPane.afficheSeul(false);
				if (!ObjetWDBase.triMultiple) break;
			case 1:
				this.etat = p_iValeur;
				glassPane.afficheSeul(true);
				if (!ObjetWDBase.triMultiple) break;
			case 16:
				setEtat(0);
				// Placement hors écran
				if (this.getFenetre()!=null)
					this.getFenetre().setLocation(-4000,-4000);
		}
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
	public int _getEtat()
	{
    	if (this.getFenetre()!=null)
    	{
    		Point l_point = this.getFenetre().getLocation();
	    	if (l_point.x==-4000 && l_point.y==-4000)
	    		return 16;
    	}
    	return super._getEtat();
	}

	/**
	 * Modifier la visibilité de la fenetre.
	 * @param p_bVisible
	 */
	public void setVisible(boolean p_bVisible) 
	{
		visible = p_bVisible;
		if (cadre!=null)
			cadre.setVisible(p_bVisible);
	}

	/**
	 * Visibilité de la fenetre à l'initialisation (lors de son ouverture)
	 * @param p_bVisible
	 */
	public void setVisibleInitial(boolean p_bVisible) 
	{
		if (isFenetreCree())
			WDAPIJava.reportError(WDMSG.formaterMessage(chainesDeclarees[0],WDMSG.getTexte(chainesDeclarees[1])));
		visibleInitial = p_bVisible;
	}

	/**
	 * Pour la fenetre, ne fait rien
	 */
	public void reinitialiserTailleEtPositionConteneur() 
	{
	}

	/**
	 * Largeur courant de la fenêtre
	 */
	protected int _getLargeur() 
	{
		Window l_fenetre = this.getFenetre();
		if (l_fenetre!=null)
			return l_fenetre.getWidth();
		else
			WDAPIJava.reportError(WDMSG.getMessage(chainesDeclarees[6]));
		return 0;
	}

	/**
	 * Largeur minimum de la fenêtre
	 */
	protected int _getLargeurMin() 
	{
		if (largeurMin==-1)
			return largeurInitiale;
		else
			return largeurMin;			
	}

	/**
	 * Hauteur courante de la fenêtre
	 */
	protected int _getHauteur() 
	{
		Window l_fenetre = this.getFenetre();
		if (l_fenetre!=null)
			return l_fenetre.getHeight();
		else
			WDAPIJava.reportError(WDMSG.getMessage(chainesDeclarees[6]));
		return 0;
	}

	
	/**
	 * Hauteur minimum de la fenêtre
	 */
	protected int _getHauteurMin() 
	{
		if (hauteurMin==-1)
			return hauteurInitiale;
		else
			return hauteurMin;
	}
	
	/**
	 * Retourne les dimensions d'une fenêtre lorsqu'elle n'est pas maximisée.
	 * @return
	 */
	public Dimension getDimensionNonMaximisee()
	{
		return this.dimensionNonMaximisee;
	}

	/**
	 * Retourne la position d'une fenêtre lorsqu'elle n'est pas maximisée.
	 * @return
	 */
	public Point getPositionNonMaximisee()
	{
		return this.positionNonMaximisee;
	}
	
	/**
	 * Permet de gérer les parties de la zone cliente qui ne sont pas gérées par les objets directement.
	 * @param p_iTop
	 * @param p_iBottom
	 * @param p_iRight
	 * @param p_iLeft
	 */
	protected void setMargeZoneCliente(int p_iTop, int p_iBottom, int p_iRight, int p_iLeft)
	{
		this.margeZoneCliente.top = p_iTop;
		this.margeZoneCliente.bottom = p_iBottom;
		this.margeZoneCliente.left = p_iLeft;
		this.margeZoneCliente.right = p_iRight;
	}
	
	/**
	 * Surcharge de la fonction générale afin de changer la taille de la fenêtre si besoin.
	 * @param p_iLargeur largeur du champ
	 * @param p_iHauteur hauteur du champ
	 * @param p_bNotif le signal doit être notifié
	 */
	public void setTailleChamp(final int p_iLargeur, final int p_iHauteur, final boolean p_bNotif)
	{
		if (estApplet() || !this.estOuverte())
			return;
		
		Window l_fenetre = getFenetre();
		
		int l_iW = l_fenetre.getWidth();
   		int l_iH = l_fenetre.getHeight();

   		if (l_fenetre!=null)
		{
   			// Redimensionner la fenetre
   			l_fenetre.setSize(p_iLargeur,p_iHauteur);
   			
   			try {
				l_fenetre.validate();
				
				// Si le layout n'est pas calculé, il faut le calculer car sa taille sera utilisé dans la suite.
				if (!estOuverteEtAffichee())
				{
					l_fenetre.doLayout();
			        JRootPane l_rootPane = ((JFrame) l_fenetre).getRootPane();
			        
			        if (l_rootPane != null)
			        {
			            l_rootPane.doLayout();
			            JLayeredPane l_layeredPane = l_rootPane.getLayeredPane();
			            if (l_layeredPane != null) 
			            	l_layeredPane.doLayout();
			        }
			        Container l_containerPane = ((JFrame)l_fenetre).getContentPane();
			        if (l_containerPane!=null)
			        	l_containerPane.doLayout();
				}				
			} catch (Exception e) {
				// Tant pis, on fait ce qu'on peut
			}

			// Positionner les champs sur la fenetre si besoin
			if (!estOuverteEtAffichee() && (l_iW>0 || l_iH>0)) 
			{
	        	appliquerAncrage(p_iLargeur - l_iW, p_iHauteur - l_iH,0,0);
				ajusterDimensionBarreMenu();
	        	positionnerBarreDeMessage();
	        	if (ObjetWDBase.triMultiple)
	        		WDAPIJava.reportError(WDMSG.formaterMessage(chainesDeclarees[5],getNom().getString()));
			}
		}
		else
			WDAPIJava.reportError(WDMSG.formaterMessage(chainesDeclarees[5],getNom().getString()));
	}
	
	/**
	 * Centre la fenêtre 
	 */
	public void centrer()
	{
		Window l_fenetre = this.getFenetre();
		if (l_fenetre!=null)
		{
			l_fenetre.setLocationRelativeTo(null);
			if (!ObjetWDBase.triMultiple)
				return;
		}
		WDAPIJava.reportError(WDMSG.formaterMessage(chainesDeclarees[5],getNom().getString()));			
	}
	
	/**
	 * Initialise la position initiale de la fenêtre
	 * @param p_iXInitial Abscisse de la fenêtre
	 * @param p_iYInitial Ordonnée de la fenêtre
	 */
	protected void setPositionInitiale(final int p_iXInitial, final int p_iYInitial) 
	{
		xInitial = p_iXInitial;
		yInitial = p_iYInitial;
		if (!isFenetreCree())
		{
			xCourant = p_iXInitial;
			yCourant = p_iYInitial;
		}
	}
	
	/**
	 * Permet de placer la fenêtre au premier plan.
	 */
	public void afficherPremierPlan()
	{
		Window l_window = getFenetre();
		if (l_window!=null)
			l_window.toFront();
	}
	
	/**
	 * Retourne l'information permettant de savoir si la position de la fenêtre est relative à la mère (ou à l'écran).
	 * @return
	 */
	public boolean estRelatifMere()
	{
		return (modePosition == 1 || modePosition == 3);
	}
	
	/**
	 * Positionnement de la fenêtre à l'écran.
	 * Utilise la position courante si elle diffère de la position initiale, sinon le mode de positionnement.
	 */
	public void positionnerFenetre()
	{
		if (estApplet()) 
			return;
		
		if ((xInitial!=xCourant || yInitial!=yCourant) && modePosition!=4)
			getFenetre().setLocation(xCourant,yCourant);
		else switch (modePosition)
		{
			case 0:
				getFenetre().setLocation(xInitial, yInitial);
				if (!ObjetWDBase.triMultiple) break;
			case 1:
				if (this.fenetreMere==null)
				{
					getFenetre().setLocation(xInitial, yInitial);
					if (!ObjetWDBase.triMultiple) break;
				}
				WDFenetre l_fenetreMere = ((WDFenetre)this.fenetreMere);
				getFenetre().setLocation(l_fenetreMere.getX().getInt() + xInitial,l_fenetreMere.getY().getInt() + yInitial);
				if (!ObjetWDBase.triMultiple) break;
			case 2:
				getFenetre().setLocationRelativeTo(null);
				if (!ObjetWDBase.triMultiple) break;
			case 3:
				if (this.fenetreMere==null)
				{
					getFenetre().setLocationRelativeTo(null);
					if (!ObjetWDBase.triMultiple) break;
				}
				getFenetre().setLocationRelativeTo(((WDFenetre)this.fenetreMere).getFenetre());
				if (!ObjetWDBase.triMultiple) break;
			case 4:
				maximise();
				if (!ObjetWDBase.triMultiple) break;
			case 5:
				getFenetre().setLocation(-4000,-4000);	
		}
	}

	/**
	 * Maximiser une fenêtre à l'aide du manager de la machine. 
	 */
	public void maximise()
	{
		if (estApplet()) 
			return;
		
		JFrame l_fenetre = ((JFrame)getFenetre());
		if (l_fenetre!=null)
		{
			if (l_fenetre.isUndecorated())
			{
				try {
					l_fenetre.setMaximizedBounds(GraphicsUtils.getWindowBounds(l_fenetre, true));
				}
				catch (HeadlessException e) {
				}
			}
			if (boutonBascule!=null)
			{
				String l_sLibelle = boutonBascule.getImage().getString();
				int l_iPosLibellePorte = l_sLibelle.toLowerCase().indexOf(motifMaximise.toLowerCase()); 
				if (l_iPosLibellePorte>=0) {
					String l_sNouveauLibelle = l_sLibelle.substring(0,l_iPosLibellePorte)+motifRestaure+l_sLibelle.substring(l_iPosLibellePorte+ motifMaximise.length(),l_sLibelle.length());
					boutonBascule.setImage(l_sNouveauLibelle);
				}
			}
			l_fenetre.setExtendedState(JFrame.MAXIMIZED_BOTH);
		}
	}
	
	/**
	 * Détermine si une fenêtre est en mode maximisée.
	 * @return vrai si la fenêtre est maximisée.
	 */
	public boolean isMaximisee()
	{
		if (estApplet()) 
			return false;
		
		JFrame l_fenetre = ((JFrame)getFenetre());
		if (l_fenetre!=null)
			return l_fenetre.getExtendedState()==JFrame.MAXIMIZED_BOTH;
		
		return false;
	}

	/**
	 * Iconise une fenêtre à l'aide du manager de la machine.
	 */
	public void iconise()
	{
		if (estApplet()) 
			return;
		
		((JFrame)getFenetre()).setExtendedState(JFrame.ICONIFIED);
	}
	
	/**
	 * Fait reprendre une fenêtre sa taille initiale.
	 * utilisé pour les dialogues windows ou les fenêtres qui ont été maximisées/iconisées
	 */
	public void restaure()
	{
		if (estApplet()) 
			return;
		
		JFrame l_fenetre = ((JFrame)getFenetre());
		if (l_fenetre!=null)
		{
			if (boutonBascule!=null)
			{
				String l_sLibelle = boutonBascule.getImage().getString();
				int l_iPosLibellePorte = l_sLibelle.toLowerCase().indexOf(motifRestaure.toLowerCase()); 
				if (l_iPosLibellePorte>=0) {
					String l_sNouveauLibelle = l_sLibelle.substring(0,l_iPosLibellePorte)+motifMaximise+l_sLibelle.substring(l_iPosLibellePorte+ motifRestaure.length(),l_sLibelle.length());
					boutonBascule.setImage(l_sNouveauLibelle);
				}
			}
			l_fenetre.setExtendedState(JFrame.NORMAL);
		}
	}

	/**
	 * Change le titre de la fenêtre. Ce qui en fonction des méthode à disposition en java va se répercuter
	 * sur le titre de la fenêtre ou sur l'un des libellés de celle-ci.
	 * @param p_sTitre
	 */
	protected void appliquerTitreFenetre(String p_sTitre)
	{
		if (estApplet()) 
			return;
		if (isFenetreCree())
		{
			if (this.fenetreDialogue!=null)
				this.fenetreDialogue.setTitle(p_sTitre);
			if (this.fenetreDialogue==null || ObjetWDBase.triMultiple)
			{
				if (this.cadre!=null)
				{
					this.cadre.setTitle(p_sTitre);
					if (ObjetWDBase.triMultiple)
						WDAPIJava.reportError(WDMSG.formaterMessage(chainesDeclarees[5],getNom().getString()));
				}
				else
					WDAPIJava.reportError(WDMSG.formaterMessage(chainesDeclarees[5],getNom().getString()));
			}
			
			if (!this.barreDeTitre && isFenetreCree())
			{
				// Libellé servant de titre			
				WDObjet l_objTitre = gestionnairePCode.getObjAPCodeByName(nomObjetTitre, -1, true);
				// Si l'objet n'a pas été trouvé on utilise alors le nom alternatif
				if (l_objTitre==null)
					l_objTitre = gestionnairePCode.getObjAPCodeByName(nomObjetTitreAlt, -1, true);
				if (l_objTitre!=null && l_objTitre.isLibelle())
					l_objTitre.setLibelle(p_sTitre);
			}
		}
	}
	
	/**
	 * Enregistre le bouton de bascule maximiser/restaurer et l'adapte si la fenêtre n'est pas redimensionnable.
	 * @param p_boutonBascule
	 */
	public void setBoutonBascule(WDBouton p_boutonBascule)
	{
		if (this.boutonBascule==null) {
			this.boutonBascule = p_boutonBascule;
			if (!this.redimensionnable) {
				if (!barreDeTitre) {
					p_boutonBascule.setEtat(ETAT_MAXIMISE);				
					if (!ObjetWDBase.triMultiple) return;
				}
				p_boutonBascule.setVisible(false);
			}
		}
	}
	
	public void setDeplacementParLeFond(boolean p_deplacementParFond)
	{
		deplacementParLeFond = p_deplacementParFond;
	}
	
	/**
	 * Indique si la fenêtre est redimensionnable.
	 * @param p_bIg
	 */
	public void setRedimensionnable(boolean p_bIg) 
	{
		this.redimensionnable = p_bIg;
	}	
	
	/**
	 * Non implémenté en java
	 */
	protected void setThemeXP(boolean p_bIg) 
	{
	}
	
	/**
	 * Active le style de menu Office XP.
	 * @param p_bIg
	 */
	protected void setMenuOfficeXP(boolean p_bIg) 
	{
		this.menuOfficeXP = p_bIg;
	}
	
	/**
	 * Permet de contrôler le type de bord d'une fenêtre.
	 * @param p_iMode mode du cadre.
	 */
	protected void setTypeCadre(int p_iMode) 
	{
		if (estApplet()) 
			return;
		switch (p_iMode) 
		{
			case 2:
				this.setBarreDeTitre(false);
				if (!ObjetWDBase.triMultiple) break;
			case 1:
				// cadre noir sans barre de titre
				this.setBarreDeTitre(false);
				this.getPanel().setBorder(BorderFactory.createLineBorder(Color.BLACK));
				if (!ObjetWDBase.triMultiple) break;
			case 0:
				if (this.barreDeTitre) 
					break;
				this.getPanel().setBorder(FabriqueCadre.creerBordure(6,SystemColor.control,SystemColor.controlShadow,0,0));
				if (!ObjetWDBase.triMultiple) break;
			case 3:
				if (!this.barreDeTitre) 
					this.getPanel().setBorder(FabriqueCadre.creerBordure(10,SystemColor.control,SystemColor.controlShadow,0,0));
				break;
		}
	}
	
	/**
	 * Indique la présence de la barre de titre native.
	 * @param p_bTitre présence de la barre de titre native
	 */
	protected void setBarreDeTitre(boolean p_bTitre) 
	{
		this.barreDeTitre = p_bTitre;
	}

    /**
     * Modifie la poignée de redimensionnement de la fenêtre.
     * @param p_sPoignee nom de la poignée à utiliser
     */
	protected void setPoigneeRedimensionnement(String p_sPoignee)
	{
		if (!this.redimensionnable || p_sPoignee==null || estApplet()) 
			return;
		Image l_image = null;
		// Si vide, poignée par défaut
		if (p_sPoignee.equals(""))
			l_image = IconCatalog.getIconePoignee().getImage();
		else
			l_image = ImageLoader.chargerIcone(p_sPoignee);
		if (l_image!=null) {
			this.poignee = p_sPoignee;
			((BaseJPanel)this.getPanel()).setImagePoignee(l_image);
		}
	}


	/**
	 * Change l'image de fond de la fenêtre.
	 * @param p_nomImage
	 * @param p_transparence
	 * @return échec en fonction de l'existence de l'image et de la fenêtre
	 */
	public boolean changerImageFond(String p_nomImage, int p_transparence) 
	{
		if (p_nomImage!=null && !p_nomImage.equals("")) {
			BaseJPanel l_zoneCliente = ((BaseJPanel)getPanel());
			this.setImageFond(p_nomImage,l_zoneCliente.getPositionImage(),l_zoneCliente.getSymetrie(),l_zoneCliente.getTransparence());
			l_zoneCliente.appliquerTransparence(p_transparence);
			if (l_zoneCliente.getImageFond()!=null) {
				l_zoneCliente.repaint();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Définit le tableau des images 9 morceaux.
	 * @param p_indexImages
	 * @param p_nbMarginLeft
	 * @param p_nbMarginRight
	 * @param p_nbMarginUp
	 * @param p_nbMarginDown
	 */
	protected void setMode9Images(int[] p_indexImages, int p_nbMarginLeft, int p_nbMarginRight, int p_nbMarginUp, int p_nbMarginDown)
	{
		((BaseJPanel)getPanel()).setImages9(p_indexImages);
		((BaseJPanel)getPanel()).setMarges9Images(p_nbMarginLeft,p_nbMarginRight,p_nbMarginUp,p_nbMarginDown);
	}
	
	/**
	 * Indique la position de l'image à afficher.
	 * @param p_iPosition type de positionnement.
	 */
	protected void setPositionImage(int p_iPosition)
	{
		((BaseJPanel)getPanel()).setPositionImage(p_iPosition);
	}

	/**
	 * Positionner le mode de symétrie de l'image de fond
	 * @param p_iSymetrie
	 */
	protected void setSymetrieImage(int p_iSymetrie)
	{
		BaseJPanel l_zoneCliente = (BaseJPanel)getPanel();
		l_zoneCliente.setSymetrie((byte)p_iSymetrie);
		BufferedImage l_image = l_zoneCliente.getImageFond();
		if (l_image!=null) 
			l_zoneCliente.setImageFond(GraphicsUtils.rotateByMode(l_image,p_iSymetrie), false);
	}
	
	/**
	 * Applique la transparence de l'image de fond.
	 * @param p_iTransparence
	 */
	protected void setTransparenceImage(int p_iTransparence)
	{
		BaseJPanel l_zoneCliente = (BaseJPanel)getPanel();
		l_zoneCliente.setTransparence((byte)p_iTransparence);
		BufferedImage l_image = l_zoneCliente.getImageFond();
		if (l_image!=null) 
			l_zoneCliente.setImageFond(GraphicsUtils.flipByMode(l_image,p_iTransparence), false);
	}
	
	/**
	 * Permet de forcer le raffraichissemnt de l'affichage de la fenêtre (redessin total)
	 */
    public void repeindreFenetre()
    {
        getPanel().repaint();
    }

    /**
     * Permet de forcer le redessin d'un champ
     */
    public void repeindreChamp()
    {
       repeindreFenetre();	
    }
    
    /**
	 * Rafraichir l'affichage de la fenêtre (uniquement possible pour une fenetre). 
	 */
	public void rafraichirAffichage()
	{
		((BaseJPanel)getPanel()).rafraichir();
	}

	/**
	 * Surcharge interne pour récupérer l'applet si besoin.
	 * @param applet
	 */
	public void setApplet(JApplet applet)
	{
		this.applet = applet;
	}
	
	/**
	 * Indique si la fenêtre est une applet.
	 * @return booléen
	 */
	public boolean estApplet() 
	{
		return this.applet!=null;
	}
	
	public void appletStop() 
	{
		ferme(true,true,null);
	}
	
	public void appletDestroy()
	{
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void ouvertureFenetre()
	{
		this.reinitialiserTailleEtPositionConteneur();

		panneauPrincipal.addComponentListener(new FenetreResizeListener(this));
		
		// Gérer l'ancrage tout de suite pour avoir les vrai valeur de distance lors de l'ouverture
		appliquerAncrage(0,0,0,0);
		
		super.ouvertureFenetre();
	}
	
	/**
     * {@inheritDoc}
     */
	@Override
    public boolean estOuverte()
	{
		 // renvoit vrai si la fenetreDialogue, le cadre ou l'applet sont valides
		 return (fenetreDialogue!=null || cadre!=null || this.ouverteEnApplet);
	}
	
	/**
     * {@inheritDoc}
     */
	@Override
	public WDAbstractFenetre ouvre(int p_iMode, String p_sNom, int p_iParametres, int p_iParametresAvances, boolean p_setParent4Null, boolean p_bPremierPlan, WDObjet[] p_paramSup)
	{
		WDAbstractFenetre l_fenetreDeConstruire = super.ouvre(p_iMode, p_sNom,p_iParametres,p_iParametresAvances,p_setParent4Null,p_bPremierPlan,p_paramSup);
		
		JFrame l_frameConstruire = (JFrame)((WDFenetre)l_fenetreDeConstruire).getFenetre();
		if (l_frameConstruire!=null)
		{
			if ((p_bPremierPlan))
				l_frameConstruire.toFront();
			l_frameConstruire.setFocusableWindowState(true);
		}
		return l_fenetreDeConstruire;
	}

	public void ouvre(int p_iContexte)
	{
		try
		{
			boolean l_bPremierPlan = true;
			if (parametresOuverture!=null)
				l_bPremierPlan = parametresOuverture[3]==1;
			
			super.ouvre(p_iContexte);
			
			if (p_iContexte!=8)
			{
				// Ajout des écouteurs liés à la souris (sauf en applet)
				ajouterEcouteursSouris();				
			}
			getPanel().setLocation(0,0);
			
			// Après super.ouvre pour récuperer les propriétés
			if (this.barreDeTitre) {
				Object l_property = Toolkit.getDefaultToolkit().getDesktopProperty(chainesDeclarees[2]);
				if (Boolean.TRUE.equals(l_property)) {
					 if (WDProjet.OS_VERSION.indexOf(chainesDeclarees[4])>=0)
					 {
						setHauteurInitiale(hauteurInitiale+7);
					 }
			 	}
			}
			

			// fenetre en boite de dialogue
			if (this.fenetreDialogue!=null || this.cadre!=null)
				return;
			if (p_iContexte == 1) 
			{
				// Si une fenêtre est en cours, elle devient la mère du dialogue
				WDFenetre l_fenetreMere = null;
				if ((l_fenetreMere = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours())!=null)
				{
					this.setFenetre(l_fenetreMere);
					l_fenetreMere.activerGFI();
					this.fenetreDialogue = new FenetreDialogue((JFrame)l_fenetreMere.getFenetre(),this.titre, true);					
				}
				if (l_fenetreMere==null || ObjetWDBase.triMultiple)
					this.fenetreDialogue = new FenetreDialogue(new JFrame(),this.titre, true);
					
				this.fenetreDialogue.getContentPane().setLayout(new BorderLayout());
				this.fenetreDialogue.setUndecorated(!barreDeTitre);
				this.fenetreDialogue.getContentPane().add(this.premierComposantFocus);
				this.fenetreDialogue.getContentPane().add(this.getPanel(), chainesDeclarees[3]);
				if (this.barreDeMessage) 
					this.afficherBarreDeMessage();
				
				setTailleChamp(largeurInitiale,hauteurInitiale,false);
				fenetreDialogue.setResizable(this.redimensionnable);
				positionnerFenetre();

				fenetreDialogue.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				fenetreDialogue.addWindowListener(this.ecouteurFenetre);
				fenetreDialogue.addComponentListener(new DialogComponentListener(this)); // important pour redimensionnement
               	
				ajouterBarreMenu();
                
				glassPane = new WDGlassPane(this);

				// Gérer l'ancrage tout de suite pour avoir les vrai valeur de distance lors de l'ouverture
				appliquerAncrage(0,0,0,0);
				this.restaurerTailleEtPosition();
				executerDeclarationGlobales();
				if (!estOuverte())
					return;
				
				fenetreDialogue.afficher(this);
				if (!ObjetWDBase.triMultiple)
					return;
			}
			
			// Fenêtre dans l'applet
			if (p_iContexte == 8)
			{
				if (applet==null)
					return;
				
				this.ouverteEnApplet = true;
				// Si une fenêtre est en cours, sa mère devient la mère de la fenêtre
				WDFenetre l_fenetreMere = null;
				if ((l_fenetreMere = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours())!=null)
				{
					if (l_fenetreMere.getFenetreMere()!=null)
						this.setFenetre(l_fenetreMere.getFenetreMere());
				}

				applet.getContentPane().setLayout(new BorderLayout());
				applet.getContentPane().add(premierComposantFocus);
				applet.getContentPane().add(this.getPanel(), chainesDeclarees[3]);
				if (this.threadAttente==null)
				{
					this.threadAttente = new AttenteThread(this);
					this.threadAttente.start();
				}
				this.premierComposantFocus.requestFocusInWindow();
				this.applet.addFocusListener(this.ecouteurFocus);
				if (this.barreDeMessage) 
					this.afficherBarreDeMessage();
				ajouterBarreMenu();
				glassPane = new WDGlassPane(this);

				// Gérer l'ancrage tout de suite pour avoir les vrai valeur de distance lors de l'ouverture
				appliquerAncrage(0,0,0,0);
				executerDeclarationGlobales();
				if (!estOuverte())
					return;
				this.initialisationChamps = true;

				try
				{
					initChamp(); // initialise les objets champs et connecteurs
					this.gestionnairePCode.execPCodePostInit();
					this.gestionnairePCode.execPCodeFinInit();
				}
				catch(WDException e)
				{
					ferme(false,false,e);
				}
				if (!estOuverte())
					return;
				
				restaurerValeur();
				
				ouvertureFenetre();
				
				if (!estOuverte())
					return;

				try
				{
					appelPCode(14);
				}
				catch(WDException e)
				{
					ferme(false,false,e);
				}
				this.postInitFait = true;
				if (!estOuverte())
					return;
				
				this.ouvertureTerminee = true;
				if (this.pcodeInitialisationActive)
					appelPCode(11);

				ChampBase l_champBase = getPremierChamp();
				if (champFocusIndex == -1) 
				{
					if (l_champBase!=null) {
						l_champBase.getCompPrincipal().requestFocusInWindow();
						if (ObjetWDBase.triMultiple)
						{
							l_champBase = (ChampBase)getChampNavigable(champFocusIndex);
							if (l_champBase!=null && l_champBase.estNavigable(true)) 
								l_champBase.getCompPrincipal().requestFocusInWindow();
						}
					}
				}
				else
				{
					l_champBase = (ChampBase)getChampNavigable(champFocusIndex);
					if (l_champBase!=null && l_champBase.estNavigable(true)) 
						l_champBase.getCompPrincipal().requestFocusInWindow();
				}
				if (l_champBase!=null)
					WDProjet.getInstance().setChampFocus(l_champBase);
				if (!ObjetWDBase.triMultiple)
					return;
			}
			
			// Sinon c'est un cadre
			this.cadre = new JFrame();
			if (this.getFenetreMere()==null)
			{
				WDFenetre l_fenetreMere = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
				if (l_fenetreMere!=null && l_fenetreMere.getFenetreMere()!=null)
					this.setFenetre(l_fenetreMere.getFenetreMere());
			}
			this.cadre.setTitle(this.titre);
			this.cadre.getContentPane().setLayout(new BorderLayout());
			this.cadre.setUndecorated(!barreDeTitre);
			this.cadre.getContentPane().add(this.premierComposantFocus);
			this.cadre.getContentPane().add(this.getPanel(), chainesDeclarees[3]);
			if (this.barreDeMessage) 
				this.afficherBarreDeMessage();
			setTailleChamp(largeurInitiale,hauteurInitiale,false);
			this.cadre.setResizable(this.redimensionnable);
			positionnerFenetre();

			// Important pour le redimensionnement
			this.cadre.addWindowListener(this.ecouteurFenetre);
			this.cadre.addComponentListener(new WindowComponentListener(this));
			this.cadre.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			
			ajouterBarreMenu();
            
			glassPane = new WDGlassPane(this);

			// Gérer l'ancrage tout de suite pour avoir les vrai valeur de distance lors de l'ouverture
			appliquerAncrage(0,0,0,0);
			this.restaurerTailleEtPosition();
			executerDeclarationGlobales();
			if (!estOuverte())
				return;
			this.initialisationChamps = true;

			try
			{
				initChamp(); // initialise les objets champs et connecteurs
				this.gestionnairePCode.execPCodePostInit();
				this.gestionnairePCode.execPCodeFinInit();
			}
			catch(WDException e)
			{
				ferme(false,false,e);
			}
			if (!estOuverte())
				return;

			restaurerValeur();
			if (!l_bPremierPlan)
			{
				cadre.setFocusableWindowState(false);
				this.cadre.setVisible(visibleInitial);
				if (ObjetWDBase.triMultiple)
				{
					this.cadre.setVisible(visibleInitial);
					this.premierComposantFocus.requestFocusInWindow();
					waitFirstFocus();
				}
			}
			else
			{
				this.cadre.setVisible(visibleInitial);
				this.premierComposantFocus.requestFocusInWindow();
				waitFirstFocus();
			}
			
			ouvertureFenetre();
			if (!estOuverte())
				return;
			rafraichirAffichage();
			
			try
			{
				appelPCode(14);
			}
			catch(WDException e)
			{
				ferme(false,false,e);
			}
			this.postInitFait = true;
			if (!estOuverte())
				return;
			this.ouvertureTerminee = true;
			if (l_bPremierPlan)
			{
				if (this.pcodeInitialisationActive)
					appelPCode(11);
				
				ChampBase l_champBase = getPremierChamp();
				if (champFocusIndex == -1)
				{
					if (l_champBase!=null)	{
						l_champBase.getCompPrincipal().requestFocusInWindow();
						if (ObjetWDBase.triMultiple)
						{
							l_champBase = (ChampBase)getChampNavigable(champFocusIndex);
							if (l_champBase!=null && l_champBase.estNavigable(true)) 
								l_champBase.getCompPrincipal().requestFocusInWindow();
						}
					}
				}
				else
				{
					l_champBase = (ChampBase)getChampNavigable(champFocusIndex);
					if (l_champBase!=null && l_champBase.estNavigable(true)) 
						l_champBase.getCompPrincipal().requestFocusInWindow();
				}
				if (l_champBase!=null)
					WDProjet.getInstance().setChampFocus(l_champBase);
			}			
			creerFenetreUtilisateur();
		}
		catch (FermetureException e) {
			// Rien!
		}
	}
	
	/**
     * {@inheritDoc}
     */
	@Override
	public void ferme(boolean p_bForce, boolean p_bAppPCode, WDException p_exception)
	{
		WDFenetre l_fenetreEnCours = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours(); 
		super.ferme(p_bForce, p_bAppPCode, p_exception);
		this.testerFinApplication(p_exception);
		
		if (this.getFenetre()!=null && this.getFenetre() instanceof FenetreDialogue)
		{
			WDFenetre l_fenetreMere = (WDFenetre)getFenetreMere(); 
			if (l_fenetreMere!=null)
				l_fenetreMere.desactiverGFI();
		}
		
		if (fenetreAffichee)
		{
			fenetreAffichee = false;
			((BaseJPanel)getPanel()).setImageFond((BufferedImage)null, false);
			Window l_fen = getFenetre();
			((FocusManagerWD)FocusManager.getCurrentKeyboardFocusManager()).setActif(false);	
			((FocusManagerWD)FocusManager.getCurrentKeyboardFocusManager()).setActif(true);
			if (l_fen!=null) l_fen.dispose();	
		}
		WDIndirection.notifFermetureFenetre(this);
		this.release();
		if (p_exception!=null)
			throw p_exception;
		// on récupère le focus avec la fenêtre en cours. 
		Window l_fenetreCourante = FocusManagerWD.getCurrentKeyboardFocusManager().getFocusedWindow();
		if (l_fenetreCourante!=null) l_fenetreCourante.requestFocus();
		if (p_bForce) {
			if (l_fenetreEnCours==this) 
				throw new FermetureException();
		}
	}
	
	/**
     * {@inheritDoc}
     */
	@Override
	public void activerGFI()
    {
		if (getGFI() && glassPane!=null)
			WDGlassPane.activerGrisage(glassPane);
    }

	/**
     * {@inheritDoc}
     */
	@Override
	public void desactiverGFI()
    {
		if (getGFI() && glassPane!=null)
			WDGlassPane.desactiverGrisage(glassPane);
    }    
    
	/**
     * {@inheritDoc}
     */
	@Override
	public boolean setGFI(boolean p_bIg)
    {
		boolean l_ig = this.gfiActif;
		this.gfiActif = p_bIg;
		return l_ig;
    }
    
	/**
     * {@inheritDoc}
     */
	@Override
    public boolean getGFI()
    {
		return this.gfiActif && glassPane!=null && gfiFenProjet;
    }
    
	/**
	 * Active le grisage pour toutes les fenêtres du projet et fixe le taux de grisage.
	 * @return l'ancienne valeur.
	 */
    public static boolean setGFIFenProjet(boolean p_bIg, int p_iTauxGrisage)
    {
    	setTauxGrisageGFI(p_iTauxGrisage);
    	boolean l_ig = gfiFenProjet;
    	gfiFenProjet = p_bIg;
		return l_ig;
    }
    
    public static int getTauxGrisageGFI()
    {
		return tauxGrisageGFI;
    }
    
	/**
	 * Fixe le taux de grisage (borné entre 0 et 100).
	 * @return l'ancien taux.
	 */
    public static int setTauxGrisageGFI(int p_iTauxGrisage)
    {
		int l_iTauxActuel = tauxGrisageGFI;
		if (p_iTauxGrisage<0) {
			p_iTauxGrisage = 0;
			if (!ObjetWDBase.triMultiple) {
				tauxGrisageGFI = p_iTauxGrisage;
				return l_iTauxActuel;
			}
		}
		if (p_iTauxGrisage>100) 
			p_iTauxGrisage = 100;
		tauxGrisageGFI = p_iTauxGrisage;
		return l_iTauxActuel;
    }

	/**
	 * retourne gfiFenProjet.
	 * @return valeur de {@link #gfiFenProjet}.
	 */
	public static boolean getGFIFenProjet() 
	{
		return gfiFenProjet;
	}
    
	/**
     * {@inheritDoc}
     */
	@Override
	public boolean isThemeXPMenu() 
	{
		return this.menuOfficeXP;
	}
	
	/**
     * {@inheritDoc}
     */
	@Override
	public void ajouterMenuPrincipal(WDMenuPrincipal p_menuPrincipal)
	{
		// Ajoute d'abord le menu pour avoir sa hauteur
		super.ajouterMenuPrincipal(p_menuPrincipal);
		
		if (WDProjet.OS_MAC) 
		{
			int l_iHauteurBarreMenu = (int)menuPrincipal.getBarreMenu().getPreferredSize().getHeight();
			// Sous macosx, la hauteur de la fenêtre est réduite de celle de la barre de menu
			hauteurInitiale = hauteurInitiale - l_iHauteurBarreMenu;
			hauteurMin = Math.min(hauteurMin,hauteurInitiale);
	    	hauteurMax = Math.max(hauteurMax,hauteurInitiale);
	    	if (!this.barreDeTitre)
	    	{
	    		Iterator l_it = gestionnairePCode.getIterateurObjet();
	    		while (l_it.hasNext())
	    		{
	    			ObjetWDBase l_objet = (ObjetWDBase)l_it.next();
	    			if (l_objet.isChamp())
	    			{
	    				int l_iPositionChamp = ((ChampBase)l_objet)._getY();
	    				if (l_iPositionChamp>menuPrincipal.getPositionMenu().getY())
	    					((ChampBase)l_objet).setYInitial(l_iPositionChamp-l_iHauteurBarreMenu);
	    			}
	    			if (ObjetWDBase.triMultiple)
	    				break;
	    		}
	    	}
		}		
	}
	
	/**
	 * Permet l'ajout de la barre de menu à la fênetre suivant l'environnemnt de la fenêtre. 
	 */
	private void ajouterBarreMenu() 
	{
		if (menuPrincipal==null)
			return;
		
		if (!barreDeTitre && !WDProjet.OS_MAC)
		{
			this.getPanel().add(menuPrincipal.getBarreMenu());
			menuPrincipal.getBarreMenu().setLocation(menuPrincipal.getPositionMenu());
			ajusterDimensionBarreMenu();
		}
		if (barreDeTitre || WDProjet.OS_MAC || ObjetWDBase.triMultiple)
		{
			if (estApplet())
			{
				applet.setJMenuBar(menuPrincipal.getBarreMenu());
				if (ObjetWDBase.triMultiple)
				  ((JFrame)getFenetre()).setJMenuBar(menuPrincipal.getBarreMenu());
			}
			else
				((JFrame)getFenetre()).setJMenuBar(menuPrincipal.getBarreMenu());
		}
		SwingUtilities.invokeLater(new MenuRevalidation(this));
	}

	/**
	 * Permet d'ajuster les dimensions de la barre de menu à la largeur de la fênetre.
	 */
	public void ajusterDimensionBarreMenu() 
	{
		if (menuPrincipal!=null && !barreDeTitre && !WDProjet.OS_MAC && getPanel().getWidth()>0) {
			Point l_po = menuPrincipal.getPositionMenu();
			Dimension l_dim = menuPrincipal.getBarreMenu().getPreferredSize(); 
			l_dim.width = getPanel().getWidth()-l_po.x*2;
			menuPrincipal.getBarreMenu().setSize(l_dim);
		}
	}
	
	/**
	 * Recherche l'option de menu correspondant au chemin donné (suite de chiffres).
	 */
	public WDOptionMenu chercherOptionMenu(String opIde)
	{
		WDOptionMenu l_optionMenu = null;
		if (menuPrincipal!=null && opIde!=null && opIde.length()>0 && Character.isDigit(opIde.charAt(0)))
		{
			String l_sChemin = new WDEntier(opIde).getString();
			int l_iPremierdigit;
			int l_iPos = 0;
			JMenuItem l_item = menuPrincipal.getBarreMenu().getMenu(Math.max(Integer.parseInt(""+l_sChemin.charAt(l_iPos)) - 1, 0));
			l_iPos++;
			while(l_iPos<l_sChemin.length() && l_item!=null && l_item instanceof JMenu)
			{
				l_iPremierdigit = Integer.parseInt(""+l_sChemin.charAt(l_iPos));
				l_item = ((JMenu)l_item).getItem(Math.max(l_iPremierdigit-1,0));
				l_iPos++;
				if (ObjetWDBase.triMultiple)
					break;
			}
			if (l_iPos == l_sChemin.length() && l_item!=null)
			{
				Iterator l_it = optionsMenu.iterator();
				WDOptionMenu l_option = null;
				while(l_it.hasNext())
				{
					l_option = (WDOptionMenu)l_it.next();
					if (l_option.getItem()==l_item)
					{
						l_optionMenu = l_option;
						break;
					}
				}
			}
		}
		return l_optionMenu;
	}

    /**
     * {@inheritDoc}
     */
	public void sauverValeur()
	{
	    if (persistant)
	    	PersistenceManager.getInstance().sauverTailleEtPosition(this);
	    super.sauverValeur();
	    PersistenceManager.terminer();
	}

	/**
     * {@inheritDoc}
     */
	public void restaurerTailleEtPosition()
	{
		if (persistant && !estApplet())
		{
			WDEntier[] l_valeurCadre = PersistenceManager.getInstance().lireTailleEtPosition(this);
			if (l_valeurCadre!=null)
			{
				boolean l_bMaximisee = l_valeurCadre[4]!=null && l_valeurCadre[4].getBoolean();
				if (l_bMaximisee)
					maximise();
				if (!l_bMaximisee || ObjetWDBase.triMultiple)
				{
					if (l_valeurCadre[0]!=null && l_valeurCadre[1]!=null)
					{
						this.tailleRestauree = true;
						if (largeurMax<0)
							largeurMax = Integer.MAX_VALUE;
						if (hauteurMax<0)
							hauteurMax = Integer.MAX_VALUE;
						this.largeurRestauree = Math.min(Math.max(l_valeurCadre[0].getInt(),_getLargeurMin()),_getLargeurMax());
						this.hauteurRestauree = Math.min(Math.max(l_valeurCadre[1].getInt(),_getHauteurMin()),_getHauteurMax());
						if (this.redimensionnable)
							setTailleChamp(this.largeurRestauree ,this.hauteurRestauree,false);
					}
					if (l_valeurCadre[2]!=null && l_valeurCadre[3]!=null && !_getNom().equalsIgnoreCase(chainesDeclarees[7]))
					{
						// Position relative à la fenêtre mère si besoin
						if (this.fenetreMere!=null && estRelatifMere())
						{
							WDFenetre l_fenetreMere = ((WDFenetre)this.fenetreMere); 
							getFenetre().setLocation(l_fenetreMere.getX().getInt() + l_valeurCadre[2].getInt(),l_fenetreMere.getY().getInt() + l_valeurCadre[3].getInt());
							if (ObjetWDBase.triMultiple) {
								this.setX(Math.max(0, (l_valeurCadre[2].getInt())));
								this.setY(Math.max(0, (l_valeurCadre[3].getInt())));
							}
						}
						else
						{
							this.setX(Math.max(0, (l_valeurCadre[2].getInt())));
							this.setY(Math.max(0, (l_valeurCadre[3].getInt())));
						}
					}
				}
			}
		}
		this.dimensionNonMaximisee.height= getFenetre().getHeight(); 
		this.dimensionNonMaximisee.width= getFenetre().getWidth(); 
		
		this.positionNonMaximisee.x = getFenetre().getX();
		this.positionNonMaximisee.y = getFenetre().getY();
	}
	
	/**
	 * Permet la capture de l'écran dans le presse papier.
	 * @return vrai si la capture a été placée dans le presse-papier
	 */
	public boolean captureEcran() 
	{
		try
		{
			Robot l_robot = RobotFactory.creerRobot();
			if (l_robot==null)
				return false;

			Rectangle l_rectangle = null;
			if (estApplet()) 
			{
				l_rectangle = this.getPanel().getBounds();
			}
			else
			{
				JFrame l_fenetre = (JFrame)getFenetre();
				l_rectangle = l_fenetre.getBounds();
			}
			BufferedImage l_imageEcran = l_robot.createScreenCapture(l_rectangle);
			if (l_imageEcran==null)
				return false;
	   
			Clipboard l_presePapier = Toolkit.getDefaultToolkit().getSystemClipboard();

			ImageSelection l_selection = new ImageSelection(l_imageEcran);
			// Placement dans le presse papier
			l_presePapier.setContents(l_selection,null);

			return true;
		}
		catch (Exception e) 
		{
			return false;
		}
	}

	/**
	 * Retourne le pannel halo et le création si besoin.
	 * @return
	 */
	public BaseJPanel getPanneauHalo() 
	{
		if (panneauHalo==null)
			panneauHalo = new BaseJPanel();
		return panneauHalo;
	}

	/**
	 * Suppression du halo s'il a été créé et placé dans le panel principal
	 */
	public void supprimerPanneauHalo()
	{
		if (panneauHalo!=null && getPanel()!=null)
		{
			Rectangle l_rectHalo = panneauHalo.getBounds();
			panneauHalo.setImageFond((BufferedImage)null, false);
			getPanel().remove(panneauHalo);
			getPanel().repaint((int)l_rectHalo.getX(), (int)l_rectHalo.getY(), (int)l_rectHalo.getWidth(), (int)l_rectHalo.getHeight());
		}
	}
	
	/**
	 * Ajout du pannel halo dans le panel principal
	 */
	public void ajouterPanneauHalo()
	{
		if (panneauHalo!=null && !getPanel().isAncestorOf(panneauHalo))
		{
			getPanel().add(panneauHalo);
			getPanel().setLayer(panneauHalo, 2147483646);
		}
	}
	
   /**
    * Donner un nouveau titre à la fenêtre
	*/
	public void setTitle(String p_newTitle) 
	{
		try {
			this.setTitre(p_newTitle);
    	} catch (WDException e) {
    		// Ignoré
    	}
	}

    /**
     * Valeur actuelle du titre de la fenêtre.
     * @return valeur du titre.
     */
	public String getTitle() 
	{
		try {
			return this.getTitre().getString();
    	} catch (WDException e) {
    		// Ignoré
    	}
		return "";
	}

	/**
	 * Modifie la valeur renvoyée par la fenêtre.
	 */
	public void setReturnValue(String p_newTitle) 
	{
		try {
			this.setValeurRenvoyee(new WDChaine(p_newTitle));
    	} catch (WDException e) {
    		// Ignoré
    	}
	}

    /**
     * Valeur renvoyée actuelle de la fenêtre.
     * @return valeur renvoyée.
     */
	public String getReturnValue() 
	{
		try {
			return this.getValeurRenvoyee().getString();
    	} catch (WDException e) {
    		// Ignoré
    	}
		return "";
	}

	/**
	 * Modifie l'image de fond de la fenêtre.
	 */
	public void setBackgroundImage(String p_newTitle) 
	{
		try {
			this.setImageFond(p_newTitle);
    	} catch (WDException e) {
    		// Ignoré
    	}
	}

    /**
     * Image de fond actuelle de la fenêtre.
     * @return nom de l'image de fond.
     */
	public String getBackgroundImage() 
	{
		try {
			return this.getImageFond().getString();
    	} catch (WDException e) {
    		// Ignoré
    	}
		return "";
	}

	/**
	 * Affiche ou masque la barre de messages.
	 */
	public void setStatusBar(boolean p_newTitle) 
	{
		try {
			this.setBarreDeMessage(p_newTitle);
    	} catch (WDException e) {
    		// Ignoré
    	}
	}

    /**
     * Indique si la barre de messages est affichée.
     * @return état de la barre de messages.
     */
	public boolean getStatusBar() 
	{
		try {
			return this.getBarreDeMessage().getBoolean();
    	} catch (WDException e) {
    		// Ignoré
    	}
		return false;
	}
	
	
	public void addWindowListener(IWDWindowListener p_listener)
	{
		if (optionsFenetre==null)
			optionsFenetre = new ArrayList();
		optionsFenetre.add(p_listener);
	}
	
	public void removeWindowListener(IWDWindowListener p_listener)
	{
		if (optionsFenetre!=null)
		{
			optionsFenetre.remove(p_listener);
		}
	}
	
    /**
	 * Notifie tous les écouteurs sur une action d'événement fenêtre.
	 * @param p_we 
	 * @param p_iTypeEvent type d'événement.
	 */
	private void notifierEcouteursFenetre(WindowEvent p_we, int p_iTypeEvent) 
	{
		if (optionsFenetre!=null && optionsFenetre.size()>0)
		{
			WDWindowEvent l_wdwe = new WDWindowEvent(this,p_we.getWindow(),p_we.getID(),p_we.getOppositeWindow(),p_we.getOldState(),p_we.getNewState());
			IWDWindowListener l_listener = null;
			for(int i=0;i<optionsFenetre.size();i++)
			{
				l_listener = (IWDWindowListener)optionsFenetre.get(i);
				switch (p_iTypeEvent)
				{
					case 4:
						l_listener.windowOpening(l_wdwe);
						if (!ObjetWDBase.triMultiple) break;
					case 0:
						l_listener.windowOpened(l_wdwe);
						if (!ObjetWDBase.triMultiple) break;
					case 1:
						l_listener.windowClosed(l_wdwe);
						if (!ObjetWDBase.triMultiple) break;
					case 2:
						l_listener.windowActivated(l_wdwe);
						if (!ObjetWDBase.triMultiple) break;
					case 3:
						l_listener.windowDeactivated(l_wdwe);
				}
				if (ObjetWDBase.triMultiple)
					break;
			}
		}		
	}

	public void close()
	{
		ferme(true,true,null);
	}
	
	/**
	 * Affichage du sablier dans la fenêtre.
	 */
	public void afficherSablier()
	{
		if (this.glassPane!=null)
			this.glassPane.afficherSablier();
	}

	/**
	 * Suppression du sablier dans la fenêtre.
	 */
	public void masquerSablier()
	{
		if (this.glassPane!=null)
			this.glassPane.masquerSablier();
	}

	/**
	 * Affichage d'un message dans la barre si celle-ci à été initialisée
	 * @param p_sMessage
	 */
	public void afficherMessageBarre(String p_sMessage)
	{
		// On supprime une jauge en cours
		masquerJauge();
		
		if (p_sMessage.length()>127) {
			p_sMessage = p_sMessage.substring(0,127);
		}
		else if (p_sMessage.length()==0)
			p_sMessage = " ";
		
		if (labelBarreDeMessage!=null)
	        labelBarreDeMessage.setText(p_sMessage);
	}	
	
	
	/**
	 * Changement de couleur de la jauge de la barre d'une fênetre.
	 * @param p_iCouleur couleur à appliquer à la jauge.
	 */
	public void changerCouleurJauge(int p_iCouleur)
	{
		if (this.jaugeBarreDeMessage==null)
			creerJauge();		
		WDJaugeBarreDeMessage.getJauge(this.jaugeBarreDeMessage).setForeground(ColorUtil.convertirCouleur(p_iCouleur));
	}
	
	/**
	 * Affichage d'une jauge d'attente dans la barre des messages.
	 * @param p_sLibelle libellé de la jauge à afficher
	 * @param p_iAvancement avancement de la valeur de la jauge
	 * @param p_iPourcentage pourcentage.
	 */
	public void afficherJauge(String p_sLibelle, int p_iAvancement, int p_iPourcentage)
	{
		if (this.jaugeBarreDeMessage==null)
			creerJauge();

		this.jaugeBarreDeMessage.changerValeur(p_sLibelle,p_iAvancement,p_iPourcentage);
	}
	
	/**
	 * Suppression de la jauge de la barre des messages 
	 */
	public void masquerJauge()
	{
    	if (this.jaugeAffichee && panneauBarreMessage!=null) {
			panneauBarreMessage.remove(this.jaugeBarreDeMessage);
			this.jaugeBarreDeMessage = null;
			panneauBarreMessage.add(labelBarreDeMessage);
			panneauBarreMessage.setBorder(FabriqueCadre.creerBordure(4,Color.WHITE,Color.GRAY,0,0));
			this.jaugeAffichee = false;
			panneauBarreMessage.repaint();
    	}
	}
	
	/**
	 * A appeler après l'initialisation de la fenêtre
	 */
	protected void creerFenetreUtilisateur()
	{
	}
	
	/**
	 * Renvoi la globalPanel de blocage pour la fenêtre.
	 * @return globalPanel de blocage.
	 */
	public final WDGlassPane getGlassPane()
	{
		return this.glassPane;
	}
	
	/*
	 * package access
	 */
	
	static Insets getMargeZoneCliente(WDFenetre l_fenetre)
	{
		return l_fenetre.margeZoneCliente;
	}
	
	static boolean isRedimensionnable(WDFenetre l_fenetre)
	{
		return l_fenetre.redimensionnable;
	}

	static boolean isBarreDeTitre(WDFenetre l_fenetre)
	{
		return l_fenetre.barreDeTitre;
	}
	
	static void notifierEcouteurs(WDFenetre l_fenetre, WindowEvent p_we, int p_iTypeNotification)
	{
		l_fenetre.notifierEcouteursFenetre(p_we, p_iTypeNotification); 
	}

	static JApplet getApplet(WDFenetre l_fenetre)
	{
		return l_fenetre.applet;
	}	
	
	static String getPoignee(WDFenetre l_fenetre)
	{
		return l_fenetre.poignee;
	}

	static void positionnerBarreDeMessageDe(WDFenetre l_fenetre)
	{
		l_fenetre.positionnerBarreDeMessage();
	}

	static FenetreDialogue getFenetreDialogue(WDFenetre l_fenetre)
	{
		return l_fenetre.fenetreDialogue;
	}

	static Dimension setDimensionNonMaximiseeDe(WDFenetre l_fenetre, Dimension l_nouvelleDimension)
	{
		return l_fenetre.dimensionNonMaximisee = l_nouvelleDimension; 
	}

	static Point setPositionNonMaximiseeDe(WDFenetre l_fenetre, Point l_nouveauPoint)
	{
		return l_fenetre.positionNonMaximisee = l_nouveauPoint; 
	}

	static JFrame getCadre(WDFenetre l_fenetre)
	{
		return l_fenetre.cadre;
	}

	
	static boolean isAgBarreDeMessage(	WDFenetre p_WDFEnetre)
	{
		return p_WDFEnetre.barreDeMessage;
	}
	
	static boolean isDgJaugeAffichee(	WDFenetre p_WDFEnetre)
	{
		return p_WDFEnetre.jaugeAffichee;
	}
	
	static JPanel getPanneauBarreMessage(	WDFenetre p_WDFEnetre)
	{
		return p_WDFEnetre.panneauBarreMessage;
	}

	static JLabel getLabelBarreMessage(	WDFenetre p_WDFEnetre)
	{
		return p_WDFEnetre.labelBarreDeMessage;
	}
	
	static boolean setDgJaugeAffichee(	WDFenetre p_WDFEnetre, boolean p_bAffiche)
	{
		return p_WDFEnetre.jaugeAffichee = p_bAffiche;
	}
	
	static int getTauxGrisage()
	{
		return WDFenetre.tauxGrisageGFI;
	}

	static boolean isDeplacementParLeFond(	WDFenetre p_fenetre)
	{
		return p_fenetre.deplacementParLeFond;
	}

	/**
	 * Prépare une chaîne constante pour son déchiffrement.
	 */
	private static char[] versTableau(String p_sChaine)
	{
		char[] l_tab = p_sChaine.toCharArray();
		if (l_tab.length < 2)
			l_tab[0] ^= 0x24;
		return l_tab;
	}

	/**
	 * Déchiffrement des chaînes constantes.
	 */
	private static String dechiffrer(char[] p_tab)
	{
		for (int i = 0; i < p_tab.length; i++)
		{
			int l_iCle;
			switch (i % 5)
			{
				case 0:
					l_iCle = 6;
					break;
				case 1:
					l_iCle = 87;
					break;
				case 2:
					l_iCle = 104;
					break;
				case 3:
					l_iCle = 117;
					break;
				default:
					l_iCle = 36;
					break;
			}
			p_tab[i] = (char) (p_tab[i] ^ l_iCle);
		}
		return new String(p_tab).intern();
	}

/**
 * Implémentation du composant glasspane ou vitre de la fenêtre permettant d'appliquer un grisage
 * au-dessus des composants indésirables. 
 */
public static class WDGlassPane extends JPanel
{
	/**
	 *  Indique si le grisage (GFI) est actif.
	 */
	private boolean gfiActive=false;

	/**
	 * Indique si un sablier est actif ou non.
	 */
	private boolean sablierActif=false;

	/**
	 * Compteur pour savoir combien de sablier sont actifs.
	 */
	private int compteurSablier;

	/**
	 *  Ecouteur installé sur la glassPane lors des AFFICHERSEUL.
	 */
	private MouseListener ecouteurSouris=new WDGlassPaneListener(this);
	
	private final WDFenetre fenetre;
	
	/**
	 * Constructeur de la vitre de la fenêtre.
	 * @param fenetreP fenêtre propriétaire de la vitre.
	 */
	public WDGlassPane(WDFenetre fenetreP)
	{
		super();
		
		fenetre = fenetreP;
		
		compteurSablier = 0;
		
		if( fenetre.estApplet() )
		{
			WDFenetre.getApplet(fenetre).setGlassPane(this);
      if (ObjetWDBase.triMultiple) {
        ((JFrame)fenetre.getFenetre()).setGlassPane(this);
      }
		}
		else
		{
			((JFrame)fenetre.getFenetre()).setGlassPane(this);
		}
		setLayout(null);
		setOpaque(false);
		setVisible(false);
	}

  /**
   * Méthode de libération de la ressource.
   */
  public void release()
  {
    ecouteurSouris = null;
  }

	/**
	 * Active la glassPane pour la gestion du grisage des champs.
	 */
	private void activerGFI()
	{
		if((!this.gfiActive) && !fenetre.estApplet() && fenetre.estOuverte())
		{
			this.gfiActive=true;
			this.setVisible(true);
			fenetre.panneau.repaint();
			this.repaint();
		}
	}

	/**
	 * Désactive la glassPane pour la gestion du grisage des champs.
	 */
	private void desactiverGFI()
	{
		if( this.gfiActive && !fenetre.estApplet() && fenetre.estOuverte() )
		{
			this.gfiActive=false;
			if (this.sablierActif==false)
			{
				this.setVisible(false);
			}
			fenetre.panneau.repaint();
			this.repaint();
		}
	}

	/**
	 * Active l'écouteur d'évènement souris de la gestionnaire glassPane.
	 * @param activer - true si l'écouteur doit être activé.
	 */
	public void afficheSeul(boolean activer)
	{
		if (activer)
		{
			this.setVisible(true);
			this.addMouseListener(ecouteurSouris);
			if (!ObjetWDBase.triMultiple) return;
		}
		this.setVisible(false);
		this.removeMouseListener(ecouteurSouris);

	}

	/**
	 *  Ajoute un composant à la glassPane.
	 */
	public void ajouterComposant(JComponent composant)
	{
		if (this.gfiActive|| this.sablierActif) return;
		this.removeAll();
		this.add(composant);
		this.setVisible(true);
	}

	/**
	 *  Supprime un composant à la glassPane que s'il y est présent.
	 */
	public void supprimerComposant(JComponent composant)
	{
		this.remove(composant);

		if ((this.getComponentCount()==0)&&(!this.gfiActive)&&(!this.sablierActif))
		{
			this.setVisible(false);
		}

	}


	public void afficherSablier()
	{
		sablierActif=true;
		setVisible(true);

		compteurSablier++;

		((EditFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setFocusActif(false);

		// Changement du cursor
		Cursor cur = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		setCursor(cur);
	}

	public void masquerSablier()
	{
		sablierActif=false;
		compteurSablier--;

		if (compteurSablier==0)
		{
			if (!gfiActive) setVisible(false);

			((EditFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setFocusActif(true);

			// Changement du cursor
			setCursor(Cursor.getDefaultCursor());
		}
	}


    /**
     * Paint de cette classe. Gestion de la même façon qu'un panneau simple
     * gérant le grisage.
	 */
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2d;
		if (gfiActive)
		{
			g2d = (Graphics2D) g;
			Rectangle rect = g.getClipBounds();

			// Sauvegarde de la couleur afin de la rétablir.
			Color newColor=g2d.getColor();
			g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);

			// Pourcentage converti en opacité
			g2d.setColor( new Color( 0F, 0F, 0F, WDFenetre.taux/100.0F));
			g2d.fillRect( rect.x , rect.y , rect.width , rect.height );

			// On rementionne l'ancienne couleur.
			g2d.setColor(newColor);
		}
	}
}

/**
 * Gestion du message avec valeurs pour l'affichage dans la barre de message.
 */
public static class WDJaugeBarreDeMessage extends JPanel
{
	/**
	 * L'affichage de la jauge se fait à l'aide d'un JProgressBar.
	 */
	private JProgressBar barreProgression;

	/**
	 * Libellé affiché à côté de la jauge.
	 */
	private JLabel libelle;

  private final WDFenetre fenetre;

  /**
   * Constructeur pour la gestion de l'agBarreDeMessage et dgJauge (propriété simplifiée) sur la fenêtre.
   */
  public WDJaugeBarreDeMessage(WDFenetre fenetreP)
  {
    super();
    fenetre = fenetreP;

    FlowLayout layout = new FlowLayout();
    layout.setVgap(0);
    layout.setAlignment(FlowLayout.LEFT);
    setLayout(layout);

    // Initialisation de la barre de progression avec les valeurs par défaut.
    barreProgression = new JProgressBar( 0, 0, 0 );
    barreProgression.setValue( 0 );
    
    libelle = new JLabel("");
    FontProvider police = FontProvider.getPolice();
    libelle.setFont(police);
    
    // Ajout de la barre sur le panneau et les autres élèments.
    add(barreProgression);
    add(libelle);
  }

  /**
   * Gestion du changement de valeur des jauges et de leur texte.
   * @param nouveauTexte nouvelle valeur et aussi texte affiché en pourcentage par défaut.
   * @param nouvelleValeurMaximum le nouveau maximum.
   * @param nouvelleValeur - la nouvelle valeur.
   */
  public synchronized void changerValeur(String nouveauTexte, int nouvelleValeurMaximum, int nouvelleValeur )
  {

	  // Uniquement si l'on est conserné par cette gestion.
	  if (WDFenetre.isAgBarreDeMessage(fenetre)==false) return;

	  // Il faut s'assurer que la jauge n'est pas déjà affichée et que le panneau de la barre de message est crée.
	  if( !WDFenetre.isDgJaugeAffichee(fenetre) && (WDFenetre.getPanneauBarreMessage(fenetre)!=null))
	  {
      // on ramène la valeur nouvelle à la valeur minimum et l'on s'assure que le max n'est pas inferieurà la valeur.
      nouvelleValeur = Math.max(0, Math.min(nouvelleValeur, nouvelleValeurMaximum));

      // On supprime la bordure et on met à la place la jauge à la place du libellé.
      WDFenetre.getPanneauBarreMessage(fenetre).setBorder(BorderFactory.createEmptyBorder());
      WDFenetre.getPanneauBarreMessage(fenetre).remove(WDFenetre.getLabelBarreMessage(fenetre));
      WDFenetre.getPanneauBarreMessage(fenetre).add(this.barreProgression);

      WDFenetre.setDgJaugeAffichee(fenetre,true);
      WDFenetre.getPanneauBarreMessage(fenetre).repaint();
    }

    // On ajuste la nouvelle valeur maximum et on affecte la nouvelle valeur.
    barreProgression.setMaximum(nouvelleValeurMaximum);
    barreProgression.setValue(nouvelleValeur);

    // Si aucun texte n'a été affecté c'est que l'on doit gérer le texte par défaut...
    if (nouveauTexte.compareTo("")==0)
    {
      nouveauTexte = new StringBuffer().append((int)(barreProgression.getPercentComplete()*100)).append(suffixePourcentage).toString();
    }
    libelle.setText(nouveauTexte);
  }

  private JProgressBar getBarreProgression()
  {
	  return barreProgression;
  }

	private static String suffixePourcentage = decodeString(xorChars(""));
    private static char[] xorChars(final String source) {
      final char[] sipchars = source.toCharArray();
      if (sipchars.length<2) {
        sipchars[0] = (char)(sipchars[0] ^ (char)0x2d);
      }
      return sipchars;
    }
    
    private static String decodeString(final char[] sipchars) {
      final int length = sipchars.length;
      for (int offset = 0; offset < length; ++offset) {
        int xorvalue;
        switch (offset % 5) {
          case 0: {
            xorvalue = 0x75;
            break;
          }
          case 1: {
            xorvalue = 0x42;
            break;
          }
          case 2: {
            xorvalue = 0x1d;
            break;
          }
          case 3: {
            xorvalue = 0x73;
            break;
          }
          default: {
            xorvalue = 0x2d;
            break;
          }
        }
        sipchars[offset] = (char)(sipchars[offset] ^ (char)xorvalue);
      }
      return new String(sipchars).intern();
    }
}
}
