/*
 * Converts text to and from URL form encoding, using UTF-8 when no charset is given.
 */
package fr.pcsoft.wdjava.file;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Encodage des URL (URLEncode, URLDecode), en UTF-8 sauf jeu de caractères donné.
 */
public class PathResolver
{
	public static String encode(String texte, String jeu)
	{
		try
		{
			return URLEncoder.encode(texte, jeu != null ? jeu : "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// If the charset is unknown, or escapes are malformed when decoding, the text comes
			// back unchanged.
			return texte;
		}
	}

	public static String decode(String texte, String jeu)
	{
		try
		{
			return URLDecoder.decode(texte, jeu != null ? jeu : "UTF-8");
		}
		catch (UnsupportedEncodingException | IllegalArgumentException e)
		{
			return texte;
		}
	}
}
