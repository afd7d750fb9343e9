/*
 * Builds and runs one window of the generated application as a Swing window. creerFenetre resets
 * the per-opening state and builds the message bar, the hourglass glass pane and the field
 * container. ouvrir then wraps that container in a modal ModalFrame (type 1) or a plain JFrame
 * (any other type but 3), wires the listeners and runs the opening hooks, and ferme disposes of it
 * and clears the references. Title, position, size and message-bar calls go through whichever of
 * dialogueModal or frame exists, and most report an error when neither does. A static count of
 * open windows lets ferme close the current project once the last window is gone.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.navigation.FocusNavigator;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowFocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Classe de base pour une fenêtre.
 */
public class WDFenetre extends ChampAbstrait 
{
	/**
	 * Window placement modes read by positionnerFenetre; POSITION_COIN_MERE and
	 * POSITION_CENTREE_SUR_MERE place the window relative to its parent, which estRelatifMere
	 * tests.
	 */
	private final static int POSITION_MANUELLE = 0;
	private final static int POSITION_COIN_MERE = 1;
	private final static int POSITION_CENTREE = 2;
	private final static int POSITION_CENTREE_SUR_MERE = 3;
	private final static int POSITION_MAXIMISEE = 4;
	private final static int POSITION_HORS_ECRAN = 5;

	private WDProjet projet;

	/**
	 * creerFenetre builds a new container on each opening and ferme sets it to null, so
	 * container-based calls need an open window; transfererLiaisons returns early when it is null.
	 */
	public WDConteneurFenetre m_conteneur;

	/**
	 * At most one of frame and dialogueModal is set by ouvrir, and ferme clears both; estOuverte
	 * means one of them is non-null, and every accessor checks dialogueModal first.
	 */
	private JFrame frame;
	private ModalFrame dialogueModal;
	/**
	 * Keys are lowercased on both put and get, so global-variable lookup ignores case.
	 */
	private HashMap variablesGlobales = new HashMap();
	/**
	 * Static, so the count is shared by all windows; ouvrir increments it and ferme decrements it.
	 */
	private static int nbFenetresOuvertes = 0;
	private JPanel panneauBarreDeMessage;
	/**
	 * Kept apart from the panel so a request made before opening can be applied by ouvrir once the
	 * content pane exists.
	 */
	private boolean barreDeMessageVisible = false;
	private WDChaine titre = new WDChaine();
	private WDJaugeBarreDeMessage jaugeBarreDeMessage;
	private JLabel labelBarreDeMessage;
	private boolean jaugeAffichee = false;
	/**
	 * Fields in keyboard navigation order; indiceChampCourant indexes this list.
	 */
	private ArrayList champsNavigables = new ArrayList();
	private int indiceChampCourant = 0;
	/**
	 * Every field registered with a tab number, which majNumTab renumbers; maxNumTab tracks the
	 * highest number seen.
	 */
	private ArrayList champsNumTab = new ArrayList();
	private int maxNumTab = 1;
	private WDBouton boutonAbandon = null;
	private WDObjet valeurRenvoyee = new WDChaine("");
	private JPanel panneauSablier;
	/**
	 * Nesting depth of afficherSablier calls; the hourglass is hidden only when it returns to
	 * zero.
	 */
	private int compteurSablier = 0;
	/**
	 * Arguments given to ouvre(int, WDObjet[]), handed to declarerGlobale while opening.
	 */
	private WDObjet[] objetsGlobaux = null;
	/**
	 * Set by ouvertureFenetre and cleared by ferme; ferme disposes of the Swing window only when
	 * it is true.
	 */
	private boolean ouverte = false;
	/**
	 * Set through the static setFocusDemande; ouvertureFenetre calls priseDeFocus when it is true.
	 */
	private boolean focusDemande = false;
	private boolean redimensionnable = true;
	private WDMenuPrincipal menuPrincipal;
	private int positionFenetre = POSITION_MANUELLE;
	private boolean initialisee = false;
	/**
	 * Created on the first ajouterOptionMenu call and keyed by the option's integer value.
	 */
	private HashMap optionsMenu;
	private int positionImage = 0;
    public WDObjet mWD__NO_CONTEXT_MENU_ = null;
	/**
	 * One listener pair per instance, attached to every Swing window this object opens.
	 */
	private WindowAdapter ecouteurFenetre = new FenetreWindowListener(this);
	private WindowFocusListener ecouteurFocus = new WDWindowFocusListener(this);

	/**
	 * Resets all per-opening state so that a reopened window starts clean, then rebuilds the Swing
	 * pieces. The container is created before creerChamps, which is empty here, so an override can
	 * add its fields to it.
	 */
	protected void creerFenetre()
	{
		variablesGlobales.clear();
		barreDeMessageVisible = false;
		jaugeAffichee = false;
		champsNavigables.clear();
		titre = new WDChaine();
		indiceChampCourant = 0;
		champsNumTab.clear();
		maxNumTab = 1;
		boutonAbandon = null;
		valeurRenvoyee = new WDChaine("");
		compteurSablier = 0;
		panneauBarreDeMessage = new JPanel();

		// Left-aligned flow with no vertical gap and a 1-pixel horizontal gap, for the label and
		// later the gauge.
		FlowLayout gestionnaire = new FlowLayout(FlowLayout.LEFT);
		gestionnaire.setVgap(0);
		gestionnaire.setHgap(1);

		panneauBarreDeMessage.setLayout(gestionnaire);
		// Starts with a space; setMessage applies the same substitution for empty text.
		labelBarreDeMessage = new JLabel(" ");
		panneauBarreDeMessage.add(labelBarreDeMessage);
		panneauBarreDeMessage.setBorder(BorderFactory.createLoweredBevelBorder());
		jaugeBarreDeMessage = new WDJaugeBarreDeMessage(this);
		// Transparent, hidden glass pane carrying the wait cursor; afficherSablier makes it
		// visible over the whole window.
		panneauSablier = new JPanel();
		panneauSablier.setOpaque(false);
		panneauSablier.setVisible(false);
		panneauSablier.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		m_conteneur = new WDConteneurFenetre(this);
		creerChamps();
	}

	public void activerEcouteurModification()
	{
	}

