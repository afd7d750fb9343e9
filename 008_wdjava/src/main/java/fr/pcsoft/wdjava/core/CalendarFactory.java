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

	/** Le rang de la langue parmi celles du projet (celui de ses textes multilingues), -1 hors projet. */
	public static int getLanguageIndex(int langue)
	{
		int[] langues = fr.pcsoft.wdjava.core.application.WDProjet.getInstance() != null ? fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getLangues() : new int[0];
		for (int i = 0; i < langues.length; i++)
			if (langues[i] == langue)
				return i;
		return -1;
	}

	/** Les octets décodés dans l'encodage (vide ou inconnu : celui de la plateforme). */
	public static String bytesToString(byte[] octets, String encodage)
	{
		Charset cs = encodage != null && encodage.length() > 0 && Charset.isSupported(encodage) ? Charset.forName(encodage) : Charset.defaultCharset();
		return new String(octets, cs);
	}

	/** Un calendrier grégorien à la date et à l'heure courantes. */
	public static java.util.GregorianCalendar getCalendar()
	{
		return new java.util.GregorianCalendar();
	}

	/** Durée donnée en nombre d'unités (ou en durée), en millisecondes. */
	public static long convertirDuree(fr.pcsoft.wdjava.core.WDObjet duree, Object unite)
	{
		return duree.isNumerique() ? (long) (duree.getDouble() * 1000) : duree.getDuree();
	}
}
