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
			default: return new Color(bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
		}
	}

	/** 0xAARRGGBB (Java) vers 0xBBGGRR (runtime), et inversement. */
	public static int swapRedBlue(int couleur)
	{
		return ((couleur & 0xFF) << 16) | (couleur & 0xFF00) | ((couleur >> 16) & 0xFF);
	}
}
