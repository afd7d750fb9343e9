/*
 * Implements one option of an options group as a Swing toggle button beside a read-only text
 * label, with an optional sub-label and, in the group's Vista mode, an image strip whose cells
 * follow the option's visual state. The constructor builds the mouse-area panel and asks the
 * subclass for its button through creerOption. setGroupe must run before initialiserObjet, which
 * reads the group's mode to lay the button and label out in a GridBagLayout. Mouse, keyboard,
 * focus and field events are forwarded to the group as numbered appelPCode calls. The internal
 * state computed by calculerEtatInterne selects which cell of the Vista image or of the group's
 * check image is shown.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDOption;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.style.police.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.icon.ButtonIcons;
import fr.pcsoft.wdjava.framework.ihm.imagecache.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.tooltip.TooltipUtil;
import fr.pcsoft.wdjava.framework.ihm.support.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;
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

/**
 * Option abstraite d'un groupe d'options, composée d'un bouton, d'un libellé
 * et d'un sous-libellé optionnel.
 */
public abstract class IconesVides extends BaseChamp implements IWDOption {


	/**
	 * Number of cells across the group's check-state image: dessinerCocheOption divides the image
	 * width by this, and the non-Vista branch of calculerEtatInterne treats a previous state above
	 * it as out of range.
	 */
	private static final int nbStates = 12;
	/**
	 * Side of the placeholder icon, and also the cell height used by dessinerCocheOption when the
	 * group has at most one state row.
	 */
	private static final int defaultIconSize = 13;
	private static final int stateCountCompact = 2;
	private static final int stateCountExtended = 3;

	/**
	 * Transparent 13x13 ARGB image that subclasses can use as a blank icon.
	 */
	protected static final ImageIcon placeholderIcon = new ImageIcon(new BufferedImage(defaultIconSize, defaultIconSize, BufferedImage.TYPE_INT_ARGB));


