package fr.pcsoft.wdjava.file;

/**
 * Utilitaires de chemins de fichiers.
 */
public class WDFileUtils
{
	/** Chemin avec le séparateur de la plateforme. */
	public static String normalizePath(String chemin)
	{
		// Both separators become the platform one, so mixed paths such as "a/b\\c" work on every
		// system.
		return chemin.replace('\\', '/').replace('/', java.io.File.separatorChar);
	}

	/** Le fichier du chemin donné. */
	public static java.io.File toFile(String chemin)
	{
		return new java.io.File(normalizePath(chemin));
	}

	/** Chemin d'une ressource de l'archive : séparateurs '/', sans '/' de tête. */
	public static String toResourcePath(String nom)
	{
		String s = nom.replace('\\', '/');
		// Every leading slash is removed: "\\img\\a.png" gives "img/a.png".
		while (s.startsWith("/"))
			s = s.substring(1);
		return s;
	}

	/** Les parties du chemin (1 disque, 2 répertoire, 4 nom, 8 extension avec son point), bout à bout. */
	public static String extractPart(String chemin, int parties)
	{
		String s = chemin.replace('\\', '/');
		// A drive is only a letter followed by ':' at the start. For "C:\\rep\\nom.txt", the drive
		// ends at 2, the directory at 7 and the name at 10.
		int finDisque = s.length() > 1 && s.charAt(1) == ':' ? 2 : 0;
		int finRep = Math.max(finDisque, s.lastIndexOf('/') + 1);
		// A dot before the last separator does not count. Without a dot the extension is empty,
		// and ".profile" gives an empty name.
		int point = s.lastIndexOf('.') < finRep ? s.length() : s.lastIndexOf('.');
		StringBuilder r = new StringBuilder();
		// The parts are cut from the caller's string, so its own separators are kept.
		if ((parties & 1) != 0)
			r.append(chemin, 0, finDisque);
		if ((parties & 2) != 0)
			r.append(chemin, finDisque, finRep);
		if ((parties & 4) != 0)
			r.append(chemin, finRep, point);
		if ((parties & 8) != 0)
			r.append(chemin, point, s.length());
		return r.toString();
	}
}
