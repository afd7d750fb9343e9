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
		// With a null directory the file name comes back unchanged, even if it is relative.
		return repertoire == null ? fichier : new File(repertoire, fichier).getPath();
	}

	/** Langue du projet de chaque nation (Nation) : les langues du projet (setLangueProjet) ne sont pas
	 *  numérotées comme les nations ; français : nation 5, langue 1 ; allemand : nation 1, langue 3 ;
	 *  anglais : nation 3, langue 4 (Photo Réducteur : langues {1, 4}, textes français puis anglais,
	 *  FEN_langue : Français 5, Anglais 3). */
	private static final int[][] LANGUE_DE_NATION = { { 5, 1 }, { 1, 3 }, { 3, 4 } };

	/** Le rang de la langue (nation, sinon langue du projet) parmi celles du projet (celui de ses textes
	 *  multilingues), -1 hors projet. */
	public static int getLanguageIndex(int langue)
	{
		// The nation pairs are tried first. Only when none matches is the value taken as a
		// language number itself. For example, nation 3 with project languages {1, 4} gives index
		// 1.
		int[] langues = fr.pcsoft.wdjava.core.application.WDProjet.getInstance() != null ? fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getLangues() : new int[0];
		for (int[] nl : LANGUE_DE_NATION)
			for (int i = 0; nl[0] == langue && i < langues.length; i++)
				if (langues[i] == nl[1])
					return i;
		for (int i = 0; i < langues.length; i++)
			if (langues[i] == langue)
				return i;
		return -1;
	}

	/** Les octets décodés dans l'encodage (vide ou inconnu : celui de la plateforme). */
	public static String bytesToString(byte[] octets, String encodage)
	{
		// A null, empty or unsupported name falls back to the platform charset instead of failing.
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
		// Numeric values count seconds, so 2.5 gives 2500 ms. Anything else is read as a duration
		// already in milliseconds.
		return duree.isNumerique() ? (long) (duree.getDouble() * 1000) : duree.getDuree();
	}
}
