/*
 * Derives the hover colour from the look and feel's list selection background, brightened.
 */
package fr.pcsoft.wdjava.ui.color;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Couleurs du thème.
 */
public class ThemeColors
{
	/** Couleur de survol. */
	public static Color getHoverColor()
	{
		Color c = UIManager.getColor("List.selectionBackground");
		// Without that key, a fixed colour is returned unbrightened.
		return c == null ? new Color(0xC8DCF0) : c.brighter();
	}
}
