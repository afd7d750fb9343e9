package fr.pcsoft.wdjava.ui.util;

import fr.pcsoft.wdjava.core.resource.ResourceLocator;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Images et écran.
 */
public class ImageUtil
{
	/** Résolution de l'écran (96 sans écran). */
	public static int getDpi()
	{
		if (GraphicsEnvironment.isHeadless())
			return 96;
		try
		{
			return Toolkit.getDefaultToolkit().getScreenResolution();
		}
		catch (RuntimeException e)
		{
			return 96;
		}
	}

	/**
	 * L'image : le fichier s'il existe, sinon la ressource associée à son nom par le projet
	 * (ajouterFichierAssocie), sinon la ressource du nom du fichier ; null si aucune.
	 */
	public static Image chargerImage(String nom)
	{
		try
		{
			File f = new File(nom);
			if (f.isFile())
				return ImageIO.read(f);
			InputStream in = ResourceLocator.openResourceStream(nom);
			if (in == null)
				in = ResourceLocator.openResourceStream(new File(nom.replace('\\', '/')).getName());
			if (in == null)
				return null;
			try (InputStream is = in)
			{
				return ImageIO.read(is);
			}
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/** Le rectangle de l'écran de la fenêtre (zone utile si utile est vrai). */
	public static Rectangle getRectangleEcran(Window w, boolean utile)
	{
		Rectangle r = w.getGraphicsConfiguration().getBounds();
		if (utile)
		{
			java.awt.Insets i = Toolkit.getDefaultToolkit().getScreenInsets(w.getGraphicsConfiguration());
			r = new Rectangle(r.x + i.left, r.y + i.top, r.width - i.left - i.right, r.height - i.top - i.bottom);
		}
		return r;
	}
}
