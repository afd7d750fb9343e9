package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import fr.pcsoft.wdjava.framework.exception.MessageException;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;

/**
 * Contenu d'une image (buffered image).
 * 
 */
public class ImageData implements ImageSurface
{
	private BufferedImage				image				= null;

	private final static String[] encodedStrings = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

	/**
	 * @param pImage l'image cible du dessin.
	 */
	public ImageData(BufferedImage pImage)
	{
		image = pImage;
	}


	/**
	 * Supprime les resources utilisées par la cible (mémoire, cache, map de bits...)
	 */
	public void release()
	{
		if (image != null)
			image.flush();

		image = null;
	}


	/**
	 * Renvoie la référence vers l'objet image sous-jacent (image bitmap, image svg...)
	 * Ou null si ce n'a pas été créé.
	 */
	public final Object getImage()
	{
		return image;
	}


	/**
	 * Renvoie la dimension de l'objet.
	 */
	public int getHeight()
	{
		return image != null ? image.getHeight() : 0;
	}


	/**
	 * Renvoie la dimension de l'objet.
	 */
	public int getWidth()
	{
		return image != null ? image.getWidth() : 0;
	}
	
	/**
	 * Enregistre l'image dans un fichier.
	 * 
	 * @param pFile
	 *            chemin du fichier où enregistrer l'image.
	 * @param pQuality
	 *            qualité de l'image (seulement pour le format JPEG!)
	 * @param pColor
	 *            couleur de remplissage même si le format n'est pas supporté par le format de fichier (JPG).
	 * @param pFormat format à créer.
	 * @return vrai si l'enregistrement a réussi
	 */
	public boolean saveToFile(String pFile, int pQuality, int pColor, String pFormat) throws MessageException
	{
		if (image == null)
			throw new MessageException(WDMSG.getMessage(encodedStrings[0], pFile));

		boolean vResult = false;
		OutputStream vOutput = null;

		try
		{
			if (pFile == null)
				pFile = "";
			if (pFile.indexOf('.') == -1)
				pFile += "" + pFormat;

			vOutput = new FileOutputStream(pFile);

			if (pFormat.equals(encodedStrings[1]))
				vResult = writeJpeg(vOutput, pQuality, pColor);
			else
				vResult = writePng(vOutput, pColor);
		}
		catch (FileNotFoundException f)
		{
			throw new MessageException(WDMSG.getMessage(encodedStrings[3], pFile), f.getMessage());
		}
		catch (IOException e)
		{
			throw new MessageException(WDMSG.getMessage(encodedStrings[0], pFile), e.getMessage());
		}
		finally
		{
			// Fermeture du flux
			if (vOutput != null)
			{
				try
				{
					vOutput.close();
				}
				catch (IOException i)
				{
				}
			}

			if (!vResult)
			{
				try
				{
					new File(pFile).delete();
				}
				catch (Exception e)
				{
					// Rien à faire
				}
			}
		}

		return vResult;
	}
	
	/**
	 * Renvoie le contenu de l'image dans un tableau de byte.
	 * 
	 * @param pQuality
	 *            qualité de l'image (seulement pour le format JPEG!)
	 * @param pColor
	 *            couleur de remplissage même si le format n'est pas supporté par le format de fichier (JPG).
	 * @param pFormat format à créer.
	 * @return le contenu de l'image, ou null si l'enregistrement a échoué
	 */
	public byte[] toBytes(int pQuality, int pColor, String pFormat) throws MessageException
	{
		byte[] vResult = null;

		if (image == null)
			throw new MessageException(WDMSG.getMessage(encodedStrings[0], ""));

		boolean vSuccess = false;
		OutputStream vOutput = null;

		try
		{
			vOutput = new ByteArrayOutputStream();
			if (pFormat.equals(encodedStrings[1]))
				vSuccess = writeJpeg(vOutput, pQuality, pColor);
			else
				vSuccess = writePng(vOutput, pColor);
			
			// On renvoie le tableau que si l'enregistrement a réussi
			if (vSuccess)
				vResult = ((ByteArrayOutputStream) vOutput).toByteArray();
		}
		catch (IOException e)
		{
			throw new MessageException(WDMSG.getMessage(encodedStrings[0], ""), e.getMessage());
		}
		finally
		{
			// Fermeture du flux
			if (vOutput != null)
			{
				try
				{
					vOutput.close();
				}
				catch (IOException i)
				{
				}
			}
		}

		return vResult;
	}

