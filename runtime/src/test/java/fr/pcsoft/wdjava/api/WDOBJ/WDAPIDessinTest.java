package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.ihm.WDForme;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The drawing functions 017's and 018's WDAPIDessin hold beyond the built one (003's): pen, line, point, pixel colour, fill, PNG; background, pie, polygon, copy, arrows; hue, saturation and brightness; symmetries, rotation, inversion, size; a pixel's opacity. */
class WDAPIDessinTest
{
	@TempDir
	Path dossier;

	@Test
	void dessinRemplissageEtImagePNG() throws Exception
	{
		WDImage image = new WDImage();
		image.getCompPrincipal().setSize(30, 30);
		WDAPIDessin.dDebutDessin(image);
		WDAPIDessin.dRectangle(5, 5, 25, 25, -1, 0x0000FF);
		WDAPIDessin.dRemplissage(15, 15, 0x00FF00);
		assertEquals(0x00FF00, WDAPIDessin.dPixelCouleur(15, 15).getInt());
		assertEquals(0xFFFFFF, WDAPIDessin.dPixelCouleur(2, 2).getInt());

		WDAPIDessin.dStylo(0xFF0000);
		WDAPIDessin.dLigne(0, 28, 29, 28);
		WDAPIDessin.dPoint(1, 1);
		assertEquals(0xFF0000, WDAPIDessin.dPixelCouleur(image, 1, 1).getInt());

		File png = dossier.resolve("dessin.png").toFile();
		assertTrue(WDAPIDessin.dSauveImagePNG(image, png.getPath()).getBoolean());
		assertEquals(0x0000FF, ImageIO.read(png).getRGB(15, 28) & 0xFFFFFF);
		WDAPIDessin.dFinDessin(image);
	}

	@Test
	void portionEtPolygoneSurLeFond()
	{
		WDImage image = new WDImage();
		image.getCompPrincipal().setSize(40, 40);
		WDAPIDessin.dDebutDessin(image);
		WDAPIDessin.dFond(0x00FF00);
		WDAPIDessin.dPortion(0, 0, 40, 40, 40, 20, 20, 0);
		assertEquals(0x00FF00, WDAPIDessin.dPixelCouleur(28, 12).getInt());
		assertEquals(0xFFFFFF, WDAPIDessin.dPixelCouleur(12, 28).getInt());
		WDAPIDessin.dPolygone(3, 0, 39, 15, 39, 0, 24, -1, 0xFF0000);
		assertEquals(0xFF0000, WDAPIDessin.dPixelCouleur(3, 36).getInt());

		WDImage copie = new WDImage();
		copie.getCompPrincipal().setSize(40, 40);
		assertTrue(WDAPIDessin.dCopieImage(image, copie).getBoolean());
		assertEquals(0x00FF00, WDAPIDessin.dPixelCouleur(copie, 28, 12).getInt());
		WDAPIDessin.dFinDessin(image);
	}

	@Test
	void teinteLuminositeEtSaturationModifiees()
	{
		WDImage image = new WDImage(), calcul = new WDImage();
		image.getCompPrincipal().setSize(20, 20);
		calcul.getCompPrincipal().setSize(20, 20);
		WDAPIDessin.dDebutDessin(image);
		WDAPIDessin.dRectangle(0, 0, 20, 20, 0x0000FF, -1);
		// red turned half the colour wheel, into the image of calculation: cyan there, the image stays red
		assertTrue(WDAPIDessin.dModifieTeinte(image, 50, calcul).getBoolean());
		assertEquals(0xFFFF00, WDAPIDessin.dPixelCouleur(calcul, 5, 5).getInt());
		assertEquals(0x0000FF, WDAPIDessin.dPixelCouleur(image, 5, 5).getInt());
		WDAPIDessin.dModifieLuminosite(image, 50);
		assertEquals(0x8080FF, WDAPIDessin.dPixelCouleur(image, 5, 5).getInt());
		WDAPIDessin.dModifieSaturation(image, -100);
		assertEquals(0xFFFFFF, WDAPIDessin.dPixelCouleur(image, 5, 5).getInt());
		WDAPIDessin.dFinDessin(image);
	}

	@Test
	void symetrieRotationInversionEtTaille()
	{
		WDImage image = new WDImage();
		image.getCompPrincipal().setSize(20, 10);
		WDAPIDessin.dDebutDessin(image);
		WDAPIDessin.dRectangle(0, 0, 10, 10, 0x0000FF, -1); // red on the left half, white on the right
		assertEquals(255, WDAPIDessin.dPixelOpacite(2, 5).getInt()); // drawn, opaque; the right half shows nothing
		assertEquals(0, WDAPIDessin.dPixelOpacite(image, 17, 5).getInt());
		assertTrue(WDAPIDessin.dSymetrieHorizontale(image).getBoolean());
		assertEquals(0xFFFFFF, WDAPIDessin.dPixelCouleur(2, 5).getInt());
		assertEquals(0x0000FF, WDAPIDessin.dPixelCouleur(17, 5).getInt());
		WDAPIDessin.dRotation(image, 180); // back on the left
		assertEquals(0x0000FF, WDAPIDessin.dPixelCouleur(2, 5).getInt());
		WDAPIDessin.dInverseCouleur(image); // red becomes cyan, white black
		assertEquals(0xFFFF00, WDAPIDessin.dPixelCouleur(2, 5).getInt());
		assertEquals(0x000000, WDAPIDessin.dPixelCouleur(17, 5).getInt());
		WDAPIDessin.dRedimensionne(image, 10, 10); // the cyan half spans 5 pixels, the rest is white
		assertEquals(0xFFFF00, WDAPIDessin.dPixelCouleur(2, 5).getInt());
		assertEquals(0xFFFFFF, WDAPIDessin.dPixelCouleur(15, 5).getInt());
		WDAPIDessin.dFinDessin(image);
	}

	@Test
	void rougeComposeParRvbDessineRouge()
	{
		WDImage image = new WDImage();
		image.getCompPrincipal().setSize(10, 10);
		WDAPIDessin.dDebutDessin(image);
		WDAPIDessin.dRectangle(0, 0, 10, 10, WDAPIDessin.rvb(255, 0, 0).getInt(), -1);
		assertEquals(0xFF0000, image.getImageChamp().getRGB(5, 5) & 0xFFFFFF);
		WDAPIDessin.dFinDessin(image);
	}

	@Test
	void flecheDebutEtFin()
	{
		WDForme fleche = new WDForme()
		{
			{
				setTypeForme(TYPE_FORME_FLECHE);
				setStyleFleche(0, 10, 10, 50, 50);
				setStyleLibelle(0, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			}
		};
		WDAPIDessin.flecheDebut(fleche, 20, 30);
		WDAPIDessin.flecheFin(fleche, 80, 40);
		// the control spans the arrow, with a margin of a line's height around it
		int marge = fleche.getCompPrincipal().getFontMetrics(fleche.getCompPrincipal().getFont()).getHeight();
		assertEquals(new java.awt.Rectangle(20 - marge, 30 - marge, 60 + 2 * marge, 10 + 2 * marge),
				new java.awt.Rectangle(fleche.getX().getInt(), fleche.getY().getInt(), fleche.getLargeur().getInt(), fleche.getHauteur().getInt()));
	}
}
