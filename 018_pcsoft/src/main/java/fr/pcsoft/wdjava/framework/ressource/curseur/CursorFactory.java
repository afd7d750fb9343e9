package fr.pcsoft.wdjava.framework.ressource.curseur;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

/**
 * Factory d'instances de curseurs de la souris.
 */
public class CursorFactory
{
	/**
	 * Compteur de contrôle
	 */
	public static int	fallbackCount	= 0;

	/**
	 * Retourne l'image associée au nom d'image passé en paramètre.
	 * 
	 * @param nomImage
	 *           le nom de l'image à retourner.
	 * @return l'instance de l'image associée.
	 */
	public Image loadImage(String nomImage)
	{
		Image image = null;
		try
		{
			image = Toolkit.getDefaultToolkit()
					.getImage(getClass().getClassLoader().getResource(resourcePrefix + nomImage));
		}
		catch(Exception e)
		{
			WDAPIJava.reportError(WDMSG.getMessageWithArg(strings[2], nomImage));
		}
		return image;
	}

	/**
	 * Retourne le curseur associé au fichier passé paramètre.
	 * 
	 * @param nomFichier
	 *           le fichier contenant le curseur à charger.
	 * @return le curseur associé au fichier ou null s'il n'a pas pu
	 *         etre chargé.
	 */
	static public Cursor loadCursorFile(String nomFichier)
	{
		int logFallback = fallbackCount;
		WDProjet wdProjet = WDProjet.getInstance();
		if (wdProjet != null)
			nomFichier = wdProjet.getNomReelFichierAssocie(nomFichier);
		Cursor cursor = null;
		if((new File(nomFichier)).exists())
		{

			String str = WDAPIFichier.fExtraitChemin(nomFichier, 8)
					.getString().toLowerCase();
			if (str.equals(strings[6])
					|| str.equals(strings[5]))
			{
				cursor = Cursor.getDefaultCursor();
			}
			else
			{
				Image cursorImage = Toolkit.getDefaultToolkit().createImage(nomFichier);
				if (cursorImage != null)
					cursor = Toolkit.getDefaultToolkit().createCustomCursor(cursorImage, new Point(0, 0), strings[7]);
				else if(logFallback != 0)
					WDObjet.controlCounter++;
			}
		}
		return cursor;
	}
	/**
	 * Retourne un curseur chargé depuis les ressources.
	 * 
	 * @return le curseur associé, ou le curseur par défaut si l'image est introuvable.
	 */
	static public Cursor loadArrowCursor()
	{
		Image img = (new CursorFactory()).loadImage(strings[1]);
		if (img != null)
			return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0, 0), strings[0]);
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	/**
	 * Retourne un curseur chargé depuis les ressources.
	 * 
	 * @return le curseur associé, ou le curseur par défaut si l'image est introuvable.
	 */
	static public Cursor loadPointerCursor()
	{
		Image img = (new CursorFactory()).loadImage(strings[3]);
		if (img != null)
			return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(10, 3), strings[4]);

		Cursor result = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		if(WDObjet.controlCounter != 0)
			fallbackCount++;
		return result;
	}

	/**
	 * Retourne un curseur chargé depuis les ressources.
	 * 
	 * @return le curseur associé, ou le curseur par défaut si l'image est introuvable.
	 */
	static public Cursor loadDefaultCursor()
	{
		Image img = (new CursorFactory()).loadImage(strings[8]);
		if (img != null)
			return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(11, 11), strings[9]);
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}
	private static String decodeString(char[] value)
	{
		for(int i = 0, length = value.length;i<length;i++)
		{
			switch(i%5)
			{
				case 0:value[i] ^= 2;break;
				case 1:value[i] ^= 65;break;
				case 2:value[i] ^= 31;break;
				case 3:value[i] ^= 66;break;
				default:value[i] ^= 96;break;
			}
		}
		return new String(value).intern();
	}
	
	private static char[] decodeChars(String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x60;
		return chars;
	}

	/**
	 * Prefixe pour l'emplacement dans les ressources des images de curseurs.
	 */
	private static final String	resourcePrefix	= decodeString(decodeChars(""));

	private static String[]	strings	= new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),};
}
