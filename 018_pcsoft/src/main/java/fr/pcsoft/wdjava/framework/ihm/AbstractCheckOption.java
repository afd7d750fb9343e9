package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDOption;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.style.StyleHelper;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.font.core.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public abstract class AbstractCheckOption extends AbstractComponent implements IWDOption {
	/**
	 * Le nombre d'état gérés pour les options
	 */
	private static final int nbEtatsCoche = 12;
	/**
	 * Hauteur de la coche originelle
	 */
	private static final int tailleCoche = 13;
	/**
	 * Utilisé pour spécifier le GridBagConstraints.fill 
	 */
	private static final int fillHorizontal = GridBagConstraints.HORIZONTAL;
	/**
	 * Utilisé pour spécifier le GridBagConstraints.fill 
	 */
	private static final int fillVertical = GridBagConstraints.VERTICAL;

	/**
	 * Chaînes codées utilisées par l'option (clés de messages, placement)
	 */
	private static String[] messageKeys = { decodeString(toXorChars("")), //$NON-NLS-1$
					decodeString(toXorChars("")), //$NON-NLS-1$
					decodeString(toXorChars("")) //$NON-NLS-1$	
};

	/**
	 * Une icone vide
	 */
	protected static final ImageIcon blankIcon = new ImageIcon(
					new BufferedImage(tailleCoche, tailleCoche,
									BufferedImage.TYPE_INT_ARGB));

	/**
	 * L'option gérée
	 */
	protected JToggleButton optionComponent;

	/**
	 * Le panel utilisé en mode Vista
	 */
	protected BaseJPanel vistaPanel;
	/**
	 * Le libellé de l'option
	 */
	private JTextComponent libelleComponent;

	/**
	 * Le sous libellé de l'option
	 */
	private JTextComponent sousLibelleComponent;

	/**
	 * Le libellle de l'option
	 */
	private String libelle="";

	/**
	 * Le groupe auquel appartient l'option
	 */
	protected ControlGroup groupe;

	/**
	 * L'image utilisée si l'option est en mode Vista ou si une image apparait
	 * sur l'option
	 */
	private BufferedImage imageVista = null;

	/**
	 * L'image à afficher
	 */
	private String image = null;

	/**
	 * La hauteur de l'option
	 */
	private int hauteurOption = -1;

	/**
	 * La valeur à renvoyer au saisie
	 */
	private String valeurRenvoyee = null;

	/**
	 * Constructeur.
	 */
	public AbstractCheckOption() {
		super();
		panel = createRootPanel();
		optionComponent = creerOption();
	}

	/**
	 * Fonction appelée pour forcer le nettoyage ceux avant de détruire le
	 * composant de la fenêtre.
	 */
	public void release() {
		super.release();
		optionComponent = null;
		if (vistaPanel != null) {
			vistaPanel.release();
			vistaPanel = null;
		}
		libelleComponent = null;
		sousLibelleComponent = null;
		libelle = null;
		if (groupe != null) {
			groupe = null;
		}
		imageVista=null;
		image=null;
		valeurRenvoyee=null;
	}

	/**
	 * Fonction appelée pour créer l'objet WinDev
	 */
	public void initialiserObjet() {
		super.initialiserObjet();
		if (optionComponent != null) {
			// Ecoute sur le composant
			ItemListener itemListener = createItemListener();
			optionComponent.addItemListener(itemListener);
			optionComponent.addKeyListener(createKeyListener());
			optionComponent.addFocusListener(createFocusListener());
			optionComponent.setOpaque(false);
			optionComponent.setRolloverEnabled(true);

			// On va placer les composants sur la fenêtre
			GridBagLayout layout = new GridBagLayout();
			panel.setLayout(layout);
			GridBagConstraints constraint = new GridBagConstraints();
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.gridx = 0;
			constraint.gridy = 0;
			constraint.gridwidth = 1;
			constraint.weightx = 0;
			constraint.weighty = 100;

			if (groupe.isModeVista()) {
				constraint.fill = GridBagConstraints.BOTH;
				constraint.gridheight = 2;
				constraint.insets.left = 2;
				constraint.insets.right = 2;
				vistaPanel = createVistaPanel();
				vistaPanel.setLayout(new BorderLayout());
				vistaPanel.add(optionComponent, messageKeys[2]);
				layout.setConstraints(vistaPanel, constraint);
				panel.add(vistaPanel);
			} 
			
			if (Constantes.triMultiple || !groupe.isModeVista()){
				constraint.fill = GridBagConstraints.HORIZONTAL;
				constraint.gridheight = 1;
				layout.setConstraints(optionComponent, constraint);
				panel.add(optionComponent);
			}
			
			// le libellé
			libelleComponent = createLibelleComponent(constraint);
			layout.setConstraints(libelleComponent, constraint);
			panel.add(libelleComponent);
			
			
			
			panel.setOpaque(false);
		}
	}
	
	/**
	 * Fonction créant l'option WinDev
	 * @return JToggleButton
	 */
	protected abstract JToggleButton creerOption();

	/**
	 * Fonction créant le panel utilisé en mode Vista
	 * @return BaseJPanel issu de cette fonction
	 */
	private BaseJPanel createVistaPanel() {
		return new ImageVistaPanel(this);
	}

	/**
	 * Fonction créant le panel racine qui contient toutes les autres composantes de l'objet WinDev.
	 * 
	 * @return BaseJPanel
	 */
	private BaseJPanel createRootPanel() {
		BaseJPanel compPrincipal = new SelectionBandPanel(this);
		compPrincipal.addMouseListener(new MouseHandler(this));
		compPrincipal.addMouseMotionListener(new MouseMotionHandler(this));

		return compPrincipal;
	}
	
	/**
	 * Fonction appelée pour créer le composant du libellé de l'option
	 * @param constraint GridBagConstraints
	 * @return JTextComponent
	 */
	private JTextComponent createLibelleComponent(GridBagConstraints constraint) {
		constraint.fill = fillHorizontal;
		constraint.gridx = 1;
		constraint.gridy = 0;
		constraint.weightx = 100;
		constraint.weighty = 0;
		constraint.gridwidth = 1;
		constraint.gridheight = 1;
		if (!groupe.isModeVista()) {
			constraint.insets.top = 3;
		}

		JTextComponent libelleComponent = null;
		// création du libellé sans saut de ligne
		if (!groupe.isLibelleMultiligne()) {
			libelleComponent = new FocusedTextField(this);
		}
		// création du libellé avec saut de ligne
		else {
			libelleComponent = new MultilineLabelText(this);
		}
		libelleComponent.setBorder(BorderFactory.createEmptyBorder());
		libelleComponent.setOpaque(false);
		libelleComponent.setEditable(false);
		libelleComponent.setFocusable(false);
		libelleComponent.setMargin(new Insets(2, 2, 2, 2));
		libelleComponent.setFont(FontProvider.getDefaultFont());
		return libelleComponent;
	}

	/**
	 * Fonction pour récupérer le libellé de l'option
	 * @return JComponent
	 */
	public JComponent getCompLibelle() {
		return libelleComponent;
	}
	
	/**
	 * Fonction appelée pour créer le libellé du sous titre de l'option
	 * @param constraint GridBagConstraints
	 * @return JTextComponent
	 */
	private JTextComponent createSousLibelleComponent(
					GridBagConstraints constraint) {
		constraint.fill = fillHorizontal;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.gridx = 1;
		constraint.gridy = 1;
		constraint.weightx = 100;
		constraint.weighty = 100;
		constraint.gridwidth = 1;
		constraint.gridheight = 1;
		constraint.insets.top = 0;
		JTextPane sousLibelleComponent = new SubLabelPane(this);
		sousLibelleComponent.setOpaque(false);
		sousLibelleComponent.setEditable(false);
		sousLibelleComponent.setFocusable(false);
		sousLibelleComponent.setMargin(new Insets(2, 2, 2, 2));
		sousLibelleComponent.setFont(panel.getFont());
		sousLibelleComponent.setForeground(panel.getForeground());
		return sousLibelleComponent;
	}

	/**
	 * Fonction permettant de récupérer le composant utilisé par l'option WinDev
	 * @return C'est un JToggleButton
	 */
	public JToggleButton getCompOption() {
		return optionComponent;
	}

	/**
	 * Fonction appelée pour récupérer le composant principal de l'option.
	 * <br>
	 * C'est I'option
	 */
	public JComponent getCompPrincipal() {
		return optionComponent;
	}
	
	/**
	 * Fonction appelée pour récupérer le composant servant de conteneur de l'option.
	 * <br>
	 * On récupère le composant lui même
	 */
	public JComponent getCompConteneur() {
		return optionComponent;
	}

	/**
	 * Fonction créant l'écouteur de changement d'état de l'option
	 * @return ItemListener
	 */
	private ItemListener createItemListener() {
		return new ItemStateHandler(this);
	}

	/**
	 * Fonction créant l'écouteur d'appui de touches clavier
	 * @return KeyAdapter
	 */
	private KeyAdapter createKeyListener() {
		return new KeyHandler(this);
	}

	/**
	 * Fonction créant l'écouteur de perte/prise de focus de l'option.
	 * @return FocusAdapter
	 */
	private FocusAdapter createFocusListener() {
		return new FocusHandler(this);
	}

	/**
	 * Fonction appelée au clic gauche
	 */
	public void clicSurBoutonGauche() {
		groupe.appelPCode(18);
	}

	/**
	 * Fonction appelée au clic droit
	 */
	public void clicSurBoutonDroit() {
		if (!groupe.getClicDroit().equals("")) { //$NON-NLS-1$
			groupe.boutonClicDroit();
		} else {
			groupe.appelPCode(30);
		}
	}

	/**
	 * Fonction appelée au double-clic droit
	 */
	public void doubleClicSurBoutonDroit() {
		groupe.appelPCode(1101);
	}

	/**
	 * Fonction appelée au double-clic gauche
	 */
	public void doubleClicSurBoutonGauche() {
		groupe.appelPCode(31);
	}

	/**
	 * Fonction appelée au survol souris
	 */
	public void survolSouris() {
		groupe.appelPCode(1111);
	}

	/**
	 * Fonction appelée lors de l'appui du bouton gauche de souris
	 */
	public void appuiSurBoutonGauche() {
		groupe.appelPCode(1102);
		if (groupe.isModeVista()) {
			majEtatInterneChamp(etat);
		}
	}

	/**
	 * Fonction appelée lors de l'appui du bouton du milieu de souris
	 */
	public void appuiSurBoutonMilieu() {
		groupe.appelPCode(1103);
	}

	/**
	 * Fonction appelée lors de l'appui du bouton droit de souris
	 */
	public void appuiSurBoutonDroit() {
		groupe.appelPCode(1104);
	}

	/**
	 * Fonction appelée lors du relachement du bouton gauche de souris
	 */
	public void relacheBoutonGauche() {
		groupe.appelPCode(1105);
		if (groupe.isModeVista()) {
			majEtatInterneChamp(etat);
		}
	}

	/**
	 * Fonction appelée lors du relachement du bouton droit de souris
	 */
	public void relacheBoutonDroit() {
		groupe.appelPCode(1107);

	}

	/**
	 * Fonction appelée lors du relachement du bouton du milieu de souris
	 */
	public void relacheBoutonMilieu() {
		groupe.appelPCode(1106);

	}

	/**
	 * Fonction appelée lors de l'interactin avec la roulette souris
	 */
	public void rouletteSouris() {
		groupe.appelPCode(1112);
	}

	/**
	 * Fonction appelée lors de l'appui d'une touche du clavier
	 */
	public void toucheAppuyee() {
		groupe.appelPCode(1110);
	}

	/**
	 * Fonction appelée lorsque la touche du clavier est enfoncée
	 */
	public void toucheEnfoncee() {
		groupe.appelPCode(1108);
	}

	/**
	 * Fonction appelée lorsque la touche du clavier est relachée
	 */
	public void toucheRelachee() {
		groupe.appelPCode(1109);
	}

	/**
	 * Fonction appelée lors du déplacement fenêtre
	 */
	public void deplacement() {
		groupe.appelPCode(3);
	}

	/**
	 * Fonction appelée lors du changement de taille de fenêtre
	 */
	public void changementTaille() {
		groupe.appelPCode(13);
	}

	/**
	 * Fonction appelée lors de la prise de focus sur le composant
	 */
	public void priseDeFocus() {
		groupe.appelPCode(11);
	}

	/**
	 * Fonction appelée lors de la perte de focux du composant
	 */
	public void perteDeFocus() {
		groupe.appelPCode(12);
	}

	/**
	 * Fonction appelée durant l'entrée dans le composant
	 */
	public void entreeChamp() {
		groupe.appelPCode(15);
	}

	/**
	 * Fonction appelée durant la sortie du composant
	 */
	public void sortieChamp() {
		groupe.appelPCode(16);
	}

	/**
	 * Fonction permettant de modifier la valeur dans le composant
	 * @param valeur boolean
	 */
	public void setValeur(boolean valeur) {
		optionComponent.setSelected(valeur);
	}

	/**
	 * Fonction permettant de modifier la valeur dans le composant via un objet WinDev
	 * @param objetValeur WDObjet
	 */
	public void setValeur(WDObjet objetValeur) {
		setValeur(objetValeur.getBoolean());
	}

	/**
	 * Retourne la valeur contenue dans le composant sous forme WDBooléen
	 * @return WDBooleen
	 */
	public WDObjet getValeur() {
		return new WDBooleen(optionComponent.isSelected());
	}

	/**
	 * Fonction indiqunat si l'option est oui non sélectionnée
	 * @return boolean true si l'option sélectionnée sinon faux
	 */
	public boolean isSelectionnee() {
		return optionComponent.isSelected();
	}

	/**
	 * Fonction modifiant la valeur renvoyée pour l'option
	 * @param valeur String
	 */
	public void setValeurRenvoyee(String valeur) {
		valeurRenvoyee = valeur;
	}

	/**
	 * Fonction retournant la valeur renvoyée
	 * @return WDChaine
	 */
	public WDObjet getValeurRenvoyee() {
		return new WDChaine(_getValeurRenvoyee());
	}

	/**
	 * Fonction interne de récupération de la valeur renvoyée
	 * @return String
	 */
	public String _getValeurRenvoyee() {
		return valeurRenvoyee == null ? "" : valeurRenvoyee;
	}

	/**
	 * Fonction appelée pour récupérer le nom du type de l'objet
	 * @return String
	 */
	public String getNomType() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Fonction permettant de positionner une infobulle sur l'option
	 * @param bulle String
	 */
	public void setBulle(String bulle) {
		super.setBulle(bulle);
		ToolTips.setToolTip(optionComponent, bulle);
	}

	/**
	 * Fonction permettant de modifier le groupe auquel appartient l'option
	 * @param groupe ControlGroup
	 */
	public void setGroupe(ControlGroup groupe) {
		this.groupe = groupe;
	}

	/**
	 * Fonction permettant de modifier l'état de l'option
	 * @param etat
	 */
	public void setEtat(int etat) {
		switch (etat) {
		case 1:
			optionComponent.setEnabled(true);
			this.etat = etat;
			super.setEtat(etat);
			break;
		case 0:
			optionComponent.setEnabled(true);
			this.etat = etat;
			super.setEtat(etat);
			break;
		case 4:
			optionComponent.setEnabled(false);
			this.etat = etat;
			super.setEtat(etat);
			break;
		default:
			super.setEtat(etat);
			break;
		}
	}

	/**
	 * Fonction permettant de griser l'option
	 */
	public void griserOption() {
		optionComponent.setEnabled(false);
		libelleComponent.setEnabled(false);
		if (vistaPanel != null) {
			vistaPanel.setEnabled(false);
		}
		if (sousLibelleComponent != null) {
			sousLibelleComponent.setEnabled(false);
		}
	}

	/**
	 * Fonction permettant de dégriser l'option
	 */
	public void degriserOption() {
		optionComponent.setEnabled(true);
		libelleComponent.setEnabled(true);
		if (vistaPanel != null) {
			vistaPanel.setEnabled(true);
		}
		if (sousLibelleComponent != null) {
			sousLibelleComponent.setEnabled(true);
		}
	}
	
	/**
	 * Fonction permettant de préciser si le groupe est navigable notamment au clavier
	 * @param abSel
	 * @return boolean toujours faux
	 */
	public boolean estNavigable(boolean abSel) {
		return false;
	}

	/**
	 * Fonction pour modifer le numéro de plan du composant
	 * @param i int
	 */
	public void setPlan(int i) {
		erreurAppelPropriete(WDMSG.getBundleMessage(messageKeys[1]));
	}

	/**
	 * Fonction pour récupérer le numéro de plan du composant
	 * @return WDEntier
	 */
	public WDEntier getPlan() {
		erreurAppelPropriete(WDMSG.getBundleMessage(messageKeys[1]));
		return null;
	}

	/**
	 * Fonction pour renvoyer l'odre de navigation lors des appuis sur les touches de tabulation
	 * @return WDEntier
	 */
	public WDEntier getNumTab() {
		erreurAppelPropriete(WDMSG.getBundleMessage(messageKeys[0]));
		return null;
	}

	/**
	 * Fonction pour positionner l'ordre de navigation lors des appuis sur les touches de tabulation
	 * @param numTab int
	 */
	public void setNumTab(int numTab) {
		erreurAppelPropriete(WDMSG.getBundleMessage(messageKeys[0]));
	}

	/**
	 * Fonction appelée pour mettre à jour le plan du composant
	 */
	public void majPlan(int plan) {
	}

	/**
	 * Fonction permettant de modifier le libelle de l'option
	 * @param libelle String
	 */
	public void setLibelle(String libelle) {
		this.libelle=libelle;
		if (!groupe.isLibelleMultiligne()) {
			libelle = StringUtil.splitLines(StringUtil.escapeText(libelle))[0];
		}
		StringBuffer texte=new StringBuffer();
		StringUtil.appendText(libelle, texte);
		libelleComponent.setText(texte.toString());
		

		if (isFenetreCree()) {
			panel.revalidate();
			groupe.positionnerOptions(true);
		}
	}

	/**
	 * Fonction pour récupérer le libellé de l'option
	 * @return WDChaine
	 */
	public WDChaine getLibelle() {
		return new WDChaine(libelle);
	}

	/**
	 * Fonction permettant de modifier le sous libellé de l'option
	 * @param sousLibelle String
	 */
	public void setSousLibelle(String sousLibelle) {
		
		if (sousLibelleComponent != null) {
			if (sousLibelle.equals("")) { //$NON-NLS-1$
				panel.remove(sousLibelleComponent);
				sousLibelleComponent = null;
			} else {
				sousLibelleComponent.setText(sousLibelle);
			}

		}
		// Sinon, On ajoute le composant
		else if (sousLibelle != null && !sousLibelle.equals("")) { //$NON-NLS-1$
			GridBagConstraints constraint = new GridBagConstraints();
			sousLibelleComponent = createSousLibelleComponent(constraint);
			sousLibelleComponent.setText(sousLibelle);
			GridBagLayout layout = (GridBagLayout) panel.getLayout();
			layout.setConstraints(sousLibelleComponent, constraint);
			panel.add(sousLibelleComponent);
		}

		if (isFenetreCree()) {
			panel.revalidate();
			groupe.positionnerOptions(true);
		}
	}

	/**
	 * Fonction pour récupérer le sous libellé de l'option
	 * @return WDChaine
	 */
	public WDChaine getSousLibelle() {
		
		if (sousLibelleComponent != null) {
			return new WDChaine(sousLibelleComponent.getText());
		}

		return new WDChaine(""); //$NON-NLS-1$
	}

	/**
	 * Fonction permettant de modifier l'image en fond en mode Vista uniquement
	 * @param image String
	 */
	public void setImage(String image) {
		this.image = image;

		if (groupe.isModeVista() && vistaPanel != null) {
			
			if (imageVista != null) {
				imageVista.flush();
				imageVista = null;
			}
          int modeTransparence = groupe.getModeTransparenceImageVista() ;
			vistaPanel.setModeTransparence((byte)modeTransparence);
			imageVista = ImageLoader.loadImage(image, modeTransparence, 0);

			if (imageVista != null) {
				// On recalcule l'image à partir de l'état courant
				// du bouton.
				etatInterne = 0;
				majEtatInterneChamp(etat);
				vistaPanel.setPositionAffichageImage(groupe.getPositionAffichageImageVista());
			}
		}
	}

	/**
	 * Fonction pour récupérer l'image en fond de l'option si cette dernière est en mode Vista uniquement
	 * @return WDChaine
	 */
	public WDChaine getImage() {
		return new WDChaine(image != null ? image : ""); //$NON-NLS-1$
	}

	/**
	 * Fonction permettant d'appliquer une couelur de fond à l'option
	 * @param couleur Color
	 */
	protected void appliquerCouleurFond(Color couleur) {
		optionComponent.setOpaque(true);
		optionComponent.setBackground(couleur);
	}

	/**
	 * Fonction permettant de rendre l'option transparente.
	 * <br>
	 * La transparence est affectée dans les classes dérivées
	 */
	protected void appliquerTransparent() {
	}

	/**
	 * Fonction permettant d'appliquer une couleur de fond transparent pour l'option
	 */
	protected void appliquerCouleurFondTransparent() {
		optionComponent.setOpaque(false);
	}

	/**
	 * Fonction permettant de calculer l'état de l'option en mode Vista en fonction du survol,...
	 * @param etat int
	 */
	protected void majEtatInterneChamp(int etat) {

		int ancienEtatInterne = etatInterne;

		etatInterne = calculerEtatInterne(etat);
		if (groupe.isModeVista() && ancienEtatInterne != etatInterne) {
			paintEtatImage(etatInterne);

			if (fenetre != null && fenetre.estOuverteEtAffichee()) {
				panel.repaint();
			}
		}

	}

	/**
	 * Permet de calculer l'image à afficer en fonction de l'état
	 * @param etatInterne int
	 */
	private void paintEtatImage(int etatInterne) {
		if (imageVista != null) {
			int hauteurImage = imageVista.getHeight(null);
			int nombreEtat = groupe.getNbEtatImageVista();
			int largeurImage = imageVista.getWidth(null) / nombreEtat;

			if (etatInterne > nombreEtat) {
				etatInterne = 1;
			}
			int x = Math.max(0, largeurImage * (etatInterne - 1));
			BufferedImage image = null;
			try {
				image = GraphicsUtils.cropImage(imageVista, x, 0,
								largeurImage, hauteurImage);
			} catch (RasterFormatException e) {
				return;
			}
			vistaPanel.setImage(image,false);
		}
	}
	
	/**
	 * Fonction interne pour calculer l'état de l'option en fonction de la
	 * position de la souris.
	 * <br>
	 * Le paramètre sert en cas de changement d'état du composant.
	 * 
	 * @param etat int
	 * @return int
	 */
	protected int calculerEtatInterne(int etat) {

		int nouveauEtat = 1;

		if (!groupe.isModeVista()) {
			// Normal : 1 --> Normal, 3 --> Grisé, 4 --> Survol,
			// décalé de 4 si l'option n'est pas sélectionnée
			nouveauEtat=1;
			if (!optionComponent.isEnabled()) {
				nouveauEtat = 3;
			}
			else  if (etat == 1 || groupe._getEtat() == 1) {
				nouveauEtat = 1;
			}
			else if (optionComponent.getModel().isRollover()) {
				nouveauEtat = 4;
			} 
			if (!optionComponent.isSelected()) {
				nouveauEtat += 4;
			}

			// Si l'état intreme est déjà défini et qu'il n'est pas géré, c'est qu'il
			// provient d'un changement d'état de l'image (une image propre a été
			// définie dans ce cas l'image choisie sera l'image du premier état
			if (etatInterne<1|| etatInterne>nbEtatsCoche) {
				nouveauEtat=1;
			}
		} else {
//			Vista
//			1 --> Normal
//			2 --> Enfoncé
//			3 --> Grisé
//			4 --> Saisie en cours
//			5 --> Survol 
		
			nouveauEtat=1;
			
			if (!optionComponent.isEnabled()) {
				nouveauEtat = 3;
			}
			else  if (etat == 1 || groupe._getEtat() == 1) {
				nouveauEtat = 1;
			}
			else if (optionComponent.getModel().isPressed()) {
				nouveauEtat = 2;
			}
			else if (optionComponent.getModel().isRollover()) {
				nouveauEtat = 5;
			}
			else if (optionComponent.isFocusOwner()) {
				nouveauEtat = 4;
			} 

			if (etatInterne<1|| etatInterne>5) {
				nouveauEtat=1;
			}
		}
		return nouveauEtat;
	}

	/**
	 *  Fonction  définir les styles de la coche de l'option
	 * @param couleurCoche int
	 * @param style_couleur int
	 * @param couleurBordureCoche int
	 * @param typeBordureCoche int
	 * @param epaisseurBordureCoche int
	 */
	protected void setStyleCoche(int couleurCoche, int style_couleur,
					int couleurBordureCoche, int typeBordureCoche,
					int epaisseurBordureCoche) {
		if (optionComponent != null) {
			StyleHelper.setStyle(optionComponent,
							couleurCoche, style_couleur,
							couleurBordureCoche, typeBordureCoche,
							epaisseurBordureCoche);
		}
	}

	/**
	 * Fonction interne permettant de dessiner la coche hors mode Vista
	 * @param g Graphics
	 */
	protected void dessinerCocheOption(Graphics g) {
		//  Si pas d'image de coche, on est dans le cas "bouton"
		if (groupe.getImageCoche() == null || groupe.isModeVista()) {
			return;
		}

		final Rectangle checkRect = new Rectangle();
		final Rectangle iconRect = new Rectangle();
		final Rectangle textRect = new Rectangle();

		final Insets insets = optionComponent.getInsets();

		checkRect.x = insets.left;
		checkRect.y = insets.top;
		checkRect.width = optionComponent.getWidth() - (insets.right + checkRect.x);
		checkRect.height = optionComponent.getHeight() - (insets.bottom + checkRect.y);

		iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
		textRect.x = textRect.y = textRect.width = textRect.height = 0;

		// Utilisation de la fonction SwingUtilities.layoutCompoundLabel
		SwingUtilities.layoutCompoundLabel(optionComponent, g.getFontMetrics(),
						optionComponent.getText(), optionComponent.getIcon(),
						optionComponent.getVerticalAlignment(), optionComponent
										.getHorizontalAlignment(), optionComponent
										.getVerticalTextPosition(), optionComponent
										.getHorizontalTextPosition(), checkRect, iconRect,
						textRect, optionComponent.getText() == null ? 0
										: optionComponent.getIconTextGap());

		// Création d'une coche en fonction de l'état de l'option
		final Image banniereCoche = groupe.getImageCoche();
		final int wEtat = banniereCoche.getWidth(null) / nbEtatsCoche;
		int x = 0;
		x = Math.max(0, wEtat * (etatInterne - 1));

		int hEtat = tailleCoche;

		if (groupe.getNbLignesImageCoche() > 1) {
			hEtat = banniereCoche.getHeight(null) / groupe.getNbLignesImageCoche();
		}

		g.drawImage(GraphicsUtils.cropImage(banniereCoche, x, 0, wEtat, hEtat),
			iconRect.x, iconRect.y, null);
	}
	
	/**
	 * Fonction permettant de définir les styles du libellé de l'option
	 * 
	 * @param style_couleur int
	 * @param police FontProvider
	 * @see FontProvider
	 */
	protected void setStyleLibelleOption(int style_couleur, FontProvider police) {
		libelleComponent.setFont(police);
		libelleComponent.setForeground(ColorUtil.getColor(style_couleur));
	}

	/**
	 * Fonction définir les styles du sous libellé de l'option
	 * @param style_couleur int
	 * @param police FontProvider
	 * @see FontProvider
	 */
	protected void setStyleLibelleSousOption(int style_couleur,
					FontProvider police) {
		panel.setFont(police);
		panel.setForeground(ColorUtil.getColor(style_couleur));

		if (sousLibelleComponent != null) {
			sousLibelleComponent.setFont(panel.getFont());
			sousLibelleComponent.setForeground(panel.getForeground());
		}
	}

	/**
	 * Fonction permettant de définir la hateur de l'option.
	 * 
	 * @param hauteurOption int
	 */
	protected void setHauteurOption(int hauteurOption) {
		this.hauteurOption = hauteurOption;
	}

	/**
	 * Fonction implémentant l'interface IWDOption.
	 * <br>
	 * Fonction permettant de modifier l'état de l'option par rapport à <i>etat</i>.
	 * 
	 * @param etat int
	 */
	public void setState(int etat) {
		try {
			setEtat(etat);
		} catch (WDException e) {
		}
	}
	
	/**
	 * Fonction récupérer l'état de l'option implémentant l'interface IWDOption.
	 * <br>
	 * Si une erreur a lieu dans l'environement WinDev, renvoie 0
	 * @return int L'état de l'option 
	 */
	public int getState() {
		int bRes=0;
		try {
			bRes= getEtat().getInt();
		} catch (WDException e) {
		}
		return bRes;
	}
	
	/**
	 * Fonction permettant de modifier la bulle explicative du composant tout en intégrant une gestion des exceptions WinDev 
	 * passée en Wlangage.
	 * 
	 * @param bulle String
	 */
	public void setTooltipText(String bulle) {
		try {
			setBulle(bulle);
		} catch (WDException e) {
		}
	}
	
	/**
	 * Fonction récupérant la bulle explicative du composant tout en intégrant une gestion des exceptions WinDev 
	 * passée en Wlangage.
	 * 
	 * @return String La bulle explicative du composant 
	 */
	public String getTooltipText(){
		String bulle="";
		try {
			bulle= getBulle().getString();
		} catch (WDException e) {
		}
		return bulle;
	}
	
	/**
	 * Fonction permettant de tester si l'option est dans l'état sélectionné <i>oui/non</i>
	 * tout en intégrant une gestion des exceptions WinDev passée en Wlangage.
	 * 
	 *@see #isSelectionnee()
	 *@return Vrai si l'option est dans l'état sélectionné sinon faux
	 */
	public boolean isSelected(){
		boolean bRes=false;
		try {
			bRes= isSelectionnee();
		} catch (WDException e) {
		}
		return bRes;
	}
	
	/**
	 * Fonction permettant de modifier l'état sélectionnée de l'option <i>oui/non</i>
	 * tout en intégrant une gestion des exceptions WinDev passée en Wlangage.
	 * 
	 *@see #setValeur(boolean)
	 *@param selection boolean vrai si l'option est dans l'état sélectionné sinon faux
	 */
	public void setSelected(boolean selection){
		try {
			setValeur(selection);
		} catch (WDException e) {
		}
	}

	/**
	 * Fonction permettant de savoir si l'option est visible
	 * tout en intégrant une gestion des exceptions WinDev passée en Wlangage.
	 * 
	 *@see #getVisible()
	 *@return boolean vrai si l'option est visible sinon faux
	 */
	public boolean isVisible(){
		boolean bRes=false;
		try {
			bRes= getVisible().getBoolean();
		} catch (WDException e) {
		}
		return bRes;
	}

	static int getHauteurOption(AbstractCheckOption option) {
		return option.hauteurOption;
	}

	static BufferedImage getImageVista(AbstractCheckOption option) {
		return option.imageVista;
	}

	static JTextComponent getSousLibelleComponent(AbstractCheckOption option) {
		return option.sousLibelleComponent;
	}

	static JTextComponent getLibelleComponent(AbstractCheckOption option) {
		return option.libelleComponent;
	}
	
	private static char[] toXorChars(String s){ 
		
		char[] chars= s.toCharArray(); 
		if (chars.length<=1) { 
			chars[0]^=0x70; 
		} 
		return chars; 
	} 
	
	private static String decodeString(char[] chars){  
		int nb=chars.length; 
		for (int i=0;i<nb; i++) { 
			chars[i]=(char) (chars[i]^ (112+(i%5==0?-61:i%5==1?-38:i%5==2?-17:i%5==3?12:0))); 
		}
		return (new String(chars)).intern();
	} 
}
