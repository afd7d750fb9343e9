package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.conversion.ScreenRobotProvider;
import fr.pcsoft.wdjava.ext.ui.IWDWindow;
import fr.pcsoft.wdjava.ext.ui.event.IWDWindowListener;
import fr.pcsoft.wdjava.ext.ui.event.WDWindowEvent;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.FermetureException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleUtil;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.focus.FocusManagerWD;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.outils.CouleurUtil;
import fr.pcsoft.wdjava.framework.ihm.outils.ImageTransferable;
import fr.pcsoft.wdjava.framework.ihm.outils.ImageUtils;
import fr.pcsoft.wdjava.framework.preferences.PreferencesManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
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

/**
 *
 * Classe de gestion d'une fenêtre dans un projet WinDev natif Java
 */

public class WDFenetre extends WDAbstractFenetre implements IWDWindow
{
	private static final int MODE_DEFAUT        = 0;
	private static final int MODE_ALTERNATIF_1  = 1;
	private static final int MODE_ALTERNATIF_2  = 2;
	private static final int MODE_ALTERNATIF_3  = 3;
	private static final int MODE_ALTERNATIF_4  = 4;


	private static final String imageBoutonMaximiser;

	private static final String	imageBoutonRestaurer;

	public static final String NOM_BTN_MAXIMISE;

	public static final String NOM_BTN_ICONISE;

	private static final String NOM_OBJET_TITRE;
	private static final String NOM_OBJET_TITRE_ALTERNATIF;

	private static String[]		messages;


	static {
		NOM_BTN_ICONISE							= dechiffrerChaineXor(chiffrerChaineXor("")); //$NON-NLS-1$
		NOM_OBJET_TITRE_ALTERNATIF              = dechiffrerChaineXor(chiffrerChaineXor("")); //$NON-NLS-1$
		NOM_BTN_MAXIMISE						= dechiffrerChaineXor(chiffrerChaineXor("")); //$NON-NLS-1$
		imageBoutonRestaurer                    = dechiffrerChaineXor(chiffrerChaineXor("")); //$NON-NLS-1$
		NOM_OBJET_TITRE							= dechiffrerChaineXor(chiffrerChaineXor("")); //$NON-NLS-1$
		imageBoutonMaximiser                    = dechiffrerChaineXor(chiffrerChaineXor("")); //$NON-NLS-1$
		messages = new String[] {
			dechiffrerChaineXor(chiffrerChaineXor("")), //$NON-NLS-1$
			dechiffrerChaineXor(chiffrerChaineXor("")), //$NON-NLS-1$
			dechiffrerChaineXor(chiffrerChaineXor("")), //$NON-NLS-1$
			dechiffrerChaineXor(chiffrerChaineXor("")), //$NON-NLS-1$
			dechiffrerChaineXor(chiffrerChaineXor("")), //$NON-NLS-1$
			dechiffrerChaineXor(chiffrerChaineXor("")), //$NON-NLS-1$
			dechiffrerChaineXor(chiffrerChaineXor("")), //$NON-NLS-1$
			dechiffrerChaineXor(chiffrerChaineXor(""))  //$NON-NLS-1$
		};
	}

	/**
	 * Fenêtre non modale (cadre)
	 */
	private JFrame cadreFenetre;

	/**
	 * Fenêtre modale
	 */
	private FenetreModale fenetreModale;

	/**
	 * Panneau de la barre de message
	 */
	private JPanel panneauBarreMessage;

	/**
	 * Flag de présence de la barre d'état
	 */
	private boolean barreDeMessage = false;

	/**
	 * Jauge et label de la barre d'état
	 */
	private WDJaugeBarreDeMessage jaugeBarreMessage;

	private JLabel labelBarreMessage;

	private boolean jaugeAffichee = false;

	/**
	 * Bouton d'abandon
	 */
	private WDBouton boutonAbandon = null;

	/**
	 * Glass pane associé à la fenêtre
	 */
	private WDGlassPane glassPane;

	/**
	 *  Flag indiquant si la fenêtre est complètement ouverte
	 */
	protected boolean ouvertureTerminee = false;

	/**
	 * Flag indiquant l'existence d'un PCode exécuté à l'ouverture de la fenêtre
	 */
	protected boolean pcodeOuvertureActive = false;

	/**
	 * Flag de la propriété redimensionnable
	 */
	private boolean redimensionnable = true;

	/**
	 * Applet qui contient la fenêtre si elle a été ouverte comme une fenêtre mère.
	 */
	private JApplet applet = null;

	/**
	 * Indique si la fenêtre est ouverte dans une applet
	 */
	private boolean ouverteEnApplet = false;

	/**
	 * Image de fond appliquée dans la fenêtre
	 */
	private String imageFond = "";

	/**
	 * Liste des écouteurs de la fenêtre (chaque élément est de type IWDWindowListener)
	 */
	private ArrayList ecouteursFenetre = null;

	/** Largeur restauree de la fenetre (valable si redimensionable) */
	protected int largeurRestauree = 0;

	/** Hauteur restauree de la fenetre (valable si redimensionable) */
	protected int hauteurRestauree = 0;

	/**
	 * Drapeau indiquant si la taille de la fenêtre a été restaurée.
	 */
	protected boolean tailleRestauree = false;

	/**
	 * Drapeau indiquant si la fenêtre a une barre de titre. Par défaut, c'est vrai.
	 */
	private boolean barreDeTitre = true;

	/**
	 * Flag du thème de menu Office XP
	 */
	private boolean menuOfficeXP = false;

	/**
	 * Flag de la glass pane de la fenêtre
	 */
	private boolean gfiActive = false;

	/**
	 * Flag de la glass pane, statique, propre à toutes les fenêtres
	 */
	private static boolean gfiFenProjet = true;
	/**
	 * Taux de grisage de la glass pane de toutes les fenêtres, par défaut à 25%
	 */
	private static int tauxGrisageGFI = 25;

	/**
	 * Dimension de la fenêtre non maximisée.
	 */
	private Dimension dimensionNonMaximisee = new Dimension(800, 600);

	/**
	 * Position de la fenêtre non maximisée.
	 */
	private Point positionNonMaximisee = new Point(0, 0);

	/**
	 * image de la poignée de redimensionnement
	 */
	private String poigneeRedimensionnement = null;

	/**
	 * Composant de la fenêtre ayant le focus au premier affichage
	 */
	private JComponent composantFocus = new JButton("");

	/**
	 * Panneau de halo
	 */
	private static PanneauBase panneauHalo = null;

	/**
	 * Flag déplacement de la fenêtre par le fond
	 */
	private boolean deplacementParLeFond = false;

	/**
	 * Marge entre la zone client et les bords de la fenêtre.
	 */
	private Insets margeZoneCliente = new Insets(25,0,0,0);

	/**
	 * Bouton servant à afficher la fenêtre en maximisée ou pas.
	 */
	private WDBouton boutonBascule = null;

	/**
	 * Thread d'interception des evenements lors de l'ouverture de la fenetre dans une applet
	 */
	private Thread threadEvenements = null;

	/**
	 * Ecouteur des événements de la fenêtre
	 */
	protected WindowAdapter ecouteurFenetre = new EcouteurFenetre(this);

	/**
	 * Ecouteur de focus de l'applet
	 */
	private FocusListener ecouteurFocusApplet = new EcouteurFocusApplet(this);

	protected void creerFenetre(int p_nMode)
	{

		barreDeMessage		=  false;
		jaugeAffichee		=  false;

		boutonBascule 		= null;
		boutonAbandon		= null;
		panneauBarreMessage	= null;
		jaugeBarreMessage	= null;
		labelBarreMessage	= null;

		if( panneau == null )
		{
			/* Création du panneau principal de la fenêtre. */
			panneau = creerPanel();
		}

		super.creerFenetre(p_nMode);
	}
	
	public void majContexte() {
		
	}
	
	public void activerEcouteurModification() {
		
	}
	
	public void activerEcouteurChamp() {
		
	}

	private void ajouterEcouteursSouris()
	{
		/* Ecouteurs pour le déplacement de la fenêtre par le fond */
		getPanel().addMouseMotionListener(new EcouteurMouvementSourisFenetre(this));
		getPanel().addMouseListener(new EcouteurSourisFenetre(this));
	}

	/**
	 * Aucun écouteur de focus n'est installé sur la fenêtre.
	 */
	public void activerEcouteurFocus()
	{
	}

	/**
	 * Exécuter les déclarations globales de la fenêtre
	 */
	protected void executerDeclarationGlobales()
	{
		super.executerDeclarationGlobales();

		/* contextualisation du pcode appelé */
		WDAppelContexte.getContexte().initPCode(1116, this);

		try
		{
			// notifier les écouteurs
			if( ecouteursFenetre != null && ecouteursFenetre.size() > 0 )
			{
				notifierEcouteurs(new WindowEvent(getFenetre(),4),4);
			}
		}
		finally
		{
			WDAppelContexte.getContexte().finPCode();
		}
	}

	/**
	 *
	 * @return Composant vers lequel on doit rediriger les entrées clavier et souris.
	 */
	public JComponent getCompPrincipal()
	{
		return getPanel();
	}

	/**
	 *
	 * @return Renvoie le conteneur pouvant servir de parent aux champs de la fenêtre.
	 */
	public JComponent getCompConteneur()
	{
		return getPanel();
	}


	/**
	 *
	 * @return Indique si la fenêtre est modale ou pas.
	 */
	public boolean getModale()
	{
		if( fenetreModale != null )
		{
			return true;
		}
		else if( cadreFenetre != null )
		{
			return false;
		}
		else //applet
		{
			return false;
		}
	}

