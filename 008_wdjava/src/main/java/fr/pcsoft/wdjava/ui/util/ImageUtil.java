package fr.pcsoft.wdjava.ui.util;

import fr.pcsoft.wdjava.core.resource.ResourceLocator;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.awt.image.BufferedImage;

import javax.swing.text.JTextComponent;

import javax.imageio.ImageIO;

/**
 * Images et écran.
 */
public class ImageUtil
{
	/** Résolution de l'écran (96 sans écran). */
	public static int getDpi()
	{
		// Without a screen, getScreenResolution throws HeadlessException, so 96 is returned before
		// trying it.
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
			// An existing file wins over a resource of the same name. ImageIO.read gives null for
			// a format it cannot read.
			if (f.isFile())
				return ImageIO.read(f);
			InputStream in = ResourceLocator.openResourceStream(nom);
			if (in == null)
				in = ResourceLocator.openResourceStream(new File(nom.replace('\\', '/')).getName());
			if (in == null)
				return null;
			// The stream is closed even when decoding fails.
			try (InputStream is = in)
			{
				return ImageIO.read(is);
			}
		}
		catch (IOException e)
		{
			// A read failure is reported like a missing image: null.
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
			// Insets remove taskbars and docks: a 1920x1080 screen with a 40-pixel bottom inset
			// gives 1920x1040.
			r = new Rectangle(r.x + i.left, r.y + i.top, r.width - i.left - i.right, r.height - i.top - i.bottom);
		}
		return r;
	}

	/** Dimension à l'échelle de l'affichage (pixels logiques = pixels ici). */
	public static int ajusterDimension(int d)
	{
		return d;
	}

	/** Copie d'une zone de l'image. */
	public static BufferedImage extractSubImage(Image img, int x, int y, int l, int h)
	{
		// BufferedImage rejects zero or negative sizes, so the copy is at least 1x1. A zero-size
		// zone gives one transparent pixel.
		BufferedImage b = new BufferedImage(Math.max(l, 1), Math.max(h, 1), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		// The source rectangle (x, y)-(x+l, y+h) is copied unscaled to (0, 0).
		g.drawImage(img, 0, 0, l, h, x, y, x + l, y + h, null);
		g.dispose();
		return b;
	}

	/**
	 * Dessine l'image en 9 zones (coins de tuileL x tuileH, bords, centre) sur largeur x hauteur ;
	 * regions donne pour chaque zone (de gauche à droite, de haut en bas) 0 : non dessinée, sinon
	 * étirée. gap et marge sont ignorés.
	 */
	public static void drawImageRegions(Graphics2D g, BufferedImage img, int[] regions, int largeur, int hauteur, int tuileL, int tuileH, int gap, int marge)
	{
		// The left and right corners take tuileL, the top and bottom corners take tuileH.
		draw9Images(g, img, regions, largeur, hauteur, tuileL, tuileH, tuileL, tuileH);
	}

	/**
	 * Dessine l'image en 9 zones sur largeur x hauteur : les marges (gauche, haut, droite, bas)
	 * bornent les coins ; zones donne pour chaque zone (de gauche à droite, de haut en bas) 0 :
	 * non dessinée, sinon étirée.
	 */
	public static void draw9Images(Graphics2D g, BufferedImage img, int[] zones, int largeur, int hauteur, int mg, int mh, int md, int mb)
	{
		int iw = img.getWidth(), ih = img.getHeight();
		// Margins are capped at half the image so opposite slices never overlap: a 10-pixel-wide
		// image with a margin of 8 uses 5.
		mg = Math.min(mg, iw / 2);
		md = Math.min(md, iw / 2);
		mh = Math.min(mh, ih / 2);
		mb = Math.min(mb, ih / 2);
		int[] sx = {0, mg, iw - md, iw}, sy = {0, mh, ih - mb, ih};
		// Corners keep their source size in the destination; only the edges and the centre
		// stretch.
		int[] dx = {0, mg, largeur - md, largeur}, dy = {0, mh, hauteur - mb, hauteur};
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 3; c++)
				if (zones == null || zones.length < 9 || zones[r * 3 + c] != 0)
					g.drawImage(img, dx[c], dy[r], dx[c + 1], dy[r + 1], sx[c], sy[r], sx[c + 1], sy[r + 1], null);
	}

	/** Affiche le texte dans le composant, coupé avec "..." s'il dépasse (mode 0 : tel quel). */
	public static void applyEllipsis(JTextComponent comp, String texte, int mode)
	{
		String t = texte == null ? "" : texte;
		// A width of 0 (component not laid out yet) shows the full text, as mode 0 does.
		if (mode != 0 && comp.getWidth() > 0)
		{
			FontMetrics fm = comp.getFontMetrics(comp.getFont());
			int dispo = comp.getWidth() - comp.getInsets().left - comp.getInsets().right;
			if (fm.stringWidth(t) > dispo)
			{
				// Characters are dropped one at a time until the text plus "..." fits. A very
				// narrow component can end with "..." alone.
				while (t.length() > 0 && fm.stringWidth(t + "...") > dispo)
					t = t.substring(0, t.length() - 1);
				t = t + "...";
			}
		}
		// setText runs only on a change, so an unchanged text fires no document events and keeps
		// the caret.
		if (!t.equals(comp.getText()))
			comp.setText(t);
	}

	/** Taille du texte (lignes séparées par \n) dans la police du composant. */
	public static java.awt.Dimension getTailleTexte(java.awt.Component c, String texte, boolean html)
	{
		FontMetrics fm = c.getFontMetrics(c.getFont());
		int l = 0, n = 0;
		// The -1 limit keeps trailing empty lines: "a\n" counts as two lines of height.
		for (String ligne : texte.split("\n", -1))
		{
			l = Math.max(l, fm.stringWidth(ligne));
			n++;
		}
		return new java.awt.Dimension(l, n * fm.getHeight());
	}

	/** L'image à la taille largeur x hauteur (qualite 3 et plus : lissée), avec sa transparence si alpha. */
	public static BufferedImage scaleImage(BufferedImage img, int largeur, int hauteur, int qualite, boolean alpha)
	{
		// Without alpha, TYPE_INT_RGB drops transparency. Sizes below 1 are raised to 1.
		BufferedImage b = new BufferedImage(Math.max(largeur, 1), Math.max(hauteur, 1), alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.drawImage(img.getScaledInstance(b.getWidth(), b.getHeight(), qualite >= 3 ? Image.SCALE_SMOOTH : Image.SCALE_FAST), 0, 0, null);
		g.dispose();
		return b;
	}

	/** Copie de l'image en image tampon (ARGB). */
	public static BufferedImage convertImage(Image img)
	{
		return extractSubImage(img, 0, 0, img.getWidth(null), img.getHeight(null));
	}

	/** Dessine le texte dans le composant (cadrage 0 gauche, 1 centre, 2 droite ; en haut). */
	public static void dessinerTexte(java.awt.Graphics g, java.awt.Component c, String texte, Integer cadrage, int marge, java.awt.Font police, java.awt.Color couleur, boolean lisse)
	{
		// Drawing happens on a copy, so the hint, font and colour do not leak into the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		if (lisse)
			g2.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		if (police != null)
			g2.setFont(police);
		if (couleur != null)
			g2.setColor(couleur);
		FontMetrics fm = g2.getFontMetrics();
		int y = marge + fm.getAscent();
		// Without a limit, split drops trailing empty lines, unlike getTailleTexte.
		for (String ligne : texte.split("\n"))
		{
			int l = fm.stringWidth(ligne);
			int cad = cadrage == null ? 0 : cadrage;
			// Centring ignores marge: a width of 100 and text of 40 start at x 30. Right alignment
			// starts at 100 - 40 - marge.
			int x = cad == 1 ? (c.getWidth() - l) / 2 : cad == 2 ? c.getWidth() - l - marge : marge;
			g2.drawString(ligne, x, y);
			y += fm.getHeight();
		}
		g2.dispose();
	}

	/** Texte centré dans la zone (x, y, largeur, hauteur), dans la couleur et la police du Graphics. */
	public static void drawText(java.awt.Graphics g, String texte, int x, int y, int largeur, int hauteur, java.awt.Component c)
	{
		FontMetrics fm = g.getFontMetrics();
		// The baseline is placed so the line height is centred: top + (hauteur - height) / 2 +
		// ascent.
		g.drawString(texte, x + (largeur - fm.stringWidth(texte)) / 2, y + (hauteur - fm.getHeight()) / 2 + fm.getAscent());
	}

	/** Flèche pleine de côté taille, pointant selon la direction (1 haut, 2 bas, 4 droite, 8 gauche), grisée si c est inactif. */
	public static void drawArrow(java.awt.Graphics g, int x, int y, int taille, int direction, java.awt.Component c)
	{
		// The side is at least 2 pixels. Any direction other than 1, 2 or 8, including 4, points
		// right.
		int t = Math.max(taille, 2), m = t / 2;
		int[] px, py;
		switch (direction)
		{
			case 1: px = new int[] { x, x + t, x + m }; py = new int[] { y + t, y + t, y }; break;
			case 2: px = new int[] { x, x + t, x + m }; py = new int[] { y, y, y + t }; break;
			case 8: px = new int[] { x + t, x + t, x }; py = new int[] { y, y + t, y + m }; break;
			default: px = new int[] { x, x, x + t }; py = new int[] { y, y + t, y + m }; break;
		}
		java.awt.Color couleur = g.getColor();
		if (!c.isEnabled())
			g.setColor(java.awt.SystemColor.controlShadow);
		g.fillPolygon(px, py, 3);
		// The caller's colour is restored after the greyed fill.
		g.setColor(couleur);
	}

	/** Dégradé vertical : en haut, debut mêlé de pourcent % de fin ; en bas, debut. */
	public static void drawGradient(java.awt.Graphics g, int x, int y, int largeur, int hauteur, java.awt.Color debut, java.awt.Color fin, int pourcent)
	{
		// pourcent must stay within 0..100, or Color rejects the component. Example: red 200
		// blended with 0 at 25 gives (200*75 + 0*25)/100 = 150.
		java.awt.Color haut = new java.awt.Color((debut.getRed() * (100 - pourcent) + fin.getRed() * pourcent) / 100,
				(debut.getGreen() * (100 - pourcent) + fin.getGreen() * pourcent) / 100, (debut.getBlue() * (100 - pourcent) + fin.getBlue() * pourcent) / 100);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(new java.awt.GradientPaint(x, y, haut, x, y + hauteur, debut));
		g2.fillRect(x, y, largeur, hauteur);
		g2.dispose();
	}
}
