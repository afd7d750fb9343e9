package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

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

	/** Les éléments d'une liste, un par ligne (011 : ZipArchive). */
	public static String[] split(String liste)
	{
		return liste.split("\r\n|\r|\n");
	}

	// 011
	public static WDChaine sansAccent(WDChaine s)
	{
		return new WDChaine(supprimerAccent(s.getString()));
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

	// 011
	public static WDEntier chaineCompare(WDObjet s1, WDObjet s2, int options)
	{
		return chaineCompare(s1.getString(), s2.getString(), options);
	}

	public static String supprimerAccent_fast(String s)
	{
		return supprimerAccent(s);
	}

	/** Remplace %1, %2... du modèle par les paramètres. */
	public static WDChaine chaineConstruit(WDChaine modele, String[] parametres)
	{
		String s = modele.getString();
		for (int i = parametres.length; i > 0; i--)
			s = s.replace("%" + i, parametres[i - 1]);
		return new WDChaine(s);
	}

	public static WDEntier asc(String s)
	{
		return new WDEntier(s.length() == 0 ? 0 : s.charAt(0));
	}

	public static WDChaine minuscule(WDObjet s)
	{
		return new WDChaine(s.getString().toLowerCase());
	}

	public static WDChaine gauche(WDObjet s, int longueur)
	{
		return gauche(s.getString(), longueur);
	}

	public static WDChaine droite(WDObjet s, int longueur)
	{
		String t = s.getString();
		return new WDChaine(t.substring(Math.max(0, t.length() - Math.max(0, longueur))));
	}
}