	/**
	 * Makes this window both the context's current window and its current object.
	 */
	public void majContexte()
	{
		WDAppelContexte.getContexte().setFenetreEnCours(this);
		WDAppelContexte.getContexte().setObjetEnCours(this);
	}

	public void initialiserAction()
	{
		majContexte();
	}

	public void declarerGlobale(WDObjet[] objetsGlobaux)
	{
	}

	/**
	 * Runs when the window opens: starts the container's component listener, resets the container,
	 * anchors it from (0, 0) and marks the window open. It then honours any focus request made
	 * before opening.
	 */
	public void ouvertureFenetre()
	{
		m_conteneur.activerEcouteurComposant();
		m_conteneur.reinitialiserConteneur();
		m_conteneur.appliquerAncrage(0, 0);
		ouverte = true;
		if(focusDemande)
		{
			priseDeFocus();
		}
	}

	public void init()
	{
		super.init();
	}

	public void activerEcouteurFocus()
	{
	}

	/**
	 * Flags the window as modified and makes it current in the context.
	 */
	public void modification()
	{
		this.setModifie(true);
		this.majContexte();
	}

	public void priseDeFocus()
	{
	}

	public void perteDeFocus()
	{
	}

	public void fermetureFenetre()
	{
		majContexte();
	}

	public JComponent getCompPrincipal()
	{
		return m_conteneur.getPanel();
	}

	public JComponent getCompConteneur()
	{
		return null;
	}

