package fr.pcsoft.wdjava.core.charset;

import java.text.Normalizer;
import java.util.Base64;

/**
 * Traitements de texte du runtime.
 */
public class TextFormat
{
	/** Copie le texte en remplaçant les séquences \n, \t, \r et \\ par leur caractère. */
	public static void decodeEscapes(String texte, StringBuffer sortie)
	{
		for (int i = 0; i < texte.length(); i++)
		{
			char c = texte.charAt(i);
			// A trailing backslash, or a backslash before any other character, is copied as is:
			// "a\q" stays "a\q".
			if (c == '\\' && i + 1 < texte.length())
			{
				char d = texte.charAt(i + 1);
				if (d == 'n' || d == 't' || d == 'r' || d == '\\')
				{
					sortie.append(d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : '\\');
					// Skips the escaped letter, so "\\n" gives a backslash followed by "n", not a
					// line break.
					i++;
					continue;
				}
			}
			sortie.append(c);
		}
	}

	/** Texte à afficher avec ellipse : sur une ligne (retours à la ligne remplacés par des espaces). */
	public static String prepareEllipsis(String texte)
	{
		// "\r\n" is replaced first, so a Windows line break becomes one space, not two.
		return texte.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
	}

	public static String join(String[] elements, String separateur)
	{
		return String.join(separateur, elements);
	}

	/** Clé de contrôle (modulo 97) du nombre écrit dans le texte. */
	public static int computeControlKey(String texte)
	{
		// Non-digits are dropped: "12 3a4" is read as 1234.
		String chiffres = texte.replaceAll("\\D", "");
		int reste = 0;
		for (int i = 0; i < chiffres.length(); i++)
			reste = (reste * 10 + (chiffres.charAt(i) - '0')) % 97;
		return 97 - reste;
	}

	/** Remplace chaque caractère de avant par le caractère de même rang de apres. */
	public static String replaceChars(String texte, String avant, String apres)
	{
		if (texte == null || avant == null || apres == null)
			return texte;
		StringBuilder sb = new StringBuilder(texte.length());
		for (char c : texte.toCharArray())
		{
			int i = avant.indexOf(c);
			// A character of avant beyond apres's length is kept; for a character repeated in
			// avant, its first position decides.
			sb.append(i >= 0 && i < apres.length() ? apres.charAt(i) : c);
		}
		return sb.toString();
	}

	/** Remplace toutes les occurrences de avant par apres. */
	public static String translate(String texte, String avant, String apres)
	{
		// An empty avant would match between every character, so the text is returned unchanged.
		if (texte == null || avant == null || avant.length() == 0)
			return texte;
		return texte.replace(avant, apres == null ? "" : apres);
	}

	public static String remplacer(String texte, String avant, String apres)
	{
		return translate(texte, avant, apres);
	}

	/** Le texte sans accents. */
	public static String normalize(String texte)
	{
		// NFD splits "é" into "e" plus a combining mark, then every combining mark is removed.
		return Normalizer.normalize(texte, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** Texte d'une bulle : retours à la ligne unifiés. */
	public static String convertirTexte(String texte)
	{
		return texte == null ? "" : texte.replace("\r\n", "\n").replace('\r', '\n');
	}

	public static byte[] encode(byte[] octets)
	{
		return Base64.getEncoder().encode(octets);
	}

	public static byte[] decode(byte[] octets)
	{
		return Base64.getDecoder().decode(octets);
	}

	public static String replace(String texte, String avant, String apres)
	{
		return translate(texte, avant, apres);
	}

	public static int checksum(String texte)
	{
		return computeControlKey(texte);
	}

	/** Retours à la ligne unifiés (\n). */
	public static String normaliser(String texte)
	{
		return convertirTexte(texte);
	}

	/** Les valeurs d'une liste séparées par des tabulations. */
	public static String[] splitValues(String texte)
	{
		// split drops trailing empty values: "a\t\t" gives only ["a"].
		return texte == null || texte.length() == 0 ? new String[0] : texte.split("\t");
	}

	/** Le texte complété (ou tronqué) à la longueur avec la chaîne de complétion. */
	public static String pad(String texte, int longueur, String completion)
	{
		// pad("ab", 5, "xy") gives "abxyx". A negative length gives "", and an empty completion
		// leaves the text short.
		StringBuilder r = new StringBuilder(texte.length() > longueur ? texte.substring(0, Math.max(longueur, 0)) : texte);
		while (r.length() < longueur && completion.length() > 0)
			r.append(completion.charAt((r.length() - texte.length()) % completion.length()));
		return r.toString();
	}

	public static String removeAccents(String texte)
	{
		return java.text.Normalizer.normalize(texte, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** Comparaison : négatif, 0 ou positif ; l'option 1 ignore la casse. */
	public static int compare(String a, String b, int option)
	{
		// Only bit 1 of option matters (ignore case).
		int c = (option & 1) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
		return Integer.signum(c);
	}

	/** Le texte sur cette longueur (complété d'espaces ou tronqué). */
	public static String format(String texte, int longueur)
	{
		return pad(texte, longueur, " ");
	}

	/** Le texte où %1, %2... sont remplacés par les paramètres. */
	public static String build(String texte, String[] parametres)
	{
		if (parametres == null)
			return texte;
		// Replaces from the highest index down, so %1 does not consume the start of %10.
		for (int i = parametres.length; i >= 1; i--)
			texte = texte.replace("%" + i, parametres[i - 1]);
		return texte;
	}

	/** Une taille en octets écrite dans l'unité qui lui convient (o, Ko, Mo, Go). */
	public static String sizeToString(long taille, int unite)
	{
		String[] unites = { "o", "Ko", "Mo", "Go", "To" };
		double t = taille;
		int i = 0;
		// 1536 gives "1.50 Ko", while 512 stays "512 o". "To" is the largest unit, and Locale.ROOT
		// always writes a dot.
		while (t >= 1024 && i < unites.length - 1)
		{
			t /= 1024;
			i++;
		}
		return (i == 0 ? String.valueOf(taille) : String.format(java.util.Locale.ROOT, "%.2f", t)) + " " + unites[i];
	}

	/** L'expression régulière d'un filtre de fichiers à jokers (* et ?), ses autres caractères pris tels quels si echapper. */
	public static String wildcardToRegex(String filtre, boolean echapper)
	{
		StringBuilder r = new StringBuilder();
		for (char c : filtre.toCharArray())
			r.append(c == '*' ? ".*" : c == '?' ? "." : echapper && "\\.[]{}()+-^$|".indexOf(c) >= 0 ? "\\" + c : String.valueOf(c));
		return r.toString();
	}
}
