package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampPanel;
import fr.pcsoft.wdjava.ui.champs.bouton.DelaiBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.infobulle.ToolTipUtil;
import fr.pcsoft.wdjava.ui.state.StyleChain;
import fr.pcsoft.wdjava.ui.state.OwnedValueHolder;
import fr.pcsoft.wdjava.ui.util.ImageUtil;
import fr.pcsoft.wdjava.ui.utils.ChampResolver;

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
public class WDCalendrier extends BaseCalendrier implements CalendrierPopup {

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
    private CalendarModel modeleDonnees = null;

    /**
     * Popup d'affichage du calendrier.
     */
    static JDialog popupCalendrier = null;

    /**
     * Champ cliqué lors d'un double clic sur le calendrier.
     */
    private DelaiBouton champDoubleClic = null;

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
    	modeleDonnees = new CalendarModel(this);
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
			modeleDonnees.clear();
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

    	panneauCalendrier.add(barreNavigation,cles[0].length() > 0 ? cles[0] : BorderLayout.NORTH);

        // nous ajoutons la vue du calendrier
        panneauCalendrier.add(grilleJours,cles[2].length() > 0 ? cles[2] : BorderLayout.CENTER);

        compPrincipal.setLayout(new BorderLayout());
        compPrincipal.add(panneauCalendrier,cles[2].length() > 0 ? cles[2] : BorderLayout.CENTER);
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
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),cles[6].length() > 0 ? cles[6] : AvancerJourAction.class);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, InputEvent.SHIFT_DOWN_MASK),cles[6].length() > 0 ? cles[6] : AvancerJourAction.class);
        compPrincipal.getActionMap().put(cles[6].length() > 0 ? cles[6] : AvancerJourAction.class, new AvancerJourAction(this));
        // appui bas
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),cles[4].length() > 0 ? cles[4] : AvancerSemaineAction.class);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, InputEvent.SHIFT_DOWN_MASK),cles[4].length() > 0 ? cles[4] : AvancerSemaineAction.class);
        compPrincipal.getActionMap().put(cles[4].length() > 0 ? cles[4] : AvancerSemaineAction.class, new AvancerSemaineAction(this));
        // appui gauche
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),cles[5].length() > 0 ? cles[5] : ReculerJourAction.class);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, InputEvent.SHIFT_DOWN_MASK),cles[5].length() > 0 ? cles[5] : ReculerJourAction.class);
        compPrincipal.getActionMap().put(cles[5].length() > 0 ? cles[5] : ReculerJourAction.class, new ReculerJourAction(this));
        // appui haut
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),cles[7].length() > 0 ? cles[7] : ReculerSemaineAction.class);
        compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, InputEvent.SHIFT_DOWN_MASK),cles[7].length() > 0 ? cles[7] : ReculerSemaineAction.class);
        compPrincipal.getActionMap().put(cles[7].length() > 0 ? cles[7] : ReculerSemaineAction.class, new ReculerSemaineAction(this));
	}

    @Override
	public void redessinerJours() {
    	// repaint() effectue un redessin asynchrone de la grille des jours.
    	grilleJours.repaint();
    }

	@Override
	public CalendarModel getModeleDonnees() {
		return modeleDonnees;
	}

	@Override
	protected void setParamBtnAjourdhui(boolean afficher, String intitule) {
		if (afficher) {
        	boutonAujourdhui = new NavigationBar(this,getCompPrincipal(),intitule);
        	panneauCalendrier.add(boutonAujourdhui, cles[1].length() > 0 ? cles[1] : BorderLayout.SOUTH);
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

		boolean bEtatNoir = etat == 4;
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
		ToolTipUtil.setInfobulle(getCompPrincipal(),textBulle);
	}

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
				champDoubleClic = ChampResolver.resolve(doubleClic,DelaiBouton.class);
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
			img = ImageUtil.convertImage(ImageUtil.chargerImage(path));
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
		barreNavigation.setLabel(moisCourant);
	}

	@Override
	protected void afficherMoisPrecedent(boolean effectuerAnimation) {
		// nous accédons au mois précédent
		getModeleDonnees().previousMonth(premierJourSemaine);
	}

	@Override
	protected void afficherMoisSuivant(boolean effectuerAnimation) {
		// nous accédons au mois suivant
		getModeleDonnees().nextMonth(premierJourSemaine);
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
	protected void setStyleCadreCalendrier(ReleasableBorder style, int couleurFond, int couleurFont, CachedFont font,int alignement) {
		StyleChain styleCalendrier = new OwnedValueHolder(style, font!=null?font:CachedFont.getDefault(),
															  ColorUtils.fromRgb(couleurFont),
															  ColorUtils.fromRgb(couleurFond));
		// bordure du calendrier
		panneauCalendrier.setBorder((Border)styleCalendrier.getValue(1,true));
		// gestion de l'opacité
		if (couleurFond != -1) {
			panneauCalendrier.setOpaque(true);
	        panneauCalendrier.setBackground(ColorUtils.fromRgb(couleurFond));
		} else {
			panneauCalendrier.setOpaque(false);
		}
		panneauCalendrier.setCadreOpaque(((Boolean) styleCalendrier.getValue(5,true)).booleanValue());
		// libellé du champ.
		if (presenceLibelle) {
            libelleMois = new JLabel();
            libelleMois.setEnabled(_getEtat() != 4);
            compPrincipal.add(libelleMois, cles[0].length() > 0 ? cles[0] : BorderLayout.NORTH);
            switch(alignement) {
		    	case 0 : libelleMois.setHorizontalAlignment(SwingConstants.LEFT); break;
		    	case 1 : libelleMois.setHorizontalAlignment(SwingConstants.CENTER); break;
		    	case 2 : libelleMois.setHorizontalAlignment(SwingConstants.RIGHT); break;
		    }
			libelleMois.setForeground((Color)styleCalendrier.getValue(2,true));
			libelleMois.setFont((Font)styleCalendrier.getValue(4,true));
			appliquerLibelle(libelle);
		}
	}

	/** Le style des boutons mois suivant et précédent, sans police ni image. */
	protected void setStyleBtnSuivPrec(ReleasableBorder style, int couleurFond, int couleurFont) {
		setStyleBtnSuivPrec(style, couleurFond, couleurFont, (CachedFont) null);
	}

	/** Le style des boutons mois suivant et précédent avec leurs images (les flèches dessinées restent). */
	protected void setStyleBtnSuivPrec(ReleasableBorder style, int couleurFond, int couleurFont, String imageSuivant, String imagePrecedent) {
		setStyleBtnSuivPrec(style, couleurFond, couleurFont, (CachedFont) null);
	}

	@Override
	protected void setStyleBtnSuivPrec(ReleasableBorder style,int couleurFond, int couleurFont, CachedFont font) {
		StyleChain styleBouton = new OwnedValueHolder(style, null,
				   											   ColorUtils.fromRgb(couleurFont),
															   ColorUtils.fromRgb(couleurFond));
		barreNavigation.prevButton.setBackground((Color)styleBouton.getValue(3,true));
		barreNavigation.prevButton.setForeground((Color)styleBouton.getValue(2,true));
		barreNavigation.nextButton.setBackground((Color)styleBouton.getValue(3,true));
		barreNavigation.nextButton.setForeground((Color)styleBouton.getValue(2,true));
	}

	@Override
	protected void setStyleBtnAjourdhui(ReleasableBorder style,int couleurFond, int couleurFont, CachedFont taille) {
		Color foreground = null;
		if (couleurFont!=-1) {
			foreground = ColorUtils.fromRgb(couleurFont);
		}
		StyleChain styleCaseSpeciale = new StyleCaseSpeciale(this,style,taille,foreground,
																ColorUtils.fromRgb(couleurFond));
        // application du style uniquement si l'objet a été créé
        if (boutonAujourdhui != null) {
        	Color couleurFondBtn = (Color)styleCaseSpeciale.getValue(3,true);
    		boutonAujourdhui.arrowButton.setBackground(couleurFondBtn);
    		boutonAujourdhui.monthLabel.setBackground(couleurFondBtn);
    		boutonAujourdhui.monthLabel.setForeground((Color)styleCaseSpeciale.getValue(2,true));
    		boutonAujourdhui.monthLabel.setFont((Font)styleCaseSpeciale.getValue(4,true));
        }
	}

    /**
     * Affiche le calendrier dans une fenêtre popup sous le champ spécifié.
     * @param parent Champ sous lequel sera affiché le popup.
     */
    public void afficherDansPopup(ChampBase parent) {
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
	        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeModeRecherche,cles[3].length() > 0 ? cles[3] : FermerPopupAction.class);
	        rootPane.getActionMap().put(cles[3].length() > 0 ? cles[3] : FermerPopupAction.class, fermerAction);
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
    	if (res.length < 2 && res.length > 0) {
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
