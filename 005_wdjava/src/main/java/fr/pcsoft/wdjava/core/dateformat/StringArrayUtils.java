package fr.pcsoft.wdjava.core.dateformat;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Outils de chaînes : vide, chaîne binaire (un caractère par octet), base64.
 */
public class StringArrayUtils
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNullOrEmpty(String s)
	{
		return isEmpty(s);
	}

	/** Le texte, ses paramètres %1, %2... remplacés. */
	public static String format(String texte, String[] parametres)
	{
		return fr.pcsoft.wdjava.core.io.MessageBuilder.format(texte, (Object[]) parametres);
	}

	/** Les octets d'une chaîne binaire. */
	public static byte[] toBytes(String s)
	{
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	/** Décode du base64 (les blancs sont ignorés). */
	public static byte[] decode(String s)
	{
		return Base64.getMimeDecoder().decode(s);
	}

	public static String encode(byte[] b)
	{
		return Base64.getEncoder().encodeToString(b);
	}
}