	/**
	 * Bouton utilisé pour afficher l'option
	 */
	protected JToggleButton toggleButton;
	/**
	 * Panneau de gestion du mode Vista pour les options
	 */
	protected SuperChampPanel vistaPanel;
	/**
	 * Zone de libellé de l'option
	 */
	JTextComponent labelComponent;
	/**
	 * Zone de sous-libellé
	 */
	JTextComponent subLabelComponent;
	/**
	 * Libellé de l'option
	 */
	private String labelText;
	/**
	 * Groupe d'options auquel appartient l'option
	 */
	protected GroupeChamps group;
	/**
	 * Image de l'option
	 */
	BufferedImage image;
	/**
	 * Nom de l'image originale
	 */
	private String imageName;
	/**
	 * Height stored by setHauteurOption; it stays -1 until that method is called.
	 */
	int optionHeight;
	/**
	 * String form of the value given to setValeurRenvoyee; while it is null, _getValeurRenvoyee
	 * reports an empty string.
	 */
	private String returnedValue;
	/**
	 * Entries are read by index: entry 0 is the message key for the plan-property error, entry 2
	 * for the tab-number error, and entry 1 is the BorderLayout position of the button inside the
	 * Vista panel.
	 */
	private static final String[] messageKeys = { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
	

	public IconesVides() {
		image = null;
		labelText = ""; //$NON-NLS-1$
		imageName = null;
		optionHeight = -1;
		returnedValue = null;

		// creerOption is called from inside this constructor, so subclass field initialisers have
		// not yet run when it executes.
		panel = createMouseArea();

		toggleButton = creerOption();
	}

	@Override
	public void release() {
		super.release();
		toggleButton = null;
		// Images held by the Vista panel are cleared before the reference is dropped. The other
		// references are only nulled, so methods that use the button or the label will fail after
		// release.
		if (vistaPanel!=null) {
			vistaPanel.clearImages();
			vistaPanel = null;
		}
		labelComponent = null;
		subLabelComponent = null;
		labelText = null;
		if (group!=null)
			group = null;
		image = null;
		imageName = null;
		returnedValue = null;
	}

	// /////////////////////////////////////////////////////////////////
	// INITIALISATION ET GESTION DES EVENTS
	// /////////////////////////////////////////////////////////////////

	public void initialiserObjet() {
		super.initialiserObjet();
		// No layout is built if the subclass returned no button. group must already be set,
		// because its mode and label settings are read here.
		if (toggleButton != null) {
			toggleButton.addItemListener(createItemListener());
			toggleButton.addKeyListener(createKeyListener());
			toggleButton.addFocusListener(createFocusListener());
			toggleButton.setOpaque(false);
			toggleButton.setRolloverEnabled(true);

			GridBagLayout gblayout = new GridBagLayout();
			panel.setLayout(gblayout);
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.weightx = 0;
			gbc.weighty = 100;
			// In Vista mode the button sits inside a Vista panel that spans two rows and fills its
			// cell, which leaves column 1, row 1 free for the sub-label. Otherwise the button
			// alone fills row 0 horizontally.
			if (group.isModeVista()) {
				gbc.fill = GridBagConstraints.BOTH;
				gbc.gridheight = 2;
				gbc.insets.left = 2;
				gbc.insets.right = 2;
				vistaPanel = createVistaPanel();
				vistaPanel.setLayout(new BorderLayout());
				vistaPanel.add(toggleButton, messageKeys[1]);
				gblayout.setConstraints(vistaPanel, gbc);
				panel.add(vistaPanel);
			}
			else {
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.gridheight = 1;
				gblayout.setConstraints(toggleButton, gbc);
				panel.add(toggleButton);
			}

			// createLabel rewrites the shared constraints to column 1, row 0 with weightx 100, so
			// the label takes the extra width beside the button.
			labelComponent = createLabel(gbc);
			gblayout.setConstraints(labelComponent, gbc);
			panel.add(labelComponent);
			
			panel.setOpaque(false);
		}
	}
	
	protected abstract JToggleButton creerOption();

	private SuperChampPanel createVistaPanel() {
		return new VistaSuperChamp(this);
	}

	/**
	 * The panel that holds the button and label is the one that receives the mouse and
	 * mouse-motion listeners.
	 */
	private SuperChampPanel createMouseArea() {
		SuperChampPanel sh = new VistaSelectionBar(this);
		sh.addMouseListener(new MouseHandler(this));
		sh.addMouseMotionListener(new MouseMotionHandler(this));
		return sh;
	}

	private JTextComponent createLabel(GridBagConstraints gbc) {
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 100;
		gbc.weighty = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		// Outside Vista mode the label gets a 3-pixel top inset.
		if (!group.isModeVista())
			gbc.insets.top = 3;
		
		JTextComponent tf = null;
		// A single-line text field is used unless the group asks for multiline labels, in which
		// case a text pane is used.
		if (!group.isLibelleMultiligne())
			tf = new CellTextField(this);
		else
			tf = new SelectableTextPane(this);

		tf.setBorder(BorderFactory.createEmptyBorder());
		tf.setOpaque(false);
		// The label is neither editable nor focusable, so keyboard focus stays on the toggle
		// button.
		tf.setEditable(false);
		tf.setFocusable(false);
		tf.setMargin(new Insets(2, 2, 2, 2));
		tf.setFont(ElementFactory.defaultFont());

		return tf;
	}
	
	public JComponent getCompLibelle() {
		return labelComponent;
	}

	/**
	 * Places the sub-label at column 1, row 1, under the label, where it takes the extra vertical
	 * space. Its font and colour come from the panel, where setStyleLibelleSousOption stores them.
	 */
	private JTextComponent createSubLabel(GridBagConstraints gbc) {
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 100;
		gbc.weighty = 100;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.insets.top = 0;

		JTextPane tf = new VistaTextPane(this);
		tf.setOpaque(false);
		tf.setEditable(false);
		tf.setFocusable(false);
		tf.setMargin(new Insets(2, 2, 2, 2));
		tf.setFont(panel.getFont());
		tf.setForeground(panel.getForeground());

		return tf;
	}
	
	public JToggleButton getCompOption() {
		return toggleButton;
	}

	public JComponent getCompPrincipal() {
		return toggleButton;
	}

	public JComponent getCompConteneur() {
		return toggleButton;
	}
	
	private ItemListener createItemListener() {
		return new ItemStateHandler(this);
	}

	private KeyAdapter createKeyListener() {
		return new KeyHandler(this);
	}

	private FocusAdapter createFocusListener() {
		return new FocusHandler(this);
	}


	// /////////////////////////////////////////////////////////////////
	// EVENEMENTS SOURIS
	// /////////////////////////////////////////////////////////////////

	public void clicSurBoutonGauche() {
		// Each event handler below forwards a fixed event number to the group's appelPCode.
		group.appelPCode(18);
	}
	
	public void clicSurBoutonDroit() {
		// When the group has a non-empty right-click setting, it is used instead of the
		// right-click event call.
		if (!group.getClicDroit().equals("")) { //$NON-NLS-1$
			group.boutonClicDroit();
		} else {
			group.appelPCode(30);
		}
	}

	public void doubleClicSurBoutonDroit() {
		group.appelPCode(1101);
	}

	public void doubleClicSurBoutonGauche() {
		group.appelPCode(31);
	}
	
	public void survolSouris() {
		group.appelPCode(1111);
	}
	
	public void appuiSurBoutonGauche() {
		group.appelPCode(1102);
		// In Vista mode, both press and release recompute the internal state so the image cell
		// follows the button's pressed state.
		if (group.isModeVista()) {
			majEtatInterneChamp(etat);
		}
	}
	
	public void appuiSurBoutonMilieu() {
		group.appelPCode(1103);
	}
	
	public void appuiSurBoutonDroit() {
		group.appelPCode(1104);
	}

	public void relacheBoutonGauche() {
		group.appelPCode(1105);
		if (group.isModeVista()) {
			majEtatInterneChamp(etat);
		}
	}
	
	public void relacheBoutonDroit() {
		group.appelPCode(1107);
	}
	
	public void relacheBoutonMilieu() {
		group.appelPCode(1106);
	}

	public void rouletteSouris() {
		group.appelPCode(1112);
	}

	// /////////////////////////////////////////////////////////////////
	// EVENEMENTS CLAVIER
	// /////////////////////////////////////////////////////////////////

	public void toucheAppuyee() {
		group.appelPCode(1110);
	}
	
	public void toucheEnfoncee() {
		group.appelPCode(1108);
	}

	public void toucheRelachee() {
		group.appelPCode(1109);
	}

	// /////////////////////////////////////////////////////////////////
	// EVENEMENTS DIVERS
	// /////////////////////////////////////////////////////////////////
	
	public void deplacement() {
		group.appelPCode(3);
	}
	
	public void changementTaille() {
		group.appelPCode(13);
	}
	
	public void priseDeFocus() {
		group.appelPCode(11);
	}
	
	public void perteDeFocus() {
		group.appelPCode(12);
	}

	// /////////////////////////////////////////////////////////////////
	// EVENEMENTS ENTREE / SORTIE DE CHAMP
	// /////////////////////////////////////////////////////////////////

	public void entreeChamp() {
		group.appelPCode(15);
	}
	public void sortieChamp() {
		group.appelPCode(16);
	}

	// /////////////////////////////////////////////////////////////////
	// METHODES PUBLIQUES - CHAMP
	// /////////////////////////////////////////////////////////////////

	public void setValeur(boolean bSelection) {
		toggleButton.setSelected(bSelection);
	}

	public void setValeur(WDObjet objet) {
		// Any WDObjet is reduced to its boolean value.
		setValeur(objet.getBoolean());
	}

	public WDObjet getValeur() {
		return new WDBooleen(toggleButton.isSelected());
	}
	
	public boolean isSelectionnee() {
		return toggleButton.isSelected();
	}

	public void setValeurRenvoyee(WDObjet valeur) {
		// The value is kept only as a string.
		returnedValue = valeur.getString();
	}

	public WDObjet getValeurRenvoyee() {
		return new WDChaine(_getValeurRenvoyee());
	}

	public String _getValeurRenvoyee() {	
		if (returnedValue == null)
			return ""; //$NON-NLS-1$
		return returnedValue;
	}
	
	public String getNomType() {
		return ""; //$NON-NLS-1$
	}

	public void setBulle(String sTexte) {
		super.setBulle(sTexte);
		TooltipUtil.setTooltip(toggleButton, sTexte);
	}

	public void setGroupe(GroupeChamps chp) {
		group = chp;
	}

	public void setEtat(int nouvelEtat) {
		// Only states 0, 1 and 4 change the button's enablement and the cached etat: 4 disables
		// the button, while 0 and 1 enable it. Any other value leaves both unchanged but is still
		// passed to the superclass.
		switch (nouvelEtat) {
		case 0:
			toggleButton.setEnabled(true);
			etat = nouvelEtat;
			break;
		case 4:
			toggleButton.setEnabled(false);
			etat = nouvelEtat;
			break;
		case 1:
			toggleButton.setEnabled(true);
			etat = nouvelEtat;
			break;
		default:
			break;
		}
		super.setEtat(nouvelEtat);
	}
	
	public void griserOption() {
		toggleButton.setEnabled(false);
		labelComponent.setEnabled(false);
		// The Vista panel and the sub-label exist only in some configurations, hence the null
		// checks.
		if (vistaPanel!=null)
			vistaPanel.setEnabled(false);
		if (subLabelComponent != null) {
			subLabelComponent.setEnabled(false);
		}
	}

	public void degriserOption() {
		toggleButton.setEnabled(true);
		labelComponent.setEnabled(true);
		if (vistaPanel!=null)
			vistaPanel.setEnabled(true);
		if (subLabelComponent != null) {
			subLabelComponent.setEnabled(true);
		}
	}

	public boolean estNavigable(boolean sensSuivant) {
		return false;
	}

	// /////////////////////////////////////////////////////////////////
	// PLAN
	// /////////////////////////////////////////////////////////////////

	public void setPlan(int plan) {
		// Plan is not supported on an option: both accessors report a property error, and getPlan
		// returns null if that call returns normally.
		erreurAppelPropriete(WDMSG.getLibelle(messageKeys[0]));
	}

	public WDEntier getPlan() {
		erreurAppelPropriete(WDMSG.getLibelle(messageKeys[0]));
		return null;
	}
	
	// /////////////////////////////////////////////////////////////////
	// ONGLETS
	// /////////////////////////////////////////////////////////////////

	public WDEntier getNumTab() {
		// Tab number is likewise unsupported; if the error call returns, getNumTab yields null.
		erreurAppelPropriete(WDMSG.getLibelle(messageKeys[2]));
		return null;
	}

	public void setNumTab(int numTab) {
		erreurAppelPropriete(WDMSG.getLibelle(messageKeys[2]));
	}

	// /////////////////////////////////////////////////////////////////
	// METHODES PROPRIETES
	// /////////////////////////////////////////////////////////////////

	public void majPlan(int plan) {
		// non géré ici
	}
	
	public void setLibelle(String chaine) {
		// The text is stored for getLibelle before any transformation.
		labelText = chaine;
		// For single-line labels the text makes a round trip through Base64Codec encode and
		// decode, and only the first element of the result is kept.
		if (!group.isLibelleMultiligne())
			chaine = Base64Codec.decode(Base64Codec.encode(chaine))[0];
		
		StringBuffer sb = new StringBuffer();
        Base64Codec.appendTo(chaine, sb);
        labelComponent.setText(sb.toString());
        // Once the window exists, the panel is revalidated and the group is asked to reposition
        // its options, since the label's size may have changed.
        if (isFenetreCree()) {
			panel.revalidate();
			group.positionnerOptions(true);
		}
	}

	public WDChaine getLibelle() {
		return new WDChaine(labelText);
	}

	public void setSousLibelle(String chaine) {
		if (subLabelComponent != null) {
			// An empty string removes the existing sub-label from the panel and drops it, and a
			// later non-empty value creates a new one. chaine must not be null while a sub-label
			// exists.
			if (chaine.equals("")) { //$NON-NLS-1$
				panel.remove(subLabelComponent);
				subLabelComponent = null;
			} else{
					subLabelComponent.setText(chaine);
			}
		} else {
			if (chaine != null && !chaine.equals("")) { //$NON-NLS-1$
				// createSubLabel fills fresh constraints, which are then applied through the
				// panel's existing GridBagLayout, so initialiserObjet must have run first.
				GridBagConstraints gbc = new GridBagConstraints();
				subLabelComponent = createSubLabel(gbc);
				subLabelComponent.setText(chaine);
				GridBagLayout gblayout = (GridBagLayout) panel.getLayout();
				gblayout.setConstraints(subLabelComponent, gbc);
				panel.add(subLabelComponent);
			}
		}
		if (isFenetreCree()) {
			panel.revalidate();
			group.positionnerOptions(true);
		}
	}

	public WDChaine getSousLibelle() {
		if (subLabelComponent != null)
			return new WDChaine(subLabelComponent.getText());
		return new WDChaine(""); //$NON-NLS-1$
	}
	
	public void setImage(String img) {
		// The name is kept in every mode so that getImage can return it, but the image is loaded
		// only in Vista mode when a Vista panel exists.
		imageName = img;
		if (!group.isModeVista())
			return;
		
		if (vistaPanel != null) {
			// The previous image is flushed before it is replaced.
			if (image != null) {
				image.flush();
				image = null;
			}
		}
		else {
			return;
		}
				
		int imgDepth = group.getModeTransparenceImageVista();
		vistaPanel.setDepth((byte) imgDepth);
		image = ImageLoader.loadImageScaled(img, imgDepth,0);
		if (image != null) {
			// Resetting to 0 makes the range check in calculerEtatInterne return 1, which differs
			// from 0, so majEtatInterneChamp draws the first cell of the new image.
			etatInterne = 0;
			majEtatInterneChamp(etat);
			vistaPanel.loadImage(group.getPositionAffichageImageVista());
		}
	}

	public WDChaine getImage() {
		return new WDChaine(imageName!=null?imageName:""); //$NON-NLS-1$
	}

	// /////////////////////////////////////////////////////////////////
	// COULEURS
	// /////////////////////////////////////////////////////////////////

	protected void appliquerCouleurFond(Color coul) {
		// Setting a background makes the button opaque; appliquerCouleurFondTransparent turns
		// opacity off again.
		toggleButton.setOpaque(true);
		toggleButton.setBackground(coul);
	}

	protected void appliquerTransparent() {
		// non géré
	}

	protected void appliquerCouleurFondTransparent() {
		toggleButton.setOpaque(false);
	}

	// /////////////////////////////////////////////////////////////////
	// GESTION ETAT INTERNE
	// /////////////////////////////////////////////////////////////////
	
	protected void majEtatInterneChamp(int demandeEtat) {
		// The previous state is kept so the image is redrawn only when the state changes, and only
		// in Vista mode. Outside Vista mode only etatInterne is updated, and dessinerCocheOption
		// reads it.
		int nouvEtat = etatInterne;
		etatInterne = calculerEtatInterne(demandeEtat);
		if (!group.isModeVista())
			return;

		if (nouvEtat != etatInterne) {
			drawStateImage(etatInterne);
			// If a popup is open and displayed, the panel is repainted so the new image appears.
			if (popup != null) {
				if (popup.estOuverteEtAffichee())
					panel.repaint();
			}
		}
	}

	private void drawStateImage(int etat) {
		if (image != null) {
			int hImage = image.getHeight(null);
			int nbEtats = group.getNbEtatImageVista();
			// The image is a horizontal strip of equal cells, one per state, and state n (counting
			// from 1) starts at (n-1) times the cell width. Example: a 100-pixel strip with 5
			// states gives 20-pixel cells, so state 3 is cropped from x=40.
			int szCellImage = image.getWidth(null) / nbEtats;
			// A state beyond the strip's cell count falls back to the first cell.
			if (etat > nbEtats) {
				etat = 1;
			}
			// The max with 0 maps state 0 or below to the first cell.
			int marge = Math.max(0, szCellImage * (etat - 1));
			BufferedImage visibleImage = null;
			try {
				visibleImage = ImageScaler.crop(image, marge, 0, szCellImage, hImage);
			} catch (RasterFormatException e) {
				return;
			}
			vistaPanel.setImage(visibleImage, false);
		}
	}

	protected int calculerEtatInterne(int demandeEtat) {
		if (!group.isModeVista()) {
			// Outside Vista mode the result is 1 (normal), 3 (disabled) or 4 (hovered). Hover
			// counts only when neither the requested state nor the group state is 1.
			int nouvEtatInterne = 1;
			if (!toggleButton.isEnabled()) {
				nouvEtatInterne = 3;
			}
			else {
				if (demandeEtat != 1 && group._getEtat() != 1) {
					if (toggleButton.getModel().isRollover()) {
						nouvEtatInterne = 4;
					}
				}
				else {
					nouvEtatInterne = 1;
				}
			}

			// Unselected states use the second group of four cells. For example, an enabled,
			// hovered, unselected button gives 4+4 = 8.
			if (!toggleButton.isSelected()) {
				nouvEtatInterne += 4;
			}

			// The range test reads the previous etatInterne, not the value just computed, so a
			// field still at 0 (as after setImage) or above 12 yields 1.
			if (etatInterne < 1 || etatInterne > nbStates) {
				nouvEtatInterne = 1;
			}
			return nouvEtatInterne;
		}
		
		int nouvEtatInterne = 1;
		if (!toggleButton.isEnabled()) {
			nouvEtatInterne = 3;
		}
		else {
			// When the button is enabled, the priority is pressed (2), then hovered (5), then
			// keyboard focus (4), else 1. A requested or group state of 1 forces 1.
			if (demandeEtat != 1 && group._getEtat() != 1) {
				if (toggleButton.getModel().isPressed()) {
					nouvEtatInterne = 2;
				}
				else {
					if (toggleButton.getModel().isRollover()) {
						nouvEtatInterne = 5;
					}
					else {
						if (toggleButton.isFocusOwner()) {
							nouvEtatInterne = 4;
						}
					}
				}
			}
			else {
				nouvEtatInterne = 1;
			}
		}

		// As above, the previous etatInterne is checked, here against the range 1 to 5.
		if (etatInterne < 1 || etatInterne > 5) {
			nouvEtatInterne = 1;
		}
		return nouvEtatInterne;
	}
	
	
	/**
	 * Applique le style de la coche au bouton de l'option, s'il existe.
	 */
	protected void setStyleCoche(int nbLignesCoche, int bgColor, int bgColorFocus, int bgColorSelected, int transparency) {
		if (toggleButton == null) {
			return;
		}

		ButtonIcons.applyButtonIcons(toggleButton, nbLignesCoche, bgColor, bgColorFocus, bgColorSelected, transparency);
	}
	
	protected void dessinerCocheOption(Graphics g) {
		// The check is drawn only outside Vista mode, and only when the group provides a state
		// image.
		if (group.getStateImage()==null)
			return;
		if (group.isModeVista())
			return;
		
		Rectangle iconRect = new Rectangle();
		Rectangle textRect = new Rectangle();

		Rectangle viewRect = new Rectangle();
		Insets insets = toggleButton.getInsets();
		viewRect.x = insets.left;
		viewRect.y = insets.top;
		viewRect.width = toggleButton.getWidth() - (insets.right + viewRect.x);
		viewRect.height = toggleButton.getHeight() - (insets.bottom + viewRect.y);

		iconRect.height = 0;
		iconRect.width = 0;
		iconRect.y = 0;
		iconRect.x = 0;

		textRect.height = 0;
		textRect.width = 0;
		textRect.y = 0;
		textRect.x = 0;

		// layoutCompoundLabel places the button's icon inside its insets the same way Swing lays
		// out a label, and iconRect receives the position where the check is drawn.
		SwingUtilities.layoutCompoundLabel(
				toggleButton,
				g.getFontMetrics(),
				toggleButton.getText(),
				toggleButton.getIcon(),
				toggleButton.getVerticalAlignment(),
				toggleButton.getHorizontalAlignment(),
				toggleButton.getVerticalTextPosition(),
				toggleButton.getHorizontalTextPosition(),
				viewRect,
				iconRect,
				textRect,
				(toggleButton.getText() == null) ? 0 : toggleButton.getIconTextGap()
				);

		Image img = group.getStateImage();

		// Example: a 156-pixel-wide image gives 13-pixel cells, so state 8 is cropped from x=91.
		int szCellImage = img.getWidth(null) / nbStates;

		int marge = 0;
		
		marge = Math.max(0, szCellImage * (etatInterne - 1));
		// With more than one state row, the cell height is the image height divided by the row
		// count; otherwise it is 13. Only the top row is cropped.
		int hImage = defaultIconSize;
		if (group.getNbStates()>1) 
			hImage = img.getHeight(null) / group.getNbStates();
			
		BufferedImage visibleImage = ImageScaler.crop(img, marge, 0, szCellImage, hImage);
		
		g.drawImage(visibleImage, iconRect.x, iconRect.y, null);
	}

	protected void setStyleLibelleOption(int couleurBG, ElementFactory teFont) {
		labelComponent.setFont(teFont);
		// The integer colour is converted and applied as the label's text colour.
		labelComponent.setForeground(ColorConverter.getColor(couleurBG));
	}

	/**
	 * The style is stored on the panel so that a sub-label created later by createSubLabel picks
	 * it up; an existing sub-label is updated at once.
	 */
	protected void setStyleLibelleSousOption(int coulPoliceSousOption, ElementFactory fontSousOption) {
		panel.setFont(fontSousOption);
		panel.setForeground(ColorConverter.getColor(coulPoliceSousOption));

		if (subLabelComponent != null) {
			subLabelComponent.setFont(panel.getFont());
			subLabelComponent.setForeground(panel.getForeground());
		}
	}

	protected void setHauteurOption(int hauteur) {
		optionHeight = hauteur;
	}

	/**
	 * These IWDOption accessors wrap the framework methods and swallow WDException. On failure the
	 * getters fall back to 0, an empty string or false, and the setters do nothing.
	 */
	public void setState(int valeur) {
		try {
			setEtat(valeur);
		} catch (WDException e) {
		}
	}
	
	public int getState() {
		try  {
			return getEtat().getInt();
		} catch (WDException e) {
			return 0;
		}
	}
	
	public void setTooltipText(String toop) {
		try {
			setBulle(toop);
		} catch (WDException e) {
		}
	}
	
	public String getTooltipText() {
		try  {
			return getBulle().getString();
		} catch (WDException e) {
			return ""; //$NON-NLS-1$
		}
	}

	public boolean isSelected() {
		try {
			return this.isSelectionnee();
		} catch (WDException e) {
			return false;
		}
	}
	
	public void setSelected(boolean newValue) {
		try {
			this.setValeur(newValue);
		} catch (WDException e) {
		}
	}
	
	public boolean isVisible() {
		try {
			return getVisible().getBoolean();
		} catch (WDException e) {
			return false;
		}
	}
	
   private static char[] toXorChars(String text){ char[] data = text.toCharArray(); if(  data.length < 2 ) { data[0] ^= 0x27; } return data; }
   private static String xorDecode(char[] data){ int i = 0; int a = -1; int b = data.length; while(  a < b ) { a=i++; b = data.length; if( b > a ) { switch( a%5 ) { case 0: data[a] ^= 0x0a; break; case 1: data[a] ^= 0x43; break; case 2: data[a] ^= 0x04; break; case 3: data[a] ^= 0x26; break; default: data[a] ^= 0x27; } } }return new String(data).intern(); }
}
