package fr.pcsoft.wdjava.api;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.print.UnitConverter;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

/**
 * Fonctions d'impression : le document va dans un fichier PDF (iDestination 10006), écrit avec
 * Apache PDFBox. Les positions sont en millimètres depuis le coin haut gauche de la page (A4).
 * iPolice, iPosX et iPosY rendent des séquences de commande (ESC, lettre, valeur, ';') que
 * iImprime et iImprimeMot lisent dans le texte. Sans iDestination, le document va à l'imprimante
 * choisie par iConfigure (une imprimante du système, par le service d'impression de Java).
 */
public class WDAPIPrint
{
	public static final int iPDF = 10006;

	private static final char CODE = '\u001b';

	/** Une police créée par iCreePolice. */
	private static final class Police
	{
		final PDType1Font font;
		final float taille;
		final Color couleur;
		final boolean souligne;

		Police(int taille, int attributs, int couleur)
		{
			// Attribute bits: 2 italic, 4 underlined, 8 bold.
			boolean gras = (attributs & 8) != 0, italique = (attributs & 2) != 0;
			// The requested font name is not used; every font is one of the four standard
			// Helvetica faces.
			Standard14Fonts.FontName nom = gras ? (italique ? Standard14Fonts.FontName.HELVETICA_BOLD_OBLIQUE : Standard14Fonts.FontName.HELVETICA_BOLD)
					: (italique ? Standard14Fonts.FontName.HELVETICA_OBLIQUE : Standard14Fonts.FontName.HELVETICA);
			this.font = new PDType1Font(nom);
			// A size of 0 or less gives 10 points.
			this.taille = taille > 0 ? taille : 10;
			// couleur WL : rouge + vert*256 + bleu*65536
			this.couleur = new Color(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF);
			this.souligne = (attributs & 4) != 0;
		}
	}

	/**
	 * All print state is static: one document at a time, shared by every caller. Fonts and the
	 * current font outlive iFinImprime.
	 */
	private static final Map<Integer, Police> polices = new HashMap<>();
	private static String fichier;
	private static PDDocument document;
	private static PDPageContentStream page;
	private static Police police;
	private static double x, y;

	private static PrintService imprimante;

	/** iConfigure sans nom : l'imprimante par défaut du système. */
	public static fr.pcsoft.wdjava.core.types.WDBooleen iConfigure()
	{
		imprimante = PrintServiceLookup.lookupDefaultPrintService();
		return new fr.pcsoft.wdjava.core.types.WDBooleen(imprimante != null);
	}

	/** iConfigure : l'imprimante de ce nom (faux si le système n'en a pas). */
	public static boolean iConfigure(String nom)
	{
		for (PrintService s : PrintServiceLookup.lookupPrintServices(null, null))
			if (s.getName().equalsIgnoreCase(nom.trim()))
			{
				imprimante = s;
				return true;
			}
		return false;
	}

	/** iListeImprimante : les noms des imprimantes du système, séparés par des RC. */
	public static WDObjet iListeImprimante()
	{
		StringBuilder liste = new StringBuilder();
		for (PrintService s : PrintServiceLookup.lookupPrintServices(null, null))
			liste.append(liste.length() > 0 ? "\r\n" : "").append(s.getName());
		return new WDChaineU(liste.toString());
	}

	/** iFenetreAbandon : la fenêtre d'abandon pendant l'impression ; le document part d'un bloc, sans elle. */
	public static void iFenetreAbandon(boolean afficher)
	{
	}

