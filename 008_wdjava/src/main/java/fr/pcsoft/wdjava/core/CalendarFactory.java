package fr.pcsoft.wdjava.core;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Utilitaires de conversion (chemins, octets).
 */
public class CalendarFactory
{
	/** Le chemin du fichier dans le répertoire (null : le fichier seul). */
	public static String buildPath(String fichier, String repertoire)
	{
		return repertoire == null ? fichier : new File(repertoire, fichier).getPath();
	}

	/** Les octets décodés dans l'encodage (vide ou inconnu : celui de la plateforme). */
	public static String bytesToString(byte[] octets, String encodage)
	{
		Charset cs = encodage != null && encodage.length() > 0 && Charset.isSupported(encodage) ? Charset.forName(encodage) : Charset.defaultCharset();
		return new String(octets, cs);
	}
}
