package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.border.TypeBordure;
import fr.pcsoft.wdjava.ui.bulle.BulleUtils;
import fr.pcsoft.wdjava.ui.champs.ChampPanel;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.DelaiBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.conversion.ConversionObjet;
import fr.pcsoft.wdjava.ui.couleur.ColorUtil;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.image.ChargeurImage;
import fr.pcsoft.wdjava.ui.police.FontDefaults;
import fr.pcsoft.wdjava.ui.police.FontStyle;
import fr.pcsoft.wdjava.ui.style.StyleComposant;
import fr.pcsoft.wdjava.ui.style.StyleCouleurs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Champ calendrier mensuel.
 */
public class WDCalendrier extends CalendarStyles {

	/**
	 * Panel principal pour la gestion de l'affichage graphique du calendrier.
	 */
	private ChampPanel panneauCalendrier = null;

	/**
	 * Libellé du champ.
	 */
	private JLabel libelleMois = null;

	/**
	 * Vue graphique affichant les jours du mois.
	 */
    DayGrid grilleJours = null;

	/**
	 * Barre de navigation entre les mois.
	 */
    private MonthNavigationPanel barreNavigation = null;

	/**
	 * Barre du bouton permettant d'afficher la date du jour.
	 */
    NavigationBar boutonAujourdhui = null;

	/**
	 * Modèle de données du calendrier.
	 */
    private CalendarDataModel modeleDonnees = null;

    /**
     * Popup d'affichage du calendrier.
     */
    static JDialog popupCalendrier = null;

	/**
	 * Table de correspondance pour le décodage des chaînes utilisées
	 * comme clés des composants Swing.
	 */
	private final static char[] CHAR_TABLE = {
		0x47, 0x47, 0x43, 0x43, 0x54
	};

    private final static String[] cles = new String[]{
	    	  decodeString(decodeChars(""))
	    	, decodeString(decodeChars(""))
	    	, decodeString(decodeChars(""))
			, decodeString(decodeChars(""))
			, decodeString(decodeChars(""))
			, decodeString(decodeChars(""))
			, decodeString(decodeChars(""))
			, decodeString(decodeChars(""))
	    };
    
	/**
	 * Constructeur.
	 */
    public WDCalendrier() {
    	super();
    	creerComposants();
        // nous créons le modèle de données du calendrier.
    	modeleDonnees = new CalendarDataModel(this);
    }

	@Override
	public void release() {
		super.release();
		if (panneauCalendrier != null) {
			panneauCalendrier.liberer();
			panneauCalendrier = null;
		}
		libelleMois = null;
		if (grilleJours != null) {
			grilleJours.liberer();
			grilleJours = null;
		}
		if (barreNavigation != null) {
			barreNavigation.liberer();
			barreNavigation = null;
		}
		if (boutonAujourdhui != null) {
			boutonAujourdhui.liberer();
			boutonAujourdhui = null;
		}
		if (modeleDonnees != null) {
			modeleDonnees.liberer();
			modeleDonnees = null;
		}
	}

	/**
	 * Met en place les composants graphiques du calendrier.
	 */
	@Override
    protected void creerComposants() {
    	// le bouton aujourd'hui est créé et ajouté au layout par la méthode setParamBtnAjourdhui.

        // la grille représentant les jours du mois.
        grilleJours = new DayGrid(this,getCompPrincipal());

        // la barre de navigation entre les mois.
        barreNavigation = new MonthNavigationPanel(this, getCompPrincipal());

        panneauCalendrier = new ChampPanel();
        panneauCalendrier.setLayout(new BorderLayout());

    	panneauCalendrier.add(barreNavigation,cles[0]);

        // nous ajoutons la vue du calendrier
        panneauCalendrier.add(grilleJours,cles[2]);

        compPrincipal.setLayout(new BorderLayout());
        compPrincipal.add(panneauCalendrier,cles[2]);
        compPrincipal.setOpaque(false);
        compPrincipal.setRequestFocusEnabled(true);
        compPrincipal.setFocusable(true);

        // création des raccourcis
        installerRaccourcis();
    }

