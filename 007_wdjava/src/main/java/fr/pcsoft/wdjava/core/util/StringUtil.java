package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.charset.TextFormat;

public class StringUtil
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static String replace(String s, String ancien, String nouveau)
	{
		return s.replace(ancien, nouveau);
	}

	public static String toRegex(String masque, boolean echapper)
	{
		return TextFormat.wildcardToRegex(masque, echapper);
	}

	public static String wildcardToRegex(String masque, boolean echapper)
	{
		return TextFormat.wildcardToRegex(masque, echapper);
	}

	public static byte[] encode(byte[] donnees) throws java.io.IOException
	{
		return Base64Encoder.encode(donnees);
	}

	public static byte[] decode(byte[] donnees) throws java.io.IOException
	{
		return Base64Decoder.decode(donnees);
	}
}