	/** iTrait : un trait d'un point à l'autre (mm). */
	public static void iTrait(double x1, double y1, double x2, double y2)
	{
		try
		{
			PDPageContentStream cs = page();
			cs.setStrokingColor(Color.BLACK);
			cs.moveTo(pt(x1), PDRectangle.A4.getHeight() - pt(y1));
			cs.lineTo(pt(x2), PDRectangle.A4.getHeight() - pt(y2));
			cs.stroke();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** iDestination : le fichier du document (10006 : PDF). */
	public static void iDestination(int destination, String nomFichier)
	{
		// Backslashes become the platform separator so Windows-style paths also work elsewhere.
		fichier = nomFichier.replace('\\', File.separatorChar);
	}

	public static void iCreePolice(int numero, int taille, int attributs, String nom)
	{
		iCreePolice(numero, taille, attributs, nom, 0);
	}

	public static void iCreePolice(int numero, int taille, int attributs, String nom, int couleur)
	{
		polices.put(numero, new Police(taille, attributs, couleur));
	}

	/** iCreePolice avec sa couleur de fond (sans effet : le fond reste blanc). */
	public static void iCreePolice(int numero, int taille, int attributs, String nom, int couleur, int couleurFond)
	{
		iCreePolice(numero, taille, attributs, nom, couleur);
	}

	public static WDObjet iPolice(int numero)
	{
		return new WDChaineU(CODE + "P" + numero + ";");
	}

	public static WDObjet iPosX(double mm)
	{
		// Double.toString makes the value: iPosX(12.5) gives ESC "X12.5;", which imprimer reads
		// back with Double.parseDouble.
		return new WDChaineU(CODE + "X" + mm + ";");
	}

	public static WDObjet iPosY(double mm)
	{
		return new WDChaineU(CODE + "Y" + mm + ";");
	}

	/** Imprime la ligne puis passe à la ligne suivante. */
	public static boolean iImprime(String texte)
	{
		imprimer(texte);
		// The line height comes from the current font: 1.2 times its size, so 12 points for the
		// default 10.
		y += hauteurLigne();
		x = 0;
		return true;
	}

	/** Imprime le texte sans passer à la ligne. */
	public static boolean iImprimeMot(String texte)
	{
		imprimer(texte);
		return true;
	}

	/** Imprime l'image dans le rectangle donné (mm) ; une image introuvable n'imprime rien. */
	public static boolean iImprimeImage(WDObjet nomImage, double px, double py, double largeur, double hauteur, int options)
	{
		Image image = ImageUtil.chargerImage(nomImage.getString());
		if (image == null)
			return false;
		try
		{
			// Image sizes can be 0 or -1 when not known, and BufferedImage needs at least 1.
			// Transparent pixels turn black on the RGB canvas.
			BufferedImage bi = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)), BufferedImage.TYPE_INT_RGB);
			bi.getGraphics().drawImage(image, 0, 0, null);
			PDPageContentStream cs = page();
			float h = pt(hauteur);
			// PDF measures y upward from the bottom, so the image's lower-left corner is the page
			// height minus the top offset minus its height.
			cs.drawImage(LosslessFactory.createFromImage(document, bi), pt(px), PDRectangle.A4.getHeight() - pt(py) - h, pt(largeur), h);
			return true;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static void iSautePage()
	{
		fermerPage();
		x = y = 0;
	}

	/** Termine le document : le fichier PDF est écrit, ou envoyé à l'imprimante. */
	public static void iFinImprime()
	{
		try
		{
			// Makes sure a document with at least one page exists, so printing nothing still saves
			// a blank page.
			page();
			fermerPage();
			if (fichier != null)
				document.save(new File(fichier));
			else
			{
				java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
				document.save(pdf);
				// Without iDestination or iConfigure the default printer is used; with no printer
				// at all, the document is dropped without error.
				if (imprimante == null)
					iConfigure();
				if (imprimante != null)
					imprimante.createPrintJob().print(new SimpleDoc(new java.io.ByteArrayInputStream(pdf.toByteArray()), DocFlavor.INPUT_STREAM.AUTOSENSE, null), null);
			}
			document.close();
		}
		catch (IOException | PrintException e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			// Reset even on failure, so the next print call starts a new document.
			document = null;
			fichier = null;
			x = y = 0;
		}
	}

	private static void imprimer(String texte)
	{
		StringBuilder mot = new StringBuilder();
		for (int i = 0; i < texte.length(); i++)
		{
			char c = texte.charAt(i);
			// An ESC with no ';' after it is printed as an ordinary character.
			int fin = c == CODE ? texte.indexOf(';', i) : -1;
			if (fin < 0)
			{
				mot.append(c);
				continue;
			}
			// Text before a command is written first, so the command only affects what follows.
			ecrire(mot.toString());
			mot.setLength(0);
			// The value lies between the command letter and ';'. An unknown letter is skipped with
			// no effect.
			String valeur = texte.substring(i + 2, fin);
			switch (texte.charAt(i + 1))
			{
				// An unknown font number leaves police null, which prints in default black
				// Helvetica 10.
				case 'P': police = polices.get(Integer.parseInt(valeur)); break;
				case 'X': x = Double.parseDouble(valeur); break;
				case 'Y': y = Double.parseDouble(valeur); break;
			}
			i = fin;
		}
		ecrire(mot.toString());
	}

	private static void ecrire(String texte)
	{
		if (texte.isEmpty())
			return;
		Police p = police != null ? police : new Police(10, 0, 0);
		// When the line would pass the bottom of the page, a new page starts; x and y return to 0
		// there.
		if (y + hauteurLigne() > UnitConverter.pointsToMm(PDRectangle.A4.getHeight()))
			iSautePage();
		StringBuilder s = new StringBuilder();
		for (char c : texte.toCharArray())
		{
			// Helvetica (WinAnsi) : un caractère hors de son codage s'imprime '?'
			try
			{
				// Characters are tested one by one so a single unencodable one does not reject the
				// whole string.
				p.font.encode(String.valueOf(c));
				s.append(c);
			}
			catch (IOException | IllegalArgumentException e)
			{
				s.append(c < ' ' ? ' ' : '?');
			}
		}
		try
		{
			PDPageContentStream cs = page();
			// Baseline: page height minus the top offset, minus the font size in points so the
			// text hangs below y.
			float base = PDRectangle.A4.getHeight() - pt(y) - p.taille;
			// Glyph widths are in thousandths of the size: a width of 500 at size 10 is 5 points.
			float largeur = p.font.getStringWidth(s.toString()) / 1000 * p.taille;
			cs.setNonStrokingColor(p.couleur);
			cs.beginText();
			cs.setFont(p.font, p.taille);
			cs.newLineAtOffset(pt(x), base);
			cs.showText(s.toString());
			cs.endText();
			if (p.souligne)
			{
				cs.setStrokingColor(p.couleur);
				cs.moveTo(pt(x), base - 1);
				cs.lineTo(pt(x) + largeur, base - 1);
				cs.stroke();
			}
			// x advances past the text so a following iImprimeMot continues on the same line.
			x += UnitConverter.pointsToMm(largeur);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private static double hauteurLigne()
	{
		return UnitConverter.pointsToMm((police != null ? police.taille : 10) * 1.2);
	}

	private static float pt(double mm)
	{
		return (float) UnitConverter.mmToPoints(mm);
	}

	private static PDPageContentStream page() throws IOException
	{
		if (document == null)
			document = new PDDocument();
		if (page == null)
		{
			PDPage p = new PDPage(PDRectangle.A4);
			document.addPage(p);
			// One content stream per page; it must be closed by fermerPage before the page is
			// finished or saved.
			page = new PDPageContentStream(document, p);
		}
		return page;
	}

	private static void fermerPage()
	{
		if (page == null)
			return;
		try
		{
			page.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		// Cleared only after a successful close.
		page = null;
	}
}
