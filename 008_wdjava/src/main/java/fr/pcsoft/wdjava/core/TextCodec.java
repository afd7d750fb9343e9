package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;

/**
 * Conversions de texte.
 */
public class TextCodec
{
	public static byte[] stringToBytes(String s)
	{
		return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
	}

	/** L'entier écrit dans la chaîne (0 s'il n'y en a pas). */
	public static int stringToInt(String s)
	{
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static String bytesToString(byte[] b)
	{
		return new String(b, StandardCharsets.UTF_8);
	}

	/** Le décimal écrit dans le texte (virgule ou point ; 0 s'il n'y en a pas). */
	public static java.math.BigDecimal parseDecimal(String s)
	{
		try
		{
			return new java.math.BigDecimal(s.trim().replace(',', '.'));
		}
		catch (NumberFormatException e)
		{
			return java.math.BigDecimal.ZERO;
		}
	}

	/** Le texte d'un code d'erreur. */
	public static String getCodeText(int code)
	{
		return String.valueOf(code);
	}

	/** Le texte sans accents. */
	public static String normalize(String s)
	{
		return fr.pcsoft.wdjava.core.charset.TextFormat.normalize(s);
	}
}
