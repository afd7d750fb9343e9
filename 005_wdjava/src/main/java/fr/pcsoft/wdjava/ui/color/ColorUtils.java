package fr.pcsoft.wdjava.ui.color;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Couleurs du runtime : entier 0xBBGGRR, ou code d'une couleur système (0xF1000000...).
 */
public class ColorUtils
{
	public static Color fromRgb(int bgr)
	{
		// System codes are tested before the plain decode. Their low 24 bits are zero, so they
		// would otherwise decode as black.
		switch (bgr)
		{
			// couleurs système
			case 0xF1000000: case 0xF1800000: return SystemColor.controlLtHighlight;
			case 0xF2000000: return SystemColor.control;
			case 0xF3000000: return SystemColor.controlShadow;
			case 0xF3800000: return SystemColor.controlDkShadow;
			case 0xF4000000: return SystemColor.textText;
			case 0xF4800000: return SystemColor.window;
			case 0xF5000000: return SystemColor.textHighlight;
			case 0xF5800000: return SystemColor.textHighlightText;
			case 0xF6000000: return SystemColor.windowText;
			case 0xF6800000: return SystemColor.scrollbar;
			case 0xF7000000: return SystemColor.menuText;
			case 0xF7000001: return SystemColor.menu;
			// The top byte is ignored. 0x00FF8040 gives red 0x40, green 0x80 and blue 0xFF.
			default: return new Color(bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
		}
	}

	/** L'opacité d'une couleur 0xAARRGGBB. */
	public static int getAlpha(int argb)
	{
		// Masking after the shift undoes sign extension: 0x80000000 gives 128.
		return (argb >> 24) & 0xff;
	}

	/** La couleur d'une valeur du runtime (0xBBGGRR ou couleur système). */
	public static Color fromNative(int bgr)
	{
		return fromRgb(bgr);
	}

	/** La valeur du runtime en 0xAARRGGBB opaque ; -2 et -16777215 restent tels quels. */
	public static int normalize(int bgr)
	{
		// These two values pass through without being decoded.
		if (bgr == -2 || bgr == -16777215)
			return bgr;
		// The result always has alpha 0xFF. System codes resolve to their current RGB.
		return fromRgb(bgr).getRGB() | 0xFF000000;
	}

	/** La couleur éclaircie (64 de plus par composante) et assombrie (64 de moins). */
	public static Color lighten(int argb)
	{
		// Each component is capped at 255 and alpha is kept. 0xFF204060 gives (96, 128, 160).
		return new Color(Math.min(255, ((argb >> 16) & 0xFF) + 64), Math.min(255, ((argb >> 8) & 0xFF) + 64), Math.min(255, (argb & 0xFF) + 64), getAlpha(argb));
	}

	public static Color darken(int argb)
	{
		return new Color(Math.max(0, ((argb >> 16) & 0xFF) - 64), Math.max(0, ((argb >> 8) & 0xFF) - 64), Math.max(0, (argb & 0xFF) - 64), getAlpha(argb));
	}

	/** 0xAARRGGBB (Java) vers 0xBBGGRR (runtime), et inversement. */
	public static int swapRedBlue(int couleur)
	{
		// The top byte is dropped: 0xFF112233 becomes 0x332211. Applying the swap twice restores
		// the low 24 bits.
		return ((couleur & 0xFF) << 16) | (couleur & 0xFF00) | ((couleur >> 16) & 0xFF);
	}
}
