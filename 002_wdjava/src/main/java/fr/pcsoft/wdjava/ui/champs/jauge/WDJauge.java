/*
 * Gauge field backed by Swing, where a JProgressBar sits inside a ChampPanel that fills the
 * field's main panel, and value, bound, image and colour calls are applied to those two
 * components. Writes through setValeur, opInc, raz and the ranged setProgressValue all end in
 * setProgressValue(int), which sets the bar and repaints it at once. The bar's UI is replaced by
 * JaugeImageBarUI at construction, and the foreground image reaches it only while that UI is
 * installed, whereas the background image goes to the panel. After release the bar reference is
 * null, so no other method may be called.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampPanel;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.image.ImageLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.ProgressBarUI;

public class WDJauge extends ChampBase implements JaugeApi {

	/**
	 * Cet objet est le composant Swing qui permet d'afficher une jauge de progression
	 */
	private JProgressBar progressBar;

	/**
	 * Container of the bar; it carries the background colour and background image, since the bar
	 * itself is non-opaque.
	 */
	private ChampPanel panel;

	/**
	 * La valeur initiale de la jauge
	 */
	private int initialValue = 0;

	private String imageName = null;

	private String imageFondName = null;

	// Messages localisables.
	private static final String[] MESSAGES = new String[] {
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")) };

	@Override
	public void release() {
		super.release();

		// Suppression de l'image de la jauge afin de libérer la mémoire
		final ProgressBarUI lUI = progressBar.getUI();
		if ((lUI != null) && (lUI instanceof JaugeImageBarUI)) {
			((JaugeImageBarUI) lUI).clearImage();
		}
		progressBar = null;

		if (panel != null) {
			panel.liberer();
			panel = null;
		}

		imageName = null;
		imageFondName = null;
	}

	/**
	 * Constructeur par défaut.
	 */
	public WDJauge() {
		super();
		initComponents();
	}

	private final void initComponents() {
		// The order matters: the bar is nested in panel, panel in mainPanel, then the UI is
		// swapped so later instanceof checks find JaugeImageBarUI.
		progressBar = new JaugeMouseForwardBar(this);

		panel = new ChampPanel();
		panel.setLayout(new BorderLayout());
		panel.add(progressBar);

		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(panel);
		progressBar.setUI(new JaugeImageBarUI());

		progressBar.setBorder(BorderFactory.createEmptyBorder());
		progressBar.setOpaque(false);
	}

	public final void setProgressValue(final int pNouvelleValeur) {
		progressBar.setValue(pNouvelleValeur);
		// paintImmediately draws synchronously instead of queuing a repaint, so the new value
		// shows even while the caller keeps the event thread busy.
		progressBar.paintImmediately(0, 0, progressBar.getWidth(), progressBar.getHeight());
	}

	/**
	 * Maps a value from the marker range onto the bar's range by a linear scale. Example: marker
	 * bounds 0..200, bar 0..100, value 50 gives an offset of 50, a coefficient of 100/200 = 0.5,
	 * 25 after rounding, plus the bar minimum 0, so 25.
	 */
	public final void setProgressValue(final int pNouvelleValeur, final int pBorneInfMarqueur, final int pBorneSupMarqueur) {
		int lValeurJauge = pNouvelleValeur;

		// Traitement des bornes
		final int lPlageValeur = Math.abs(pBorneSupMarqueur - pBorneInfMarqueur);
		final int lNouvelleValeur = lValeurJauge - pBorneInfMarqueur;

		final int lPlageJauge = Math.abs(progressBar.getMaximum() - progressBar.getMinimum());

		final double lCoef = (double) lPlageJauge / lPlageValeur;
		final long lValeurMarqueur = Math.round(lNouvelleValeur * lCoef);
		lValeurJauge = (int) lValeurMarqueur;

		// Traitement pour mettre la valeur dans le marqueur.
		lValeurJauge += progressBar.getMinimum();
		// Goes through setValeur rather than the bar directly, so an override of setValeur also
		// sees ranged writes.
		setValeur(lValeurJauge);
	}

	/** Jauge++ : la jauge avance d'un pas. */
	@Override
	public WDObjet opInc() {
		setValeur(getProgressValue() + 1);
		return this;
	}

	public final int getProgressValue() {
		return progressBar.getValue();
	}

	public final void setMaxProgress(final int pNouvelleValeur) {
		// A maximum not strictly above the current minimum is silently ignored; with minimum 0,
		// setMaxProgress(0) changes nothing.
		if (pNouvelleValeur > progressBar.getMinimum()) {
			progressBar.setMaximum(pNouvelleValeur);
		}
	}

	public final int getMaxProgress() {
		return progressBar.getMaximum();
	}

	public final void setMinProgress(final int pNouvelleValeur) {
		// Symmetric to setMaxProgress: the new minimum must stay strictly below the current
		// maximum or the call has no effect.
		if (pNouvelleValeur < progressBar.getMaximum()) {
			progressBar.setMinimum(pNouvelleValeur);
		}
	}

	public final int getMinProgress() {
		return progressBar.getMinimum();
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		setValeur(pValeur.getInt());
	}

	@Override
	public void setValeur(int pEntier) {
		setProgressValue(pEntier);
	}

	@Override
	public WDObjet getValeur() {
		return new WDEntier(getProgressValue());
	}

	@Override
	public void raz(boolean pAnnulDerModif) {
		// Resets to the stored initial value; the argument is not used.
		setValeur(initialValue);
	}

	protected void setOrientation(int pOrientation) {
		if (pOrientation == 1) {
			progressBar.setOrientation(JProgressBar.VERTICAL);
		} else {
			progressBar.setOrientation(JProgressBar.HORIZONTAL);
		}
	}

	protected void setSymetrie(boolean pvSymetrique) {
	}

	protected void setParamJauge(int pValeurMin, int pValeurMax, int pValeurInitiale, boolean pvCache, boolean pvSymetrique) {
		progressBar.setMinimum(pValeurMin);
		progressBar.setMaximum(pValeurMax);
		progressBar.setValue(pValeurInitiale);
		initialValue = pValeurInitiale;
		progressBar.setOrientation(pvCache ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
	}

	@Override
	public JComponent getCompPrincipal() {
		return progressBar;
	}

	@Override
	public JComponent getCompConteneur() {
		return panel;
	}

	@Override
	public void setValeurInitiale(WDObjet pValeur) {
		setValeurInitiale(pValeur.getInt());
	}

	public void setValeurInitiale(int pEntier) {
		// Once the window exists an error is reported, yet the value is still stored and applied
		// below.
		if (isFenetreCree()) {
			WDErreurManager.reportError(ErrorMessages.getMessage(MESSAGES[0], ErrorMessages.getText(MESSAGES[1])));
		}
		initialValue = pEntier;
		setValeur(pEntier);
	}

	public WDObjet getValeurInitiale() {
		return new WDEntier(initialValue);
	}

	@Override
	public String getNomType() {
		return ErrorMessages.getText(MESSAGES[2]);
	}

	protected void setImage(String pImage, int pTypeImage, int pYCentre, int pXCentre) {
		setImage(pImage, pTypeImage, pYCentre, pXCentre, null, 0, 0, 0, 0);
	}

	protected void setImage(String pImage, int pTypeImage, int pYCentre, int pXCentre, int[] pPixelMap, int pDecalageXAffichage,
			int pDecalageYAffichage, int pLargeurAffichage, int pHauteurAffichage) {
		BufferedImage lImage = null;
		// A null or empty name stores "" and passes a null image to the UI, which flushes and
		// drops any previous image.
		if ((pImage != null) && !pImage.equals("")) {
			this.imageName = pImage;
			lImage = ImageLoader.loadImage(pImage, pXCentre, pYCentre);
		} else {
			this.imageName = "";
		}

		if (progressBar.getUI() instanceof JaugeImageBarUI) {
			((JaugeImageBarUI) progressBar.getUI()).setImage(lImage, pTypeImage);

			// Spécification du pixelmap si nécessaire
			if (pPixelMap != null) {
				((JaugeImageBarUI) progressBar.getUI()).setPixelMap(pPixelMap);
				((JaugeImageBarUI) progressBar.getUI()).setPaintOffsets(pDecalageXAffichage, pDecalageYAffichage,
					pLargeurAffichage, pHauteurAffichage);
			}
		}

		// Repaints only when the parent window is open; otherwise the new image appears on the
		// first normal paint.
		if (fenetreMere != null) {
			if (fenetreMere.isOuverte()) {
				progressBar.repaint();
			}
		}
	}

	/**
	 * Keeps the UI's current image style and calls the shorter overload with Y centre 0 and X
	 * centre 1 (the overload's parameter order is Y before X); the name stored here is then
	 * overwritten by that overload with the same value or "".
	 */
	public void setImage(String pImage) {
		this.imageName = pImage;

		if (progressBar.getUI() instanceof JaugeImageBarUI) {
			setImage(pImage, ((JaugeImageBarUI) progressBar.getUI()).getImageStyle(), 0, 1);
		}
	}

	public WDChaine getImage() {
		if (imageName != null) {
			return new WDChaine(imageName);
		}
		return new WDChaine();
	}

	protected void setImageFond(String pImage, int pTypeImage, int pYCentre, int pXCentre) {
		setImageFond(pImage, pTypeImage, pYCentre, pXCentre, null, 0, 0, 0, 0);
	}

	protected void setImageFond(String pImage, int pTypeImage, int pYCentre, int pXCentre, int[] pPixelMap,
			int pDecalageXAffichage, int pDecalageYAffichage, int pLargeurAffichage, int pHauteurAffichage) {
		BufferedImage lImage = null;

		if ((pImage != null) && !pImage.equals("")) {
			imageFondName = pImage;
			lImage = ImageLoader.loadImage(pImage, pXCentre, pYCentre);
		} else {
			imageFondName = "";
		}

		// Spécification de l'image et de son type.
		panel.setImageFond(lImage, false);
		panel.setModeImage(pTypeImage);

		if (fenetreMere != null) {
			if (fenetreMere.isOuverte()) {
				progressBar.repaint();
			}
		}
	}

	public void setImageFond(String pImage) {
		imageFondName = pImage;
		// Uses image mode 0 with Y centre 0 and X centre 1.
		setImageFond(pImage, 0, 0, 1);
	}

	public WDChaine getImageFond() {
		if (imageFondName != null) {
			return new WDChaine(imageFondName);
		}
		return new WDChaine();
	}

	protected void setBorneMin(int pBorneMin) {
		setMinProgress(pBorneMin);
	}

	public void setBorneMin(WDObjet pBorneMin) {
		setBorneMin(pBorneMin.getInt());
	}

	public WDObjet getBorneMin() {
		return new WDEntier(getMinProgress());
	}

	protected void setBorneMax(int pBorneMax) {
		setMaxProgress(pBorneMax);
	}

	public void setBorneMax(WDObjet pBorneMax) {
		setBorneMax(pBorneMax.getInt());
	}

	public WDObjet getBorneMax() {
		return new WDEntier(getMaxProgress());
	}

	public WDBooleen getVertical() {
		return new WDBooleen(progressBar.getOrientation() == SwingConstants.VERTICAL);
	}

	public void setCouleurJauge(int pCouleur) {
		progressBar.setForeground(couleurDe(pCouleur));
		repeindreChamp();
	}

	public WDEntier getCouleurJauge() {
		// Drops the alpha byte, then passes the 24-bit RGB through ColorUtils.swapRedBlue to
		// produce the returned integer.
		int lCouleur = ColorUtils.swapRedBlue(progressBar.getForeground().getRGB() & 0xFFFFFF);
		return new WDEntier(lCouleur);
	}

	protected void setStyleJauge(int pCouleurJauge, int pTransparence, int pTypeStyle, boolean pvDegrade) {
		// With no background colour set, -1 is passed as the start colour.
		setStyleJauge(pCouleurJauge, pTransparence, pTypeStyle, couleurFond == null ? -1 : ColorUtils.swapRedBlue(couleurFond.getRGB() & 0xFFFFFF), pvDegrade);
	}

	protected void setStyleJauge(int pCouleurJauge, int pTransparence, int pTypeStyle, int pCouleurDeb, boolean pvDegrade) {
		setCouleur(pCouleurJauge);
		setCouleurFond(pCouleurDeb);
	}

	/**
	 * @see ChampCadre#setCadreInterne(int, int, int, int, int, int)
	 */
	@Override
	protected void setCadreInterne(int pTypeTrait, int pCouleurInterne, int pTailleBord, int pArrondi, int pTypeVoisinage,
			int pTailleVoisinage) {
		// The inner colour becomes the panel background before the inherited frame handling runs.
		appliquerCouleurFond(couleurDe(pCouleurInterne));
		super.setCadreInterne(pTypeTrait, pCouleurInterne, pTailleBord, pArrondi, pTypeVoisinage, pTailleVoisinage);
	}

	/*
	 * (non-Javadoc)
	 * @see ChampCadre#appliquerCouleurFond(Color)
	 */
	@Override
	protected void appliquerCouleurFond(Color pCouleur) {
		// The panel must be opaque for Swing to paint its background; the bar stays transparent,
		// so this colour shows through it.
		panel.setOpaque(true);
		panel.setBackground(pCouleur);
	}

	/*
	 * (non-Javadoc)
	 * @see ChampCadre#appliquerCouleurFondTransparent()
	 */
	@Override
	protected void appliquerCouleurFondTransparent() {
		// Only opacity is turned off; the background colour is kept for a later opaque state.
		panel.setOpaque(false);
	}

	/**
	 * Only a one-character array gets an extra XOR before decoding; longer or empty arrays are
	 * passed on unchanged.
	 */
	private static char[] toChars(String pTexte) {
		char[] lCars = pTexte.toCharArray();
		if (lCars.length == 1) {
			lCars[0] ^= 0x72;
		}
		return lCars;
	}

	// Déchiffrement par XOR avec une clé tournante de 5 valeurs.
	private static String decode(char[] pCars) {
		// The array is modified in place and the result is interned, so each entry of MESSAGES is
		// a shared String instance.
		int lLongueur = pCars.length;
		for (int i = 0; i < lLongueur; i++) {
			int lCle;
			switch (i % 5) {
				case 0:
					lCle = 75;
					break;
				case 1:
					lCle = 119;
					break;
				case 2:
					lCle = 126;
					break;
				case 3:
					lCle = 62;
					break;
				default:
					lCle = 114;
					break;
			}
			pCars[i] = (char) (pCars[i] ^ lCle);
		}
		return new String(pCars).intern();
	}
}
