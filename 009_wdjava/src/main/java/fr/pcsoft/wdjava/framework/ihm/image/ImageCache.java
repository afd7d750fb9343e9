package fr.pcsoft.wdjava.framework.ihm.image;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Cache d'images.<br>
 */
public class ImageCache implements IWDConstante
{
	/**
	 * Table de hashage des images mises en cache.
	 */
	private static HashMap cache;

	/**
	 * Classe dont le chargeur sert à localiser les ressources.
	 */
	static Class loaderClass;

	/**
	 * Procédure qui retourne la valeur en cache correspondante au nom du fichier et à sa taille passés en paramètre. La valeur n'est pas créée si elle n'existe
	 * pas.
	 * 
	 * @param fileName
	 *            le nom du fichier image.
	 * @param w
	 *            la largeur de l'image en cache à charger.
	 * @param h
	 *            la hauteur de l'image en cache à charger.
	 * @return un objet de type {@link Image}.
	 */
	public static Image getCached(String fileName, int w, int h)
	{
		fileName = fileName.toLowerCase();
		if (cache == null)
		{
			cache = new HashMap();
		}
		else
		{
			String strKey = fileName.toLowerCase() + "" + String.valueOf(w) + "" + String.valueOf(h);
			if (cache.containsKey(strKey))
			{
				return (Image) ((WeakReference) cache.get(strKey)).get();
			}
		}
		return null;
	}