	/**
	 * Accès à la fenêtre de la plateforme qui a ouvert cette fenêtre
	 * @return Fenêtre ouverte par la plateforme
	 */
	public Window getFenetre()
	{
		JFrame fenetre = null;
		if( estApplet() )
		{
			// en cas d'applet, une nouvelle fenêtre est fabriquée à la demande.
			return new JFrame();
		}
		else if( fenetreModale != null )
		{
			fenetre = fenetreModale;
		}
		else if( cadreFenetre != null )
		{
			fenetre = cadreFenetre;
		}

		return fenetre;
	}

	public void installerChamp(WDChamp ch){
		panneau.add(ch.panneau);
		panneau.setLayer(ch.getPanel( ), ch.getAltitudeInitial( ));
	}

	/**
	 * Permet de créer la barre de message qui s'affichera au bord bas de la fenêtre.
	 *
	 */
	private void creerBarreMessage()
	{
		panneauBarreMessage = new PanneauBarreMessage( this );
		FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
		layout.setVgap(0);
		layout.setHgap(1);
		panneauBarreMessage.setLayout( layout );

		labelBarreMessage = new JLabel(" "); //$NON-NLS-1$
		panneauBarreMessage.add(labelBarreMessage);

		panneauBarreMessage.setBorder( FabriqueCadre.creerCadre(4, Color.WHITE, Color.GRAY, 0, 0) );

	}

	/**
	 * Afficher la barre de message au bas de la fenêtre.
	 *
	 */
	private void afficherBarreMessage()
	{
		if( panneauBarreMessage == null )
		{
			creerBarreMessage();
		}

		// on retire l'image de la poignée de redimensionnement
		((PanneauBase)getPanel()).setImagePoignee((Image)null);

		// barre de titre présente ou pas
		if (barreDeTitre)
		{
			if( fenetreModale != null )
			{
				fenetreModale.getContentPane().add(panneauBarreMessage,messages[3]);
				fenetreModale.getContentPane().validate();
			}
			else if( cadreFenetre != null )
			{
				cadreFenetre.getContentPane().add(panneauBarreMessage,messages[3]);
				cadreFenetre.getContentPane().validate();
			}
		}
		else
		{
			getPanel().add(panneauBarreMessage);
			getPanel().validate();
		}

		if( estOuverteEtAffichee() )
		{
			positionnerBarreMessage();

			getPanel().repaint();
		}
	}
	/**
	 * Masquer la barre de message.
	 *
	 */
	private void masquerBarreMessage()
	{
		if( poigneeRedimensionnement != null )
		{
			setPoigneeRedimensionnement(poigneeRedimensionnement);
		}

		// barre de titre présente ou pas
		if (barreDeTitre)
		{
			if( fenetreModale != null )
			{
				fenetreModale.getContentPane().remove(panneauBarreMessage);
				fenetreModale.getContentPane().validate();
			}
			else if( cadreFenetre != null )
			{
				cadreFenetre.getContentPane().remove(panneauBarreMessage);
				cadreFenetre.getContentPane().validate();
			}
		}
		else
		{
			getPanel().remove(panneauBarreMessage);
			getPanel().validate();
		}

		panneauBarreMessage = null;

		if( estOuverteEtAffichee() )
		{
			getPanel().repaint();
		}
	}

	/**
	 * Redimensionne la barre de message.
	 *
	 */
	private void positionnerBarreMessage()
	{
		// la barre de message n'est placée que si le barre de titre n'est pas présente.
		if (panneauBarreMessage != null && !barreDeTitre && getPanel().getWidth() > 0)
		{
			Dimension dim = panneauBarreMessage.getPreferredSize();
			dim.width = getPanel().getWidth() - margeZoneCliente.right - margeZoneCliente.left;

			panneauBarreMessage.setBounds(margeZoneCliente.left,getPanel().getHeight() - margeZoneCliente.bottom - dim.height,dim.width,dim.height);
		}
	}

	/**
	 * Permet d'initialiser l'objet qui gère la jauge progressive de la barre d'état.
	 *
	 */
	private void creerJauge()
	{
		jaugeBarreMessage = new WDJaugeBarreDeMessage(this);
	}

	/**
	 * Accès au premier composant de la fenêtre pouvant avoir le focus au démarrage.
	 */
	public JComponent getFirstFocusedComponent()
	{
		return composantFocus;
	}

	/**
	 * Mettre une fenêtre à l'avant-plan.
	 */
	public void prendreFocus() throws WDException
	{
		verifierOuverte();

		if (!getVisible().getBoolean()) {
			return;
		}

		Window fenetre = getFenetre();
		if( fenetre != null )
		{
			if (!fenetre.isActive()) {
				fenetre.toFront();
			}
		}
	}

	/**
	 * Attendre après le premier focus
	 */
	public void waitFirstFocus()
	{
		/* Par défaut il ne se passe rien. */
	}


	/**
	 * Lien vers le champ qui a le focus à l'ouverture de la fenêtre
	 */
	public WDChamp getPremierChamp()
	{
		WDChamp ch = null;

		for(Iterator it = listeChamps.iterator(); it.hasNext(); )
		{
			ch = (WDChamp)it.next();
			if( ch != null )
			{
				JComponent comp = ch.getCompPrincipal();
				if( comp.isEnabled() && comp.isShowing() && ch.estNavigable(true))
				{
					return ch;
				}
			}
		}

		return null;
	}


	/**
	 * Définir l'image de fond de la fenêtre.
	 * @param p_sImageFond Nom du fichier contenant l'image (chemin relatif ou absolu)
	 */
	public void setImageFond(String p_sImageFond)
	{
		if( p_sImageFond != null && ! p_sImageFond.equals("") ) //$NON-NLS-1$
		{
			imageFond = p_sImageFond;

			BufferedImage img = ImageLoader.chargerImage(p_sImageFond,1,0);
			if( img != null )
			{
				((PanneauBase)getPanel()).setImageAffichee(img,false);
				if( WDElementProjet.predicatOpaque )
				{
					imageFond = ""; //$NON-NLS-1$
					((PanneauBase)getPanel()).setImageAffichee((BufferedImage)(null),false);
				}
			}
		}
		else
		{
			imageFond = ""; //$NON-NLS-1$
			((PanneauBase)getPanel()).setImageAffichee((BufferedImage)(null),false);
		}

		if( estOuverteEtAffichee() )
		{
			getPanel().repaint();
		}
	}

	/**
	 * Renvoyer le nom de l'image de fond attachée à la fenêtre
	 * @return Nom du fichier contenant l'image si elle existe ou chaine vide.
	 */
	public WDChaine getImageFond()
	{
		return new WDChaine(imageFond);
	}

	/**
	 * Redéfinir l'image de fond de la fenêtre.
	 * @param p_sImageFond Nom du fichier contenant l'image (chemin relatif ou absolu)
	 * @param p_nPosition position de l'image
	 * @param p_nSymetrie type de symétrie appliqué à l'image
	 * @param p_nTransparence niveau de transparence de l'image
	 */
	public void setImageFond(String p_sImageFond, int p_nPosition, int p_nSymetrie, int p_nTransparence)
	{
		PanneauBase pan = (PanneauBase)getPanel();

		pan.setTransparence((byte)p_nTransparence);
		pan.setSymetrie((byte)p_nSymetrie);

		if( p_sImageFond != null && ! p_sImageFond.equals("") ) //$NON-NLS-1$
		{
			imageFond = p_sImageFond;
			BufferedImage image = ImageLoader.chargerImage(p_sImageFond,p_nTransparence,p_nSymetrie);
			pan.setImageAffichee(image,false);
			if( WDElementProjet.predicatOpaque )
			{
				imageFond = ""; //$NON-NLS-1$
				((PanneauBase)getPanel()).setImageAffichee((BufferedImage)(null),false);
			}
		}
		else
		{
			// on retire l'image de fond
			imageFond = ""; //$NON-NLS-1$
			((PanneauBase)getPanel()).setImageAffichee((BufferedImage)(null),false);
		}

		setPositionImage(p_nPosition);

	}



	public void setImage(String arg1){
		return;
	}

	public WDChaine getImage(){

		return new WDChaine();
	}


	/**
	 * Indiquer la présence et la visibilité d'une barre d'état.
	 * @param p_bVisible Inidque si la barre d'état est visible ou pas.
	 */
	public void setBarreDeMessage(boolean p_bVisible)
	{
		if( p_bVisible != barreDeMessage )
		{
			if( estOuverteEtAffichee() )
			{
				if( p_bVisible )
				{
					afficherBarreMessage();
					if( WDElementProjet.predicatOpaque )
					{
						masquerBarreMessage();
					}
				}
				else
				{
					masquerBarreMessage();
				}
			}

			barreDeMessage = p_bVisible;
		}
	}

	/**
	 * Tester la présence de la barre d'état.
	 * @return vrai ou faux
	 */
	public WDBooleen getBarreDeMessage()
	{
		return new WDBooleen( barreDeMessage );
	}

	/**
	 * Permet de redéfinir le texte de la bulle affichée lorsque la souris s'immobilise sur la fenêtre.
	 * @param p_sBulle Texte de la bulle d'aide.
	 */
	public void setBulle(String p_sBulle)
	{
		super.setBulle(p_sBulle);
		BulleUtil.setBulle(getPanel(), p_sBulle);
	}

	/**
	 * Affecter l'abscisse à l'ouverture de la fenêtre
	 * @param p_nX abscisse à appliquer
	 */
	public void setXInitial(int p_nX)
	{
		setPositionInitiale(p_nX,yInitial);
	}

	/**
	 * Affecter l'ordonnée à l'ouverture de la fenêtre
	 * @param p_nY ordonnée à appliquer
	 */
	public void setYInitial(int p_nY)
	{
		setPositionInitiale(xInitial,p_nY);
	}

