/*
 * Colour type built on java.awt.Color and implementing ColorSpec. The statics cache one shared
 * instance per standard AWT colour, each built lazily on its first call. fromRgb turns an encoded
 * int into one of these cached objects or into a cached ColorPalette entry, and returns null for
 * any other value.
 */
package fr.pcsoft.wdjava.ui.colour;

import java.awt.Color;

/**
 * Couleur basée sur java.awt.Color.
 * 
 */

public class ColorValue extends Color implements ColorSpec {
	/**
	 * Because the alpha byte is honoured, a value with a top byte of 00 is fully transparent: new
	 * ColorValue(0xFF0000) is red with alpha 0.
	 */
	public ColorValue(int _iRGB) {
		// Valeur ARGB : la composante alpha est prise en compte
		super(_iRGB, true);
	}



	public ColorValue(int _iRed, int _iGreen, int _iBlue, int _iAlpha) {
		super(_iRed, _iGreen, _iBlue, _iAlpha);
	}
	
	/**
	 * Returns the packed ARGB int from Color.getRGB(), alpha in the top byte.
	 */
	public int getRgb() {
		return getRGB();
	}

	/**
	 * Passes the packed ARGB value to ColorUtils.toNative and returns whatever it gives back.
	 */
	public int getBrightness() {
		return ColorUtils.toNative(getRGB());
	}
	
	public boolean isSystem() {
		return false;
	}

	/**
	 * True only when alpha is exactly 0. A colour with alpha 80, such as
	 * ColorPalette.textHighlightAlpha(), counts as not transparent.
	 */
	public boolean isTransparent() {
		return getAlpha()==0;
	}

	// Objets constants mis en cache

	private static ColorValue CLR_BLACK = null;

	/**
	 * Lazy cache: the first call builds the instance from the AWT constant, and every later call
	 * returns that same object.
	 */
	public final static ColorValue black() {
		if (CLR_BLACK==null) {
			CLR_BLACK = new ColorValue(java.awt.Color.black.getRGB());
		}
		return CLR_BLACK;
	}

	private static ColorValue CLR_WHITE = null;

	public final static ColorValue white() {
		if (CLR_WHITE==null) {
			CLR_WHITE = new ColorValue(java.awt.Color.white.getRGB());
		}
		return CLR_WHITE;
	}

	private static ColorValue CLR_GREEN = null;

	public final static ColorValue green() {
		if (CLR_GREEN==null) {
			CLR_GREEN = new ColorValue(java.awt.Color.green.getRGB());
		}
		return CLR_GREEN;
	}

	private static ColorValue CLR_RED = null;

	public final static ColorValue red() {
		if (CLR_RED==null) {
			CLR_RED = new ColorValue(java.awt.Color.red.getRGB());
		}
		return CLR_RED;
	}

	private static ColorValue CLR_BLUE = null;

	public final static ColorValue blue() {
		if (CLR_BLUE==null) {
			CLR_BLUE = new ColorValue(java.awt.Color.blue.getRGB());
		}
		return CLR_BLUE;
	}

	private static ColorValue CLR_YELLOW = null;

	public final static ColorValue yellow() {
		if (CLR_YELLOW==null) {
			CLR_YELLOW = new ColorValue(java.awt.Color.yellow.getRGB());
		}
		return CLR_YELLOW;
	}

	private static ColorValue CLR_MAGENTA = null;

	public final static ColorValue magenta() {
		if (CLR_MAGENTA==null) {
			CLR_MAGENTA = new ColorValue(java.awt.Color.magenta.getRGB());
		}
		return CLR_MAGENTA;
	}

	private static ColorValue CLR_CYAN = null;

	public final static ColorValue cyan() {
		if (CLR_CYAN==null) {
			CLR_CYAN = new ColorValue(java.awt.Color.cyan.getRGB());
		}
		return CLR_CYAN;
	}

	private static ColorValue CLR_GRAY = null;