	/**
	 * Procédure qui cree un objet de type {@link File} à partir du nom de ficheir passé en paramètre.
	 * 
	 * @param fileName
	 *            le nom du fichier image.
	 * @return un objet de type {@link File}.
	 */
	private static File resolveFile(String fileName)
	{
		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet != null)
		{
			fileName = projet.getNomReelFichierAssocie(fileName);
		}
		return new File(WDAPIFichier.formaterChemin(fileName));
	}

	/**
	 * Procédure qui met dans le cache a valeur passée en paramètre.
	 * 
	 * @param fileName
	 *            le nom du fichier à charger.
	 * @param img
	 *            l'image à cacher.
	 * @param w
	 *            la largeur de l'image en cache à charger.
	 * @param h
	 *            la hauteur de l'image en cache à charger.
	 */
	public static void putCached(String fileName, Image img, int w, int h)
	{
		if (img == null)
		{
			return;
		}
		String strKey = fileName.toLowerCase() + "" + String.valueOf(w) + "" + String.valueOf(h);
		if (cache == null)
		{
			cache = new HashMap();
		}
		else if (cache.containsKey(strKey))
		{
			return;
		}
		cache.put(strKey, new WeakReference(img));
	}

	/**
	 * Procédure qui charge une image non redimensionnée.
	 * 
	 * @param fileName
	 *            le nom du fichier image à charger.
	 * @return un objet de type {@link Image}.
	 */
	public static Image loadImage(String fileName)
	{
		Image img = getCached(fileName, 1, 0);
		if (img == null)
		{
			img = readImage(fileName);
			if (img != null)
			{
				putCached(fileName, img, 1, 0);
			}
		}
		return img;
	}

	/**
	 * Procédure qui charge une image redimensionnée.<br>
	 * Si l'image est chargée, elle est automatiquement mise en cache.<br>
	 * 
	 * @param fileName
	 *            le nom du fichier image à charger.
	 * @param w
	 *            la largeur de l'image à charger.
	 * @param h
	 *            la hauteur de l'image à charger.
	 * @return un objet de type {@link BufferedImage}.
	 */
	public static BufferedImage getScaledImage(String fileName, int w, int h)
	{
		BufferedImage img = null;
		// Vérifier si déjà en cache
		Image img2 = getCached(fileName, w, h);
		if (img2 == null || (img2 instanceof BufferedImage == false))
		{
			// Charger l'image si elle n'est pas en cache
			img = readImage(fileName);
			if (img != null)
			{
				// Appliquer les traitements neccessaires
				img = ImageTools.applyFlipMode(ImageTools.applyCornerMode(img, w), h);
				// Mettre l'image créée en cache
				putCached(fileName, img, w, h);
			}
		}
		else
		{
			// L'image était en cache
			img = (BufferedImage) img2;
		}
		return img;
	}

	/**
	 * Procédure qui charge une image.
	 * 
	 * @param fileName
	 *            le nom de fichier de l'image à charger.
	 * @return un objet de type {@link BufferedImage}.
	 */
	public static BufferedImage readImage(String fileName)
	{
		Image img = null;
		try
		{
			File f = resolveFile(fileName);
			if (loaderClass == null)
			{
				loaderClass = loadClass(loaderClassName);
			}
			// Essayer de récupérer une copie de l'image dans la ressource
			URL url = loaderClass.getClassLoader().getResource(WDAPIFichier.toUrl(f));
			if (url != null)
			{
				img = ImageIO.read(url);
			}
			else if (WDProjet.isVersionJVMCompatible(160) == false)
			{
				FileInputStream in = null;
				try
				{
					in = new FileInputStream(f);
					img = ImageIO.read(in);
				}
				finally
				{
					if (in != null)
					{
						in.close();
					}
				}
			}
			else
			{
				img = ImageIO.read(f);
			}
			if (img.getWidth(null) <= 100 && img.getHeight(null) <= 100)
			{
				img = ImageTools.toBufferedImage(img);
			}
		}
		catch (IllegalArgumentException e)
		{
			img = null;
		}
		catch (Exception e)
		{
			img = null;
		}
		return (BufferedImage) img;
	}

	/**
	 * Procédure qui retourne l'image contenue dans un tableau d'octets.
	 * 
	 * @param b
	 *            un tableau d'octets contenant l'image.
	 * @return un objet de type {@link BufferedImage}.
	 */
	public static BufferedImage decodeImageBytes(byte[] b)
	{
		BufferedImage img = null;
		ByteArrayInputStream in = null;
		try
		{
			if (b != null)
			{
				in = new ByteArrayInputStream(b);
				img = ImageIO.read(in);
			}
		}
		catch (Exception e)
		{
			// Données illisibles : l'image reste null
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					// Erreur de fermeture ignorée
				}
			}
		}
		return img;
	}

	/**
	 * Procédure qui retourne la classe dont le nom passé en paramètre.
	 * 
	 * @param className
	 *            nom de la classe.
	 * @return la classe trouvée.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Nom de la classe de contexte, i.e la classe dont le chargeur (<code>getClassLoader().getResource</code>) est utilisé pour localiser les ressources
	 * du projet.
	 */
	private static String loaderClassName = decodeString(toXorChars(""));

	/**
	 * Procédure qui crypte/décrypte une chaine
	 * 
	 * @param str
	 *            chaine à traiter
	 * @return tableau de caractères contenant le résultat.
	 */
	private static char[] toXorChars(String str)
	{
		char[] result = str.toCharArray();
		if (result.length < 2)
		{
			result[0] ^= 0x42;
		}
		return result;
	}

	/**
	 * Procédure qui décrypte un tableau de caractères.
	 * 
	 * @param str
	 *            tableau de caractères à décrypter.
	 * @return chaîne décryptée.
	 */
	private static String decodeString(char[] str)
	{
		int xorvalue = 1;
		int index = 0;
		for (int len = str.length; index < len; index++)
		{
			switch (index % 5)
			{
				case 1:
					xorvalue = 0x7d;// 125
					break;
				case 3:
					xorvalue = 0x4c;// 76
					break;
				case 0:
					xorvalue = 0x01;// 1
					break;
				case 2:
					xorvalue = 0x70;// 112
					break;
				default:
					xorvalue = 0x42;// 66
					break;
			}
			str[index] = (char) (str[index] ^ xorvalue);
		}
		return new String(str).intern();
	}
}