	public void setX(int p_nVal)
	{
		// Cas général : c'est la définition à l'écran qui fait autorité
		xCourant = p_nVal;
		getFenetre().setLocation(p_nVal,getY().getInt());
	}

	public void setColonne(int p_nVal)
	{
		// Il s'agit d'un alias de setX

		setX(p_nVal);
	}

	public WDEntier getColonne()
	{
		Window fenetre = getFenetre();
		if( fenetre != null )
		{
			return new WDEntier( fenetre.getX());
		}
		else
		{
			WDAPIJava.raiseError(WDMSG.getMessage(messages[1]));
		}
		return null;
	}

	public void setY(int p_nVal)
	{
		yCourant = p_nVal;
		getFenetre().setLocation(getX().getInt(),p_nVal);
	}

	public void setLigne(int p_nVal)
	{
		setY(p_nVal);
	}

	public WDEntier getLigne()
	{
		Window fenetre = getFenetre();
		if( fenetre != null )
		{
			return new WDEntier( fenetre.getY());
		}
		else
		{
			WDAPIJava.raiseError(WDMSG.getMessageFormate(messages[0],getNom().getString()));
		}
		return null;
	}

	public void setEtat(int nEtat)
	{
		switch( nEtat )
		{
			case	0:
						etat = nEtat;
						getFenetre().setEnabled(true);
						glassPane.afficheSeul(false);
						break;

			case	1:
						etat = nEtat;
						glassPane.afficheSeul(true);
						break;

			case	2:
						etat = nEtat;
						setVisible(false);
						break;

			case	4:
						etat = nEtat;
						getFenetre().setEnabled(true);
						glassPane.afficheSeul(false);
						break;

			case	16:
						// placement hors de l'écran
						setEtat(0);
						if (getFenetre() != null)
						{
							getFenetre().setLocation(-4000,-4000);
						}
						break;

			case	16384:
						setEtat(0);
						setVisible(true);
						break;

			default:
						break;
		}
	}

	/**
	 * Renvoie l'état de la fenêtre.
	 * @return 16 si la fenêtre est placée hors de l'écran, sinon l'état renvoyé par la classe mère.
	 */
	public int _getEtat()
	{
		if (getFenetre() != null)
		{
			Point pos = getFenetre().getLocation();
			if (pos.x == -4000 && pos.y == -4000)
				return 16;
		}
		return super._getEtat();
	}


	/**
	 * Rendre la fenêtre visible ou pas.
	 * @param p_bVisible visible ou pas
	 */
	public void setVisible(boolean p_bVisible)
	{
		visible = p_bVisible;

		if( cadreFenetre != null )
		{
			cadreFenetre.setVisible(p_bVisible);
		}

	}

	/**
	 * Renvoyer la visibilité de la fenêtre.
	 * @return visible ou pas
	 */
	public WDBooleen getVisible()
	{
		return new WDBooleen( visible );
	}

	/**
	 * Définir la visibilité de la fenêtre à son ouverture.
	 * 
	 * @param p_bVisibleInitial visible ou pas
	 */
	public void setVisibleInitial(boolean p_bVisibleInitial)
	{
		// La propriété n'est modifiable qu'avant ouverture
		
		if (isFenetreCree())
			WDAPIJava.raiseError(WDMSG.getMessageFormate(messages[4], WDMSG.getTexte(messages[5])));
		
		visibleInitial = p_bVisibleInitial;		
	}
	
	
	/**
	 * Aucune réinitialisation de taille ni de position pour une fenêtre.
	 */
	public void reinitialiserTailleEtPositionConteneur()
	{
		// La modification de la taille se fait à l'affichage

	}

	/**
	 * Obtenir la largeur courante de la fenêtre
	 *
	 * @return Largeur courante de la fenêtre
	 */
	protected int _getLargeur()
	{
		Window fenetre = getFenetre();

		if( fenetre != null )
		{
			return fenetre.getWidth();
		}
		else
		{
			WDAPIJava.raiseError(WDMSG.getMessage(messages[1]));
		}

		return 0;
	}

	/**
	 * Obtenir la largeur minimale de redimensionnement de la fenêtre
	 * @return largeur minimale
	 */
	protected int _getLargeurMin()
	{
		if (largeurMin == -1)
		{
			return largeurInitiale;
		}

		return largeurMin;
	}

	/**
	 * Obtenir la hauteur courante de la fenêtre
	 *
	 * @return Hauteur courante de la fenêtre
	 */
	protected int _getHauteur()
	{
		Window fenetre = getFenetre();

		if( fenetre != null )
		{
			return fenetre.getHeight();
		}
		else
		{
			WDAPIJava.raiseError(WDMSG.getMessage(messages[1]));
		}

		return 0;
	}

	/**
	 * Obtenir la hauteur minimale de redimensionnement de la fenêtre
	 * @return hauteur minimale
	 */
	protected int _getHauteurMin()
	{
		if (hauteurMin == -1)
		{
			return hauteurInitiale;
		}

		return hauteurMin;
	}

	/**
	 * Récupère la dimension non maximisée de la fenêtre.
	 * @return Dimension
	 */
	public Dimension getDimensionNonMaximisee()
	{
		return dimensionNonMaximisee;
	}

	/**
	 * Récupère la position non maximisée de la fenêtre.
	 * @return Point
	 */
	public Point getPositionNonMaximisee()
	{
		return positionNonMaximisee;
	}

	/**
	 * Définir la marge entre la zone cliente principale de la fenêtre et ses bords.
	 * @param p_nNord marge au dessus
	 * @param p_nSud marge au dessous
	 * @param p_nEst marge à droite
	 * @param p_nOuest marge à gauche
	 */
	protected void setMargeZoneCliente(int p_nNord,int p_nSud,int p_nEst,int p_nOuest)
	{
		margeZoneCliente.top = p_nNord;
		margeZoneCliente.bottom = p_nSud;
		margeZoneCliente.left = p_nOuest;
		margeZoneCliente.right = p_nEst;
	}

	/**
	 * Définir la taille de toute la fenêtre.
	 * @param p_nLargeur Largeur de la fenêtre
	 * @param p_nHauteur Hauteur de la fenêtre
	 */
	public void setTailleChamp(int p_nLargeur, int p_nHauteur)
	{
		// en applet ou si la fenêtre n'est pas ouverte,
		// on ne renseigne pas la taille
		if( estApplet() || !estOuverte() )
		{
			return;
		}

		final Window fenetre = getFenetre();
		int l = fenetre.getWidth();
		int h = fenetre.getHeight();

		if( fenetre != null )
		{
			fenetre.setSize(p_nLargeur,p_nHauteur);
			try
			{
				fenetre.validate();
				if (!estOuverteEtAffichee()){
					fenetre.doLayout();
					JRootPane rootPane = ((JFrame)fenetre).getRootPane();
					if (rootPane != null){
						rootPane.doLayout();
						JLayeredPane lp = rootPane.getLayeredPane();
						if (lp != null)
						lp.doLayout();
					}
					
					final Container contenu = ((JFrame)fenetre).getContentPane();
					if (contenu != null)
					{
						contenu.doLayout();
					}
				}
			}
			catch(Exception e)
			{
				// les erreurs de mise en page sont ignorées
			}
			// ajuster les champs de contenu en cas de redimensionnement
			if( !estOuverteEtAffichee() && (l > 0 || h >0) )
			{
				appliquerAncrage(p_nLargeur-l,p_nHauteur - h,0,0);
				ajusterDimensionBarreMenu();
				positionnerBarreMessage();
			}
		}
		else
		{
			WDAPIJava.raiseError(WDMSG.getMessageFormate(messages[0],getNom().getString()));
		}
	}

	/**
	 * Centrer la fenêtre sur l'écran.
	 */
	public void centrer()
	{
		Window fenetre = getFenetre();

		if( fenetre != null )
		{
			fenetre.setLocationRelativeTo(null);
		}
		else
		{
			WDAPIJava.raiseError(WDMSG.getMessageFormate(messages[0],getNom().getString()));
		}
	}


	/**
	 * Définir l'abscisse et l'ordonnée avant l'ouverture de la fenêtre.
	 *
	 * @param p_nX abscisse
	 * @param p_nY ordonnée
	 */
	protected void setPositionInitiale(int p_nX,int p_nY)
	{
		xInitial = p_nX;
		yInitial = p_nY;
		// Si pas encore créée, c'est aussi la position courante
		if (!isFenetreCree())
		{
			xCourant = p_nX;
			yCourant = p_nY;
		}
	}


	/**
	 * Tester si la position de la fenêtre est affectée par sa mère
	 * Utilisé lors de la restauration de la position
	 */
	public boolean estRelatifMere()
	{
		return	modePositionInitiale == 1 || modePositionInitiale == 3;
	}

	/**
	 * Affecter la position à la fenêtre en fonction des propriétés d'affichage définies dans le projet.
	 */
	public void positionnerFenetre(  )
	{

		if( estApplet() )
		{
			// aucune position à assigner
			return;
		}

		// si la position a été modifiée avant l'ouverture, elle est prioritaire (sauf en maximisé)
		if( ( xInitial != xCourant || yInitial != yCourant ) && modePositionInitiale != 4 )
		{
			getFenetre().setLocation(xCourant,yCourant);
			return;
		}

		switch( modePositionInitiale )
		{
			case 0 :
				getFenetre().setLocation(xInitial,yInitial);
				break;

			case 1 :
				if (mere == null)
				{
					getFenetre().setLocation(xInitial,yInitial);
					break;
				}
				final WDFenetre	fenetreMere = (WDFenetre)mere;
				getFenetre().setLocation(fenetreMere.getX().getInt() + xInitial,fenetreMere.getY().getInt() + yInitial);
				break;

			case 2 :
				getFenetre().setLocationRelativeTo(null);
				break;

			case 3 :
				if (mere == null)
				{
					getFenetre().setLocationRelativeTo(null);
					break;
				}
				getFenetre().setLocationRelativeTo(((WDFenetre)mere).getFenetre());
				break;

			case 4 :
				maximise();
				break;

			case 5 :
				getFenetre().setLocation(-4000,-4000);
				break;

			default:
				break;
		}
	}


