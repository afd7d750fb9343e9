package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

/**
 * Définition d'une couleur ARGB (Alpha, Rouge, Vert, Bleu).
 * <br>Chaque composante est codée sur un octet, dans l'ordre AARRVVBB
 */
public class ArgbColor
	implements ColorSource
{
	/**
	 * Définition de la couleur noire sous la forme d'un objet.
	 */
	public static final ArgbColor BLACK = new ArgbColor(0xFF000000);

	/**
	 * Valeur ARGB de la couleur.
	 */
	private int argb = 0xFF000000;

	/**
	 * Constructeur avec une couleur ARGB.
	 * @param argb int
	 * 		La couleur ARGB.
	 */
	public ArgbColor(final int argb) {
		this.argb = argb;
	}

	/**
	 * Constructeur d'un couleur ARGB.
	 * @param rouge int
	 * 		Valeur de la composante rouge (de 0 à 255).
	 * @param vert int
	 * 		Valeur de la composante vert (de 0 à 255).
	 * @param bleu int
	 * 		Valeur de la composante bleu (de 0 à 255).
	 * @param alpha int
	 * 		Valeur de la composante alpha (de 0 à 255).
	 */
	public ArgbColor(final int rouge, final int vert, final int bleu, final int alpha) {
		argb = (
			( (alpha & 0xFF) << 24) |
			( (rouge & 0xFF) << 16) |
			( (vert & 0xFF) << 8) |
			( (bleu & 0xFF) << 0));
	}

	/**
	 * Retourne le code unique de la couleur.
	 * @return int
	 * 		Le code unique.
	 */
	@Override
	public int hashCode() {
		return argb;
	}
	
	@Override
	public int getArgb() {
		return argb;
	}

	@Override
	public int getLuminance() {
		return ColorUtils.swapRedBlue(argb);
	}

	@Override
	public boolean isSystemColor() {
		return false;
	}

	@Override
	public boolean isTransparent() {
		return ColorUtils.getAlpha(argb) == 0;
	}

	/**
	 * Retourne la composante rouge (de 0 à 255).
	 * @return int
	 * 		La composante rouge.
	 */
	public int getRedComponent() {
		return Color.red(argb);
	}

	/**
	 * Retourne la composante bleu (de 0 à 255).
	 * @return int
	 * 		La composante bleu.
	 */
	public int getBlueComponent() {
		return Color.blue(argb);
	}

	/**
	 * Retourne la composante vert (de 0 à 255).
	 * @return int
	 * 		La composante vert.
	 */
	public int getGreenComponent() {
		return Color.green(argb);
	}

	private static ArgbColor blackCache = null;
	public static final ArgbColor getBlack() {
		if (blackCache == null)
			blackCache = new ArgbColor(0xFF000000);
		return blackCache;
	}
	private static ArgbColor whiteCache = null;
	public static final ArgbColor getWhite() {
		if (whiteCache == null)
			whiteCache = new ArgbColor(0xFFFFFFFF);
		return whiteCache;
	}
	private static ArgbColor greenCache = null;
	public static final ArgbColor getGreen() {
		if (greenCache == null)
			greenCache = new ArgbColor(0xFF00FF00);
		return greenCache;
	}

	private static ArgbColor redCache = null;
	public static final ArgbColor getRed() {
		if (redCache == null)
			redCache = new ArgbColor(0xFFFF0000);
		return redCache;
	}
	
	private static ArgbColor blueCache = null;
	public static final ArgbColor getBlue() {
		if (blueCache == null)
			blueCache = new ArgbColor(0xFF0000FF);
		return blueCache;
	}
	private static ArgbColor yellowCache = null;
	public static final ArgbColor getYellow() {
		if (yellowCache == null)
			yellowCache = new ArgbColor(0xFFFFFF00);
		return yellowCache;
	}
	private static ArgbColor magentaCache = null;
	public static final ArgbColor getMagenta() {
		if (magentaCache == null)
			magentaCache = new ArgbColor(0xFFFF00FF);
		return magentaCache;
	}
	private static ArgbColor cyanCache = null;
	public static final ArgbColor getCyan() {
		if (cyanCache == null)
			cyanCache = new ArgbColor(0xFF00FFFF);
		return cyanCache;
	}
	private static ArgbColor grayCache = null;
	public static final ArgbColor getGray() {
		if (grayCache == null)
			grayCache = new ArgbColor(0xFF888888);
		return grayCache;
	}

	private static ArgbColor silverCache = null;
	public static final ArgbColor getSilver() {
		if (silverCache == null)
			silverCache = new ArgbColor(192, 192, 192, 255);
		return silverCache;
	}
	
	private static ArgbColor midGrayCache = null;
	public static final ArgbColor getMidGray() {
		if (midGrayCache == null)
			midGrayCache = new ArgbColor(128, 128, 128, 255);
		return midGrayCache;
	}
	private static ArgbColor orangeCache = null;
	public static final ArgbColor getOrange() {
		if (orangeCache == null)
			orangeCache = new ArgbColor(0xFFFFC800);
		return orangeCache;
	}
	private static ArgbColor pinkCache = null;
	public static final ArgbColor getPink() {
		if (pinkCache == null)
			pinkCache = new ArgbColor(0xFFFFAFAF);
		return pinkCache;
	}
	public static final int GRAY_DEFAULT = 0xFF888888;
	
	private static ArgbColor transparentCache = null;
	public static final ArgbColor getTransparent() {
		if (transparentCache == null)
			transparentCache = new ArgbColor(0);
		return transparentCache;
	}

	/**
	 * Retourne l'objet couleur associé à un code de couleur (couleurs standard au format BVR
	 * ou couleurs système).
	 * @param color int
	 * 		Le code de la couleur.
	 * @return ArgbColor
	 * 		La couleur associée, ou null si le code n'est pas reconnu.
	 */
	public static final ArgbColor valueOf(int color) {
		switch (color) {
		// Couleurs système :
		case 0xF1000000: return ThemeColor.getSystemWhite();
		case 0xF1800000: return ThemeColor.getSystemWhite();
		case 0xF2000000: return ThemeColor.getButtonFace();
		case 0xF3000000: return ThemeColor.getSystemGray();
		case 0xF3800000: return ThemeColor.getDarkGray();
		case 0xF4000000: return ThemeColor.getSystemBlack();
		case 0xF4800000: return ThemeColor.getDefaultBackground();
		case 0xF5000000: return ThemeColor.getActiveCaption();
		case 0xF5800000: return ThemeColor.getLightBackground();
		case 0xF6000000: return ThemeColor.getSystemBlack();
		case 0xF6800000: return ThemeColor.getButtonFace();
		case 0xF7000000: return ThemeColor.getDefaultText();
		case 0xF7000001: return ThemeColor.getFace3D();

		case 0xFF000001: return BLACK;
		case -1: return getTransparent();

		// Couleurs standard :
		case 0x000000: return getBlack();
		case 0x0000FF: return getRed();
		case 0x00FF00: return getGreen();
		case 0x00FFFF: return getYellow();
		case 0x808080: return getMidGray();
		case 0xC0C0C0: return getSilver();
		case 0xFF0000: return getBlue();
		case 0xFF00FF: return getMagenta();
		case 0xFFFF00: return getCyan();
		case 0xFFFFFF: return getWhite();

		default:
			return null;
		}
	}
}
