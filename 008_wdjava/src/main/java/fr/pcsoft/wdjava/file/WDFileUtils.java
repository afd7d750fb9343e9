package fr.pcsoft.wdjava.file;

/**
 * Utilitaires de chemins de fichiers.
 */
public class WDFileUtils
{
	/** Chemin avec le séparateur de la plateforme. */
	public static String normalizePath(String chemin)
	{
		return chemin.replace('\\', '/').replace('/', java.io.File.separatorChar);
	}

	/** Chemin d'une ressource de l'archive : séparateurs '/', sans '/' de tête. */
	public static String toResourcePath(String nom)
	{
		String s = nom.replace('\\', '/');
		while (s.startsWith("/"))
			s = s.substring(1);
		return s;
	}
}
