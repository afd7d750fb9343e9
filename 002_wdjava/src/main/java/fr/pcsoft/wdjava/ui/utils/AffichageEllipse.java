package fr.pcsoft.wdjava.ui.utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Les informations d'une image (InfoBitmap).
 */
public class AffichageEllipse
{
	/**
	 * Le format, la largeur, la hauteur et le nombre de bits par pixel de l'image, séparés par
	 * des tabulations ; null si le fichier n'est pas une image lisible.
	 */
	public static String getInfo(String fichier, int options)
	{
		try (ImageInputStream in = ImageIO.createImageInputStream(new File(fichier)))
		{
			if (in == null)
				return null;
			Iterator<ImageReader> lecteurs = ImageIO.getImageReaders(in);
			if (!lecteurs.hasNext())
				return null;
			ImageReader lecteur = lecteurs.next();
			try
			{
				lecteur.setInput(in);
				int bits = lecteur.getImageTypes(0).next().getColorModel().getPixelSize();
				return lecteur.getFormatName().toUpperCase() + "\t" + lecteur.getWidth(0) + "\t" + lecteur.getHeight(0) + "\t" + bits;
			}
			finally
			{
				lecteur.dispose();
			}
		}
		catch (IOException | RuntimeException e)
		{
			return null;
		}
	}
}
