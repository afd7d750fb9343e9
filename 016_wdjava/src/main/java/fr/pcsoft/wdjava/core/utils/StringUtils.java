package fr.pcsoft.wdjava.core.utils;

/**
 * Outils sur les chaînes.
 */
public class StringUtils
{
	/**
	 * Vrai si la chaîne est nulle ou vide.
	 */
	public static boolean isEmpty(final String chaine) {
		return chaine == null || chaine.length() == 0;
	}
}
