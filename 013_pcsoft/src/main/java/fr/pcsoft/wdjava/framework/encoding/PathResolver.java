package fr.pcsoft.wdjava.framework.encoding;

import java.io.File;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.support.FileUtils;

/**
 * Les chemins de fichiers des fonctions : un chemin relatif part du répertoire des fichiers de l'application ;
 * les répertoires et les URL (URLEncode, URLDecode) sont ceux de FileUtils (014).
 */
public class PathResolver
{
	public static File resolve(String chemin)
	{
		File fichier = new File(chemin);
		// An absolute path is kept as it is. Any other path, e.g. "a/b.txt", is taken under the
		// application's files directory.
		return fichier.isAbsolute() ? fichier : new File(ActiviteContext.getContext().getFilesDir(), chemin);
	}

	public static String toDirectoryPath(String repertoire)
	{
		// This method and the two below only forward to FileUtils.
		return FileUtils.addTrailingSeparator(repertoire);
	}

	public static String encodeUrl(String url)
	{
		return FileUtils.urlEncode(url);
	}

	public static String decodeUrl(String url)
	{
		return FileUtils.urlDecode(url);
	}
}
