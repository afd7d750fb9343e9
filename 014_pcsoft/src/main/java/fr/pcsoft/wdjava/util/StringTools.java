package fr.pcsoft.wdjava.util;

import java.text.Normalizer;

/**
 * Les noms (threads, signaux, sémaphores) comme le runtime les range : sans accents, et leur
 * comparaison.
 */
public class StringTools
{
	/** Le texte sans ses accents (les lettres accentuées deviennent leur lettre de base). */
	public static String normalize(String texte)
	{
		// NFD splits "é" into "e" plus a combining mark, and removing the marks (\p{M}) leaves
		// "e".
		return Normalizer.normalize(texte, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/**
	 * Compare deux textes ; les options 4 et 16 (comme les options de comparaison du WLangage)
	 * ignorent la casse et les accents.
	 */
	public static int compare(String texte1, String texte2, int options)
	{
		if ((options & 16) != 0)
		{
			texte1 = normalize(texte1);
			texte2 = normalize(texte2);
		}
		// The options are bit flags and combine: 20 (4+16) ignores both case and accents.
		return (options & 4) != 0 ? texte1.compareToIgnoreCase(texte2) : texte1.compareTo(texte2);
	}
}
