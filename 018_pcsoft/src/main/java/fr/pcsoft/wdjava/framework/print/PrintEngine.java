/*
 * Records printing as drawing operations held per page, in millimetres measured from the top-left
 * margin, instead of drawing at once. Each print call adds a lambda to the last page and moves the
 * shared position (posX, posY) using the current font's metrics. endPrint replays the lambdas
 * through a Printable on the lazily created PrinterJob, converting millimetres to points and
 * shifting by the imageable origin plus the left and top margins. Afterwards reset clears the
 * pages, the position and the job, so a printer chosen with configure or configureInteractive
 * lasts for one document.
 */
package fr.pcsoft.wdjava.framework.print;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/**
 * Moteur des fonctions d'impression (iImprime, iImprimeImage, iSautePage, iFinImprime...) : les
 * pages sont composées en millimètres, puis envoyées à l'imprimante choisie (celle par défaut du
 * système sans iConfigure) par le service d'impression du JDK à la fin de l'impression.
 */
public class PrintEngine
{
	/**
	 * 72 points per inch over 25.4 mm per inch gives about 2.835 points per millimetre; 200 mm is
	 * about 567 points.
	 */
	private static final double POINTS_PAR_MM = 72.0 / 25.4;

	/**
	 * Created together with format by getTravail; reset drops the job, and the next getTravail
	 * replaces both.
	 */
	private PrinterJob travail;
	private PageFormat format;
	/**
	 * One list of deferred drawing operations per page, the last being the page in progress;
	 * nothing reaches the printer before endPrint.
	 */
	private final List<List<Consumer<Graphics2D>>> pages = new ArrayList<List<Consumer<Graphics2D>>>();
	/**
	 * Fonts by the number createFont gives them; selectFont makes one the current font.
	 */
	private final Map<Integer, Font> polices = new HashMap<Integer, Font>();
	private Font police = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
	private double posX, posY;
	/**
	 * Left, top, right, bottom in millimetres: widths subtract indexes 0 and 2, heights subtract 1
	 * and 3, and the print origin is shifted by 0 and 1.
	 */
	private double[] marges = { 0, 0, 0, 0 };
	private boolean magentaTransparent;
	/**
	 * Offset added to the page count to give the page number; see getPageNumber.
	 */
	private int numeroPage;

	/**
	 * Every reader of format calls this first, since format is only set when the job is created.
	 */
	private PrinterJob getTravail()
	{
		if (travail == null)
		{
			travail = PrinterJob.getPrinterJob();
			format = travail.defaultPage();
		}
		return travail;
	}

	/**
	 * Creates the first page on demand, so drawing before any newPage works; pages is never empty
	 * after this returns.
	 */
	private List<Consumer<Graphics2D>> pageEnCours()
	{
		if (pages.isEmpty())
			pages.add(new ArrayList<Consumer<Graphics2D>>());
		return pages.get(pages.size() - 1);
	}

	private static double pt(double mm)
	{
		return mm * POINTS_PAR_MM;
	}

	/**
	 * The low byte is red, the next is green and the third is blue, so 0x0000FF gives red and
	 * 0xFF0000 gives blue.
	 */
	private static Color couleur(int c)
	{
		return new Color(c & 0xff, (c >> 8) & 0xff, (c >> 16) & 0xff);
	}

	/**
	 * Metrics come from a throwaway 1×1 image, so text can be measured without a printer; they are
	 * in points.
	 */
	private FontMetrics metriques()
	{
		return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(police);
	}

	/** Largeur de la zone imprimable, en millimètres. */
	public double getPageWidth(int unite)
	{
		getTravail();
		// E.g. 567 points of imageable width is 200 mm, and with 10 mm left and right margins this
		// answers 180.
		return format.getImageableWidth() / POINTS_PAR_MM - marges[0] - marges[2];
	}

	public double getPageHeight(int unite)
	{
		getTravail();
		return format.getImageableHeight() / POINTS_PAR_MM - marges[1] - marges[3];
	}

	/**
	 * The current font's line height converted to millimetres, the same for any text.
	 */
	public double getTextHeight(String texte)
	{
		return metriques().getHeight() / POINTS_PAR_MM;
	}

	public double getTextWidth(String texte)
	{
		return metriques().stringWidth(texte) / POINTS_PAR_MM;
	}

	public boolean drawHorizontalLine(double x1, double y, double x2, int couleur, int style)
	{
		return drawLine(x1, y, x2, y, 0.2, couleur, style, true);
	}

