package fr.pcsoft.wdjava.ui.utils;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Dessin d'images des cadres.
 */
public class GraphicsUtil
{
	/** La partie (x, y, largeur, hauteur) de l'image, copiée. */
	public static BufferedImage getSubImage(Image image, int x, int y, int largeur, int hauteur)
	{
		// BufferedImage refuses a zero or negative size, so each side is at least 1. Pixels
		// outside the source stay fully transparent.
		BufferedImage partie = new BufferedImage(Math.max(1, largeur), Math.max(1, hauteur), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = partie.createGraphics();
		// Drawing at (-x, -y) puts the corner (x, y) at the origin, and the copy's bounds clip the
		// rest.
		g.drawImage(image, -x, -y, null);
		g.dispose();
		return partie;
	}

	/** L'image étirée sur le rectangle (0, 0, largeur, hauteur). */
	public static void drawImage(Graphics2D g, Image image, int[] positions, int largeur, int hauteur, int cadrageH, int cadrageV, int repetition, int echelle)
	{
		// The image is scaled to fill largeur by hauteur, without keeping its proportions.
		g.drawImage(image, 0, 0, largeur, hauteur, null);
	}
}