	@SuppressWarnings("null")
	private boolean writeJpeg(OutputStream pOutput, int pQuality, int pColor) throws IOException
	{
		boolean vResult = false;
		BufferedImage vImage = image;
		// Option 8 : enregistrement entrelacé (progressif).
		boolean vProgressive = (pColor & 8) == 8;

		// Option 16 : enregistrement avec fond transparent.
		if ((pColor & 0x10) == 16)
			vImage = ImageScaler.convertTransparentBackground(vImage);

		ImageWriter vAnywriter = null;
		ImageOutputStream vOutImage = null;
		try
		{
			Iterator<ImageWriter> vListWriters = ImageIO.getImageWritersByFormatName(encodedStrings[1]);
			if (vListWriters.hasNext())
				vAnywriter = vListWriters.next();

			if (vAnywriter == null)
				return false;

			vOutImage = ImageIO.createImageOutputStream(pOutput); // On convertie l'outputstream en wrapper imageoutputstream pour l'image
			vAnywriter.setOutput(vOutImage);

			// On spécifie la qualité de la compression (mode non interprétré --> utilisation de la valeur)
			JPEGImageWriteParam vIIOparam = new JPEGImageWriteParam(Locale.getDefault());
			vIIOparam.setCompressionMode(JPEGImageWriteParam.MODE_EXPLICIT);
			vIIOparam.setCompressionQuality(Math.min(100, Math.max(1, pQuality)) / 100f);
			
			vIIOparam.setProgressiveMode(vProgressive ? JPEGImageWriteParam.MODE_DEFAULT : JPEGImageWriteParam.MODE_DISABLED);

			// On enregistre sur le flux la demande d'enregistrement d'une image paramétrée
			vAnywriter.write(null, new IIOImage(vImage, null, null), vIIOparam);
			vOutImage.flush();
			vResult = true;
		}
		finally
		{
			if (vAnywriter != null)
				vAnywriter.dispose();
			if (vOutImage != null)
				vOutImage.close();
		}
		return vResult;
	}


	private boolean writePng(OutputStream pOutput, int pColor) throws IOException
	{
		BufferedImage vImage = image;
		// -9999 : pas de couleur de fond.
		if (pColor != -9999)
		{
			vImage = ImageScaler.fillBackground((Image) vImage, ColorConverter.toFillColor(pColor));
		}
		ImageIO.write(vImage, encodedStrings[2], pOutput);
		return true;
	}
	
	
	/**
	 * Découpe une portion de l'image et la renvoie dans un nouvel objet.
	 * 
	 * @return la nouvelle image.
	 */
	public ImageSurface crop(int pX, int pY, int pWidth, int pHeight)
	{
		BufferedImage vCroppedImage = ImageScaler.cropImage(image, pX, pY, pWidth, pHeight);
		return new ImageData(vCroppedImage);
	}

	// Décodage des chaînes obfusquées
	private static char[] decodeChars(String s) {

		char[] chars = s.toCharArray();

		if (chars.length < 2) {
			chars[0] ^= 105;
		}

		return chars;
	}

	private static String decodeString(char[] chars) {

		for (int i = 0, len = chars.length; i < len; i++) {
			char xorkey;
			switch (i % 5) {
			case 0:
				xorkey = 71;
				break;
			case 1:
				xorkey = 56;
				break;
			case 2:
				xorkey = 64;
				break;
			case 3:
				xorkey = 44;
				break;
			default:
				xorkey = 105;
				break;
			}
			chars[i] ^= xorkey;
		}
		return new String(chars).intern();
	}
}