	public boolean drawVerticalLine(double x, double y1, double y2, int couleur, int style)
	{
		return drawLine(x, y1, x, y2, 0.2, couleur, style, true);
	}

	public boolean drawLine(double x1, double y1, double x2, double y2, double largeur, int couleur, int style, boolean plein)
	{
		pageEnCours().add(g -> {
			g.setColor(couleur(couleur));
			// The stroke is never thinner than 0.1 mm; the colour and coordinates are captured now
			// and converted only when the page is replayed.
			g.setStroke(new BasicStroke((float) pt(Math.max(largeur, 0.1))));
			g.draw(new java.awt.geom.Line2D.Double(pt(x1), pt(y1), pt(x2), pt(y2)));
		});
		return true;
	}

	public void drawFrame(double x1, double y1, double x2, double y2, double largeur, int couleur, int arrondi, int trait, int degrade, int couleurDegrade)
	{
		pageEnCours().add(g -> {
			// min and abs let the corners be given in any order: (30, 20) to (10, 5) gives a 20 ×
			// 15 mm frame at (10, 5).
			java.awt.Shape s = new java.awt.geom.Rectangle2D.Double(pt(Math.min(x1, x2)), pt(Math.min(y1, y2)), pt(Math.abs(x2 - x1)), pt(Math.abs(y2 - y1)));
			g.setColor(couleur(couleur));
			g.setStroke(new BasicStroke((float) pt(Math.max(largeur, 0.1))));
			g.draw(s);
		});
	}

	public void drawRoundedFrame(double x1, double y1, double largeur, double y2, double rayon, double couleur, double degrade, int couleurTrait, int trait, int couleurDegrade)
	{
		pageEnCours().add(g -> {
			g.setColor(couleur(couleurTrait));
			// The third argument is the width, the height is y2 − y1, both arc diameters are
			// rayon, and the outline uses couleurTrait with whatever stroke the Graphics holds.
			g.draw(new java.awt.geom.RoundRectangle2D.Double(pt(x1), pt(y1), pt(largeur), pt(y2 - y1), pt(rayon), pt(rayon)));
		});
	}

	public void drawEllipse(double x1, double y1, double x2, double y2, double largeur, int couleur, int trait, int degrade)
	{
		pageEnCours().add(g -> {
			g.setColor(couleur(couleur));
			g.setStroke(new BasicStroke((float) pt(Math.max(largeur, 0.1))));
			g.draw(new java.awt.geom.Ellipse2D.Double(pt(Math.min(x1, x2)), pt(Math.min(y1, y2)), pt(Math.abs(x2 - x1)), pt(Math.abs(y2 - y1))));
		});
	}

