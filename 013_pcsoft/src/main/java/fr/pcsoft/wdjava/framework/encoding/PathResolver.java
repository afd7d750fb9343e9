package fr.pcsoft.wdjava.framework.encoding;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * Les chemins de fichiers des fonctions : un chemin relatif part du répertoire des fichiers de l'application ;
 * et les URL (URLEncode, URLDecode : UTF-8).
 */
public class PathResolver
{
	public static File resolve(String chemin)
	{
		File fichier = new File(chemin);
		return fichier.isAbsolute() ? fichier : new File(ActiviteContext.getContext().getFilesDir(), chemin);
	}

	/** Le chemin du répertoire, terminé par le séparateur. */
	public static String toDirectoryPath(String repertoire)
	{
		return repertoire.endsWith(File.separator) ? repertoire : repertoire + File.separator;
	}

	public static String encodeUrl(String url)
	{
		try
		{
			return URLEncoder.encode(url, "UTF-8");
		}
		catch (UnsupportedEncodingException _e)
		{
			return url;
		}
	}

	public static String decodeUrl(String url)
	{
		try
		{
			return URLDecoder.decode(url, "UTF-8");
		}
		catch (UnsupportedEncodingException _e)
		{
			return url;
		}
	}
}
