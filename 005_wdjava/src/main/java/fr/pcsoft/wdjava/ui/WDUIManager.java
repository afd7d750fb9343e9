package fr.pcsoft.wdjava.ui;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Apparence de l'interface : le type du look and feel installé.
 */
public class WDUIManager
{
	/** Look and feel natif du système. */
	public static final int LOOK_AND_FEEL_SYSTEME = 2;

	/** Look and feel Java (multi-plateforme). */
	public static final int LOOK_AND_FEEL_JAVA = 1;

	/** Installe le look and feel natif du système à la place de celui de Java par défaut. */
	public static void init()
	{
		// Only Metal, Java's default, is replaced; any other look and feel already set is kept.
		if (getLookAndFeelType() == LOOK_AND_FEEL_JAVA && UIManager.getLookAndFeel() instanceof javax.swing.plaf.metal.MetalLookAndFeel)
		{
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (Exception e)
			{
				// le look and feel en place reste
			}
		}
	}

	/** Type du look and feel installé : natif du système (2) ou Java (1). */
	public static int getLookAndFeelType()
	{
		LookAndFeel laf = UIManager.getLookAndFeel();
		// No look and feel at all counts as Java.
		return laf != null && laf.isNativeLookAndFeel() ? LOOK_AND_FEEL_SYSTEME : LOOK_AND_FEEL_JAVA;
	}
}
