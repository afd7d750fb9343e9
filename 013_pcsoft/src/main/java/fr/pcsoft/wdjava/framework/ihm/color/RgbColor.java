/*
 * Wraps one packed 32-bit ARGB int as a color value and exposes its channels and brightness.
 * Static accessors lazily create one shared instance per named color and reuse it afterwards.
 * getPredefinedColor turns an integer color code into one of those shared instances: non-negative
 * codes are read as 0x00BBGGRR, negative codes select SystemColor instances (whose isSystem
 * returns true), and unknown codes yield null.
 */
package fr.pcsoft.wdjava.framework.ihm.color;

import android.graphics.Color;

import fr.pcsoft.wdjava.framework.ihm.widget.ColorUtils;

public class RgbColor implements ColorInfo {
	/**
	 * Both constructors overwrite this default, so it never survives construction.
	 */
	private int argb = Color.BLACK;

	public RgbColor(final int argb) {
		this.argb = argb;
	}

	/**
	 * Each component is masked to its low 8 bits before being shifted into A, R, G, B order, so
	 * out-of-range input wraps instead of spilling into a neighbouring channel: r=300 stores 44
	 * (0x2C). For example (192,192,192,255) packs to 0xFFC0C0C0.
	 */
	public RgbColor(final int r, final int g, final int b, final int a) {
		this.argb = (a&0xFF)<<24 | (r&0xFF)<<16 | (g&0xFF)<<8 | (b&0xFF)<<0;
	}

	/**
	 * Returns the packed value itself, so colors with the same ARGB hash alike.
	 */
	@Override
	public int hashCode() {
		return this.argb;
	}

	@Override
	public int getBrightness() {
		return ColorUtils.getBrightness(this.argb);
	}

	@Override
	public int getArgb() {
		return this.argb;
	}

	/**
	 * Reads bits 16 to 23 of the packed value through Android's Color helper; getGreen and getBlue
	 * read bits 8 to 15 and 0 to 7.
	 */
	public int getRed() {
		return Color.red(this.argb);
	}

	public int getBlue() {
		return Color.blue(this.argb);
	}

	public int getGreen() {
		return Color.green(this.argb);
	}


	/**
	 * Plain RGB colors are never system colors; SystemColor overrides this to return true.
	 */
	@Override
	public boolean isSystem() {
		return false;
	}

	/**
	 * Each cache stays null until its accessor first runs, which stores the new instance and
	 * returns that same object on every later call.
	 */
	private static RgbColor blackCache = null;
	private static RgbColor whiteCache = null;
	private static RgbColor redCache = null;
	private static RgbColor limeCache = null;
	private static RgbColor blueCache = null;
	private static RgbColor yellowCache = null;
	private static RgbColor magentaCache = null;
	private static RgbColor cyanCache = null;
	private static RgbColor grayCache = null;
	private static RgbColor silverCache = null;
	private static RgbColor midGrayCache = null;
	private static RgbColor orangeCache = null;
	private static RgbColor pinkCache = null;
	private static RgbColor transparentCache = null;

	public static final RgbColor black() {
		if(blackCache==null)
			blackCache = new RgbColor(Color.BLACK);

		return blackCache;
	}

	public static final RgbColor white() {
		if(whiteCache==null)
			whiteCache = new RgbColor(Color.WHITE);

		return whiteCache;
	}

	public static final RgbColor lime() {
		if(limeCache==null)
			limeCache = new RgbColor(Color.GREEN);

		return limeCache;
	}

	public static final RgbColor red() {
		if(redCache==null)
			redCache = new RgbColor(Color.RED);

		return redCache;
	}

	public static final RgbColor blue() {
		if(blueCache==null)
			blueCache = new RgbColor(Color.BLUE);

		return blueCache;
	}

	public static final RgbColor yellow() {
		if(yellowCache==null)
			yellowCache = new RgbColor(Color.YELLOW);

		return yellowCache;
	}

	public static final RgbColor magenta() {
		if(magentaCache==null)
			magentaCache = new RgbColor(Color.MAGENTA);

		return magentaCache;
	}

	public static final RgbColor cyan() {
		if(cyanCache==null)
			cyanCache = new RgbColor(Color.CYAN);

		return cyanCache;
	}

	public static final RgbColor gray() {
		if(grayCache==null)
			grayCache = new RgbColor(Color.GRAY);

		return grayCache;
	}

	public static final RgbColor silver() {
		if(silverCache==null)
			silverCache = new RgbColor(192, 192, 192, 255);

		return silverCache;
	}

	public static final RgbColor midGray() {
		if(midGrayCache==null)
			midGrayCache = new RgbColor(128, 128, 128, 255);

		return midGrayCache;
	}

	public static final RgbColor orange() {
		if(orangeCache==null)
			orangeCache = new RgbColor(0xFFFFC800);

		return orangeCache;
	}

	public static final RgbColor pink() {
		if(pinkCache==null)
			pinkCache = new RgbColor(0xFFFFAFAF);

		return pinkCache;
	}

	public static final RgbColor transparent() {
		if(transparentCache==null)
			transparentCache = new RgbColor(0x0);

		return transparentCache;
	}


	/**
	 * Retourne la couleur prédéfinie correspondant au code spécifié (codes au format BGR
	 * pour les couleurs standard, codes négatifs pour les couleurs système), ou <code>null</code>.
	 */
	public static final RgbColor getPredefinedColor(int colorCode) {
		// Stays null when the code matches no case, so callers get null for an unknown code.
		RgbColor color = null;

		// Positive codes put red in the low byte: 255 (0x0000FF) gives red(), 16711680 (0xFF0000)
		// gives blue(), and 65535 (0x00FFFF, red plus green) gives yellow(). The code -1 gives
		// transparent(), whose ARGB is 0. The other negative codes return shared SystemColor
		// instances, and several of them map to the same one.
		switch(colorCode) {
			case -251658240:
				color = SystemColor.systemWhite();
				break;
			case -243269632:
				color = SystemColor.systemWhite();
				break;
			case -234881024:
				color = SystemColor.systemFace();
				break;
			case -218103808:
				color = SystemColor.systemMidGray();
				break;
			case -209715200:
				color = SystemColor.systemDarkGray();
				break;
			case -201326592:
				color = SystemColor.systemBlack();
				break;
			case -192937984:
				color = SystemColor.systemBackground();
				break;
			case -184549376:
				color = SystemColor.systemHighlight();
				break;
			case -176160768:
				color = SystemColor.systemHighlightText();
				break;
			case -167772160:
				color = SystemColor.systemBlack();
				break;
			case -159383552:
				color = SystemColor.systemFace();
				break;
			case -150994944:
				color = SystemColor.systemText();
				break;
			case -150994943:
				color = SystemColor.systemButtonFace();
				break;
			case -1:
				color = transparent();
				break;
			case 0:
				color = black();
				break;
			case 255:
				color = red();
				break;
			case 65280:
				color = lime();
				break;
			case 65535:
				color = yellow();
				break;
			case 8421504:
				color = midGray();
				break;
			case 12632256:
				color = silver();
				break;
			case 16711680:
				color = blue();
				break;
			case 16711935:
				color = magenta();
				break;
			case 16776960:
				color = cyan();
				break;
			case 16777215:
				color = white();
				break;
		}

		return color;
	}
}
