package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.core.charset.TextFormat;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Codage en base 64 pour les autres paquetages (s'appuie sur Base64Encoder et Base64Decoder,
 * qui ne sont visibles que de celui-ci) et traitements de chaînes que ses appelants lui demandent.
 */
public class Base64Codec
{
	public static byte[] encode(byte[] octets)
	{
		try
		{
			return Base64Encoder.encode(octets);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static byte[] decode(byte[] base64)
	{
		try
		{
			return Base64Decoder.decode(base64);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	// masque à jokers (* et ?) en expression régulière : la conversion du runtime
	public static String toRegex(String masque, boolean nomComplet)
	{
		return TextFormat.wildcardToRegex(masque, nomComplet);
	}

	public static String replace(String texte, String ancien, String nouveau)
	{
		return texte.replace(ancien, nouveau);
	}
}
