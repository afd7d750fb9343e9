package fr.pcsoft.wdjava.ui.theme;

import fr.pcsoft.wdjava.ui.color.ColorShades;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Couleurs du thème XP des menus.
 */
public class XpColors
{
	/** Fond d'une option survolée ou cochée : la couleur de sélection du système, éclaircie (encadrée de cette couleur). */
	public static Color getHighlightFill()
	{
		// Computed on each call, so it follows changes to the system selection colour.
		return ColorShades.blend(SystemColor.textHighlight.getRGB(), Color.white.getRGB(), 30);
	}
}
