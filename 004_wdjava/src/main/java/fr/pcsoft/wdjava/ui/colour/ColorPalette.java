/*
 * Wraps AWT system colours (java.awt.SystemColor) as ColorPalette objects whose isSystem() reports
 * true. Each public static accessor creates its instance on the first call and caches it in a
 * private static field, so every later call returns that same object. lightThemeColor and
 * darkThemeColor map a few fixed opaque grey ARGB values onto these cached colours, or onto
 * ColorValue's black and white, and give null for any other value.
 */
package fr.pcsoft.wdjava.ui.colour;

/**
 * Classe de gestion de la palette de couleurs System.
 * 
 */
public class ColorPalette extends ColorValue {

	// **************************************
	// Système
	// **************************************

	private ColorPalette(int _iRgb) {
		// Goes through ColorValue(int), which keeps the alpha byte of the packed value, so the
		// alpha of the SystemColor is kept.
		super(_iRgb);
	}

	/**
	 * Used only by textHighlightAlpha, which needs its own alpha in place of the system one.
	 */
	private ColorPalette(int _iRed, int _iGreen, int _iBlue, int _iAlpha) {
		super(_iRed, _iGreen, _iBlue, _iAlpha);
	}

	/**
	 * Null until the first call to controlLtHighlight(). The RGB is read from SystemColor at that
	 * moment, and the cached object keeps that value afterwards.
	 */
	private static ColorPalette CLR_CONTROLHIGHLIGHT = null;

	public final static ColorPalette controlLtHighlight() {
		if (CLR_CONTROLHIGHLIGHT==null) {
			CLR_CONTROLHIGHLIGHT = new ColorPalette(java.awt.SystemColor.controlLtHighlight.getRGB());
		}
		return CLR_CONTROLHIGHLIGHT;
	}

	private static ColorPalette CLR_CONTROL = null;

	public final static ColorPalette control() {
		if (CLR_CONTROL==null) {
			CLR_CONTROL = new ColorPalette(java.awt.SystemColor.control.getRGB());
		}
		return CLR_CONTROL;
	}

	private static ColorPalette CLR_CONTROLSHADOW = null;

	public final static ColorPalette controlShadow() {
		if (CLR_CONTROLSHADOW==null) {
			CLR_CONTROLSHADOW = new ColorPalette(java.awt.SystemColor.controlShadow.getRGB());
		}
		return CLR_CONTROLSHADOW;
	}

	private static ColorPalette CLR_CONTROLDKSHADOW = null;

	public final static ColorPalette controlDkShadow() {
		if (CLR_CONTROLDKSHADOW==null) {
			CLR_CONTROLDKSHADOW = new ColorPalette(java.awt.SystemColor.controlDkShadow.getRGB());
		}
		return CLR_CONTROLDKSHADOW;
	}

	private static ColorPalette CLR_TEXTTEXT = null;

	public final static ColorPalette textText() {
		if (CLR_TEXTTEXT==null) {
			CLR_TEXTTEXT = new ColorPalette(java.awt.SystemColor.textText.getRGB());
		}
		return CLR_TEXTTEXT;
	}

	private static ColorPalette CLR_WINDOW = null;

	public final static ColorPalette window() {
		if (CLR_WINDOW==null) {
			CLR_WINDOW = new ColorPalette(java.awt.SystemColor.window.getRGB());
		}
		return CLR_WINDOW;
	}

	private static ColorPalette CLR_WINDOWTEXT = null;

	public final static ColorPalette windowText() {
		if (CLR_WINDOWTEXT==null) {
			CLR_WINDOWTEXT = new ColorPalette(java.awt.SystemColor.windowText.getRGB());
		}
		return CLR_WINDOWTEXT;
	}

	private static ColorPalette CLR_TEXTHIGHLIGHT = null;

	public final static ColorPalette textHighlight() {
		if (CLR_TEXTHIGHLIGHT==null) {
			CLR_TEXTHIGHLIGHT = new ColorPalette(java.awt.SystemColor.textHighlight.getRGB());
		}
		return CLR_TEXTHIGHLIGHT;
	}