	/**
	 * Agrandir la fenêtre à la taille maximale de l'écran.
	 *
	 */
	public void maximise()
	{
		if( !estApplet() )
		{
			JFrame fenetre = (JFrame)getFenetre();

			if( fenetre != null )
			{
				if (fenetre.isUndecorated())
				{
					// Si on doit prendre en compte les elements externes (notamment la barre des taches)
					try
					{
						fenetre.setMaximizedBounds(ImageUtils.getZoneMaximisation(fenetre, true));
					}
					catch(HeadlessException e)
					{}

				}
				if( boutonBascule != null )
				{
					String imagePresent = boutonBascule.getImage().getString();
					int iPos = imagePresent.toLowerCase().indexOf(imageBoutonMaximiser.toLowerCase());
					if (iPos >= 0)
					{
						imagePresent = imagePresent.substring(0, iPos)+imageBoutonRestaurer+imagePresent.substring(iPos+imageBoutonMaximiser.length(), imagePresent.length());
						boutonBascule.setImage(imagePresent);
					}
				}

				fenetre.setExtendedState(JFrame.MAXIMIZED_BOTH);
			}
		}
	}

	/**
	 *
	 * @return L'état d'extension et donc la maximisation de la fenêtre.
	 */
	public boolean isMaximisee()
	{
		if( !estApplet() )
		{
			JFrame fenetre = (JFrame)getFenetre();
			if( fenetre != null )
			{
				return fenetre.getExtendedState() == JFrame.MAXIMIZED_BOTH;
			}
		}

		return false;
	}

	/**
	 * Réduire la fenêtre en icône.<br>
	 *
	 */
	public void iconise()
	{
		if( !estApplet() )
		{
			((JFrame)getFenetre()).setExtendedState(JFrame.ICONIFIED);
		}
	}

	/**
	 * Restaurer la fenêtre à sa taille normale.
	 *
	 */
	public void restaure()
	{
		if( !estApplet() )
		{
			JFrame fenetre = (JFrame)getFenetre();
			if( fenetre != null )
			{
				if( boutonBascule != null )
				{
					String imagePresent = boutonBascule.getImage().getString();
					int iPos = imagePresent.toLowerCase().indexOf(imageBoutonRestaurer.toLowerCase());
					if (iPos >= 0)
					{
						imagePresent = imagePresent.substring(0, iPos)+imageBoutonMaximiser+imagePresent.substring(iPos+imageBoutonRestaurer.length(), imagePresent.length());
						boutonBascule.setImage(imagePresent);
					}
				}

				fenetre.setExtendedState(JFrame.NORMAL);
			}
		}
	}

	/**
	 * Appliquer le titre de la fenêtre
	 * @param p_sTitre
	 */
	protected void appliquerTitreFenetre(String p_sTitre)
	{
		if( !estApplet() )
		{
			if( isFenetreCree() )
			{
				// titre de la fenêtre
				if( fenetreModale != null )
				{
					fenetreModale.setTitle(p_sTitre);
				}
				else if( cadreFenetre != null )
				{
					cadreFenetre.setTitle(p_sTitre);
				}
				else
				{
					WDAPIJava.raiseError(WDMSG.getMessageFormate(messages[0],getNom().getString()));
				}

				if( !barreDeTitre && isFenetreCree() )
				{
					// titre de la fenêtre en tant que libellé dans l'application
					// si on n'a pas le titre, c'est que c'est le cadre alternatif
					WDObjet objet = gestionPCode.getObjAPCodeByName(NOM_OBJET_TITRE, -1, true);
					if( objet == null )
					{
						objet = gestionPCode.getObjAPCodeByName(NOM_OBJET_TITRE_ALTERNATIF, -1, true);
					}

					if( objet != null && objet.isLibelle() )
					{
						objet.setLibelle(p_sTitre);
					}
				}
			}
		}
	}

	/**
	 * Défition du bouton de bascule plein écran.
	 * @param p_boutonBascule
	 */
	public void setBoutonBascule(WDBouton p_boutonBascule)
	{
		if( boutonBascule == null )
		{
			boutonBascule = p_boutonBascule;

			// si la fenêtre n'est pas redimensionnable, le bouton est
			// désactivé (sans barre de titre) ou masqué
			if( !redimensionnable )
			{
				if( !barreDeTitre )
				{
					p_boutonBascule.setEtat(4);
				}
				else
				{
					p_boutonBascule.setVisible(false);
				}
			}
		}
	}

	/**
	 * Indiquer le bouton déclencheur de l'événement "Abandon".
	 * @param p_boutonAbandon Bouton d'abandon
	 */
	public void setBoutonAbandon(WDBouton p_boutonAbandon)
	{
		if( p_boutonAbandon != null )
		{
			boutonAbandon = p_boutonAbandon;
		}
	}

	/**
	 * Définir si la fenêtre peut être déplacée par le fond.
	 */
	public void setDeplacementParLeFond(boolean p_bDeplacementParLeFond)
	{
		deplacementParLeFond = p_bDeplacementParLeFond;
	}

	/**
	 * Définir si la fenêtre est redimensionnable ou non.
	 *
	 * @param p_bRedimensionnable si <CODE>true</CODE>, la fenêtre peut être redimensionnée.
	 */
	public void setRedimensionnable(boolean p_bRedimensionnable)
	{
		redimensionnable = p_bRedimensionnable;
	}

	/**
	 * Le thème XP n'est pas géré pour une fenêtre.
	 */
	protected void setThemeXP(boolean p_bThemeXP)
	{
	}

	/**
	 * Définir si la fenêtre possède le thème du menu Office XP.
	 *
	 * @param p_bMenuOfficeXP si <CODE>true</CODE>, le menu Office XP est utilisé.
	 */
	protected void setMenuOfficeXP(boolean p_bMenuOfficeXP)
	{
		menuOfficeXP = p_bMenuOfficeXP;
	}

	/**
	 * Définir la nature de la bordure de la fenêtre.
	 *
	 * @param p_nTypeCadre Nature de bordure de la fenêtre.
	 */
	protected void setTypeCadre(int p_nTypeCadre)
	{
		if( estApplet() )
		{
			return;
		}

		switch( p_nTypeCadre )
		{
			case	0 :
						if( !barreDeTitre )
						{
							getPanel().setBorder(FabriqueCadre.creerCadre(6, SystemColor.control, SystemColor.controlShadow, 0, 0));
						}
						break;
			case	1 :
						setBarreDeTitre(false);
						getPanel().setBorder(BorderFactory.createLineBorder(Color.BLACK));
						break;
			case	2 :
						setBarreDeTitre(false);
						break;
			case	3 :
						if( !barreDeTitre )
						{
							getPanel().setBorder(FabriqueCadre.creerCadre(10, SystemColor.control, SystemColor.controlShadow, 0, 0));
						}
						break;
			default:
						break;
		}
	}

	/**
	 * Indiquer la présence de la barre de titre ou pas.
	 * @param p_bBarreDeTitre
	 */
	protected void setBarreDeTitre(boolean p_bBarreDeTitre)
	{
		barreDeTitre = p_bBarreDeTitre;
	}

	/**
	 * Affecter l'image de la poignée de redimensionnement
	 * @param p_sImageRedimensionnement Nom de l'image
	 */
	protected void setPoigneeRedimensionnement(String p_sImageRedimensionnement)
	{
		if( redimensionnable	&&
			p_sImageRedimensionnement != null	&&
			!estApplet() )
		{
			Image ri = (Image)null;

			if( p_sImageRedimensionnement.equals("") ) //$NON-NLS-1$
			{
				ri = IconResources.getIcon18().getImage();
			}
			else
			{
				ri = ImageLoader.lireImage(p_sImageRedimensionnement);
			}

			if( ri != null )
			{
				poigneeRedimensionnement = p_sImageRedimensionnement;
				((PanneauBase)getPanel()).setImagePoignee(ri);
			}
		}
	}

	/**
	 * Changer l'image de fond sans modifier le mode de placement
	 * mais en redéfinissant l'opacité.
	 * @param p_sImage Image de fond (chemin d'accès)
	 * @param p_nOpacite opacité
	 */
	public boolean changerImageFond(String p_sImage, int p_nOpacite)
	{
		if( p_sImage != null && ! p_sImage.equals("") ) //$NON-NLS-1$
		{
			PanneauBase pan = (PanneauBase)getPanel();
			setImageFond(p_sImage,pan.getPositionImage(),pan.getSymetrie(),pan.getTransparence());
			pan.setOpacite(p_nOpacite);
			if( pan.getImageAffichee() != null )
			{
				pan.repaint();
				return true;
			}
		}
		return false;
	}

	/**
	 * Initialiser le mode 9 images.
	 * @param p_tnLimites limites du mode 9 images
	 */
	protected void setMode9Images(int[] p_tnLimites)
	{
		((PanneauBase)getPanel()).setMode9Images(p_tnLimites);
	}

	/**
	 * Définir les marges de l'image appliquée dans le panneau (pour le mode 9 images)
	 * @param p_nLimiteSup
	 * @param p_nLimiteInf
	 * @param p_nLimiteGauche
	 * @param p_nLimiteDroite
	 */
	protected void setMargeMode9Images(int p_nLimiteSup,int p_nLimiteInf,int p_nLimiteGauche,int p_nLimiteDroite)
	{
		((PanneauBase)getPanel()).setMargeMode9Images(p_nLimiteSup,p_nLimiteInf,p_nLimiteGauche,p_nLimiteDroite);
	}


