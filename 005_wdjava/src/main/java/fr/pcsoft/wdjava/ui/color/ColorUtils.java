package fr.pcsoft.wdjava.ui.color;

import java.awt.Color;

/**
 * Couleurs du runtime : entier 0xBBGGRR.
 */
public class ColorUtils
{
	public static Color fromRgb(int bgr)
	{
		return new Color(bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
	}

	/** 0xAARRGGBB (Java) vers 0xBBGGRR (runtime), et inversement. */
	public static int swapRedBlue(int couleur)
	{
		return ((couleur & 0xFF) << 16) | (couleur & 0xFF00) | ((couleur >> 16) & 0xFF);
	}
}
