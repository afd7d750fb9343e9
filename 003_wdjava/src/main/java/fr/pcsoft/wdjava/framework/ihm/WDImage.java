/*
 * Image field that loads a picture by file name, builds a transformed copy of it and hands drawing
 * to its WDImagePanel. setValeur turns the name into a file or classpath resource and passes the
 * decoded picture to setImage. setImage reapplies transparency and flips to the untouched original
 * and resets the crop to the whole picture. setPositionImage turns framing bits into a display
 * mode, which appliquerEffets then routes to a WDImagePanel placement routine. The panel reads and
 * writes crop, display and size state through the static accessors, and an optional ARGB drawing
 * layer is painted over the image until finDessin drops it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.image.ImageTransform;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * Champ image : l'image est lue dans un fichier (répertoire de l'application, puis ressources du
 * programme), découpée, transformée et dessinée par son panneau ({@link WDImagePanel}).
 */
public class WDImage extends ChampRedimensionnable
{
	private final WDImagePanel composantImage;
	private WDChaine valeur = new WDChaine();
	/**
	 * imageOriginale stays as decoded so effects can be rebuilt from it; imageSource is that image
	 * after transparency and flips; imageAffichee is what the panel shows, reset to imageSource on
	 * every load.
	 */
	private BufferedImage imageOriginale, imageSource, imageAffichee;
	private int xDecoupe, yDecoupe, largeurDecoupe, hauteurDecoupe;
	private int xAffichage, yAffichage, largeurAffichage, hauteurAffichage;
	private int largeurDemandee = -1, hauteurDemandee = -1, largeurLimitee, hauteurLimitee;
	/**
	 * 78 is also the mode setPositionImage falls back to when no tested bit pattern matches, so a
	 * new field and position 0 behave the same.
	 */
	private int modeAffichage = 78, optionsCadrage = 0, transparence = 0, symetrie = 0;

	public WDImage()
	{
		composantImage = new WDImagePanel(this);
		panneau.add(composantImage);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return composantImage;
	}

