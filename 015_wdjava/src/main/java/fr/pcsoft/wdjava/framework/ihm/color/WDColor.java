package fr.pcsoft.wdjava.framework.ihm.color;

import fr.pcsoft.wdjava.framework.ihm.util.ColorConverter;

import java.awt.Color;

/**
 * Implémentation d'une couleur RGB.
 *
 */
public class WDColor extends Color implements ColorSpec {

	private static WDColor cachedBlack = null;
	private static WDColor cachedWhite = null;
	private static WDColor cachedRed = null;
	private static WDColor cachedGreen = null;
	private static WDColor cachedBlue = null;
	private static WDColor cachedYellow = null;
	private static WDColor cachedMagenta = null;
	private static WDColor cachedCyan = null;
	private static WDColor cachedGray = null;
	private static WDColor cachedLightGray = null;
	private static WDColor cachedDarkGray = null;
	private static WDColor cachedOrange = null;
	private static WDColor cachedPink = null;
	private static WDColor cachedTransparent = null;

	/**
	 * @param rgb
	 *            valeur numérique RGB de la couleur.
	 */
	public WDColor(final int rgb) {
		super(rgb);
	}

	/**
	 * @param red
	 *            valeur rouge.
	 * @param green
	 *            valeur verte.
	 * @param blue
	 *            valeur bleue.
	 * @param alpha
	 *            valeur alpha.
	 */
	public WDColor(int red, int green, int blue, int alpha) {
		super(red, green, blue, alpha);
	}

	@Override
	public int getRgb() {
		return getRGB();
	}

	@Override
	public int getNativeValue() {
		return ColorConverter.rgbToNative(getRGB());
	}

	@Override
	public boolean isSystemColor() {
		return false;
	}

	/**
	 * Retourne la couleur <code>black</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor black() {
		if (cachedBlack == null) {
			cachedBlack = new WDColor(Color.black.getRGB());
		}
		return cachedBlack;
	}

	/**
	 * Retourne la couleur <code>white</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor white() {
		if (cachedWhite == null) {
			cachedWhite = new WDColor(Color.white.getRGB());
		}
		return cachedWhite;
	}

	/**
	 * Retourne la couleur <code>green</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor green() {
		if (cachedGreen == null) {
			cachedGreen = new WDColor(Color.green.getRGB());
		}
		return cachedGreen;
	}

	/**
	 * Retourne la couleur <code>red</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor red() {
		if (cachedRed == null) {
			cachedRed = new WDColor(Color.red.getRGB());
		}
		return cachedRed;
	}

	/**
	 * Retourne la couleur <code>blue</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor blue() {
		if (cachedBlue == null) {
			cachedBlue = new WDColor(Color.blue.getRGB());
		}
		return cachedBlue;
	}

	/**
	 * Retourne la couleur <code>yellow</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor yellow() {
		if (cachedYellow == null) {
			cachedYellow = new WDColor(Color.yellow.getRGB());
		}
		return cachedYellow;
	}

	/**
	 * Retourne la couleur <code>magenta</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor magenta() {
		if (cachedMagenta == null) {
			cachedMagenta = new WDColor(Color.magenta.getRGB());
		}
		return cachedMagenta;
	}

	/**
	 * Retourne la couleur <code>cyan</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor cyan() {
		if (cachedCyan == null) {
			cachedCyan = new WDColor(Color.cyan.getRGB());
		}
		return cachedCyan;
	}

	/**
	 * Retourne la couleur <code>gray</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor gray() {
		if (cachedGray == null) {
			cachedGray = new WDColor(Color.gray.getRGB());
		}
		return cachedGray;
	}

	/**
	 * Retourne la couleur <code>lightGray</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor lightGray() {
		if (cachedLightGray == null) {
			cachedLightGray = new WDColor(Color.lightGray.getRGB());
		}
		return cachedLightGray;
	}

	/**
	 * Retourne la couleur <code>darkGray</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor darkGray() {
		if (cachedDarkGray == null) {
			cachedDarkGray = new WDColor(Color.darkGray.getRGB());
		}
		return cachedDarkGray;
	}

	/**
	 * Retourne la couleur <code>orange</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor orange() {
		if (cachedOrange == null) {
			cachedOrange = new WDColor(Color.orange.getRGB());
		}
		return cachedOrange;
	}

	/**
	 * Retourne la couleur <code>pink</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor pink() {
		if (cachedPink == null) {
			cachedPink = new WDColor(Color.pink.getRGB());
		}
		return cachedPink;
	}

	/**
	 * Retourne la couleur <code>transparent</code>.
	 *
	 * @return une instance de {@link WDColor}.
	 */
	public static final WDColor transparent() {
		if (cachedTransparent == null) {
			cachedTransparent = new WDColor(255, 0, 255, 0);
		}
		return cachedTransparent;
	}

	/**
	 * Retourne la couleur RGB équivalente.
	 *
	 * @param rgb
	 *            valeur numérique RGB de la couleur
	 * @return une instance de {@link WDColor} ou <code>null</code> si aucune
	 *         couleur correspondante n'a été trouvée.
	 */
	public static final WDColor fromRgb(final int rgb) {
		switch (rgb) {
		case 0:
			return black();
		case 16777215:
			return white();
		case 65280:
			return green();
		case 255:
			return red();
		case 16711680:
			return blue();
		case 65535:
			return yellow();
		case 16711935:
			return magenta();
		case 16776960:
			return cyan();
		case 8421504:
			return gray();
		case 12632256:
			return lightGray();
		case -1:
			return transparent();

		case -150994944:
			return WDSystemColor.menuText();
		case -167772160:
			return WDSystemColor.windowText();
		case -201326592:
			return WDSystemColor.textText();
		case -184549376:
			return WDSystemColor.textHighlight();
		case -176160768:
			return WDSystemColor.textHighlightText();

		case -251658240:
			return WDSystemColor.controlLightHighlight();
		case -243269632:
			return WDSystemColor.controlLightHighlight();
		case -234881024:
			return WDSystemColor.control();
		case -218103808:
			return WDSystemColor.controlShadow();
		case -209715200:
			return WDSystemColor.controlDarkShadow();

		case -159383552:
			return WDSystemColor.scrollbar();
		case -150994943:
			return WDSystemColor.menu();
		case -192937984:
			return WDSystemColor.window();
		}
		return null;
	}

}