	/**
	 * Définir le positionnement de l'image dans la fenêtre derrière les objets.
	 * @param p_nPositionImage Type de positionnement appliqué à l'image dans le panneau.
	 */
	protected void setPositionImage(int p_nPositionImage)
	{
		((PanneauBase)getPanel()).setPositionImage(p_nPositionImage);
	}

	/**
	 * Redéfinir la symétrie de l'image de fond.
	 * @param p_nSymetrie Type de symétrie appliquée à l'image dans le panneau.
	 */
	protected void setSymetrieImage(int p_nSymetrie)
	{
		PanneauBase oPanneau = (PanneauBase)getPanel();

		oPanneau.setSymetrie((byte)p_nSymetrie);

		BufferedImage image = oPanneau.getImageAffichee();

		if( image != null )
		{
			oPanneau.setImageAffichee(ImageUtils.appliquerSymetrie(image,p_nSymetrie),false);
		}
	}

	/**
	 * Définir le niveau de transparence de l'image de fond.
	 * @param p_nNiveauTransparence Niveau de transparence
	 */
	protected void setTransparenceImage(int p_nNiveauTransparence)
	{
		PanneauBase oPanneau = (PanneauBase)getPanel();

		oPanneau.setTransparence((byte)p_nNiveauTransparence);

		BufferedImage image = oPanneau.getImageAffichee();

		if( image != null )
		{
			oPanneau.setImageAffichee(ImageUtils.appliquerTransparence(image,p_nNiveauTransparence),false);
		}
	}

	/**
	 * Faire un repaint de la fenêtre.
	 *
	 */
	public void repeindreFenetre()
	{
		getPanel().repaint();
	}

	/**
	 * Faire un repaint du champ.
	 *
	 */
	public void repeindreChamp()
	{
		repeindreFenetre();
	}

	/**
	 * Rafraichir la fenêtre.
	 *
	 */
	public void rafraichirAffichage()
	{
		((PanneauBase)getPanel()).rafraichir();
	}

	/**
	 * Associer la fenêtre à l'applet parente.
	 *
	 * @param p_oApplet
	 */
	public void setApplet(JApplet p_oApplet)
	{
		applet = p_oApplet;
	}

	/**
	 * Indique si la fenetre courante est associée à une applet
	 */
	public boolean estApplet()
	{
		return applet != null;
	}

	/**
	 * L'applet de la fenetre a été arrêtée
	 */
	public void appletStop()
	{
		// on ferme la fenêtre
		ferme(true,true,null);
	}

	/**
	 * L'applet associée a été détruite.
	 */
	public void appletDestroy()
	{
	}

	/**
	 * Gestion de l'événement Ouverture de la fenêtre ou du conteneur.
	 *
	 */
	public void ouvertureFenetre()
	{
		reinitialiserTailleEtPositionConteneur();
		// si le panneau pere est redimensionné, on en fait autant pour les champs imbriqués
		panneau.addComponentListener( new EcouteurRedimensionPanneau( this ) );
		// mettre à jour l'ancrage par rapport aux bords externes
		appliquerAncrage(0, 0, 0, 0);

		super.ouvertureFenetre();
	}

	/**
	 * Tester si la fenêtre est actuellement ouverte.
	 * @return
	 */
	public boolean estOuverte()
	{
		return	fenetreModale != null ||
				cadreFenetre != null ||
				ouverteEnApplet
			  ;
	}

	/**
	 * Action d'ouverture d'une fenêtre en tant que fenêtre mère.
	 */
	public WDAbstractFenetre ouvre(int p_nQuoi,String p_sConteneur,int p_nNbCol,int p_nNbLignes,boolean p_bScrollH,boolean p_bScrollV,WDObjet[] p_toParam)
	{
		WDFenetre fenetre = (WDFenetre)super.ouvre(p_nQuoi,p_sConteneur,p_nNbCol,p_nNbLignes,p_bScrollH,p_bScrollV,p_toParam);

		// demander l'affichage 'au premier plan' si nécessaire
		JFrame champOuvert = (JFrame)fenetre.getFenetre();
		if( champOuvert != null )
		{
			if( p_bScrollV )
			{
				champOuvert.toFront();
			}

			champOuvert.setFocusableWindowState(true);
		}

		return fenetre;
	}

