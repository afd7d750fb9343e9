/*
 * Swing button control built on ChampRedimensionnable: the constructor wraps a BoutonSouris in the
 * inherited panneau and attaches click and mouse listeners. The setters translate framework
 * properties (label with mnemonic, enabled state, alignment, keyboard shortcuts, colours) onto the
 * AbstractButton. Images are read from the classpath or a file path, magenta is made transparent,
 * and the result is cut into up to five state images that updateIcons hands to the button.
 * Background images go to panneau instead. setDelai starts a per-second countdown task that a left
 * click cancels.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ihm.image.ImageTransform;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Implémentation d'un bouton.
 * 
 */
public class WDBouton extends ChampRedimensionnable {
	// Pour la gestion de l'image
	public static final int NORMAL = 1;
	/**
	 * Each state constant minus one is the index of that state's image in the images array, so
	 * NORMAL maps to images[0] and SURVOL to images[4].
	 */
	public static final int ENFONCE = 2;
	public static final int GRISE = 3;
	public static final int FOCUS = 4;
	public static final int SURVOL = 5;

	/**
	 * Composant de type JButton
	 */
	protected AbstractButton buttonComponent;

	/**
	 * Valeur (String)
	 */
	protected WDChaine valeurChaine = new WDChaine();

	/**
	 * Set only by setTypeBouton type 2 in this class.
	 */
	protected boolean escapeEnabled = false;

	/**
	 * Last non-empty name passed to setImage; setImageEtat re-reads it when the number of states
	 * changes.
	 */
	private String imageName = "";
	private String imageFondName = "";
	/**
	 * How many state images the source image is split into; kept between 1 and 5 by setImageEtat.
	 */
	private int nbImagesEtat = 1;
	private int nbImagesFondEtat = 1;
	/**
	 * State images produced by splitting; null until an image loads, and may hold fewer than five
	 * entries.
	 */
	protected Image[] images = null;
	private BoutonCountdownTask delaiTask = null;