	/**
	 * The stored title is updated first, so if the window is closed the title still changes and an
	 * error is reported as well.
	 */
	public void setValeur(String valeur)
	{
		titre.setValeur(valeur);
		if(dialogueModal != null)
		{
			dialogueModal.setTitle(valeur);
		}
		else if(frame != null)
		{
			frame.setTitle(valeur);
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[2],getNom().getString()));
		}
	}

	/**
	 * Same as the String form, but the Swing title is the text of objet.getValeur().
	 */
	public void setValeur(WDObjet objet)
	{
		titre.setValeur(objet);
		if(dialogueModal != null)
		{
			dialogueModal.setTitle(objet.getValeur().getString());
		}
		else if(frame != null)
		{
			frame.setTitle(objet.getValeur().getString());
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[2],getNom().getString()));
		}
	}

	/**
	 * Returns the stored title object; when the window is closed it reports an error and returns
	 * null.
	 */
	public WDObjet getValeur()
	{
		if(dialogueModal == null && frame == null)
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[2],getNom().getString()));
			return null;
		}
		return titre;
	}

	public String getNomType()
	{
		return WDMSG.formatTertiary(libellesMessages[3]);
	}

	/**
	 * Looks up the formatted path first as a class-path resource and then as a file. An
	 * IOException is swallowed, and a null image, which ImageIO.read returns when no reader can
	 * decode the data, leaves the background unchanged. The cast assumes the container's panel is
	 * an ImagePanel.
	 */
	public void setImageFond(String chemin)
	{
		if(chemin != null && !chemin.equals(""))
		{
			try
			{
				BufferedImage image = null;
				// Tentative de récupération d'un fichier à partir du classpath.
				URL fichierImage = getClass().getClassLoader().getResource(WDAPIFichier.formaterChemin(chemin));
				if(fichierImage != null)
				{
					image = ImageIO.read(fichierImage);
				}
				else
				{
					image = ImageIO.read(new File(WDAPIFichier.formaterChemin(chemin)));
				}
				if(image != null)
				{
					((ImagePanel) getConteneur().getPanel()).setImage(image);
				}
			}
			catch(IOException e)
			{
			}
		}
	}

	/**
	 * Same lookup as the one-argument form, but it also sets the display mode and reports the
	 * outcome. It returns false for a null or empty path or an IOException, and true otherwise,
	 * even when decoding produced no image.
	 */
	public boolean setImageFond(String chemin, int mode)
	{
		if(chemin != null && !chemin.equals(""))
		{
			try
			{
				BufferedImage image = null;
				// Tentative de récupération d'un fichier à partir du classpath.
				URL fichierImage = getClass().getClassLoader().getResource(WDAPIFichier.formaterChemin(chemin));
				if(fichierImage != null)
				{
					image = ImageIO.read(fichierImage);
				}
				else
				{
					image = ImageIO.read(new File(WDAPIFichier.formaterChemin(chemin)));
				}
				if(image != null)
				{
					((ImagePanel) getConteneur().getPanel()).setImage(image);
					((ImagePanel) getConteneur().getPanel()).setMode(mode);
				}
				return true;
			}
			catch(IOException e)
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Stores the value even without a container. The low 16 bits are tested against masks 8, 7, 6,
	 * 5, 4, 3 and 2 in that order and the first full match picks the mode; for example 6 fails 8
	 * (6&8=0) and 7 (6&7=6), matches 6 and gives mode 72, while 9 matches 8 at once, and 0 or 1
	 * fall through to 78. The full value then goes to setAlignement.
	 */
	protected void setPositionImage(int position)
	{
		positionImage = position;
		if(getConteneur() != null)
		{
			ImagePanel panneau = ((ImagePanel) getConteneur().getPanel());
			if((positionImage & 0xffff & 0x8) == 0x8)
			{
				panneau.setMode(8);
			}
			else if((positionImage & 0xffff & 0x7) == 0x7)
			{
				panneau.setMode(7);
			}
			else if((positionImage & 0xffff & 0x6) == 0x6)
			{
				panneau.setMode(72);
			}
			else if((positionImage & 0xffff & 0x5) == 0x5)
			{
				panneau.setMode(5);
			}
			else if((positionImage & 0xffff & 0x4) == 0x4)
			{
				panneau.setMode(77);
			}
			else if((positionImage & 0xffff & 0x3) == 0x3)
			{
				panneau.setMode(69);
			}
			else if((positionImage & 0xffff & 0x2) == 0x2)
			{
				panneau.setMode(67);
			}
			else
			{
				panneau.setMode(78);
			}
			((ImagePanel) getConteneur().getPanel()).setAlignement(position);
		}
	}

	/**
	 * 1 pivots right, 2 flips horizontally, 3 pivots left; 0 and any other value clear the
	 * adjustment.
	 */
	public void setSymetrieImage(int symetrie)
	{
		if(getConteneur() != null)
		{
			switch(symetrie)
			{
			case 0:
				((ImagePanel) getConteneur().getPanel()).aucunAjustement();
				break;
			case 1:
				((ImagePanel) getConteneur().getPanel()).pivoterDroite();
				break;
			case 2:
				((ImagePanel) getConteneur().getPanel()).retournerHorizontal();
				break;
			case 3:
				((ImagePanel) getConteneur().getPanel()).pivoterGauche();
				break;
			default:
				((ImagePanel) getConteneur().getPanel()).aucunAjustement();
				break;
			}
		}
	}

	/**
	 * 2 rotates by 180 degrees and 3 flips vertically; 1 and every other value change nothing.
	 */
	public void setTransparenceImage(int transparence)
	{
		if(getConteneur() != null)
		{
			switch(transparence)
			{
			case 1:
				break;
			case 2:
				((ImagePanel) getConteneur().getPanel()).appliquerRotation180();
				break;
			case 3:
				((ImagePanel) getConteneur().getPanel()).retournerVertical();
				break;
			}
		}
	}

	public WDProjet getProjet()
	{
		return projet;
	}

	public void setProjet(WDProjet projet)
	{
		this.projet = projet;
	}

	public ConteneurBase getConteneur()
	{
		return m_conteneur;
	}

	/**
	 * Stores the plane and passes it on to the container.
	 */
	public void setPlan(int plan)
	{
		this.plan = plan;
		getConteneur().majPlan(plan);
	}

	public WDEntier getPlan()
	{
		return new WDEntier(plan);
	}

	public void setEtat(int etat)
	{
		super.setEtat(etat);
	}

	/**
	 * Only records the flag; the Swing window is not shown or hidden here.
	 */
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setVisibleInitial(boolean visibleInitial)
	{
		this.visibleInitial = visibleInitial;
	}

	/**
	 * Ignored: the container is always the one creerFenetre builds.
	 */
	public void setConteneur(ConteneurBase conteneur)
	{
	}

	public void setValeurRenvoyee(WDObjet _valeurRenvoyee_)
	{
		this.valeurRenvoyee = _valeurRenvoyee_;
	}

	public WDObjet getValeurRenvoyee()
	{
		return valeurRenvoyee;
	}

	/**
	 * The name is lowercased to match ajouterVariableGlobale, so a null name throws a
	 * NullPointerException.
	 */
	public WDObjet chercheVariableGlobale(String nom)
	{
		return (WDObjet) variablesGlobales.get(nom.toLowerCase());
	}

	public void ajouterVariableGlobale(String nom, WDObjet objet)
	{
		variablesGlobales.put(nom.toLowerCase(), objet);
	}

	public ConteneurFils getPere()
	{
		return null;
	}

	public boolean isFenetre()
	{
		return true;
	}

	/**
	 * True only while a modal dialog exists; a JFrame window or a closed window gives false.
	 */
	public boolean getModale()
	{
		if(this.dialogueModal != null)
		{
			return true;
		}
		else if(this.frame != null)
		{
			return false;
		}
		return false;
	}

	public void verifierOuverte()
	{
		if(!estOuverte())
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[2],getNom().getString()));
		}
	}

	public boolean estOuverte()
	{
		return dialogueModal != null || frame != null;
	}

	public WDChaine getTitre()
	{
		return titre;
	}

	/**
	 * While the window is closed this only replaces the stored title, with no error; once it is
	 * open the change goes through setValeur.
	 */
	public void setTitre(String valeur)
	{
		// Si la fenêtre n'est pas ouverte
		if(dialogueModal == null && frame == null)
		{
			titre = new WDChaine(valeur);
		}
		else
		{
			setValeur(valeur);
		}
	}

	public WDChaine getLibelle()
	{
		return titre;
	}

	public void setLibelle(String valeur)
	{
		setValeur(valeur);
	}

	/**
	 * Position and size getters read the live Swing window and return null after reporting an
	 * error when it is closed.
	 */
	public WDEntier getLigne()
	{
		Window w = getFenetre();
		if(w != null)
		{
			return new WDEntier(w.getY());
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[2],getNom().getString()));
			return null;
		}
	}

	public WDEntier getColonne()
	{
		Window w = getFenetre();
		if(w != null)
		{
			return new WDEntier(w.getX());
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatSecondary(libellesMessages[9]));
			return null;
		}
	}

	public WDEntier getLargeur()
	{
		Window w = getFenetre();
		if(w != null)
		{
			return new WDEntier(w.getWidth());
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatSecondary(libellesMessages[9]));
			return null;
		}
	}

	public WDEntier getHauteur()
	{
		Window w = getFenetre();
		if(w != null)
		{
			return new WDEntier(w.getHeight());
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatSecondary(libellesMessages[9]));
			return null;
		}
	}

	/**
	 * Attaches or detaches the message bar on the live content pane and revalidates it so the
	 * layout is redone. The constraint is the stored label when it has text, else
	 * BorderLayout.SOUTH. When the window is closed only the flag changes, and ouvrir applies it
	 * later.
	 */
	public void setBarreDeMessage(boolean visible)
	{
		barreDeMessageVisible = visible;
		if(visible)
		{
			if(dialogueModal != null)
			{
				dialogueModal.getContentPane().add(panneauBarreDeMessage, libellesMessages[1].length() > 0 ? libellesMessages[1] : BorderLayout.SOUTH);
				dialogueModal.getContentPane().validate();
			}
			else if(frame != null)
			{
				frame.getContentPane().add(panneauBarreDeMessage, libellesMessages[1].length() > 0 ? libellesMessages[1] : BorderLayout.SOUTH);
				frame.getContentPane().validate();
			}
		}
		else
		{
			if(dialogueModal != null)
			{
				dialogueModal.getContentPane().remove(panneauBarreDeMessage);
				dialogueModal.getContentPane().validate();
			}
			else if(frame != null)
			{
				frame.getContentPane().remove(panneauBarreDeMessage);
				frame.getContentPane().validate();
			}
		}
	}

	public WDBooleen getBarreDeMessage()
	{
		return new WDBooleen(barreDeMessageVisible);
	}

	/**
	 * The tooltip is applied to the container's main component as well.
	 */
	public void setBulle(String texte)
	{
		super.setBulle(texte);
		BulleHelper.appliquerBulle(m_conteneur.getCompPrincipal(),texte);
	}

	/**
	 * ouvrir sizes the new Swing window from largeurInitiale and hauteurInitiale, so these must be
	 * set before opening to take effect.
	 */
	public void setLargeurInitiale(int _largeurInitiale)
	{
		this.largeurInitiale = new WDEntier(_largeurInitiale);
		m_conteneur.setLargeurInitiale(_largeurInitiale);
	}

	public void setHauteurInitiale(int _hauteurInitiale)
	{
		this.hauteurInitiale = new WDEntier(_hauteurInitiale);
		m_conteneur.setHauteurInitiale(_hauteurInitiale);
	}

	public void setXInitial(int _xInitial)
	{
		this.xInitial = new WDEntier(_xInitial);
	}

	public void setYInitial(int _yInitial)
	{
		this.yInitial = new WDEntier(_yInitial);
	}

	/**
	 * Moves the live window and keeps its current y; this needs an open window, because getFenetre
	 * returns null otherwise.
	 */
	public void setX(int valeur)
	{
		this.x.setValeur(valeur);
		this.getFenetre().setLocation(valeur,this.getY().getInt());
	}

	/**
	 * Counterpart of setX, keeping the current x.
	 */
	public void setY(int valeur)
	{
		this.y.setValeur(valeur);
		this.getFenetre().setLocation(this.getX().getInt(),valeur);
	}

	public void setCouleur(int valeur)
	{
		m_conteneur.setCouleur(valeur);
	}

	public void setCouleurFond(int valeur)
	{
		m_conteneur.setCouleurFond(valeur);
	}

	/**
	 * A window has no tab number, altitude or group: these accessors report a property error, and
	 * the getters return null.
	 */
	public WDEntier getNumTab()
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesMessages[10]));
		return null;
	}

	public void setNumTab(int _m_numTab)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesMessages[10]));
	}

	public void setAltitude(int altitude)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesMessages[8]));
	}

	public WDEntier getAltitude()
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesMessages[8]));
		return null;
	}

	protected void setGroupe(WDGroupe grp)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesMessages[0]));
	}

	public WDChaine getGroupe()
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesMessages[0]));
		return null;
	}

	protected void appliquerCouleurFond(Color clr)
	{
		m_conteneur.appliquerCouleurFond(clr);
	}

	protected void appliquerCouleurFondTransparent()
	{
		m_conteneur.appliquerCouleurFondTransparent();
	}

	/**
	 * Reads the static count shared by all windows.
	 */
	public int getNbFenetreOuverte()
	{
		return nbFenetresOuvertes;
	}

	// 011 : persistance, taille et position de la fenêtre, et sa position relative à la mère
	public java.awt.Dimension getDimensionNonMaximisee() { return getFenetre().getSize(); }
	public java.awt.Point getPositionNonMaximisee() { return getFenetre().getLocation(); }
	/**
	 * True for the two modes placed from the parent window.
	 */
	public boolean estRelatifMere() { return positionFenetre == POSITION_COIN_MERE || positionFenetre == POSITION_CENTREE_SUR_MERE; }

	public Window getFenetre()
	{
		Window fen = null;
		if(dialogueModal != null)
		{
			fen = dialogueModal;
		}
		else if(frame != null)
		{
			fen = frame;
		}
		return fen;
	}

	public WDFenetre getFenetreMere()
	{
		return fenetre;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	/**
	 * Renvoie le conteneur adapté pour ajouter un composant.
	 * 
	 * @return Le conteneur adapté.
	 */
	private Container getContentPaneCourant()
	{
		// Prefers the dialog's content pane, then the frame's, and gives null when the window is
		// closed.
		Container container = null;
		if(dialogueModal != null)
		{
			container = dialogueModal.getContentPane();
		}
		else if(frame != null)
		{
			container = frame.getContentPane();
		}
		return container;
	}

	/**
	 * setLocationRelativeTo(null) centres the window on the screen.
	 */
	public void centrer()
	{
		Window w = getFenetre();
		if(w != null)
		{
			w.setLocationRelativeTo(null);
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[2],getNom().getString()));
		}
	}

	public void setTailleChamp(int x, int y)
	{
		Window w = getFenetre();
		if(w != null)
		{
			w.setSize(x,y);
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[2],getNom().getString()));
		}
	}

	protected void creerChamps()
	{
	}

	/**
	 * A sibling opening uses type 2, which takes the JFrame path in ouvrir.
	 */
	public void ouvreSoeur()
	{
		ouvrir(2);
	}

	public void ouvre()
	{
		ouvrir(1);
	}

	/**
	 * Type 1 opens a modal dialog, type 3 only counts the window and builds its navigation order,
	 * and any other type opens a JFrame. The numbers come from ouvre, ouvreSoeur or the caller of
	 * ouvre(int, WDObjet[]).
	 */
	private void ouvrir(int type)
	{
		// If this instance is already open, a new instance of the same class is created by
		// reflection and its no-argument method named by label 7 (type 1) or label 5 is invoked.
		// Any failure is reported with label 6.
		if(estOuverte())
		{
			try
			{
				Object fenetre = getClass().newInstance();
				if(type == 1)
				{
					fenetre.getClass().getMethod(libellesMessages[7],null).invoke(fenetre,null);
				}
				else
				{
					fenetre.getClass().getMethod(libellesMessages[5],null).invoke(fenetre,null);
				}
			}
			catch(Exception e)
			{
				WDAPIJava.signalerErreur(WDMSG.formatMessage(libellesMessages[6],getNom().getString()));
			}
		}
		else
		{
			// Rebuilds state and initialises the window and its container, with the container
			// placed at row 0, column 0.
			creerFenetre();
			initialiserObjet();
			m_conteneur.initialiserObjet();
			m_conteneur.setLigne(0);
			m_conteneur.setColonne(0);
			// Si la fenêtre n'est pas ouverte
			if(dialogueModal == null && frame == null)
			{
				// The count is raised before any Swing window exists, so an early return below
				// leaves it raised until ferme.
				getConteneur().majOrdreNavigation(this);
				nbFenetresOuvertes++;

				if(type != 3)
				{
					if(type == 1)
					{
						// The modal's parent is the context's current window, whose Swing window
						// becomes the dialog owner; without one, a new JFrame serves as owner.
						WDFenetre fenetreMere = WDAppelContexte.getContexte().getFenetreEnCours();
						if(fenetreMere != null)
						{
							setFenetre(fenetreMere);
							dialogueModal = new ModalFrame((JFrame) fenetreMere.getFenetre(),titre.getString(),true);
						}
						else
						{
							dialogueModal = new ModalFrame(new JFrame(),titre.getString(),true);

						}
						dialogueModal.getContentPane().setLayout(new BorderLayout());
						// Container constraint is label 4 when it has text, else
						// BorderLayout.CENTER.
						dialogueModal.getContentPane().add(m_conteneur.panel,libellesMessages[4].length() > 0 ? libellesMessages[4] : BorderLayout.CENTER);
						// Re-applies a message bar requested before opening, now that the content
						// pane exists.
						if(barreDeMessageVisible)
						{
							setBarreDeMessage(true);
						}
						dialogueModal.setSize(largeurInitiale.getInt(),hauteurInitiale.getInt());
						dialogueModal.setResizable(redimensionnable);
						dialogueModal.addWindowListener(ecouteurFenetre);
						dialogueModal.addWindowFocusListener(ecouteurFocus);
						// The close button does not dispose of the window by itself; closing is
						// left to the registered listener and ferme.
						dialogueModal.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
						if(menuPrincipal != null)
						{
							dialogueModal.setJMenuBar(menuPrincipal.getBarreMenu());
						}
						dialogueModal.setGlassPane(panneauSablier);
						// declarerGlobale can run code that closes the window, which clears
						// dialogueModal, so openness is checked again before showing.
						majContexte();
						declarerGlobale(objetsGlobaux);
						if(!estOuverte())
						{
							return;
						}
						dialogueModal.afficher(this);
						// After afficher returns, the parent becomes the context's window again,
						// with its current navigable field, or the parent itself, as current
						// object.
						if(fenetre != null)
						{
							fenetre.majContexte();
							WDAppelContexte.getContexte().setFenetreEnCours(fenetre);
							ChampAbstrait champNavigable = fenetre.getChampNavigable(fenetre.getIndiceChampCourant());
							if(champNavigable != null)
							{
								WDAppelContexte.getContexte().setObjetEnCours(champNavigable);
							}
							else
							{
								WDAppelContexte.getContexte().setObjetEnCours(fenetre);
							}
						}
						else
						{
							return;
						}
					}
					else
					{
						// For a JFrame the parent is the current window's own parent, not the
						// current window itself.
						frame = new JFrame();
						WDFenetre fenetreTemp = WDAppelContexte.getContexte().getFenetreEnCours();
						if(fenetreTemp != null && fenetreTemp.getFenetreMere() != null)
						{
							setFenetre(fenetreTemp.getFenetreMere());
						}
						frame.setTitle(titre.getString());
						frame.getContentPane().setLayout(new BorderLayout());
						frame.getContentPane().add(m_conteneur.panel,libellesMessages[4].length() > 0 ? libellesMessages[4] : BorderLayout.CENTER);
						if(barreDeMessageVisible)
						{
							setBarreDeMessage(true);
						}
						frame.setSize(largeurInitiale.getInt(),hauteurInitiale.getInt());
						frame.setResizable(redimensionnable);
						// Placement needs the window created and sized but not yet shown.
						positionnerFenetre();
						frame.addWindowListener(ecouteurFenetre);
						frame.addWindowFocusListener(ecouteurFocus);
						frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
						if(menuPrincipal != null)
						{
							frame.setJMenuBar(menuPrincipal.getBarreMenu());
						}
						frame.setGlassPane(panneauSablier);
						
						majContexte();
						declarerGlobale(objetsGlobaux);
						if(!estOuverte())
						{
							return;
						}
						// Each hook after showing can close the window, so openness is rechecked
						// after each; initialisee becomes true only when all of them complete.
						frame.show();
						ouvertureFenetre();
						if(!estOuverte())
						{
							return;
						}
						getConteneur().init();
						if(!estOuverte())
						{
							return;
						}
						init();
						initialisee = true;
					}
				}
			}
		}
	}

	/**
	 * The arguments are kept for declarerGlobale before opening with the given type.
	 */
	public void ouvre(int type,WDObjet[] args)
	{
		objetsGlobaux = args;
		ouvrir(type);
	}

	/**
	 * Runs the closing hook, then disposes of the Swing window only if ouvertureFenetre had marked
	 * it open. Custom focus navigation is switched off and on again around that step. References
	 * and the flag are cleared in every case, and when the shared count reaches zero the current
	 * project is closed if it is loaded.
	 */
	public void ferme()
	{
		fermetureFenetre();
		if(ouverte)
		{
			Window w = getFenetre();
			((FocusNavigator) FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(false);
			if(m_conteneur != null)
			{
			}
			((FocusNavigator) FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
			if(w != null)
			{
				w.dispose();
			}
		}
		m_conteneur = null;
		dialogueModal = null;
		frame = null;
		ouverte = false;
		nbFenetresOuvertes--;
		if(nbFenetresOuvertes == 0)
		{
			if(WDAppelContexte.getContexte().getProjetEnCours().estCharge())
			{
				WDAppelContexte.getContexte().getProjetEnCours().fermerProjet();
			}
		}
	}

	/**
	 * verifierOuverte only reports an error, so the method goes on, and focus is requested only
	 * when the window is visible.
	 */
	public void prendreFocus() throws WDFrameworkException
	{
		verifierOuverte();
		if(getVisible().getBoolean())
		{
			if(dialogueModal != null)
			{
				dialogueModal.requestFocus();
			}
			else if(frame != null)
			{
				frame.requestFocus();
			}
		}
	}

	/**
	 * Shifts the other tab numbers when one field moves from numeroOld to numeroNew. Moving 2 to 5
	 * lowers 3, 4 and 5 to 2, 3 and 4, while moving 5 to 2 raises 2, 3 and 4 to 3, 4 and 5; equal
	 * numbers change nothing.
	 */
	public void majNumTab(int numeroOld,int numeroNew)
	{
		for(Iterator iter = champsNumTab.iterator(); iter.hasNext();)
		{
			ChampAbstrait champ = (ChampAbstrait) iter.next();
			if(champ.m_numTab <= numeroNew && champ.m_numTab > numeroOld)
			{
				champ.m_numTab -= 1;
			}
			else if(champ.m_numTab >= numeroNew && champ.m_numTab < numeroOld)
			{
				champ.m_numTab += 1;
			}
		}
	}

	/**
	 * maxNumTab starts at 1 and only grows here.
	 */
	public void ajouterChampNumTable(ChampAbstrait champ)
	{
		champsNumTab.add(champ);
		if(champ.m_numTab > maxNumTab)
		{
			maxNumTab = champ.m_numTab;
		}
	}

	public void viderListeChampNavigable()
	{
		champsNavigables.clear();
	}

	public void ajouterChampNavigable(ChampAbstrait champ)
	{
		champsNavigables.add(champ);
	}

	public int getMaxNumTab()
	{
		return maxNumTab;
	}

	/**
	 * An index outside the list gives null instead of an exception.
	 */
	public ChampAbstrait getChampNavigable(int indice)
	{
		ChampAbstrait retour = null;
		if(indice >= 0 && indice < champsNavigables.size())
		{
			retour = ((ChampAbstrait) champsNavigables.get(indice));
		}
		return retour;
	}

	public int getNbChampNavigable()
	{
		return champsNavigables.size();
	}

	public void setIndiceChampCourant(int _indiceChampCourant)
	{
		this.indiceChampCourant = _indiceChampCourant;
	}

	public int getIndiceChampCourant()
	{
		return indiceChampCourant;
	}

	public void setRedimensionnable(boolean redimensionnable)
	{
		this.redimensionnable = redimensionnable;
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal menu)
	{
		this.menuPrincipal = menu;
	}

	/**
	 * Registered as a container child under its name; ignored when the menu is null or no
	 * container exists.
	 */
	public void ajouterMenuContextuel(WDMenuContextuel menu)
	{
		if(menu != null && getConteneur() != null)
		{
			getConteneur().ajouterFils(menu.getNom().getString(),menu);
		}
	}

	/**
	 * An option with the same integer value replaces the previous one in the map; the option is
	 * also added to the container as a child under its name.
	 */
	public void ajouterOptionMenu(WDOptionMenu optionMenu)
	{
		if(optionsMenu == null)
		{
			optionsMenu = new HashMap();
		}
		if(optionMenu != null)
		{
			optionsMenu.put(new Integer(optionMenu.getValeur().getInt()),optionMenu);
			if(getConteneur() != null)
			{
				getConteneur().ajouterFils(optionMenu.getNom().getString(),optionMenu);
			}
		}
	}

	public WDOptionMenu chercherOptionMenu(int indice)
	{
		WDOptionMenu optionMenu = null;
		if(optionsMenu != null)
		{
			optionMenu = (WDOptionMenu) optionsMenu.get(new Integer(indice));
		}
		return optionMenu;
	}

	/**
	 * Works only while the message bar is visible. The first call swaps the label for the gauge,
	 * with a flat border, and later calls only update the gauge's values.
	 */
	public void afficherJauge(String etiquette,int position,int maxi)
	{
		if(barreDeMessageVisible)
		{
			if(!jaugeAffichee)
			{
				panneauBarreDeMessage.setBorder(BorderFactory.createEmptyBorder());
				panneauBarreDeMessage.remove(labelBarreDeMessage);
				panneauBarreDeMessage.add(jaugeBarreDeMessage);
				jaugeAffichee = true;
				panneauBarreDeMessage.repaint();
			}
			jaugeBarreDeMessage.changerValeur(etiquette,position,maxi);
		}
	}

	/**
	 * Only true has an effect; false does not undo an earlier call.
	 */
	public void setDeplacementParLeFond(boolean valeur)
	{
		if(valeur)
		{
			m_conteneur.deplacerParLeFond();
		}
	}

	/**
	 * A null button leaves the previous cancel button in place.
	 */
	public void setBoutonAbandon(WDBouton bouton)
	{
		if(bouton != null)
		{
			boutonAbandon = bouton;
		}
	}

	protected void setPositionFenetre(int position)
	{
		positionFenetre = position;
	}

	public void setInit(boolean initialisee)
	{
		this.initialisee = initialisee;
	}

	public boolean getInit()
	{
		return initialisee;
	}

	/**
	 * POSITION_COIN_MERE adds the initial offsets to the parent's position, so xInitial 20 with
	 * the parent at x 100 gives x 120; without a parent the offsets are used as absolute
	 * coordinates. POSITION_CENTREE_SUR_MERE falls back to screen centring when there is no
	 * parent. Maximising casts to JFrame, and the shown code calls this method only on the JFrame
	 * path.
	 */
	public void positionnerFenetre()
	{
		switch(positionFenetre)
		{
		case POSITION_MANUELLE:
			getFenetre().setLocation(xInitial.getInt(),yInitial.getInt());
			break;
		case POSITION_CENTREE:
			getFenetre().setLocationRelativeTo(null);
			break;
		case POSITION_CENTREE_SUR_MERE:
			if(fenetre == null)
			{
				getFenetre().setLocationRelativeTo(null);
			}
			else
			{
				getFenetre().setLocationRelativeTo(fenetre.getFenetre());
			}
			break;
		case POSITION_COIN_MERE:
			if(fenetre == null)
			{
				getFenetre().setLocation(xInitial.getInt(),yInitial.getInt());
			}
			else
			{
				getFenetre().setLocation(fenetre.getX().getInt() + xInitial.getInt(),fenetre.getY().getInt() + yInitial.getInt());
			}
			break;
		case POSITION_HORS_ECRAN:
			getFenetre().setLocation(-4000,-4000);
			break;
		case POSITION_MAXIMISEE:
			((JFrame)getFenetre()).setExtendedState(JFrame.MAXIMIZED_BOTH);
			break;
		default:
			break;
		}
	}

	/**
	 * Calls nest: two afficherSablier calls followed by one masquerSablier leave the hourglass
	 * shown, and the second masquerSablier hides it and turns custom focus navigation back on.
	 */
	public void afficherSablier()
	{
		panneauSablier.setVisible(true);
		compteurSablier++;
		((FocusNavigator) FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(false);
	}

	public void masquerSablier()
	{
		compteurSablier--;
		if(compteurSablier == 0)
		{
			panneauSablier.setVisible(false);
			((FocusNavigator) FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
		}
	}

	/**
	 * Sets the gauge's bar colour from the integer colour value.
	 */
	public void changerCouleurJauge(int iCouleur)
	{
		jaugeBarreDeMessage.getJauge().setForeground(WDAPIJava.couleurDepuisEntier(iCouleur));
	}

	/**
	 * Undoes afficherJauge: the label and its lowered border come back, and a call with no gauge
	 * shown does nothing.
	 */
	public void masquerJauge()
	{
		if(jaugeAffichee)
		{
			panneauBarreDeMessage.remove(jaugeBarreDeMessage);
			panneauBarreDeMessage.add(labelBarreDeMessage);
			panneauBarreDeMessage.setBorder(BorderFactory.createLoweredBevelBorder());
			jaugeAffichee = false;
			panneauBarreDeMessage.repaint();
		}
	}

	/**
	 * Static package accessors that read or write private state of the given window;
	 * setFocusDemande returns the value it just stored.
	 */
	static WDBouton getBoutonAbandon(WDFenetre fenetre)
	{
		return fenetre.boutonAbandon;
	}

	static boolean isOuverte(WDFenetre fenetre)
	{
		return fenetre.ouverte;
	}

	static boolean setFocusDemande(WDFenetre fenetre,boolean b)
	{
		fenetre.focusDemande = b;
		return fenetre.focusDemande;
	}

	/**
	 * Copies the string into a char array and toggles the bits of its only character when the
	 * length is exactly one.
	 */
	private static char[] versCaracteres(String chaine)
	{
		char[] dest = chaine.toCharArray();
		if(dest.length < 2 && dest.length > 0)
		{
			dest[0] ^= 36;
		}
		return dest;
	}

	/**
	 * Toggles the bits of each character in place with one of five keys chosen by index modulo 5,
	 * then returns the interned String.
	 */
	private static String versChaine(char[] data)
	{
		int taille;
		for(int i = 0,n=taille=data.length; i < n; i++)
		{
			switch(i % 5)
			{
			case 0:
				data[i] ^= 35;
				break;
			case 1:
				data[i] ^= 93;
				break;
			case 2:
				data[i] ^= 9;
				break;
			case 3:
				data[i] ^= 96;
				break;
			default:
				data[i] ^= 36;
				break;
			}
		}
		return new String(data).intern();
	}

	/**
	 * Eleven labels built once at class load and used by index across the class: message keys,
	 * layout constraints and, in ouvrir, reflected method names.
	 */
	private static String[] libellesMessages = new String[] {
		versChaine(versCaracteres("")),
		versChaine(versCaracteres("")), versChaine(versCaracteres("")),
		versChaine(versCaracteres("")), versChaine(versCaracteres("")),
		versChaine(versCaracteres("")), versChaine(versCaracteres("")),
		versChaine(versCaracteres("")), versChaine(versCaracteres("")),
		versChaine(versCaracteres("")), 
		versChaine(versCaracteres("")),
		};


	/**
	 * Jauge de la barre de message (le pourcentage s'affiche quand le libelle est vide).
	 */
	public static class WDJaugeBarreDeMessage extends javax.swing.JPanel {
		private javax.swing.JProgressBar jauge;
		private JLabel libelle;
		private final WDFenetre fenetre;

		/**
		 * Horizontal progress bar starting at maximum 0 and value 0, followed by a label in the
		 * default font.
		 */
		public WDJaugeBarreDeMessage(WDFenetre fenetre) {
			super();
			this.fenetre = fenetre;
			final FlowLayout layout = new FlowLayout();
			layout.setVgap(0);
			layout.setAlignment(FlowLayout.LEFT);
			this.setLayout(layout);
			this.jauge = new javax.swing.JProgressBar(0);
			this.jauge.setMaximum(0);
			this.jauge.setValue(0);
			this.libelle = new JLabel("");
			this.libelle.setFont(WDAPIJava.getDefaultFont());
			this.add(this.jauge);
			this.add(this.libelle);
		}

		/**
		 * The maximum is set before the value so the new value is not clamped to the old maximum.
		 * An empty label is replaced by the truncated percentage, so 30 out of 120 shows "25". A
		 * null label throws on compareTo.
		 */
		public void changerValeur(String pLibelle, int pValeurCourante, int pValeurMaxJauge) {
			this.jauge.setMaximum(pValeurMaxJauge);
			this.jauge.setValue(pValeurCourante);
			if (pLibelle.compareTo("") == 0)
				pLibelle = (int) (this.jauge.getPercentComplete() * 100) + "";
			this.libelle.setText(pLibelle);
		}

		public javax.swing.JProgressBar getJauge() {
			return this.jauge;
		}
	}

	// 011 : options de la fenêtre générée ; l'apparence par défaut est gardée
	private boolean gfi = false;
	/**
	 * Created on the first getGlassPane call.
	 */
	private WDGlassPane glassPane = null;
	/**
	 * Accepted and ignored so generated code can call them.
	 */
	public void setBarreDeTitre(boolean visible) { }
	public void setTypeCadre(int type) { }
	public void setMenuOfficeXP(boolean actif) { }
	public void setThemeXP(boolean actif) { }
	public void setPoigneeRedimensionnement(String image) { }
	public void setMode9Images(int[] modes) { }
	public void setMargeMode9Images(int haut, int droite, int bas, int gauche) { }
	/**
	 * Simply applies the modes and then the margins through the two separate no-op setters.
	 */
	public void setMode9Images(int[] modes, int haut, int droite, int bas, int gauche) { setMode9Images(modes); setMargeMode9Images(haut, droite, bas, gauche); }
	/** GFI : la fenêtre se grise quand une fenêtre fille modale est ouverte. */
	public void setGFI(boolean actif) { gfi = actif; }
	/**
	 * True only when both this window's flag and the project-wide flag are set.
	 */
	public boolean getGFI() { return gfi && gfiFenProjet; }
	// 015, 017, 018 : le GFI de toutes les fenêtres du projet et son taux de grisage (0 à 100)
	private static boolean gfiFenProjet = true;
	private static int tauxGrisageGFI = 25;
	/**
	 * Clamps and stores the rate, sets the shared flag, and returns the flag's previous value.
	 */
	public static boolean setGFIFenProjet(boolean actif, int taux)
	{
		setTauxGrisageGFI(taux);
		boolean ancien = gfiFenProjet;
		gfiFenProjet = actif;
		return ancien;
	}
	public static int getTauxGrisageGFI() { return tauxGrisageGFI; }
	/**
	 * Clamps to 0-100, so 150 is stored as 100 and -5 as 0; returns the previous rate.
	 */
	public static int setTauxGrisageGFI(int taux)
	{
		int ancien = tauxGrisageGFI;
		tauxGrisageGFI = Math.max(0, Math.min(100, taux));
		return ancien;
	}
	public WDGlassPane getGlassPane()
	{
		if (glassPane == null) glassPane = new WDGlassPane();
		return glassPane;
	}

	/** Voile posé sur la fenêtre grisée. */
	public static class WDGlassPane extends JPanel
	{
		/**
		 * Starts transparent and hidden; the two methods only toggle its visibility.
		 */
		public WDGlassPane() { setOpaque(false); setVisible(false); }
		public void activerGFI() { setVisible(true); }
		public void desactiverGFI() { setVisible(false); }
	}

	// 011 : échange entre les champs liés à une rubrique et l'enregistrement courant de son fichier
	public void fichierVersEcran(String nomFichier) { transfererLiaisons(nomFichier, true); }
	public void ecranVersFichier(String nomFichier) { transfererLiaisons(nomFichier, false); }
	/**
	 * Walks the container's direct children and skips anything that is not a bound ChampAbstrait.
	 * An empty nomFichier takes every bound field, otherwise only fields bound to that file,
	 * compared without case. Fields whose file or column cannot be found are skipped, and a null
	 * nomFichier throws.
	 */
	private void transfererLiaisons(String nomFichier, boolean versEcran)
	{
		if (m_conteneur == null) return; // fenêtre déjà fermée
		Iterator it = m_conteneur.getFilsDirect().values().iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (!(o instanceof ChampAbstrait)) continue;
			ChampAbstrait champ = (ChampAbstrait) o;
			if (champ.getLiaisonFichier().equals("") || (!nomFichier.equals("") && !nomFichier.equalsIgnoreCase(champ.getLiaisonFichier()))) continue;
			fr.pcsoft.wdjava.framework.hf.FichierHyperFile fichier = fr.pcsoft.wdjava.framework.hf.GestionnaireHF.getInstance().getFichier(champ.getLiaisonFichier());
			fr.pcsoft.wdjava.framework.hf.Colonne rubrique = fichier == null ? null : fichier.chercherRubrique(champ.getLiaisonRubrique());
			if (rubrique == null) continue;
			// Towards the file a combo writes its displayed text; towards the screen it selects
			// each item whose text equals the column's string, so the last match stays selected.
			// Other fields copy their value directly in the chosen direction.
			if (champ instanceof WDCombo) {
				// Une combo liée échange le texte de son élément
				javax.swing.JComboBox combo = ((WDCombo) champ).getCombo();
				if (!versEcran) rubrique.setValeur(((WDCombo) champ).getValeurAffichee());
				else for (int i = 0; i < combo.getItemCount(); i++)
					if (combo.getItemAt(i).toString().equals(rubrique.getString())) combo.setSelectedIndex(i);
			}
			else if (versEcran) champ.setValeur(rubrique.getValeur());
			else rubrique.setValeur(champ.getValeur());
		}
	}

	// 001 : forme plus récente des fenêtres générées
	public static final String mWD_NO_CONTEXT_MENU = "";
	/**
	 * Needs the container, so it works only after creerFenetre.
	 */
	public void ajouter(String nom, ElementIhm champ) { m_conteneur.ajouterFils(nom, champ); }
	public void setMargeZoneCliente(int haut, int droite, int bas, int gauche) { }
	/**
	 * Entrée dans une procédure locale de la fenêtre (009) : elle devient la fenêtre en cours jusqu'à
	 * la sortie (finExecProcLocale), qui rend la précédente.
	 */
	public void initExecProcLocale(String nomProc)
	{
		// ArrayDeque rejects null elements, so this window is pushed in place of a missing
		// previous window; each call must be paired with finExecProcLocale.
		WDFenetre precedente = WDAppelContexte.getContexte().getFenetreEnCours();
		fenetresAppelantes.push(precedente == null ? (Object) this : precedente);
		WDAppelContexte.getContexte().setFenetreEnCours(this);
	}
	public void finExecProcLocale()
	{
		// An extra call with an empty stack leaves the current window unchanged.
		if (!fenetresAppelantes.isEmpty())
			WDAppelContexte.getContexte().setFenetreEnCours((WDFenetre) fenetresAppelantes.pop());
	}
	/**
	 * Empty text is shown as a space and getMessage trims, so setMessage("") reads back as ""
	 * (surrounding spaces in any message are trimmed too).
	 */
	public void setMessage(String texte) { labelBarreDeMessage.setText(texte.length() > 0 ? texte : " "); }
	public String getMessage() { return labelBarreDeMessage.getText().trim(); }
	/**
	 * The framing and options arguments are ignored, an empty path does nothing, and a null path
	 * throws.
	 */
	public void setImageFond(String chemin, int mode, int cadrage, int options) { if (chemin.length() > 0) setImageFond(chemin, mode); }
	/** La fenêtre a reçu moins de paramètres que sa déclaration n'en attend. */
	protected void erreurPassageParametreFenetre(int recus, int attendus)
	{
		// Reports the window name with the received and expected counts, for example "NAME : 1 /
		// 3".
		WDAPIJava.signalerErreur(getNom().getString() + " : " + recus + " / " + attendus);
	}


	/**
	 * Stack of windows to restore, filled by initExecProcLocale and emptied by finExecProcLocale.
	 */
	private final java.util.ArrayDeque fenetresAppelantes = new java.util.ArrayDeque();
}