	/**
	 * Ouvrir la fenêtre.
	 */
	public void ouvre(int p_nQuoi)
	{
		try
		{
			boolean		afficheDirect = true;

			if (proprietes != null)
				afficheDirect = (proprietes[3] == 1);
			// creer la fenetre
			super.ouvre(p_nQuoi);

			// ajouter la gestion de la souris
			if (p_nQuoi != 8)
			{
				ajouterEcouteursSouris();
			}

			// Replacement dans le coin superieur gauche...
			getPanel().setLocation(0,0);

			// ajouter le décalage de la barre de titre
			if( barreDeTitre && Boolean.TRUE.equals(Toolkit.getDefaultToolkit().getDesktopProperty(messages[6])) )
			{
				setHauteurInitiale(hauteurInitiale + 7);
			}

			if( fenetreModale != null || cadreFenetre != null )
			{
				return;
			}

			WDFenetre fenetreParente = null;

			// fenetre modale
			if( p_nQuoi == 1 )
			{
				// on récupère la fenêtre en cours du contexte d'appel
				fenetreParente = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();

				if( fenetreParente != null )
				{
					setFenetre(fenetreParente);

					// griser la fenêtre parente si la gestion GFI est active
					if( fenetreParente.getGFI() && fenetreParente.getGlassPane() != null )
					{
						fenetreParente.getGlassPane().activerGFI();
					}

					fenetreModale = new FenetreModale((JFrame)fenetreParente.getFenetre(),titre,true);
				}
				else
				{
					fenetreModale = new FenetreModale(new JFrame(),titre,true);
				}


				// après la création il reste à ajouter le panel "principal" au coeur
				// de la fenêtre
				fenetreModale.getContentPane().setLayout(new BorderLayout());
				// le titre ne s'applique que si on a la barre de titre
				fenetreModale.setUndecorated(!barreDeTitre);
				fenetreModale.getContentPane().add(composantFocus);
				fenetreModale.getContentPane().add(getPanel(),messages[7]);

				// créer le panneau de la barre d'état si nécessaire en fonction de l'indication
				if( barreDeMessage )
				{
					afficherBarreMessage();
				}

				// mettre à jour l'ancrage par rapport aux bords externes
				setTailleChamp(largeurInitiale,hauteurInitiale);

				// redimensionnable ?
				fenetreModale.setResizable(redimensionnable);

				// affecter la position à l'ouverture
				positionnerFenetre();

				// empêcher l'utilisateur de fermer la fenêtre via la [x]
				fenetreModale.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				fenetreModale.addWindowListener(ecouteurFenetre);
				// ajouter un écouteur de redimensionnement de la fenêtre modale
				fenetreModale.addComponentListener(new EcouteurRedimensionFenetreModale(this));

				// installer le menu si nécessaire
				installerBarreMenu();

				// ajouter la glass pane et la relier pour les événements
				glassPane = new WDGlassPane(this);

				// taille des contrôles
				appliquerAncrage(0, 0, 0, 0);

				// Restaurer la taille et la position
				restaurerTailleEtPosition();

				// s'il y a des instructions exécutables réaliser leur exécution.
				executerDeclarationGlobales();

				if( !estOuverte() )
				{
					return;
				}

				// Afficher la boite modale seulement après les déclarations globales
				fenetreModale.afficher(this);

				return;
			}

			// ouverture dans une applet
			if( p_nQuoi == 8 )
			{
				if( applet == null  )
				{
					  return;
				}

				ouverteEnApplet = true;

				fenetreParente = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();

				// la mère est celle de la fenêtre en cours
				if( fenetreParente != null && fenetreParente.getFenetreMere() != null )
				{
					setFenetre(fenetreParente.getFenetreMere());
				}

				applet.getContentPane().setLayout(new BorderLayout());
				applet.getContentPane().add(composantFocus);
				applet.getContentPane().add(getPanel(),messages[7]);

				// activer le thread de gestion des événements
				if (threadEvenements == null)
				{
					threadEvenements = new ThreadEvenementsFenetre(this);
					threadEvenements.start();
				}

				// forcer le focus
				composantFocus.requestFocusInWindow();

				// ajouter l'écouteur de focus sur l'applet
				applet.addFocusListener(ecouteurFocusApplet);

				// créer le panneau de la barre d'état si nécessaire en fonction de l'indication
				if( barreDeMessage )
				{
					afficherBarreMessage();
				}

				// installer le menu si nécessaire
				installerBarreMenu();

				// ajouter la glass pane et la relier pour les événements
				glassPane = new WDGlassPane(this);

				// taille des contrôles
				appliquerAncrage(0, 0, 0, 0);

				// s'il y a des instructions exécutables réaliser leur exécution.
				executerDeclarationGlobales();

				if( !estOuverte() )
				{
					return;
				}

				initialisationLancee = true;
				try
				{
					//Init des champs
					initChamp();
					// execute les post initialisations du pcode
					gestionPCode.execPCodePostInit();
					// execute les fins d'initialisations du pcode
					gestionPCode.execPCodeFinInit();
				}
				catch (WDException e)
				{
					ferme(false, false, e);
				}

				if( !estOuverte() )
				{
					return;
				}

				// Restaurer les valeurs des champs du formulaire.
				restaurerValeur();

				// on a bien créé la boite de dialogue, cet événement peut être traité.
				ouvertureFenetre();

				if( !estOuverte() )
				{
					return;
				}

				try
				{
					// déclencher l'exécution du later (s'il existe)
					appelPCode(14);
				}
				catch (WDException e)
				{
					ferme(false, false, e);
				}

				// le later a été exécuté
				laterExecute = true;

				if( !estOuverte() )
				{
					return;
				}
				// on a fini l'ouverture
				ouvertureTerminee = true;

				// si il y a un pcode d'ouverture on l'execute
				if( pcodeOuvertureActive )
				{
					appelPCode( 11 );
				}


				// positionner le focus sur le bon champ si nécessaire
				WDChamp ch = getPremierChamp();

				if( indiceChampFocus == -1 )
				{
					if( ch != null )
					{
						ch.getCompPrincipal().requestFocusInWindow();
					}
				}
				else
				{
					ch = (WDChamp)getChampNavigable(indiceChampFocus);

					if( ch != null && ch.estNavigable(true) )
					{
						ch.getCompPrincipal().requestFocusInWindow();
					}
				}

				if (ch == null)
				{
					return ;
				}
				// définir le champ ayant le focus
				WDProjet.getInstance().setChampFocus(ch);

				return;
			}


			// creer la fenetre
			cadreFenetre = new JFrame();

			// sans mère, on prend la mère de la fenêtre en cours
            if( getFenetreMere() == null )
            {
                fenetreParente = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();

                if( fenetreParente != null && fenetreParente.getFenetreMere() != null )
                {
                    setFenetre(fenetreParente.getFenetreMere());
                }
            }

			// après la création il reste à ajouter le panel "principal" au coeur
			// de la fenêtre
			cadreFenetre.setTitle(titre);
			cadreFenetre.getContentPane().setLayout(new BorderLayout());
			// on ne la rend undecorated que si la barre de titre n'est pas nécessaire
			cadreFenetre.setUndecorated(!barreDeTitre);
			cadreFenetre.getContentPane().add(composantFocus);
			cadreFenetre.getContentPane().add(getPanel(),messages[7]);

			// créer le panneau de la barre d'état si nécessaire en fonction de l'indication
			if( barreDeMessage )
			{
				afficherBarreMessage();
			}

			// mettre à jour l'ancrage par rapport aux bords externes
			setTailleChamp(largeurInitiale,hauteurInitiale);

			// redimensionnable ?
			cadreFenetre.setResizable(redimensionnable);

			// affecter la position à l'ouverture
			positionnerFenetre();

			cadreFenetre.addWindowListener(ecouteurFenetre);
			// on écoute la fenêtre pour connaitre ses événements de redimensionnement
			cadreFenetre.addComponentListener(new EcouteurRedimensionCadre(this));
			// empêcher l'utilisateur de fermer la fenêtre via la [x]
			cadreFenetre.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

			// installer le menu si nécessaire
			installerBarreMenu();

			// ajouter la glass pane et la relier pour les événements
			glassPane = new WDGlassPane(this);

			// taille des contrôles
			appliquerAncrage(0, 0, 0, 0);

			// Restaurer la taille et la position
			restaurerTailleEtPosition();

			// s'il y a des instructions exécutables réaliser leur exécution.
			executerDeclarationGlobales();

			if( !estOuverte() )
			{
				return;
			}

			initialisationLancee = true;

			try
			{
				//Init des champs
				initChamp();
				gestionPCode.execPCodePostInit();
				gestionPCode.execPCodeFinInit();
			}
			catch( WDException e )
			{
				ferme( false, false, e );
			}

			if( !estOuverte() )
			{
				return;
			}

			// Restaurer les valeurs des champs du formulaire.
			restaurerValeur();

			if( !afficheDirect )
			{
				// la fenêtre est affichée sans pouvoir prendre le focus
				cadreFenetre.setFocusableWindowState(false);
				cadreFenetre.setVisible(true);

				if (WDElementProjet.predicatOpaque)
				{
					cadreFenetre.setVisible(true);
					composantFocus.requestFocusInWindow();
					waitFirstFocus();
				}
			}
			else
			{
				cadreFenetre.setVisible(true);
				composantFocus.requestFocusInWindow();
				waitFirstFocus();
			}


			// on a bien créé la boite de dialogue, cet événement peut être traité.
			ouvertureFenetre();

			if( !estOuverte() )
			{
				return;
			}

			rafraichirAffichage();

			try
			{
				// déclencher l'exécution du later (s'il existe)
				appelPCode(14);
			}
			catch (WDException e)
			{
				ferme(false, false, e);
			}

			// le later a été exécuté
			laterExecute = true;

			if( !estOuverte() )
			{
				return;
			}


			// on a fini l'ouverture
			ouvertureTerminee = true;

			if( afficheDirect )
			{
				// si il y a un pcode d'ouverture on l'execute
				if( pcodeOuvertureActive )
				{
					appelPCode( 11 );
				}


				// positionner le focus sur le bon champ si nécessaire
				WDChamp ch = getPremierChamp();

				if( indiceChampFocus == -1 )
				{
					if( ch != null )
					{
						ch.getCompPrincipal().requestFocusInWindow();
					}
				}
				else
				{
					ch = (WDChamp)getChampNavigable(indiceChampFocus);

					if( ch != null && ch.estNavigable(true) )
					{
						ch.getCompPrincipal().requestFocusInWindow();
					}
				}

				if( ch != null )
				{
					// définir le champ ayant le focus
					WDProjet.getInstance().setChampFocus(ch);
				}
			}

			// créer la fenêtre utilisateur si nécessaire par un call back à redéfinir.
			creerFenetreUtilisateur();
		}
		catch( FermetureException ecd )
		{
		}
	}

	/**
	 * Déclencher la fermeture de la fenêtre.<br>
	 * Les appels internes sont réalisés en appelant ferme();
	 *
	 * @param p_bForcer true pour forcer la fermeture
	 * @param p_bCallAlternatif transmis au traitement générique de fermeture
	 * @exception WDException
	 *                Erreur à prévoir.
	 */
	public  void ferme( boolean p_bForcer, boolean p_bCallAlternatif, WDException p_exception )
	{
		final WDFenetre fenetreFermee = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();

		// appeler le traitement générique
		super.ferme(p_bForcer, p_bCallAlternatif, p_exception);

		// transmettre l'erreur éventuelle
		testerFinApplication(p_exception);

		if( getFenetre() != null )
		{
			if( ( getFenetre() instanceof FenetreModale ) )
			{
				// raz Gfi
				WDFenetre fenetreMere = (WDFenetre)getFenetreMere();
				if( fenetreMere != null && fenetreMere.getGFI() )
				{
					fenetreMere.getGlassPane().desactiverGFI();
				}
			}
		}

		if( aLiberer )
		{
			aLiberer = false;
			((PanneauBase)getPanel()).setImageAffichee((BufferedImage)null,false);

			Window fenetre = getFenetre();
			((FocusManagerWD)FocusManager.getCurrentKeyboardFocusManager()).activer(false);
			((FocusManagerWD)FocusManager.getCurrentKeyboardFocusManager()).activer(true);

			if( fenetre != null )
			{
				fenetre.dispose();
			}
		}


		// ne plus se référencer sur le conteneur ou la fenêtre.
		panneau = null;

		fenetreModale = null;
		cadreFenetre = null;
		ouverteEnApplet = false;

		if( ecouteursFenetre != null )
		{
			ecouteursFenetre.clear();
			ecouteursFenetre = null;
		}

		// Relancer l'exception pour informer le code appelant que la fermeture
		// ne s'est pas déroulée jusqu'à son terme.
		if( p_exception != null )
		{
			throw p_exception;
		}

		// redonner le focus à la fenêtre qui l'a.
		Window		focusWin = FocusManagerWD.getCurrentKeyboardFocusManager().getFocusedWindow();

		if( focusWin != null )
		{
			focusWin.requestFocus();
		}

		WDAPIVM.multitache(-5);

		if( p_bForcer  && fenetreFermee == this )
		{
			throw	new FermetureException();
		}
	}

	/**
	 * Activer le GFI
	 */
	public void activerGFI()
	{
		if( getGFI() )
		{
			getGlassPane().activerGFI();
		}
	}

	/**
	 * Obtenir l'etat du GFI sur la fenetre
	 * @return le GFI sur la fenetre est active ou non
	 */
	public boolean getGFI()
	{
		return gfiActive && gfiFenProjet;
	}

	/**
	 * Affecter l'etat du GFI sur la fenetre
	 */
	public boolean setGFI(boolean p_bGFI)
	{
		boolean oldGFI = gfiActive;
		gfiActive = p_bGFI;
		return oldGFI;
	}

	/**
	 * Affecter l'etat du GFI sur le projet entier
	 */
	public static boolean setGFIFenProjet(boolean p_bGFI, int lTaux)
	{
		setTauxGrisageGFI(lTaux);
		boolean oldGFIProjet = gfiFenProjet;
		gfiFenProjet = p_bGFI;
		return oldGFIProjet;
	}

	/**
	 * Renvoyer le taux appliqué au grisage pour le GFI (valable des fenetres)
	 */
	public static int getTauxGrisageGFI()
	{
		return tauxGrisageGFI;
	}

	/**
	 * Modifier le taux appliqué au grisage pour le GFI (valable des fenetres)
	 */
	public static int setTauxGrisageGFI(int lTaux)
	{
		int anVal = tauxGrisageGFI;
		tauxGrisageGFI = lTaux;
		if (tauxGrisageGFI < 0) tauxGrisageGFI=0;
		if (tauxGrisageGFI > 100) tauxGrisageGFI=100;

		return anVal;
	}