	/**
	 * Shared action-map keys, indexed by use: 0 for the type name, 1 for F1, 2 for Enter, 3 for
	 * Escape.
	 */
	private static String[] actionKeys = {decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars(""))};

	/**
	 * Constructeur par défaut.
	 */
	public WDBouton() {

		// Créer le composant JButton
		buttonComponent = new BoutonSouris(this);

		// Rajout des listeners
		buttonComponent.addActionListener(new BoutonClickListener(this));
		// The margin and text position below are set after the listeners and before the button
		// joins panneau.
		buttonComponent.addMouseListener(new BoutonMouseAdapter(this));

		// Pour supprimer toutes marges
		buttonComponent.setMargin(new Insets(0, 0, 0, 0));
		buttonComponent.setHorizontalTextPosition(SwingConstants.CENTER);

		// Ajout du bouton sur le container
		panneau.add(buttonComponent);
	}

	public void priseDeFocus() {
		super.priseDeFocus();
		// The focus image is images[3], so it is shown only when at least four state images were
		// cut.
		if (images != null && images.length >= 4)
			buttonComponent.setIcon(new ImageIcon(images[FOCUS - 1]));

		panneau.appliquerEtat(1, buttonComponent);
	}

	public void perteDeFocus() {
		super.perteDeFocus();
		// Restores the normal image on focus loss, undoing the focus image set by priseDeFocus.
		if (images != null && images.length >= 1)
			buttonComponent.setIcon(new ImageIcon(images[NORMAL - 1]));

		panneau.appliquerEtat(1, buttonComponent);
	}

	public void clicSurBoutonGauche() {
		// Any running countdown from setDelai is stopped before the click is handled, so a manual
		// click ends the delay.
		if (null != delaiTask)
			delaiTask.cancel();

		super.clicSurBoutonGauche();
	}

	/**
	 * Accesseur sur le composant principal.
	 * 
	 * @return composant JButton
	 */
	public JComponent getCompPrincipal() {
		return buttonComponent;
	}

	/**
	 * Accesseur sur le composant conteneur.
	 * 
	 * @return composant JButton
	 */
	public JComponent getCompConteneur() {
		return buttonComponent;
	}

	/**
	 * Accesseur.
	 */
	public void setValeur(String _s) {
		// The raw text, mnemonic marker included, is what getValeur and getLibelle return.
		valeurChaine.setValeur(_s);

		// Only the text returned by extraireMnemonique is displayed, and only while the label is
		// present; otherwise the button keeps no visible text.
		String s = WDAPIJava.extraireMnemonique(_s, this);
		if (presenceLibelle) {
			buttonComponent.setText(s);
		}

		if (m_bLettreAppel) {
			setLettreAppel(KeyEvent.CHAR_UNDEFINED);
		}
	}

	public void setValeur(WDObjet _obj) {
		// Same as the String overload, using the object's string form for display.
		valeurChaine.setValeur(_obj);

		String s = WDAPIJava.extraireMnemonique(_obj.getString(), this);

		if (presenceLibelle) {
			buttonComponent.setText(s);
		}

		if (m_bLettreAppel) {
			setLettreAppel(KeyEvent.CHAR_UNDEFINED);
		}
	}

	public WDObjet getValeur() {
		return valeurChaine;
	}

	public boolean isBouton() {
		return true;
	}

	public String getNomType() {
		return WDMSG.formatTertiary(actionKeys[0]);
	}

	/**
	 * Returns the same object as getValeur, so label and value are one.
	 */
	public WDChaine getLibelle() {
		return valeurChaine;
	}

	public void setLibelle(String _s) {
		setValeur(_s);
	}

	public void setBulle(String _s) {
		super.setBulle(_s);
		BulleHelper.bulleCourteUnique(buttonComponent, _s);
	}

	public void setEtat(int _iEtat) {
		// Whether the switch cases fall through depends on ElementIhm.controle; with it at 0, each
		// case stops after its own block.
		final boolean bIsForcer = ElementIhm.controle != 0;

		super.setEtat(_iEtat);

		switch (_iEtat) {
			case 0:
				// S'il yavait un grisage, on grise plus et on affiche.
				etat = _iEtat;
				// With controle at 0: state 0 and 1 re-apply the label and enable the button,
				// while state 4 disables it and applies panneau state 3. Other values are handled
				// only by the superclass.
				setLibelle(getValeur());
				buttonComponent.setEnabled(true);
				if (!bIsForcer)
					break;// pas de break dans le forcage.
			case 4:
				// S'il n'y a pas de grisage, on grise et on affiche.
				etat = _iEtat;
				setLibelle(getValeur());
				buttonComponent.setEnabled(false);
				panneau.appliquerEtat(3, buttonComponent);
				if (bIsForcer) {
					etat = _iEtat;
					setLibelle(getValeur());
					buttonComponent.setEnabled(true);
				}
				break;
			case 1:
				etat = _iEtat;
				setLibelle(getValeur());
				buttonComponent.setEnabled(true);
				break;
			default:
				break;
		}// switch
	}

	protected void setPresenceLibelle(boolean _b) {
		super.setPresenceLibelle(_b);
		if (!_b)
			buttonComponent.setText("");
	}

	protected void appliquerCouleurFond(Color _couleurFond) {
		panneau.setOpaque(true);
		buttonComponent.setBorderPainted(true);
		buttonComponent.setOpaque(true);
		buttonComponent.setBackground(_couleurFond);
	}

	protected void appliquerCouleurFondTransparent() {
		panneau.setOpaque(false);
		buttonComponent.setBorderPainted(false);
		buttonComponent.setOpaque(false);
	}

	/**
	 * A plain button has no held-down state, so getEnfonce reports false; WDBoutonOnOff overrides
	 * both with its toggle selection.
	 */
	public void setEnfonce(boolean _b) {
	}

	public WDBooleen getEnfonce() {
		return new WDBooleen(false);
	}

	/**
	 * Associe les raccourcis clavier propres au type de bouton (1 : Entrée,
	 * 3 : Echap, 4 : F1).
	 */
	protected void setTypeBouton(int _iTypeBouton) {
		final boolean bIsForcer = ElementIhm.controle != 0;

		// WHEN_IN_FOCUSED_WINDOW makes the key work while any component of the window has focus,
		// not just the button.
		InputMap iMap = buttonComponent.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap aMap = buttonComponent.getActionMap();
		// Type 1 binds Enter to ButtonFocusAction, 2 sets escapeEnabled, 3 makes this the window's
		// abandon button and binds Escape, 4 binds F1. Each binding pairs an InputMap key with the
		// ActionMap entry of the same actionKeys name.
		switch (_iTypeBouton) {
			case 1:
				iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), actionKeys[2]);
				ButtonFocusAction bP = new ButtonFocusAction(this);
				aMap.put(actionKeys[2], bP);
				if (!bIsForcer)
					break;
			case 2:
				escapeEnabled = true;
				if (!bIsForcer)
					break;
			case 3:
				fenetre.setBoutonAbandon(this);
				iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionKeys[3]);
				ButtonClickAction sE = new ButtonClickAction(this);
				aMap.put(actionKeys[3], sE);
				if (!bIsForcer)
					break;
			case 4:
				iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), actionKeys[1]);
				ButtonLeftClickAction bH = new ButtonLeftClickAction(this);
				aMap.put(actionKeys[1], bH);
				break;
			default:
				break;
		}
	}

	public void setImage(String _sName) {
		// A null or empty name is ignored and keeps the previous image.
		if (_sName != null && !_sName.equals("")) {
			imageName = _sName;
		} else {
			return;
		}

		BufferedImage icon = null;
		try {
			// The classpath resource wins; the path is read as a file only when no resource
			// matches.
			URL url = (super.getClass().getClassLoader())
					.getResource(WDAPIFichier.formaterChemin(_sName));

			if (url != null)
				icon = javax.imageio.ImageIO.read(url);
			else
				icon = javax.imageio.ImageIO.read(new File(WDAPIFichier
						.formaterChemin(_sName)));
		} catch (IOException e) {

		}

		// On an IOException icon stays null and the current images are kept. On success the image
		// is split into nbImagesEtat parts, so setImageEtat should come first or it re-splits
		// afterwards.
		if (icon != null) {
			icon = ImageTransform.makeMagentaTransparent(icon);
			images = WDAPIJava.decouperImageTampon(icon, nbImagesEtat);

			updateIcons();
		}
	}

	public void setImageEtat(int _iNbImage) {
		if (_iNbImage <= 0)
			return;

		// Example: 7 becomes 5 and 3 stays 3; zero or negative values change nothing.
		nbImagesEtat = Math.min(_iNbImage, 5);

		if (!imageName.equals("")) {
			BufferedImage icon = null;

			try {
				icon = javax.imageio.ImageIO.read(new File(imageName));
			} catch (IOException e) {

			}

			if (icon != null) {
				images = WDAPIJava.decouperImage(icon, nbImagesEtat);
				updateIcons();
			}
		}
	}

	public void setImageFondEtat(int _iNbImage) {
		if (_iNbImage <= 0)
			return;

		nbImagesFondEtat = Math.min(_iNbImage, 5);

		if (!imageFondName.equals("")) {
			BufferedImage icon = null;

			try {
				icon = javax.imageio.ImageIO.read(new File(imageFondName));
			} catch (IOException e) {

			}

			if (icon != null) {
				panneau.definirImagesFond(WDAPIJava.decouperImageTampon(icon, nbImagesFondEtat));
				panneau.majImageFond();
			}
		}
	}

	/**
	 * Méthode permettant de modifier les images d'un bouton.
	 */
	private void updateIcons() {
		final boolean bIsForcer = ElementIhm.controle != 0;
		// Each of the five slots gets images[i], or null when fewer images exist. Example with 3
		// images: normal, pressed and disabled icons are set, while the focus and rollover slots
		// get null.
		for (int i = 0; i < 5; i++) {
			ImageIcon icon = null;
			if (i < images.length)
				icon = new ImageIcon(images[i]);

			switch (i) {
				case (NORMAL - 1) :
					buttonComponent.setIcon(icon);
					if (!bIsForcer)
						break;
				case (ENFONCE - 1) :
					buttonComponent.setPressedIcon(icon);
					if (!bIsForcer)
						break;
				case (GRISE - 1) :
					buttonComponent.setDisabledIcon(icon);
					if (!bIsForcer)
						break;
				case (FOCUS - 1) :
					// Swing's focus outline is drawn only when no focus image exists.
					buttonComponent.setFocusPainted(icon == null);
					if (!bIsForcer)
						break;
				case (SURVOL - 1) :
					buttonComponent.setRolloverIcon(icon);
				default :
					break;
			}
			if (bIsForcer)
				break;
		}
	}

	public WDChaine getImage() {
		return new WDChaine(imageName);
	}

	public void setImageFond(String _sNomImage) {
		// A null or empty name is ignored, as in setImage.
		if (_sNomImage != null && !_sNomImage.equals("")) {
			imageFondName = _sNomImage;
		} else {
			return;
		}

		BufferedImage icon = null;
		try {
			URL url = (super.getClass().getClassLoader())
					.getResource(WDAPIFichier.formaterChemin(_sNomImage));

			if (url != null)
				icon = javax.imageio.ImageIO.read(url);
			else
				icon = javax.imageio.ImageIO.read(new File(WDAPIFichier
						.formaterChemin(_sNomImage)));
		} catch (IOException e) {

		}

		// After a successful load the button stops painting itself so panneau's background shows
		// through. The split uses nbImagesFondEtat, so setImageFondEtat should precede this or
		// re-split afterwards.
		if (icon != null) {
			BufferedImage iconFond = ImageTransform.makeMagentaTransparent(icon);
			buttonComponent.setFocusPainted(false);
			buttonComponent.setBorderPainted(false);
			buttonComponent.setOpaque(false);

			panneau.setOpaque(false);
			panneau.definirImageFond(iconFond);
			panneau.definirImagesFond(WDAPIJava.decouperImageTampon(iconFond,
					nbImagesFondEtat));
			panneau.majImageFond();
			if (ElementIhm.controle == 0)
				return;
		}
		// Reached when loading fails: the background image is removed and normal opaque painting
		// with border and focus outline is restored.
		panneau.definirImageFond((BufferedImage) null);
		panneau.setOpaque(true);
		buttonComponent.setFocusPainted(true);
		buttonComponent.setBorderPainted(true);
		buttonComponent.setOpaque(true);
	}

	public WDChaine getImageFond() {
		return new WDChaine(imageFondName);
	}

	public void setFenetre(WDFenetre _f) {
		super.setFenetre(_f);
	}

	protected void setImageFondTroisImage(boolean _b) {
		panneau.definirTroisImages(_b);
	}

	protected void setLibelleHAlign(int _iAlign) {
		final boolean bIsForcer = ElementIhm.controle != 0;
		switch (_iAlign) {
			// 0 is left, 1 centre and 2 right; the text position follows the alignment so icon and
			// text line up. Other values change nothing.
			case 0 :
				buttonComponent.setHorizontalAlignment(SwingConstants.LEFT);
				buttonComponent.setHorizontalTextPosition(SwingConstants.LEFT);
				if (!bIsForcer)
					break;
			case 1 :
				buttonComponent.setHorizontalAlignment(SwingConstants.CENTER);
				buttonComponent.setHorizontalTextPosition(SwingConstants.CENTER);

				if (bIsForcer) {
					buttonComponent.setHorizontalAlignment(SwingConstants.RIGHT);
					buttonComponent
							.setHorizontalTextPosition(SwingConstants.RIGHT);
				}

				break;
			case 2 :
				buttonComponent.setHorizontalAlignment(SwingConstants.RIGHT);
				buttonComponent.setHorizontalTextPosition(SwingConstants.RIGHT);
				break;
			default :
				break;
		}
	}

	protected void setLibelleVAlign(int _iAlign) {
		final boolean bIsForcer = ElementIhm.controle != 0;
		switch (_iAlign) {
			// 0 is top, 1 centre and 2 bottom, mirroring setLibelleHAlign.
			case 0 :
				buttonComponent.setVerticalAlignment(SwingConstants.TOP);
				buttonComponent.setVerticalTextPosition(SwingConstants.TOP);
				if (!bIsForcer)
					break;
			case 1 :
				buttonComponent.setVerticalAlignment(SwingConstants.CENTER);
				buttonComponent.setVerticalTextPosition(SwingConstants.CENTER);

				if (bIsForcer) {
					buttonComponent.setVerticalAlignment(SwingConstants.BOTTOM);
					buttonComponent
							.setVerticalTextPosition(SwingConstants.BOTTOM);
				}

				break;
			case 2 :
				buttonComponent.setVerticalAlignment(SwingConstants.BOTTOM);
				buttonComponent.setVerticalTextPosition(SwingConstants.BOTTOM);
				break;
			default :
				break;
		}
	}

	public void setDelai(int _iDelai) {
		// 0 means no delay; a negative value is raised to 1.
		if (_iDelai == 0)
			return;

		_iDelai = Math.max(1, _iDelai);

		delaiTask = new BoutonCountdownTask(this, _iDelai);
		// Runs at once and then every 1000 ms on its own Timer thread; the task is kept in
		// delaiTask so clicking can cancel it.
		new java.util.Timer().schedule(delaiTask, 0, 1000);
	}
	
	/**
	 * XORs each character in place with a five-character key chosen by index modulo 5, then
	 * interns the result so equal keys share one String.
	 */
	private static String decodeChars(char[] _chars) {
		char[] tmpChars = _chars;
		final int iLength = tmpChars.length;
		for (int i = 0; i < iLength; i++) {
			int iCle;
			switch (i%5) {
				case 0: iCle = 'Y'; break;
				case 1: iCle = 'O'; break;
				case 2: iCle = ':'; break;
				case 3: iCle = '\''; break;
				default: iCle = '$'; break;
			}
			tmpChars[i] ^= iCle;
		}
		return new String(tmpChars).intern();
	}

	/**
	 * A one-character string has its only character XORed with 36; any other length is returned
	 * unchanged.
	 */
	private static char[] encodeChars(String _str) {
		char[] cTab = _str.toCharArray();
		if (cTab.length<2 && cTab.length > 0) {
			cTab[0]^=36;
		}
		return cTab;
	}

	// 011 : image et image de fond avec leur mode d'affichage
	public void setImage(String _sName, int _iMode, int _iNbEtats) { setImage(_sName); }
	/**
	 * Only the name is used; the states, mode, framing and option arguments are ignored, so the
	 * earlier nbImagesFondEtat still governs splitting.
	 */
	public void setImageFond(String _sNomImage, int _iNbEtats, int _iMode, int _iCadrage) { setImageFond(_sNomImage); }
	public void setImageFond(String _sNomImage, int _iNbEtats, int _iMode, int _iCadrage, int _iOptions) { setImageFond(_sNomImage); }

	// 009 : styles de conception du libellé par état (le look dessine le bouton), halo
	public void setStyleLibelleRepos(int couleur, String police, double taille, boolean gras, boolean italique) { }
	public void setStyleLibelleSurvol(int couleur, String police, double taille, boolean gras, boolean italique) { }
	public void setStyleLibelleEnfonce(int couleur, String police, double taille, boolean gras, boolean italique) { }
	/**
	 * These halo and label style setters accept their arguments and change nothing.
	 */
	public void setLargeurHalo(int largeur) { }
	public void setHauteurHalo(int hauteur) { }
}
