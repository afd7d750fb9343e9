package fr.pcsoft.wdjava.framework.ihm.support;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Mesures de l'affichage : la taille de l'écran principal, le rectangle de l'écran d'une fenêtre.
 */
public class ImageScaler
{
	public static Dimension getTailleEcran()
	{
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	/** Le rectangle de l'écran où est la fenêtre ; sans ses bords réservés (barre des tâches) quand demandé. */
	public static Rectangle calculerRectangle(Window fenetre, boolean sansBords)
	{
		// The screen is the one that holds the window's graphics configuration, so with several
		// monitors it need not be the main screen.
		GraphicsDevice ecran = fenetre.getGraphicsConfiguration().getDevice();
		Rectangle r = new Rectangle(ecran.getDefaultConfiguration().getBounds());
		if (sansBords)
		{
			Insets bords = Toolkit.getDefaultToolkit().getScreenInsets(ecran.getDefaultConfiguration());
			// Each inset shrinks its own side. Bounds 0,0,1920x1080 with a 40-pixel bottom bar
			// give 0,0,1920x1040.
			r.setBounds(r.x + bords.left, r.y + bords.top, r.width - bords.left - bords.right, r.height - bords.top - bords.bottom);
		}
		return r;
	}
}
