package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Fonctions de dessin et de couleur (RVB, gLien).
 */
public class WDAPIDessin
{
	/** Le séparateur qui précède la valeur liée à un élément de liste (gLien). */
	public static final char SEPARATEUR_LIEN = '\u001f';

	/** La couleur des composantes rouge, vert et bleu (rouge + vert*256 + bleu*65536). */
	/** dChargeImage : l'image du fichier donné (par son chemin, que le champ image affiche) ; vide si le fichier n'est pas une image. */
	public static fr.pcsoft.wdjava.core.types.WDChaineU dChargeImage(fr.pcsoft.wdjava.core.WDObjet chemin, int options)
	{
		try
		{
			// ImageIO.read gives null when no reader knows the format, and throws on an unreadable
			// file; both yield the empty string. On success the path itself is returned, not the
			// image data.
			if (javax.imageio.ImageIO.read(new java.io.File(chemin.getString())) != null)
				return new fr.pcsoft.wdjava.core.types.WDChaineU(chemin.getString());
		}
		catch (java.io.IOException e)
		{
		}
		return new fr.pcsoft.wdjava.core.types.WDChaineU("");
	}

	public static WDEntier4 rvb(int rouge, int vert, int bleu)
	{
		// Each component is masked to 0..255, so 256 becomes 0. Example: rvb(255, 128, 0) = 255 +
		// 128*256 = 33023.
		return new WDEntier4((rouge & 0xFF) | (vert & 0xFF) << 8 | (bleu & 0xFF) << 16);
	}

	/**
	 * dSauveImageJPEG : l'image du champ, à la taille du champ, en JPEG de la qualité donnée (0 à
	 * 100) ; "*EN MEMOIRE*" rend les octets (un buffer), un nom de fichier l'écrit (Vrai si écrit).
	 */
	public static WDObjet dSauveImageJPEG(WDChampImage champ, String destination, int qualite)
	{
		boolean enMemoire = destination.equalsIgnoreCase("*EN MEMOIRE*");
		java.awt.Image source = champ.getImage();
		if (source == null)
			return enMemoire ? new WDBuffer() : new WDBooleen(false);
		// A field size of 0 or less falls back to the source image's own size.
		int l = champ._getLargeur() > 0 ? champ._getLargeur() : source.getWidth(null);
		int h = champ._getHauteur() > 0 ? champ._getHauteur() : source.getHeight(null);
		// JPEG has no alpha: the RGB canvas starts black, so transparent areas of the source come
		// out black.
		BufferedImage image = new BufferedImage(l, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(source, 0, 0, l, h, null);
		g.dispose();
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		try
		{
			ImageWriter jpeg = ImageIO.getImageWritersByFormatName("jpeg").next();
			ImageWriteParam param = jpeg.getDefaultWriteParam();
			// setCompressionQuality is only allowed once the mode is MODE_EXPLICIT.
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			// Clamped then scaled: 75 gives 0.75, 150 gives 1.0, -5 gives 0.
			param.setCompressionQuality(Math.max(0, Math.min(100, qualite)) / 100f);
			try (ImageOutputStream sortie = ImageIO.createImageOutputStream(octets))
			{
				jpeg.setOutput(sortie);
				jpeg.write(null, new IIOImage(image, null, null), param);
			}
			jpeg.dispose();
			// Encoding finishes in memory before any file is opened, so a failed encode never
			// creates the file.
			if (enMemoire)
				return new WDBuffer(octets.toByteArray());
			try (OutputStream fichier = new FileOutputStream(destination))
			{
				octets.writeTo(fichier);
			}
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			// Any I/O failure, while encoding or while writing the file, gives an empty buffer or
			// false.
			return enMemoire ? new WDBuffer() : new WDBooleen(false);
		}
	}

	/** La valeur liée à un élément de liste : ajoutée à son libellé, elle est sa valeur, pas son texte. */
	public static WDChaineU gLien(String valeur)
	{
		return new WDChaineU(SEPARATEUR_LIEN + valeur);
	}
}