	public final static ColorValue gray() {
		if (CLR_GRAY==null) {
			CLR_GRAY = new ColorValue(java.awt.Color.gray.getRGB());
		}
		return CLR_GRAY;
	}

	private static ColorValue CLR_LightGRAY = null;

	public final static ColorValue lightGray() {
		if (CLR_LightGRAY==null) {
			CLR_LightGRAY = new ColorValue(java.awt.Color.lightGray.getRGB());
		}
		return CLR_LightGRAY;
	}

	private static ColorValue CLR_DarkGRAY = null;

	public final static ColorValue darkGray() {
		if (CLR_DarkGRAY==null) {
			CLR_DarkGRAY = new ColorValue(java.awt.Color.darkGray.getRGB());
		}
		return CLR_DarkGRAY;
	}

	private static ColorValue CLR_ORANGE = null;

	public final static ColorValue orange() {
		if (CLR_ORANGE==null) {
			CLR_ORANGE = new ColorValue(java.awt.Color.orange.getRGB());
		}
		return CLR_ORANGE;
	}

	private static ColorValue CLR_PINK = null;

	public final static ColorValue pink() {
		if (CLR_PINK==null) {
			CLR_PINK = new ColorValue(java.awt.Color.pink.getRGB());
		}
		return CLR_PINK;
	}

	private static ColorValue CLR_PURPLE = null;

	/**
	 * Unlike the other cached colours, this one is built from components with alpha 0, so
	 * isTransparent() returns true for it.
	 */
	public final static ColorValue purple() {
		if (CLR_PURPLE==null) {
			CLR_PURPLE = new ColorValue(255,0,255,0);
		}
		return CLR_PURPLE;
	}
	
	/**
	 * System values are those with a top byte from F1 to F7, each mapped to one ColorPalette
	 * accessor; both 0xF1000000 and 0xF1800000 give controlLtHighlight(). In the other cases the
	 * low byte selects red and the high byte blue, the reverse of Color's packing: 0xFF gives
	 * red(), 0xFF0000 gives blue() and 0x00FFFF gives yellow(). 0xFFFFFFFF gives purple(). Any
	 * value not listed leaves clr null.
	 */
	public final static ColorValue fromRgb(int _iRgb) {
		ColorValue clr = null;
		
		switch (_iRgb) {
		// Couleurs système
		case 0xF1000000 : clr = ColorPalette.controlLtHighlight(); break;
		case 0xF1800000 : clr = ColorPalette.controlLtHighlight(); break;
		case 0xF2000000 : clr = ColorPalette.control(); break;
		case 0xF3000000 : clr = ColorPalette.controlShadow(); break;
		case 0xF3800000 : clr = ColorPalette.controlDkShadow(); break;
		case 0xF4000000 : clr = ColorPalette.textText(); break;
		case 0xF4800000 : clr = ColorPalette.window(); break;
		case 0xF5000000 : clr = ColorPalette.textHighlight(); break;
		case 0xF5800000 : clr = ColorPalette.textHighlightText(); break;
		case 0xF6000000 : clr = ColorPalette.windowText(); break;
		case 0xF6800000 : clr = ColorPalette.scrollbar(); break;
		case 0xF7000000 : clr = ColorPalette.menuText(); break;
		case 0xF7000001 : clr = ColorPalette.menu(); break;

		case 0xFFFFFFFF : clr = purple(); break;
		case 0x0  : clr = black(); break;
		case 0xFF  : clr = red(); break;
		case 0x00FF00  : clr = green(); break;
		case 0x00FFFF  : clr = yellow(); break;
		case 0x808080  : clr = gray(); break;
		case 0xC0C0C0  : clr = lightGray(); break;
		case 0xFF0000  : clr = blue(); break;
		case 0xFF00FF  : clr = magenta(); break;
		case 0xFFFF00  : clr = cyan(); break;
		case 0xFFFFFF  : clr = white(); break;
		}

		return clr;
	}

}
