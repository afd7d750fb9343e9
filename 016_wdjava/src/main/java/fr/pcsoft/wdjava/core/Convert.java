package fr.pcsoft.wdjava.core;

/**
 * Conversions des paramètres des fonctions : positions (comptées à partir de 1 dans le langage,
 * de 0 en Java), caractère de complément, nombres écrits dans une base.
 */
public class Convert
{
	/** Une position comptée à partir de 1 vers une position comptée à partir de 0. */
	public static int toZeroBased(final int position) {
		// Position 1 gives 0, and position 0 gives -1, so callers must check the bounds.
		return position - 1;
	}

	/** Une position comptée à partir de 0 vers une position comptée à partir de 1. */
	public static int toOneBased(final int position) {
		return position + 1;
	}

	/** Le premier caractère de la chaîne (un espace si elle est vide). */
	public static char toCharacter(final String chaine, final String nomFonction) {
		// A null or empty string gives a space.
		return chaine == null || chaine.length() == 0 ? ' ' : chaine.charAt(0);
	}

	public static double toDouble(final String chaine) {
		return TextCodec.toReal(chaine);
	}

	/** Le nombre écrit dans cette base (0 s'il n'en est pas un). */
	public static long toLong(final String chaine, final int base) {
		return (long) TextCodec.parseInBase(chaine, base);
	}
}