	@Override
	public JComponent getCompConteneur() {
		return compPrincipal;
	}

	@Override
	public JComponent getCompPrincipal() {
		return compPrincipal;
	}

	/**
	 * Crée le panel du champ.
	 */
	@Override
	protected ChampPanel creerPanel() {
		return new ChampCalendrierAvecBulle(this);
	}

	@Override
	public void setTailleChamp(int largeur, int hauteur, boolean bPositionX) {
        compPrincipal.setSize(largeur, hauteur);
        compPrincipal.doLayout();
        compPrincipal.revalidate();
	}

	/**
	 * Installe les raccourcis sur les touches haut/bas et droite/gauche.
	 */
	private void installerRaccourcis() {
		// appui droite (touche fléchée ou pavé numérique avec Maj)
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),cles[6]);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, InputEvent.SHIFT_DOWN_MASK),cles[6]);
        compPrincipal.getActionMap().put(cles[6], new AvancerJourAction(this));
        // appui bas
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),cles[4]);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, InputEvent.SHIFT_DOWN_MASK),cles[4]);
        compPrincipal.getActionMap().put(cles[4], new AvancerSemaineAction(this));
        // appui gauche
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),cles[5]);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, InputEvent.SHIFT_DOWN_MASK),cles[5]);
        compPrincipal.getActionMap().put(cles[5], new ReculerJourAction(this));
        // appui haut
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),cles[7]);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, InputEvent.SHIFT_DOWN_MASK),cles[7]);
        compPrincipal.getActionMap().put(cles[7], new ReculerSemaineAction(this));
	}

    @Override
	public void redessinerJours() {
    	// repaint() effectue un redessin asynchrone de la grille des jours.
    	grilleJours.repaint();
    }

	@Override
	public CalendarDataModel getModeleDonnees() {
		return modeleDonnees;
	}

	@Override
	protected void setParamBtnAjourdhui(boolean afficher, String intitule) {
		if (afficher) {
        	boutonAujourdhui = new NavigationBar(this,getCompPrincipal(),intitule);
        	panneauCalendrier.add(boutonAujourdhui, cles[1]);
        }
	}

	@Override
	protected void appliquerLibelle(String titre) {
		if (libelleMois != null) {
			StringBuffer tmpBuf = new StringBuffer();
			int caractereSouligneMnemonique = StringArrayUtils.extraireMnemonique(titre, tmpBuf);
			libelleMois.setText(tmpBuf.toString());
			if (caractereSouligneMnemonique >= 0) {
				libelleMois.setDisplayedMnemonicIndex(caractereSouligneMnemonique);
			}
		}
	}

	@Override
	public void setEtat(int etat) {
		super.setEtat(etat);

		boolean bEtatNoir = etatChamp == 4;
		// les icones de navigation
		barreNavigation.setEnabled(!bEtatNoir);
		if (libelleMois != null) {
			libelleMois.setEnabled(!bEtatNoir);
		}
		// la vue graphique principal
		grilleJours.setEnabled(!bEtatNoir);
		// le bouton aujourd'hui
		if(boutonAujourdhui != null) {
			boutonAujourdhui.setEnabled(!bEtatNoir);
		}
		repeindreChamp();
	}

	@Override
	public void setBulle(String textBulle) {
		super.setBulle(textBulle);
		// la bulle est appliquée au composant principal.
		BulleUtils.appliquerBulle(getCompPrincipal(),textBulle);
	}

	@Override
	public void setDoubleClic(String valeur) {
		setDoubleClic(valeur.equals("")?null:new WDChaine(valeur));
	}

	/**
	 * Associe un champ au comportement sur un double clic sur le calendrier.
	 * @param doubleClic Champ à associer au double clic, converti en {@link DelaiBouton}.
	 */
	protected void setDoubleClic(WDObjet doubleClic) {
		try {
			if (doubleClic == null) {
				champDoubleClic = null;
			} else {
				champDoubleClic = (WDChamp) ConversionObjet.convertir(doubleClic,DelaiBouton.class);
				activerEcouteurClic();
			}
		} catch (Exception ex) {
			champDoubleClic = null;
		}
	}

	@Override
	public void setImage(String path) {
		super.setImage(path);
		BufferedImage img = null;
		if (!path.equals("")) {
			img = ChargeurImage.chargerImage(path);
		}
		panneauCalendrier.setImageFond(img,false);
		if (img != null) {
			panneauCalendrier.setModeImage(72);
		}
		repeindreChamp();
	}
	@Override
	protected void setLibelleMoisCourant(String moisCourant) {
		// nous changeons le libellé du mois affiché dans la barre de navigation.
		barreNavigation.setLibelle(moisCourant);
	}

	@Override
	protected void afficherMoisPrecedent(boolean effectuerAnimation) {
		// nous accédons au mois précédent
		getModeleDonnees().reculerMois(animationMois);
	}

	@Override
	protected void afficherMoisSuivant(boolean effectuerAnimation) {
		// nous accédons au mois suivant
		getModeleDonnees().avancerMois(animationMois);
	}


	@Override
	protected void appliquerCouleurFond(Color couleurFond) {
        panneauCalendrier.setOpaque(true);
        panneauCalendrier.setBackground(couleurFond);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
        panneauCalendrier.setOpaque(false);
	}

	@Override
	protected void setStyleCadreCalendrier(TypeBordure style, int couleurFond, int couleurFont, FontDefaults font,int alignement) {
		StyleComposant styleCalendrier = new StyleCouleurs(style, font!=null?font:FontDefaults.getPoliceDefaut(),
															  ColorUtil.creerCouleur(couleurFont),
															  ColorUtil.creerCouleur(couleurFond));
		// bordure du calendrier
		panneauCalendrier.setBorder((Border)styleCalendrier.getPropriete(1,true));
		// gestion de l'opacité
		if (couleurFond != -1) {
			panneauCalendrier.setOpaque(true);
	        panneauCalendrier.setBackground(ColorUtil.creerCouleur(couleurFond));
		} else {
			panneauCalendrier.setOpaque(false);
		}
		panneauCalendrier.setCadreOpaque(((Boolean) styleCalendrier.getPropriete(5,true)).booleanValue());
		// libellé du champ.
		if (avecLibelle) {
            libelleMois = new JLabel();
            libelleMois.setEnabled(_getEtat() != 4);
            compPrincipal.add(libelleMois, cles[0]);
            switch(alignement) {
		    	case 0 : libelleMois.setHorizontalAlignment(SwingConstants.LEFT); break;
		    	case 1 : libelleMois.setHorizontalAlignment(SwingConstants.CENTER); break;
		    	case 2 : libelleMois.setHorizontalAlignment(SwingConstants.RIGHT); break;
		    }
			libelleMois.setForeground((Color)styleCalendrier.getPropriete(2,true));
			libelleMois.setFont((Font)styleCalendrier.getPropriete(4,true));
			appliquerLibelle(libelle);
		}
	}

	@Override
	protected void setStyleBtnSuivPrec(TypeBordure style,int couleurFond, int couleurFont, FontDefaults font) {
		StyleComposant styleBouton = new StyleCouleurs(style, null,
				   											   ColorUtil.creerCouleur(couleurFont),
															   ColorUtil.creerCouleur(couleurFond));
		barreNavigation.prevButton.setBackground((Color)styleBouton.getPropriete(3,true));
		barreNavigation.prevButton.setForeground((Color)styleBouton.getPropriete(2,true));
		barreNavigation.nextButton.setBackground((Color)styleBouton.getPropriete(3,true));
		barreNavigation.nextButton.setForeground((Color)styleBouton.getPropriete(2,true));
	}

	@Override
	protected void setStyleBtnAjourdhui(TypeBordure style,int couleurFond, int couleurFont, FontStyle taille) {
		CouleurWD foreground = null;
		if (couleurFont!=-1) {
			foreground = ColorUtil.creerCouleur(couleurFont);
		}
		StyleComposant styleCaseSpeciale = new StyleCaseSpeciale(this,style,taille,foreground,
																ColorUtil.creerCouleur(couleurFond));
        // application du style uniquement si l'objet a été créé
        if (boutonAujourdhui != null) {
        	Color couleurFondBtn = (Color)styleCaseSpeciale.getPropriete(3,true);
    		boutonAujourdhui.arrowButton.setBackground(couleurFondBtn);
    		boutonAujourdhui.monthLabel.setBackground(couleurFondBtn);
    		boutonAujourdhui.monthLabel.setForeground((Color)styleCaseSpeciale.getPropriete(2,true));
    		boutonAujourdhui.monthLabel.setFont((Font)styleCaseSpeciale.getPropriete(4,true));
        }
	}

    /**
     * Affiche le calendrier dans une fenêtre popup sous le champ spécifié.
     * @param parent Champ sous lequel sera affiché le popup.
     */
    public void afficherDansPopup(WDChamp parent) {
    	// si le popup existe mais appartient à une autre fenêtre, nous le détruisons
    	if (popupCalendrier != null && popupCalendrier.getOwner() != ((WDFenetre)fenetreMere).getFenetre()) {
    		popupCalendrier.dispose();
    		popupCalendrier = null;
    	}
		if (popupCalendrier == null) {
			popupCalendrier = new PopupCalendrier(this,(JFrame)((WDFenetre)fenetreMere).getFenetre());
			popupCalendrier.setUndecorated(true);
			popupCalendrier.setFocusable(true);
			popupCalendrier.setFocusableWindowState(true);
			popupCalendrier.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			// Ajout de la fermeture par la touche Echap
			KeyStroke strokeModeRecherche = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0, false);
	    	FermerPopupAction fermerAction = new FermerPopupAction(this);
	        // Récupération du conteneur principal (rootPanel) de la dialog
	        JRootPane rootPane = popupCalendrier.getRootPane();
	        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeModeRecherche,cles[3]);
	        rootPane.getActionMap().put(cles[3], fermerAction);
		} else {
			// supprime le contenu courant du popup
			popupCalendrier.getContentPane().removeAll();
		}

		popupCalendrier.addWindowListener(new EcouteurFermeturePopup(this,parent));
		// nous garantissons un affichage minimal
		getPanel().setPreferredSize(new Dimension(_getLargeurInitiale(), _getHauteurInitiale()));
		final JComponent refChamp = parent.getCompPrincipal();
		// le popup s'affichera sous le champ
		// nous le décalons pour que la vue soit alignée à droite
        Point refPopup = new Point(refChamp.getWidth()-_getLargeurInitiale(),refChamp.getHeight());
        SwingUtilities.convertPointToScreen(refPopup,refChamp);
        popupCalendrier.setLocation(refPopup);
        popupCalendrier.getContentPane().add(getPanel());
        popupCalendrier.pack();
        popupCalendrier.setVisible(true);
        // donne le focus au champ calendrier
        getCompPrincipal().requestFocusInWindow();
    }

    @Override
    public void fermerPopup() {
    	// nous récupérons la fenêtre affichant le calendrier
		Window fenetreCurrente = SwingUtilities.windowForComponent(getPanel());
		// permet d'éviter de fermer la fenêtre principale quand on
		// ferme le popup
		if (fenetreCurrente != ((WDFenetre)fenetreMere).getFenetre()) {
			fenetreCurrente.setVisible(false);
		}
    }

    private static char[] decodeChars(String sIn) {
    	char[] res = sIn.toCharArray();
    	if (res.length < 2) {
    		res[0]^= 0x54;
    	}
    	return res;
    }
    private static String decodeString(char[] cIn) {
    	final int l = cIn.length;
    	for(int i=0;i<l;i++) {
    		cIn[i]=(char)(cIn[i]^(CHAR_TABLE[i%5]));
    	}
    	return new String(cIn).intern();
    }

}
