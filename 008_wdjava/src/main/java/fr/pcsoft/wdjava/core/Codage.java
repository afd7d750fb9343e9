package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Codage des valeurs mémorisées : octets en texte (Base64) et inversement.
 */
public class Codage
{
	public static String encoder(byte[] octets)
	{
		return Base64.getEncoder().encodeToString(octets);
	}

	public static byte[] decoder(String texte)
	{
		try
		{
			return Base64.getDecoder().decode(texte);
		}
		catch (IllegalArgumentException e)
		{
			// Text that is not valid Base64 comes back as its own UTF-8 bytes instead of raising
			// an error.
			return texte.getBytes(StandardCharsets.UTF_8);
		}
	}
}