	/**
	 * Answers null when the file cannot be read or ImageIO has no reader for it. With magenta
	 * transparency on, the image is copied into ARGB with each pixel whose RGB is exactly FF00FF
	 * made fully transparent.
	 */
	private BufferedImage lireImage(String fichier)
	{
		try
		{
			BufferedImage image = ImageIO.read(new File(fichier));
			if (image != null && magentaTransparent)
			{
				BufferedImage b = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
				for (int y = 0; y < image.getHeight(); y++)
					for (int x = 0; x < image.getWidth(); x++)
					{
						int rgb = image.getRGB(x, y);
						b.setRGB(x, y, (rgb & 0xffffff) == 0xff00ff ? 0 : rgb);
					}
				image = b;
			}
			return image;
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/** Image du fichier dans le rectangle (x1, y1) - (x2, y2) en millimètres. */
	public void printImage(String fichier, double x1, double y1, double x2, double y2, int mode)
	{
		BufferedImage image = lireImage(fichier);
		if (image == null)
			return;
		// A zero or reversed extent falls back to the image's own size, taking one pixel as one
		// point: 283 pixels becomes about 99.8 mm.
		double l = x2 > x1 ? x2 - x1 : image.getWidth() / POINTS_PAR_MM, h = y2 > y1 ? y2 - y1 : image.getHeight() / POINTS_PAR_MM;
		pageEnCours().add(g -> g.drawImage(image, (int) Math.round(pt(x1)), (int) Math.round(pt(y1)), (int) Math.round(pt(l)), (int) Math.round(pt(h)), null));
		// posY moves down to the image's bottom if that is lower, so the next text prints below
		// it.
		posY = Math.max(posY, y1 + h);
	}

	public void printImageScaled(String fichier, double x, double y, int echelle)
	{
		BufferedImage image = lireImage(fichier);
		if (image != null)
			printImage(fichier, x, y, x + image.getWidth() / POINTS_PAR_MM * echelle / 100, y + image.getHeight() / POINTS_PAR_MM * echelle / 100, 0);
	}

	public void printImagePart(String fichier, double x, double y, double largeur, double hauteur, double xSource, double ySource, double largeurSource, double hauteurSource, int echelle)
	{
		BufferedImage image = lireImage(fichier);
		if (image == null)
			return;
		// A zero destination size falls back to the source size times echelle/100; the source
		// rectangle is given in millimetres and becomes pixels through the same point factor.
		double l = largeur > 0 ? largeur : largeurSource * echelle / 100, h = hauteur > 0 ? hauteur : hauteurSource * echelle / 100;
		int sx1 = (int) Math.round(pt(xSource)), sy1 = (int) Math.round(pt(ySource));
		int sx2 = (int) Math.round(pt(xSource + largeurSource)), sy2 = (int) Math.round(pt(ySource + hauteurSource));
		int dx1 = (int) Math.round(pt(x)), dy1 = (int) Math.round(pt(y));
		int dx2 = (int) Math.round(pt(x + l)), dy2 = (int) Math.round(pt(y + h));
		pageEnCours().add(g -> g.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null));
		posY = Math.max(posY, y + h);
	}

	public void setMagentaTransparent(boolean actif)
	{
		magentaTransparent = actif;
	}

	public double getImageWidth(String fichier)
	{
		BufferedImage image = lireImage(fichier);
		return image == null ? 0 : image.getWidth() / POINTS_PAR_MM;
	}

	public double getImageHeight(String fichier)
	{
		BufferedImage image = lireImage(fichier);
		return image == null ? 0 : image.getHeight() / POINTS_PAR_MM;
	}

	/** Police numéro n : taille en dixièmes de millimètre, 1 gras, 2 italique, 4 souligné. */
	public void createFont(int numero, int taille, int style, String nom, int jeu, int options)
	{
		// taille is in tenths of a millimetre: 35 → 3.5 mm → 9.92 points → 10, never below 1.
		// style & 3 keeps bit 1 for Font.BOLD and bit 2 for Font.ITALIC, and drops the underline
		// bit 4.
		polices.put(numero, new Font(nom, style & 3, (int) Math.max(1, Math.round(pt(taille / 10.0)))));
	}

	public String selectFont(int numero, boolean gabarit)
	{
		// An unknown number leaves the current font unchanged.
		Font f = polices.get(numero);
		if (f != null)
			police = f;
		return "";
	}

	/** Position de la prochaine impression ; elle vaut dès maintenant, le code rendu est vide. */
	public String setPosX(double x, boolean gabarit)
	{
		posX = x;
		return "";
	}

	public double getPosX()
	{
		return posX;
	}

	public String setPosY(double y, boolean gabarit)
	{
		posY = y;
		return "";
	}

	public double getPosY()
	{
		return posY;
	}

	public void skipLines(int nombre)
	{
		// Each line moves down by the current font's line height.
		posY += nombre * getTextHeight("");
	}

	public void newPage()
	{
		// pageEnCours comes first, so a newPage with no page yet leaves an empty first page before
		// the new one.
		pageEnCours();
		pages.add(new ArrayList<Consumer<Graphics2D>>());
		posX = 0;
		posY = 0;
	}

	/** Imprime le texte ligne par ligne à la position en cours ; à la ligne après, sauf pour iImprimeMot. */
	public boolean printText(String texte, boolean aLaLigne)
	{
		// The -1 limit keeps trailing empty lines. "a\n" splits into "a" and "", so with aLaLigne
		// set the position drops two lines.
		String[] lignes = texte.split("\r\n|\n|\r", -1);
		for (int i = 0; i < lignes.length; i++)
		{
			String ligne = lignes[i];
			// The position and font are copied because the lambda runs at endPrint, after they
			// have changed.
			double x = posX, y = posY;
			Font f = police;
			pageEnCours().add(g -> {
				g.setColor(Color.BLACK);
				g.setFont(f);
				// y is the top of the line; the ascent, read at replay, moves it down to the
				// baseline.
				g.drawString(ligne, (float) pt(x), (float) (pt(y) + g.getFontMetrics().getAscent()));
			});
			// E.g. "ab\ncd" without aLaLigne prints "ab", goes to the next line at x 0, prints
			// "cd", then leaves posX just after "cd".
			if (i < lignes.length - 1 || aLaLigne)
			{
				posY += getTextHeight(ligne);
				posX = 0;
			}
			else
				posX += getTextWidth(ligne);
		}
		return true;
	}

	public int printZone(String texte, double x, double y, double largeur, double hauteur, int cadrage, int trait, int longueur)
	{
		// The zone prints from (x, y) with line breaks only at the text's own newlines, then puts
		// the running position back; it answers the character count.
		double ancienX = posX, ancienY = posY;
		posX = x;
		posY = y;
		printText(texte, true);
		posX = ancienX;
		posY = ancienY;
		return texte.length();
	}

	public double getZoneHeight(String texte, double largeur, int cadrage, int trait, int longueur)
	{
		// The number of lines times the current line height: "a\nb" gives 2 × the line height.
		return texte.split("\r\n|\n|\r", -1).length * getTextHeight(texte);
	}

	/** Imprimante choisie par son nom (ou son début) ; faux si le système n'en a pas de ce nom. */
	public boolean configure(String configuration)
	{
		// The comparison ignores case and matches on the start of the name, and the first service
		// in lookup order wins: "Bureau" matches "Bureau 2".
		for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null))
			if (service.getName().toLowerCase().startsWith(configuration.toLowerCase()))
			{
				try
				{
					getTravail().setPrintService(service);
					return true;
				}
				catch (PrinterException e)
				{
					return false;
				}
			}
		return false;
	}

	/** Fenêtre de choix de l'imprimante ; faux si l'utilisateur l'annule. */
	public boolean configureInteractive()
	{
		// True when the user confirms the system's print dialog.
		return getTravail().printDialog();
	}

	public void setMargins(double[] margesGHDB)
	{
		// At least four values are needed, since indexes 0 to 3 are read.
		marges = margesGHDB;
	}

	public void setAbortWindow(boolean afficher, String nomFichier, String numPages)
	{
	}

	public boolean isPrintAborted()
	{
		return false;
	}

	/** Envoie les pages composées à l'imprimante, puis repart d'un document vide. */
	public void endPrint()
	{
		if (pages.isEmpty())
			return;
		// The pages are copied because the Printable can be called after reset clears the list. A
		// trailing empty page, as left by a final newPage, is dropped unless it is the only page.
		final List<List<Consumer<Graphics2D>>> document = new ArrayList<List<Consumer<Graphics2D>>>(pages);
		if (document.get(document.size() - 1).isEmpty() && document.size() > 1)
			document.remove(document.size() - 1);
		final double[] m = marges;
		PrinterJob job = getTravail();
		job.setPrintable(new Printable()
		{
			public int print(java.awt.Graphics graphics, PageFormat pf, int index)
			{
				// The print system may call this several times per page; replaying the same
				// operations draws the same page each time.
				if (index >= document.size())
					return NO_SUCH_PAGE;
				Graphics2D g = (Graphics2D) graphics;
				// Origin at the imageable area plus the left and top margins, so page coordinates
				// start inside the margins.
				g.translate(pf.getImageableX() + pt(m[0]), pf.getImageableY() + pt(m[1]));
				for (Consumer<Graphics2D> op : document.get(index))
					op.accept(g);
				return PAGE_EXISTS;
			}
		}, format);
		try
		{
			job.print();
		}
		catch (PrinterException e)
		{
			// On failure the message goes to signalerErreur, and reset still runs afterwards.
			fr.pcsoft.wdjava.api.WDJava.WDAPIJava.signalerErreur(e.getMessage());
		}
		// Dropping the job means the next document starts with the system default printer again.
		reset();
	}

	public String getPrinterInfo(boolean courante, int information)
	{
		// The current printer creates the job if needed, otherwise the system default is used; ""
		// when there is none.
		PrintService service = courante ? getTravail().getPrintService() : PrintServiceLookup.lookupDefaultPrintService();
		return service == null ? "" : service.getName();
	}

	public WDObjet getParameter(int parametre)
	{
		return new WDChaine("");
	}

	public boolean setParameter(int parametre, WDObjet valeur)
	{
		return false;
	}

	public int getPageNumber()
	{
		// The offset plus the number of pages, counting one when none exist: with no pages and no
		// offset this gives 1.
		return numeroPage + Math.max(pages.size(), 1);
	}

	public void setPageNumber(int page, boolean b)
	{
		// With two pages recorded, setPageNumber(10) stores 9, and getPageNumber then answers 11,
		// one more for each page added after.
		numeroPage = page - Math.max(pages.size(), 1) + 1;
	}

	public void reset()
	{
		// Fonts, the current font, the margins and the magenta setting survive the reset.
		pages.clear();
		posX = 0;
		posY = 0;
		numeroPage = 0;
		travail = null;
	}
}
