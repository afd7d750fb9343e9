package fr.pcsoft.wdjava.ui.utils;

import java.awt.Graphics2D;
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
		// The stream is closed on every path, including the early returns; ImageIO gives null when
		// it cannot wrap the file, and that is read as "not an image".
		try (ImageInputStream in = ImageIO.createImageInputStream(new File(fichier)))
		{
			if (in == null)
				return null;
			Iterator<ImageReader> lecteurs = ImageIO.getImageReaders(in);
			if (!lecteurs.hasNext())
				return null;
			// Only the first reader found is used; the file is not matched against any other
			// format.
			ImageReader lecteur = lecteurs.next();
			try
			{
				lecteur.setInput(in);
				// Bits per pixel of the first image type the reader offers for image 0. An empty
				// list throws NoSuchElementException, which ends in the null below.
				int bits = lecteur.getImageTypes(0).next().getColorModel().getPixelSize();
				// A 2400 x 1600 RGB JPEG gives "JPEG\t2400\t1600\t24"; the upper-casing makes the
				// format name the same whatever case the reader uses.
				return lecteur.getFormatName().toUpperCase() + "\t" + lecteur.getWidth(0) + "\t" + lecteur.getHeight(0) + "\t" + bits;
			}
			finally
			{
				// Disposed in finally so the reader is released even when a query throws.
				lecteur.dispose();
			}
		}
		catch (IOException | RuntimeException e)
		{
			// A read error, an unknown layout or a missing image 0 all give null, as for a file
			// that is not an image.
			return null;
		}
	}

	/**
	 * Dessine l'image (en 9 zones, pixelMap) étirée sur la largeur et la hauteur données ; la
	 * zone de l'image lue commence à (decX, decY) et mesure (largeurZone, hauteurZone) quand ils
	 * sont donnés.
	 */
	public static void dessiner(Graphics2D g, BufferedImage image, int[] pixelMap, int largeur, int hauteur, int decX, int decY, int largeurZone, int hauteurZone)
	{
		if (image == null)
			return;
		// A zone size of 0 or less runs to the image's edge: width 800 with decX 100 reads 700
		// columns.
		int l = largeurZone > 0 ? largeurZone : image.getWidth() - decX;
		int h = hauteurZone > 0 ? hauteurZone : image.getHeight() - decY;
		g.drawImage(image, 0, 0, largeur, hauteur, decX, decY, decX + l, decY + h, null);
	}
}
