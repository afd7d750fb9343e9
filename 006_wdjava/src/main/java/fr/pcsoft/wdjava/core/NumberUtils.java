package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

/**
 * Outils sur les nombres du runtime : indices, octets et calendrier.
 */
public class NumberUtils
{
	/**
	 * Le code du message d'erreur à afficher pour ce code d'erreur : le code lui-même (aucun fichier ne tient d'autre table).
	 */
	public static int mapErrorCode(final int codeErreur)
	{
		return codeErreur;
	}

	/**
	 * Un calendrier grégorien à la date et à l'heure courantes.
	 */
	public static GregorianCalendar createCalendar()
	{
		return new GregorianCalendar();
	}

	/**
	 * Les octets d'une clé, un octet par caractère.
	 */
	public static byte[] toByteArray(final String cle)
	{
		// ISO-8859-1 gives one byte per character; a character above 255 becomes '?'.
		return cle.getBytes(StandardCharsets.ISO_8859_1);
	}

	/** La position WLangage (à partir de 1) comptée à partir de 0. */
	public static int toZeroBasedIndex(final int position)
	{
		// Position 1 gives 0; position 0 gives -1, which is not checked.
		return position - 1;
	}

	/** Le nombre entier écrit dans le texte ; 0 s'il n'en est pas un. */
	public static int toInt(final String texte)
	{
		try
		{
			// Surrounding blanks are ignored (" 42 " gives 42); an overflowing number such as
			// "3000000000" gives 0; null is not caught.
			return Integer.parseInt(texte.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** Le texte du nombre entier. */
	public static String intToString(final int valeur)
	{
		return String.valueOf(valeur);
	}
}