	/**
	 * Obtenir l'etat du GFI sur le projet
	 * @return le GFI sur le projet est activé ou non
	 */
	public static boolean getGFIFenProjet()
	{
		return gfiFenProjet;
	}

	/**
	 * Savoir si le menu style Office XP est actif
	 */
	public boolean isThemeXPMenu()
	{
		return menuOfficeXP;
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal p_oMenuPrincipal)
	{
		super.ajouterMenuPrincipal(p_oMenuPrincipal);

		// Mac : la barre de menu est hors de la fenêtre
		if (WDProjet.OS_MAC)
		{
			int nhMenu = (int) menuPrincipal.getBarreMenu().getPreferredSize().getHeight();

			hauteurInitiale-=nhMenu;

			hauteurMin=Math.min(hauteurMin,hauteurInitiale);
			hauteurMax=Math.max(hauteurMax,hauteurInitiale);

			// décaler la position des champs situés sous le menu de la hauteur du menu
			if (!barreDeTitre)
			{
				Iterator iter = gestionPCode.getIterateurObjet();
				WDElementProjet ppk;
				while (iter.hasNext())
				{
					ppk = (WDElementProjet) iter.next();
					if (ppk.isChamp())
					{
						int yPos =((WDChamp)ppk)._getY();
						if (yPos > menuPrincipal.getPositionMenu().getY())
						{
							((WDChamp)ppk).setYInitial(yPos-nhMenu);
							if (WDElementProjet.predicatOpaque)
							{
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Insérer la barre de menu
	 *
	 */
	private void installerBarreMenu()
	{
		if( menuPrincipal != null )
		{
			if( !barreDeTitre && !WDProjet.OS_MAC )
			{
				getPanel().add(menuPrincipal.getBarreMenu());
				// effectuer le replacement pour tenir compte du décalage en haut de la fenêtre
				menuPrincipal.getBarreMenu().setLocation(menuPrincipal.getPositionMenu());
				ajusterDimensionBarreMenu();
			}
			else if( estApplet() )
			{
				applet.setJMenuBar(menuPrincipal.getBarreMenu());
				if (WDElementProjet.predicatOpaque)
				{
					((JFrame)getFenetre()).setJMenuBar(menuPrincipal.getBarreMenu());
				}
			}
			else
			{
				((JFrame)getFenetre()).setJMenuBar(menuPrincipal.getBarreMenu());
			}
			SwingUtilities.invokeLater(new TacheMiseAJourMenu(this));
		}
	}

	/**
	 * Redimensionner la barre de menu
	 *
	 */
	public void ajusterDimensionBarreMenu()
	{
		if (menuPrincipal != null && !barreDeTitre && !WDProjet.OS_MAC &&  (getPanel().getWidth() >0))
		{
			// redimensionner pour adapter à la fenêtre
			Point pos = menuPrincipal.getPositionMenu();
			Dimension dim = menuPrincipal.getBarreMenu().getPreferredSize();
			dim.width = getPanel().getWidth()-pos.x*2; // application de la même marge qu'en position x à droite
			menuPrincipal.getBarreMenu().setSize(dim);
		}
	}

	/**
	 * Rechercher une option de menu dans une fenêtre
	 * @param p_sChemin chemin numérique de l'option (un chiffre par niveau)
	 */
	public WDOptionMenu chercherOptionMenu(String p_sChemin)
	{
		WDOptionMenu option = null;
		if( ( menuPrincipal != null ) && ( p_sChemin != null ) )
		{
			if( ( p_sChemin.length() == 0 ) || ( !Character.isDigit(p_sChemin.charAt(0)) )  )
			{
				return null;
			}

			// convertir le chemin d'accès
			p_sChemin = new WDEntier(p_sChemin).getString();

			// trouver 1ere lettre
			int nPos = 0;

			// trouver le bon menu principal
			JMenuItem menPrin = menuPrincipal.getBarreMenu().getMenu( Math.max( Integer.parseInt(p_sChemin.charAt(nPos++)+"")-1, 0 ));
			JMenuItem sousMenu = menPrin;

			// aller jusqu'au bout du chemin d'accès
			while( (nPos < p_sChemin.length() ) && (sousMenu != null) && (sousMenu instanceof JMenu ) )
			{
				sousMenu = ((JMenu)sousMenu).getItem(Math.max(Integer.parseInt(p_sChemin.charAt(nPos++)+"")-1, 0 ));

				if (WDElementProjet.predicatOpaque)
				{
					break;
				}
			}

			if( ( nPos == p_sChemin.length() ) &&  sousMenu != null )
			{
				// trouver l'objet option de menu correspondant
				Iterator it = optionsMenu.values().iterator();
				while( it.hasNext() )
				{
					WDOptionMenu optionMenu = (WDOptionMenu)it.next();
					if( optionMenu.getItem() == sousMenu )
					{
						option = optionMenu;
						break;
					}
				}
			}
		}
		return option;
	}

	/**
	 * Méthode permettant de sauvegarder en session la valeur du composant.
	 */

	public void sauverValeur()
	{
		// sauver position et taille
		if( memoriserTaillePosition )
		{
			PreferencesManager.getInstance().sauverTailleEtPosition(this);
		}

		// sauver variables de session
		super.sauverValeur();

		// sauver la session
		PreferencesManager.sauverSession();
	}


	public void restaurerTailleEtPosition()
	{

		if( memoriserTaillePosition && !estApplet() )
		{
			// restaurer position et dimension utilisateur
			WDEntier[] 	entiers = PreferencesManager.getInstance().lireTailleEtPosition(this);
			if( entiers != null )
			{
				if( entiers[4] != null && entiers[4].getBoolean() )
				{
					// restaurer maximisée ( position et taille non prises en compte )
					maximise();
				}
				else
				{
					// si dispo, appliquer taille
					if( entiers[0] != null && entiers[1] != null )
					{
						tailleRestauree = true;

						// sans maximum défini, pas de limite
						if( largeurMax < 0 )
						{
							largeurMax = Integer.MAX_VALUE;

						}
						if( hauteurMax < 0 )
						{
							hauteurMax = Integer.MAX_VALUE;
						}

						largeurRestauree = entiers[0].getInt();
						hauteurRestauree = entiers[1].getInt();

						largeurRestauree = Math.max(largeurRestauree,_getLargeurMin());
						largeurRestauree = Math.min(largeurRestauree,_getLargeurMax());
						hauteurRestauree = Math.max(hauteurRestauree,_getHauteurMin());
						hauteurRestauree = Math.min(hauteurRestauree,_getHauteurMax());


						// appliquer à la fenêtre si le redimensionnement l'autorise
						if( redimensionnable )
						{
							setTailleChamp(largeurRestauree,hauteurRestauree);
						}
					}

					// si dispo, appliquer position
					if( entiers[2] != null && entiers[3] != null && ! _getNom().equalsIgnoreCase(messages[2]) )
					{
						// s'il existe une fenetre parente et que la position est relative à la mere
						if (this.mere != null && estRelatifMere())
						{
							// placer la position de la fenetre
							final WDFenetre	fenetreMere = (WDFenetre)this.mere;
							getFenetre().setLocation(fenetreMere.getX().getInt() + entiers[2].getInt(),fenetreMere.getY().getInt() + entiers[3].getInt());

							if ( WDElementProjet.predicatOpaque )
							{
								setX(Math.max(0,entiers[2].getInt()));
								setY(Math.max(0,entiers[3].getInt()));
							}
						}
						else
						{
							setX(Math.max(0,entiers[2].getInt()));
							setY(Math.max(0,entiers[3].getInt()));
						}
					}
				}
			}
		}

		// stocker dimension et position courantes de la fenêtre au moment de l'ouverture
		dimensionNonMaximisee.height = getFenetre().getHeight();
		dimensionNonMaximisee.width = getFenetre().getWidth();
		positionNonMaximisee.x = getFenetre().getX();
		positionNonMaximisee.y = getFenetre().getY();

	}

	/**
	 * Capture de la fenêtre dans le presse-papiers
	 */
	public boolean captureEcran()
	{
		try
		{
			Robot r = ScreenRobotProvider.getRobot();
			if( r == null )
			{
				return false;
			}

			BufferedImage image = (BufferedImage) null;
			Rectangle rectangle = (Rectangle) null;

			if( estApplet() )
			{
				rectangle = getPanel().getBounds();
			}
			else
			{
				rectangle = ((JFrame)getFenetre()).getBounds();
			}

			image = r.createScreenCapture(rectangle);

			if( image == null )
			{
				return false;
			}

			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new ImageTransferable(image),null);
		}
		catch( Exception ex )
		{
			return false;
		}

		return true;
	}

	/**
	 * Retourne le panneau de halo attaché à la fenêtre
	 * @return Panneau de halo ou création si nécessaire
	 */
	public PanneauBase getPanneauHalo()
	{
		if( panneauHalo == null )
		{
			panneauHalo = new PanneauBase();
		}
		return panneauHalo;
	}

	/**
	 * Supprimer le panneau de halo s'il y en a un
	 */
	public void supprimerPanneauHalo()
	{
		if( panneauHalo != null )
		{
			JComponent	panel = getPanel();

			if( panel != null )
			{
				Rectangle r = panneauHalo.getBounds();
				panneauHalo.setImageAffichee((BufferedImage)null,false);
				panel.remove(panneauHalo);
				panel.repaint((int)r.getX(),(int)r.getY(),(int)r.getWidth(),(int)r.getHeight());
			}
		}
	}

	/**
	 * Ajouter le panneau de halo s'il existe.
	 */
	public void ajouterPanneauHalo()
	{
		if( panneauHalo != null )
		{
			if( !getPanel().isAncestorOf(panneauHalo) )
			{
				getPanel().add(panneauHalo);
				// le place sur la couche la plus haute sous Integer.MAX_VALUE
				getPanel().setLayer(panneauHalo,Integer.MAX_VALUE - 1);
			}
		}
	}



	/**
	 * Action de définir le titre de la fenêtre depuis le code utilisateur
	 */
	public void setTitle(String p_sLibelle)
	{
		try
		{
			setTitre(p_sLibelle);
		}
		catch(WDException e)
		{}
	}

	/**
	 * Renvoie le titre de la fenêtre
	 */
	public String getTitle()
	{
		try
		{
			WDChaine chaRet = getTitre();
			return chaRet.getString();
		}
		catch(WDException e)
		{
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Définir la chaines renvoyée par la fenêtre
	 */
	public void setReturnValue(String p_sVal)
	{
		try
		{
			setValeurRenvoyee(new WDChaine(p_sVal));
		}
		catch(WDException e)
		{}

	}

	/**
	 * Renvoyer la chaine renvoyée par la fenêtre
	 * @return
	 */
	public String getReturnValue()
	{
		try
		{
			WDChaine ch = getValeurRenvoyee();
			return ch.getString();
		}
		catch(WDException e)
		{
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Définir l'image de fond de la fenêtre
	 */
	public void setBackgroundImage(String p_sImage)
	{
		try
		{
			setImageFond(p_sImage);
		}
		catch(WDException e)
		{}
	}


	/**
	 * Renvoyer l'image de fond de la fenêtre
	 */
	public String getBackgroundImage()
	{
		try
		{
			WDChaine ch = getImageFond();
			return ch.getString();
		}
		catch(WDException e)
		{
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Définir la barre de message de la fenêtre
	 */
	public void setStatusBar(boolean p_bStatut)
	{
		try
		{
			setBarreDeMessage(p_bStatut);
		}
		catch(WDException e)
		{}
	}

	/**
	 * Obtenir l'indicateur de barre de message de la fenêtre
	 */
	public boolean getStatusBar()
	{
		try
		{
			WDBooleen bool = getBarreDeMessage();
			return bool.getBoolean();
		}
		catch(WDException e)
		{
			return false;
		}
	}

	/**
	 * Ajouter un écouteur pour les évenement sur la fenêtre
	 */
	public void addWindowListener( IWDWindowListener w )
	{
		if( ecouteursFenetre == null )
		{
			ecouteursFenetre = new ArrayList();
		}
		ecouteursFenetre.add(w);
	}

	/**
	 * Supprimer un écouteur pour les évenement sur la fenêtre
	 */
	public void removeWindowListener( IWDWindowListener w )
	{
		if( ecouteursFenetre != null )
		{
			ecouteursFenetre.remove(w);
		}
	}

	/**
	 * Notifier les écouteurs d'un événement de la fenêtre
	 *
	 * @param	p_event L'évenement source
	 * @param	p_type Le type de l'évenement : 0 ouverte, 1 fermée, 2 activée, 3 désactivée, 4 en ouverture
	 */
	private void notifierEcouteurs(WindowEvent p_event,int p_type)
	{
		if( ecouteursFenetre != null && ecouteursFenetre.size() > 0 )
		{
			// Enrichissement de l'évenement
			WDWindowEvent evt = new WDWindowEvent(this,p_event.getWindow(),p_event.getID(),p_event.getOppositeWindow(),p_event.getOldState(),p_event.getNewState());

			for( int idx = 0; idx < ecouteursFenetre.size(); ++idx )
			{
				IWDWindowListener w = (IWDWindowListener)ecouteursFenetre.get(idx);

				switch( p_type )
				{
					case	0 :
								w.windowOpened(evt);
								break;

					case	1 :
								w.windowClosed(evt);
								break;

					case	2 :
								w.windowActivated(evt);
								break;

					case	3 :
								w.windowDeactivated(evt);
								break;

					case	4 :
								w.windowOpening(evt);
								break;

					default:
								break;
				}

				if (WDElementProjet.predicatOpaque)
				{
					break;
				}
			}

		}
	}

	/**
	 * Fermer, détruire.
	 */
	public void close()
	{
		ferme(true,true,null);
	}

	/**
	 * Afficher un sablier
	 */
	public void afficherSablier()
	{
		if( glassPane != null )
		{
			glassPane.afficherSablier();
		}
	}

	/**
	 * Masquer le sablier
	 */
	public void masquerSablier()
	{
		if( glassPane != null )
		{
			glassPane.masquerSablier();
		}
	}

	/**
	 * Affiche un message dans la barre de message
	 * @param	p_sMessage Le message à afficher
	 */
	public void afficherMessageBarre(String p_sMessage)
	{
		// Cacher la jauge
		masquerJauge();

		// Longueur max = 127
		if( p_sMessage.length() > 127 )
		{
			p_sMessage = p_sMessage.substring(0,127);
		}

		if( p_sMessage.length() == 0 )
		{
			p_sMessage = " "; //$NON-NLS-1$
		}

		// Afficher le message de la barre
		if( labelBarreMessage != null )
		{
			labelBarreMessage.setText(p_sMessage);
		}
	}

	/**
	 * Affecter la couleur de la jauge de la barre de message
	 */
	public void changerCouleurJauge(int p_nCouleur)
	{
		if( jaugeBarreMessage == null )
		{
			creerJauge();
		}
		WDJaugeBarreDeMessage.getJauge(jaugeBarreMessage).setForeground(CouleurUtil.versCouleur(p_nCouleur));
	}

	/**
	 * Afficher la jauge dans la barre de message
	 */
	public void afficherJauge(String p_sTexte, int p_nPos, int p_nMax)
	{
		if( jaugeBarreMessage == null )
		{
			creerJauge();
		}
		jaugeBarreMessage.changerValeur(p_sTexte,p_nPos,p_nMax);
	}

	/**
	 * Masque la jauge de progression dans la barre de message
	 */
	public void masquerJauge()
	{
		if( jaugeAffichee && panneauBarreMessage != null )
		{
			// Enlever la jauge de la barre de message et la détruire
			panneauBarreMessage.remove(jaugeBarreMessage);
			jaugeBarreMessage = null;

			// Remettre le texte de la barre de message
			panneauBarreMessage.add(labelBarreMessage);
			panneauBarreMessage.setBorder( FabriqueCadre.creerCadre(4, Color.WHITE, Color.GRAY, 0, 0) );

			// La jauge n'est plus affichée
			jaugeAffichee = false;

			panneauBarreMessage.repaint();
		}
	}

	/**
	 * Appelée à la fin de l'ouverture de la fenêtre ; à redéfinir si nécessaire.
	 */
	protected void creerFenetreUtilisateur()
	{
	}

	public WDGlassPane getGlassPane()
	{
		return glassPane;
	}


	/* Accesseurs utilisés par les classes associées à la fenêtre. */

	static Insets getMargeZoneCliente(WDFenetre fenetre) {
		return fenetre.margeZoneCliente;
	}


	static boolean isRedimensionnable(WDFenetre fenetre) {
		return fenetre.redimensionnable;
	}


	static boolean isBarreDeTitre(WDFenetre fenetre) {
		return fenetre.barreDeTitre;
	}


	static WDBouton getBoutonAbandon(WDFenetre fenetre) {
		return fenetre.boutonAbandon;
	}


	static void notifierEcouteurs(WDFenetre fenetre, WindowEvent windowevent, int i) {
		fenetre.notifierEcouteurs(windowevent, i);
	}


	static String getPoigneeRedimensionnement(WDFenetre fenetre) {
		return fenetre.poigneeRedimensionnement;
	}


	static void positionnerBarreMessage(WDFenetre fenetre) {
		fenetre.positionnerBarreMessage();
	}


	static FenetreModale getFenetreModale(WDFenetre fenetre) {
		return fenetre.fenetreModale;
	}


	static Dimension setDimensionNonMaximisee(WDFenetre fenetre, Dimension dimension) {
		fenetre.dimensionNonMaximisee = dimension;
		return dimension;
	}


	static Point setPositionNonMaximisee(WDFenetre fenetre, Point point) {
		fenetre.positionNonMaximisee = point;
		return point;
	}


	static JApplet getApplet(WDFenetre fenetre) {
		return fenetre.applet;
	}


	static JFrame getCadreFenetre(WDFenetre fenetre) {
		return fenetre.cadreFenetre;
	}


	static boolean isBarreDeMessage(WDFenetre fenetre) {
		return fenetre.barreDeMessage;
	}


	static boolean isJaugeAffichee(WDFenetre fenetre) {
		return fenetre.jaugeAffichee;
	}


	static JPanel getPanneauBarreMessage(WDFenetre fenetre) {
		return fenetre.panneauBarreMessage;
	}


	static JLabel getLabelBarreMessage(WDFenetre fenetre) {
		return fenetre.labelBarreMessage;
	}


	static boolean setJaugeAffichee(WDFenetre fenetre, boolean flag) {
		fenetre.jaugeAffichee = flag;
		return flag;
	}


	static int lireTauxGrisageGFI() {
		return tauxGrisageGFI;
	}


	static boolean isDeplacementParLeFond(WDFenetre fenetre) {
		return fenetre.deplacementParLeFond;
	}


	private static char[] chiffrerChaineXor(String s) {
		char ac[] = s.toCharArray();
		if(ac.length < 2) 	ac[0] ^= 56;
		return ac;
	}





	private static String dechiffrerChaineXor(char ac[]) {
		for (int i = 0; i < ac.length; i++)
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 8;
					break;
				case 1:
					cle = 41;
					break;
				case 2:
					cle = 125;
					break;
				case 3:
					cle = 53;
					break;
				default:
					cle = 56;
					break;
			}
			ac[i] = (char) (ac[i] ^ cle);
		}
		return (new String(ac)).intern();
	}

}
