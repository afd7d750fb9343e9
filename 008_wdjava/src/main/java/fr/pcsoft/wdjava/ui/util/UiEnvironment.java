package fr.pcsoft.wdjava.ui.util;

import java.awt.GraphicsEnvironment;

/**
 * Environnement d'affichage.
 */
public class UiEnvironment
{
	/** Vrai sans écran : les dialogues passent par la console. */
	public static boolean isConsoleMode()
	{
		// Without a display, the dialogs go through the console.
		return GraphicsEnvironment.isHeadless();
	}
}
