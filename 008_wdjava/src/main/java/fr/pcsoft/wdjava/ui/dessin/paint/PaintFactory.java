package fr.pcsoft.wdjava.ui.dessin.paint;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * Fonds dessinés : dégradés et motifs.
 */
public class PaintFactory
{
	/** Dégradé vertical de la couleur 1 à la couleur 2 sur la hauteur (le type est ignoré). */
	public static Paint createGradient(int type, int rgb1, int rgb2, int hauteur)
	{
		// At least 1 pixel, so the two gradient points stay apart when the height is 0 or
		// negative.
		return new GradientPaint(0, 0, new Color(rgb1), 0, Math.max(hauteur, 1), new Color(rgb2));
	}

	/** Motif hachuré (0 : horizontal, 1 : vertical, 2 et 3 : diagonales, 4 : croix, 5 : croix diagonale). */
	public static Paint createPattern(int type, int rgb)
	{
		// An 8x8 tile repeated over the area. Pixels not drawn stay transparent, so a type outside
		// 0-5 gives an empty pattern.
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(rgb));
		// Lines run through the middle row or column (4), so tiles join into continuous lines.
		if (type == 0 || type == 4)
			g.drawLine(0, 4, 7, 4);
		if (type == 1 || type == 4)
			g.drawLine(4, 0, 4, 7);
		if (type == 2 || type == 5)
			g.drawLine(0, 7, 7, 0);
		if (type == 3 || type == 5)
			g.drawLine(0, 0, 7, 7);
		g.dispose();
		return new TexturePaint(img, new Rectangle(0, 0, 8, 8));
	}
}
