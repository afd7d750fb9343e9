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
		return cle.getBytes(StandardCharsets.ISO_8859_1);
	}
}