	private static ColorPalette CLR_TEXTHIGHLIGHTTEXT = null;

	public final static ColorPalette textHighlightText() {
		if (CLR_TEXTHIGHLIGHTTEXT==null) {
			CLR_TEXTHIGHLIGHTTEXT = new ColorPalette(java.awt.SystemColor.textHighlightText.getRGB());
		}
		return CLR_TEXTHIGHLIGHTTEXT;
	}

	private static ColorPalette CLR_SCROLLBAR = null;
	
	public final static ColorPalette scrollbar() {
		if (CLR_SCROLLBAR==null) {
			CLR_SCROLLBAR = new ColorPalette(java.awt.SystemColor.scrollbar.getRGB());
		}
		return CLR_SCROLLBAR;
	}

	private static ColorPalette CLR_MENUTEXT = null;

	public final static ColorPalette menuText() {
		if (CLR_MENUTEXT==null) {
			CLR_MENUTEXT = new ColorPalette(java.awt.SystemColor.menuText.getRGB());
		}
		return CLR_MENUTEXT;
	}

	private static ColorPalette CLR_MENU = null;

	public final static ColorPalette menu() {
		if (CLR_MENU==null) {
			CLR_MENU = new ColorPalette(java.awt.SystemColor.menu.getRGB());
		}
		return CLR_MENU;
	}

	private static ColorPalette CLR_TEXTHIGHLIGHTALPHA = null;
	
	/**
	 * Couleur de surlignage du texte avec transparence.
	 * @return la couleur de surlignage semi-transparente
	 */
	public final static ColorPalette textHighlightAlpha() {
		// Same red, green and blue as textHighlight, with alpha 80 out of 255, so it is about 31%
		// opaque. It is cached apart from CLR_TEXTHIGHLIGHT, so the two objects differ only in
		// alpha.
		if (CLR_TEXTHIGHLIGHTALPHA==null) {
			CLR_TEXTHIGHLIGHTALPHA = new ColorPalette(
					java.awt.SystemColor.textHighlight.getRed(),
					java.awt.SystemColor.textHighlight.getGreen(),
					java.awt.SystemColor.textHighlight.getBlue(),
					80
			);
		}
		return CLR_TEXTHIGHLIGHTALPHA;
	}

	// Méthodes apparentées au gestionnaire de palette de couleur
	
	public static ColorValue lightThemeColor(int _iRgb) {
		// Matches the exact packed ARGB int, alpha byte included. For example, 0xFF808080 and
		// 0xFF978E7B both give controlDkShadow(), while 0x808080 (alpha 0) matches nothing and
		// returns null.
		ColorValue clr;
		switch (_iRgb) {
		case 0xFF404040 : clr = ColorValue.black(); break;
		case 0xFF808080 :
		case 0xFF978E7B : clr = ColorPalette.controlDkShadow(); break;
		case 0xFFD4D0C8 : clr = ColorPalette.controlShadow(); break;
		case 0xFFFFFFFF : clr = ColorPalette.control(); break;
		default: clr = null;
		}
		return clr;
	}
	
	/**
	 * Takes the same inputs as lightThemeColor but maps each one a step lighter: 0xFF404040 gives
	 * controlShadow() here and black() there, and 0xFFFFFFFF gives white() here and control()
	 * there. 0xFF978E7B is not handled here and returns null.
	 */
	public static ColorValue darkThemeColor(int _iRgb) {
		ColorValue clr;
		switch (_iRgb) {
		case 0xFF404040 : clr = ColorPalette.controlShadow(); break;
		case 0xFF808080 : clr = ColorPalette.control(); break;
		case 0xFFD4D0C8 : clr = ColorPalette.controlLtHighlight(); break;
		case 0xFFFFFFFF : clr = ColorValue.white(); break;
		default: clr = null;
		}
		return clr;
	}

	/**
	 * Overrides ColorValue.isSystem(), which returns false, so callers can tell palette colours
	 * from plain ones.
	 */
	@Override
	public final boolean isSystem() {
		return true;
	}
}