	/** (001) un clic gauche sur l'image lance son code de clic, la position de la souris relevée dans le champ. */
	@Override
	public void activerEcouteurClic()
	{
		composantImage.addMouseListener(new java.awt.event.MouseAdapter()
		{
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e)
			{
				// Other buttons are ignored; the mouse position is stored before
				// clicSurBoutonGauche runs so the click code can read it.
				if (!javax.swing.SwingUtilities.isLeftMouseButton(e))
					return;
				sourisX = e.getX();
				sourisY = e.getY();
				clicSurBoutonGauche();
			}
		});
	}

	@Override
	public String getNomType()
	{
		return "Image";
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur(v.getString());
	}

	/**
	 * Charge l'image du fichier nommé ; un nom vide ou introuvable efface l'image.
	 */
	@Override
	public void setValeur(String nomFichier)
	{
		valeur.setValeur(nomFichier);
		calqueDessin = null; // une nouvelle image efface le dessin

		BufferedImage image = null;
		try
		{
			File f = new File(nomFichier);
			// (009) une image nommée par son chemin d'origine est un fichier associé du projet
			String nomReel = fenetre != null && fenetre.getProjet() != null ? fenetre.getProjet().getNomReelFichierAssocie(nomFichier) : nomFichier;
			// A real file is read directly; otherwise the name, translated by the project when the
			// field has a window with a project, is looked up from the classpath root with
			// backslashes turned into slashes, so img\logo.png becomes /img/logo.png.
			URL url = f.isFile() ? f.toURI().toURL() : WDImage.class.getResource("/" + nomReel.replace('\\', '/'));
			if (url != null)
			{
				// try-with-resources closes the stream even when decoding fails; ImageIO.read
				// returns null for a format it does not recognise.
				try (InputStream in = url.openStream())
				{
					image = ImageIO.read(in);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, such as a malformed URL or an I/O error, leaves no image, so setImage
			// clears the field and the exception does not propagate.
			image = null;
		}
		setImage(image);
	}

	private void setImage(BufferedImage image)
	{
		imageOriginale = image;
		imageSource = image;
		if (image != null)
		{
			// Effects run in a fixed order: transparency first, then the horizontal flip, then the
			// vertical one; symetrie 3 sets both bits and flips both ways.
			if (transparence == 1)
				imageSource = ImageTransform.makeCornerTransparent(image);
			else if (transparence == 2)
				imageSource = ImageTransform.makeMagentaTransparent(image);
			if ((symetrie & 1) != 0)
				imageSource = ImageTransform.flipHorizontal(imageSource);
			if ((symetrie & 2) != 0)
				imageSource = ImageTransform.flipVertical(imageSource);
			// The crop is reset to the full transformed image only when there is one; with a null
			// image the previous crop values stay.
			xDecoupe = 0;
			yDecoupe = 0;
			largeurDecoupe = imageSource.getWidth();
			hauteurDecoupe = imageSource.getHeight();
		}
		imageAffichee = imageSource;
		composantImage.repaint();
	}

	@Override
	public void setTailleChamp(int largeur, int hauteur)
	{
		super.setTailleChamp(largeur, hauteur);
		// l'image suit la taille du champ (Largeur, Hauteur)
		composantImage.setSize(largeur, hauteur);
		composantImage.repaint();
	}

	/**
	 * Position de l'image dans le champ (mêmes codes que l'image de fond des fenêtres).
	 */
	public void setPositionImage(int position)
	{
		optionsCadrage = position;
		// Only the low 16 bits are tested, widest pattern first, and the first match wins:
		// position 0x10006 gives p = 6, fails the 8 and 7 tests and selects mode 72.
		int p = position & 0xffff;
		if ((p & 0x8) == 0x8) modeAffichage = 8;
		else if ((p & 0x7) == 0x7) modeAffichage = 7;
		else if ((p & 0x6) == 0x6) modeAffichage = 72;
		else if ((p & 0x5) == 0x5) modeAffichage = 5;
		else if ((p & 0x4) == 0x4) modeAffichage = 77;
		else if ((p & 0x3) == 0x3) modeAffichage = 69;
		else if ((p & 0x2) == 0x2) modeAffichage = 67;
		else modeAffichage = 78;
		composantImage.repaint();
	}

	/**
	 * 0 : opaque, 1 : couleur du coin supérieur gauche transparente, 2 : magenta transparent.
	 */
	public void setTransparence(int _transparence)
	{
		transparence = _transparence;
		// Rebuilding from the original keeps a new transparency setting from stacking on an
		// earlier effect.
		setImage(imageOriginale);
	}

	/**
	 * 0 : aucune, 1 : horizontale, 2 : verticale.
	 */
	public void setSymetrie(int _symetrie)
	{
		symetrie = _symetrie;
		setImage(imageOriginale);
	}

	/**
	 * Place l'image découpée dans le panneau selon le mode d'affichage.
	 */
	static void appliquerEffets(WDImage image)
	{
		// Any mode without its own case, including the default 78, falls through to
		// storeNaturalSizeOf.
		WDImagePanel p = image.composantImage;
		switch (image.modeAffichage)
		{
			case 67: WDImagePanel.centerImageOf(p); break;
			case 5: WDImagePanel.fitImageInsideOf(p); break;
			case 7: WDImagePanel.stretchToPanelOf(p); break;
			case 8: WDImagePanel.coverPanelOf(p); break;
			case 72: WDImagePanel.fitImageCenteredOf(p); break;
			case 69: WDImagePanel.coverCenteredOf(p); break;
			case 77: WDImagePanel.placeAtOriginOf(p); break;
			default: WDImagePanel.storeNaturalSizeOf(p); break;
		}
	}

	// accès du panneau de dessin
	static WDImagePanel getComposantImage(WDImage i) { return i.composantImage; }
	static BufferedImage getImageOriginale(WDImage i) { return i.imageOriginale; }
	static BufferedImage getImageSource(WDImage i) { return i.imageSource; }
	/**
	 * These setters let the panel replace the transformed or displayed image and store the crop
	 * and display geometry it computes.
	 */
	static void setImageSource(WDImage i, BufferedImage b) { i.imageSource = b; }
	static BufferedImage getImageAffichee(WDImage i) { return i.imageAffichee; }
	static void setImageAffichee(WDImage i, BufferedImage b) { i.imageAffichee = b; }
	static int getModeAffichage(WDImage i) { return i.modeAffichage; }
	static int getOptionsCadrage(WDImage i) { return i.optionsCadrage; }
	static int getXDecoupe(WDImage i) { return i.xDecoupe; }
	static void setXDecoupe(WDImage i, int v) { i.xDecoupe = v; }
	static int getYDecoupe(WDImage i) { return i.yDecoupe; }
	static void setYDecoupe(WDImage i, int v) { i.yDecoupe = v; }
	static int getLargeurDecoupe(WDImage i) { return i.largeurDecoupe; }
	static void setLargeurDecoupe(WDImage i, int v) { i.largeurDecoupe = v; }
	static int getHauteurDecoupe(WDImage i) { return i.hauteurDecoupe; }
	static void setHauteurDecoupe(WDImage i, int v) { i.hauteurDecoupe = v; }
	static int getXAffichage(WDImage i) { return i.xAffichage; }
	static void setXAffichage(WDImage i, int v) { i.xAffichage = v; }
	static int getYAffichage(WDImage i) { return i.yAffichage; }
	static void setYAffichage(WDImage i, int v) { i.yAffichage = v; }
	static int getLargeurAffichage(WDImage i) { return i.largeurAffichage; }
	static void setLargeurAffichage(WDImage i, int v) { i.largeurAffichage = v; }
	static int getHauteurAffichage(WDImage i) { return i.hauteurAffichage; }
	static void setHauteurAffichage(WDImage i, int v) { i.hauteurAffichage = v; }
	static int getLargeurDemandee(WDImage i) { return i.largeurDemandee; }
	static void setLargeurDemandee(WDImage i, int v) { i.largeurDemandee = v; }
	static int getHauteurDemandee(WDImage i) { return i.hauteurDemandee; }
	static void setHauteurDemandee(WDImage i, int v) { i.hauteurDemandee = v; }
	static void setLargeurLimitee(WDImage i, int v) { i.largeurLimitee = v; }
	static void setHauteurLimitee(WDImage i, int v) { i.hauteurLimitee = v; }

	// 001 : dessin sur le champ (dDébutDessin ... dFinDessin) : un calque à la taille du champ, peint par-dessus l'image
	private BufferedImage calqueDessin;
	/** Calque du dessin : dDébutDessin dessine par-dessus le dessin en cours, dFinDessin l'efface (l'image revient). */
	public java.awt.Graphics2D debutDessin()
	{
		// A second call keeps the existing layer, so new drawing is added on top of the old.
		if (calqueDessin != null)
			return getGraphiqueDessin();
		// The layer covers both the current component and the initial field size, with at least 1
		// pixel each way because BufferedImage rejects zero sizes; ARGB leaves undrawn pixels
		// transparent over the image.
		int l = Math.max(composantImage.getWidth(), largeurInitiale.getInt()), h = Math.max(composantImage.getHeight(), hauteurInitiale.getInt());
		calqueDessin = new BufferedImage(Math.max(l, 1), Math.max(h, 1), BufferedImage.TYPE_INT_ARGB);
		composantImage.repaint();
		return getGraphiqueDessin();
	}
	public java.awt.Graphics2D getGraphiqueDessin()
	{
		// debutDessin creates the layer before it calls back here, which stops the two methods
		// from recursing endlessly. Each call returns a fresh Graphics2D set to the field's font.
		if (calqueDessin == null)
			return debutDessin();
		java.awt.Graphics2D g = calqueDessin.createGraphics();
		g.setFont(getNouvellePolice());
		composantImage.repaint();
		return g;
	}
	public void finDessin()
	{
		calqueDessin = null;
		composantImage.repaint();
	}
	static BufferedImage getCalqueDessin(WDImage i) { return i.calqueDessin; }
	/** Le champ tel qu'il s'affiche (image et dessin). */
	public BufferedImage getImageChamp()
	{
		int l = Math.max(composantImage.getWidth(), 1), h = Math.max(composantImage.getHeight(), 1);
		// RGB has no alpha, so the white fill shows wherever the image and layer leave pixels
		// transparent; sizes are clamped to 1 for a component not yet laid out.
		BufferedImage b = new BufferedImage(l, h, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = b.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, l, h);
		composantImage.paint(g);
		g.dispose();
		return b;
	}
}
