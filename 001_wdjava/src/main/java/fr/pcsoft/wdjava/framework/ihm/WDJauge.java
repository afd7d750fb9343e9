/*
 * Shows an integer gauge as a Swing JProgressBar placed in an ImagePanel, which is added to the
 * inherited panneau. The bar is borderless and transparent, so the container's background colour
 * or image shows behind it. Value, bounds, orientation and colour are read and written straight
 * through the bar, while valeurCourante keeps the start value that raz restores. A start value set
 * while the window is open is reported through WDAPIJava.signalerErreur but still applied.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class WDJauge extends ChampRedimensionnable {

	/**
	 * The bar is the principal component and holds the value, bounds and orientation.
	 */
	private JProgressBar barre;
	private ImagePanel conteneur;
	/**
	 * Start value, updated only by setValeurInitiale and setBorneJauge and read by raz and
	 * getValeurInitiale.
	 */
	private int valeurCourante = 0;

	/**
	 * Both paths are stored only so that their getters can return them.
	 */
	private String cheminImage      = null;
	private String cheminImageFond = null;

	/**
	 * Built once at class load through chiffrer then dechiffrer; indices 0 and 1 build the
	 * open-window error in setValeurInitiale and index 2 feeds getNomType.
	 */
	private static String[] chainesConstantes = {dechiffrer(chiffrer("")),
			dechiffrer(chiffrer("")), dechiffrer(chiffrer(""))};

	public WDJauge() {
		initialiser();
	}

	private final void initialiser() {
		barre = new JProgressBar();
		conteneur = new ImagePanel();
		conteneur.setLayout(new BorderLayout());
		conteneur.add(barre);
		panneau.add(conteneur);

		// The empty border and the non-opaque bar let the container's background or image show
		// through.
		barre.setBorder(BorderFactory.createEmptyBorder());
		barre.setOpaque(false);
	}

	@Override
	public void setValeur(final WDObjet pValeur) {
		setValeur(pValeur.getInt());
	}

	public void setValeur(final int pValeur) {
		// JProgressBar keeps the value inside min..max, so on a 0..100 bar a value of 150 reads
		// back from getValeur as 100.
		barre.setValue(pValeur);
	}

	@Override
	public WDObjet getValeur() {
		return new WDEntier(barre.getValue());
	}

	@Override
	public void raz(final boolean pWithDesignValues) {
		// Resets to the start value, not to the minimum.
		setValeur(valeurCourante);
	}

	public void setOrientation(final int pOrientation) {
		// 1 maps to vertical, and every other code, including 0, gives horizontal.
		barre.setOrientation(pOrientation == 1 ? JProgressBar.VERTICAL : JProgressBar.HORIZONTAL);
	}

	public void setSymetrie(final boolean pSymetrique) {
	}

	protected void setBorneJauge(final int pBorneMin, final int pBorneMax,
			final int pValeurCourante, final boolean pSymetrique) {
		barre.setMinimum(pBorneMin);
		barre.setMaximum(pBorneMax);
		// The value is set after both bounds, so it is held within the new range.
		barre.setValue(pValeurCourante);
		valeurCourante = pValeurCourante;
	}

	@Override
	public JComponent getCompPrincipal() {
		return barre;
	}

	@Override
	public JComponent getCompConteneur() {
		return conteneur;
	}

	@Override
	public void setValeurInitiale(final WDObjet pValeur) {
		setValeurInitiale(pValeur.getInt());
	}

	@Override
	public void setValeurInitiale(final String pValeur) {
		// Text that is still non-numeric after trimming makes Integer.parseInt throw
		// NumberFormatException.
		setValeurInitiale(Integer.parseInt(pValeur.trim()));
	}

	public void setValeurInitiale(final int pValeur) {
		// An already open window raises an error report, yet the new start value is still stored
		// and shown.
		if (fenetre != null && fenetre.estOuverte()) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(chainesConstantes[1],
					WDMSG.getString(chainesConstantes[0])));
		}
		valeurCourante = pValeur;
		setValeur(pValeur);
	}

	@Override
	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurCourante);
	}

	@Override
	public String getNomType() {
		return WDMSG.getString(chainesConstantes[2]);
	}

	public void setImage(final String pImage, final int pType,
			final int pMultiHauteur, final int pMultiLargeur) {
		cheminImage = pImage;
	}

	public void setImage(final String pImage) {
		cheminImage = pImage;
	}

	public WDChaine getImage() {
		if (cheminImage != null)
			return new WDChaine(cheminImage);
		return new WDChaine();
	}

	public void setImageFond(String pCheminImageFond, final int pAlignement,
			final int pMultiHauteur, final int pMultiLargeur) {
		cheminImageFond = pCheminImageFond;
		BufferedImage image = null;
		try {
			// Only an existing regular file is read; a missing path or an IOException leaves image
			// null, and the null is still passed to the container.
			if (pCheminImageFond != null && new java.io.File(pCheminImageFond).isFile())
				image = javax.imageio.ImageIO.read(new java.io.File(pCheminImageFond));
		} catch (java.io.IOException e) {
			image = null;
		}
		conteneur.setImage(image);
		// The repaint runs only while the window is open.
		if (fenetre != null && fenetre.estOuverte()) {
			barre.repaint();
		}
	}

	public void setImageFond(final String pCheminImageFond) {
		setImageFond(pCheminImageFond, 0, 0, 0);
	}

	public WDChaine getImageFond() {
		if (cheminImageFond != null) {
			return new WDChaine(cheminImageFond);
		}
		return new WDChaine();
	}

	public void setBorneMin(final int pBorneMin) {
		// A minimum not strictly below the current maximum is silently ignored: with a maximum of
		// 100, 100 is dropped and 99 is taken.
		if (pBorneMin < barre.getMaximum()) {
			barre.setMinimum(pBorneMin);
		}
	}

	public void setBorneMin(final String pBorneMin) {
		setBorneMin(Integer.parseInt(pBorneMin.trim()));
	}

	public WDObjet getBorneMin() {
		return new WDEntier(barre.getMinimum());
	}

	public void setBorneMax(final int pBorneMax) {
		// A maximum not strictly above the current minimum is ignored in the same way.
		if (pBorneMax > barre.getMinimum()) {
			barre.setMaximum(pBorneMax);
		}
	}

	public void setBorneMax(final String pBorneMax) {
		setBorneMax(Integer.parseInt(pBorneMax.trim()));
	}

	public WDObjet getBorneMax() {
		return new WDEntier(barre.getMaximum());
	}

	public WDBooleen getVertical() {
		// Orientation 1 is JProgressBar.VERTICAL, the code that setOrientation maps to vertical.
		return new WDBooleen(barre.getOrientation() == 1);
	}

	public void setCouleurJauge(final int pCouleurJauge) {
		barre.setForeground(WDAPIJava.couleurDepuisEntier(pCouleurJauge));
		barre.repaint();
	}

	public WDEntier getCouleurJauge() {
		// Reverses the conversion done in setCouleurJauge.
		return new WDEntier(WDAPIJava.couleurVersEntier(barre.getForeground()));
	}

	public void setStyleJauge(final int pStyle, final int pEpaisseur,
			final int pMotif, final boolean pSymetrique) {
		appliquerCouleur(pStyle);
	}

	@Override
	public void setCadreInterne(final int pStyleCadre, int pColCadre,
			final int pLargeurCadre, final int pHauteurCadre,
			final int pColHilight, final int pColOmbre) {
		// The frame colour also becomes the container background, applied before the inherited
		// frame setup runs.
		appliquerCouleurFond(WDAPIJava.couleurDepuisEntier(pColCadre));
		super.setCadreInterne(pStyleCadre,
				pColCadre,
				pLargeurCadre,
				pHauteurCadre,
				pColHilight,
				pColOmbre);
	}

	@Override
	protected void appliquerCouleurFond(final Color pCouleur) {
		// The container must be opaque for its background to be painted; the transparent variant
		// only clears opacity and keeps the earlier colour.
		conteneur.setOpaque(true);
		conteneur.setBackground(pCouleur);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		conteneur.setOpaque(false);
	}

	// Première étape du décodage des chaînes constantes
	private static char[] chiffrer(final String chaine) {
		final char[] carac = chaine.toCharArray();
		// Flips bits only for a one-character literal; longer and empty literals pass through
		// unchanged.
		if (carac.length > 0 && carac.length < 2)
			carac[0] ^= 0x3f;

		return carac;
	}

	// Décodage par XOR avec une clé cyclique de 5 valeurs
	private static String dechiffrer(final char[] chaine) {
		final char[] carac = chaine;
		for (int i = 0, len = carac.length; i < len; i++) {
			char pivot = 0;
			switch (i % 5) {
				case 0 :
					pivot = 109;
					break;
				case 1 :
					pivot = 107;
					break;
				case 2 :
					pivot = 56;
					break;
				case 3 :
					pivot = 127;
					break;
				case 4 :
					pivot = 63;
					break;
			}
			// Works in place on the array from chiffrer and interns the result.
			carac[i] ^= pivot;
		}
		return new String(carac).intern();
	}

	public void setBorneMin(final WDObjet pBorneMin) {
		// The WDObjet overloads take the integer reading and follow the same bound rules.
		setBorneMin(pBorneMin.getInt());
	}

	public void setBorneMax(final WDObjet pBorneMax) {
		setBorneMax(pBorneMax.getInt());
	}
}
