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
}
