package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import java.io.File;
import java.text.Normalizer;

/**
 * Fonctions W-Langage sur les chaînes.
 */
public class WDAPIChaine
{
	public static int flowFlag;

	// options de comparaison
	private static final int SANS_CASSE = 1, SANS_PONCTUATION = 2, SANS_ACCENT = 4, SANS_ESPACE = 16;

	/**
	 * Compare deux chaînes selon les options ; renvoie -1, 0 ou 1.
	 */
	public static WDEntier chaineCompare(String s1, String s2, int options)
	{
		return new WDEntier(Integer.signum(normaliser(s1, options).compareTo(normaliser(s2, options))));
	}

	private static String normaliser(String s, int options)
	{
		if ((options & SANS_ACCENT) != 0)
			s = supprimerAccent(s);
		if ((options & SANS_CASSE) != 0)
			s = s.toLowerCase();
		if ((options & SANS_ESPACE) != 0)
			s = s.replaceAll("\\s+", "");
		if ((options & SANS_PONCTUATION) != 0)
			s = s.replaceAll("\\p{Punct}", "");
		return s;
	}

	public static String supprimerAccent(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/**
	 * Complète la chaîne à la longueur donnée avec le caractère donné (espace par défaut), ou la tronque.
	 */
	public static WDChaine complete(String s, int longueur, String caractere)
	{
		if (s.length() >= longueur)
			return new WDChaine(s.substring(0, longueur));
		StringBuilder sb = new StringBuilder(s);
		char c = caractere == null || caractere.length() == 0 ? ' ' : caractere.charAt(0);
		while (sb.length() < longueur)
			sb.append(c);
		return new WDChaine(sb.toString());
	}

	public static WDChaine complete(String s, int longueur)
	{
		return complete(s, longueur, "");
	}

	/**
	 * Ajoute le séparateur de répertoire en fin de chemin s'il n'y est pas.
	 */
	public static WDChaine completeRep(String chemin)
	{
		return new WDChaine(chemin.endsWith(File.separator) || chemin.length() == 0 ? chemin : chemin + File.separator);
	}

	public static WDChaine gauche(String s, int longueur)
	{
		return new WDChaine(s.substring(0, Math.max(0, Math.min(longueur, s.length()))));
	}
}
