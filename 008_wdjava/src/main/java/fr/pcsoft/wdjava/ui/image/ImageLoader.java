package fr.pcsoft.wdjava.ui.image;

import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Chargement des images des cadres et fonds.
 */
public class ImageLoader
{
	/** L'image du fichier (ou de la ressource associée), ou null. */
	public static BufferedImage loadImage(String nom, int mode, int options)
	{
		Image img = ImageUtil.chargerImage(nom);
		// A null result, or an image that is already buffered, is returned without a copy.
		if (img == null || img instanceof BufferedImage)
			return (BufferedImage) img;
		// Any other image is copied into an ARGB buffer, which keeps its transparency.
		BufferedImage b = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return b;
	}
}
