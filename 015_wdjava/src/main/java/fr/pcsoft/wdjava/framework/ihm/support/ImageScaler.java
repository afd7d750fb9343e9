package fr.pcsoft.wdjava.framework.ihm.support;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Mesures de l'affichage : la taille de l'écran principal.
 */
public class ImageScaler
{
	public static Dimension getTailleEcran()
	{
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
}
