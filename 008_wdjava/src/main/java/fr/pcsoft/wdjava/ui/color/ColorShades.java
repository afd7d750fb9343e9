package fr.pcsoft.wdjava.ui.color;

import java.awt.Color;

/**
 * Couleurs : conversion du format du code généré (0xBBGGRR) et nuances.
 */
public class ColorShades
{
	/** Couleur du code généré (0xBBGGRR) ; négative (couleur système, transparente) : null. */
	public static Color toColor(int c)
	{
		// Negative values map to null, so the caller keeps its default colour.
		if (c < 0)
			return null;
		// The low byte is red: 0x0000FF gives (255, 0, 0), and 0xFF0000 gives blue.
		return new Color(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}

	public static Color getColor(int c)
	{
		return toColor(c);
	}

	/** Nuance claire (bord éclairé) d'une couleur RGB. */
	public static Color highlightShade(int rgb)
	{
		// Unlike toColor, this takes Java's 0xRRGGBB order.
		return new Color(rgb).brighter();
	}

	/** Nuance sombre (bord ombré) d'une couleur RGB. */
	public static Color shadowShade(int rgb)
	{
		return new Color(rgb).darker();
	}

	public static Color darken(int rgb)
	{
		return new Color(rgb).darker();
	}

	/** Mélange de deux couleurs RGB, pourcentage de la première. */
	public static Color blend(int rgb1, int rgb2, int pourcent)
	{
		Color a = new Color(rgb1), b = new Color(rgb2);
		// 100 gives the first colour, 0 the second. At 50, reds 200 and 100 give 150. Values
		// outside 0-100 can push a component out of range, and Color then throws.
		double p = pourcent / 100.0;
		return new Color((int) (a.getRed() * p + b.getRed() * (1 - p)), (int) (a.getGreen() * p + b.getGreen() * (1 - p)),
			(int) (a.getBlue() * p + b.getBlue() * (1 - p)));
	}
}
