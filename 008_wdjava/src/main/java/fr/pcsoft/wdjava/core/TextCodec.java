package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;

/**
 * Conversions de texte.
 */
public class TextCodec
{
	public static byte[] stringToBytes(String s)
	{
		// A null string gives an empty array rather than an error.
		return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
	}

	/** L'entier écrit dans la chaîne (0 s'il n'y en a pas). */
	public static int stringToInt(String s)
	{
		try
		{
			// Surrounding spaces are allowed. "12abc", "1.5" and values outside the int range all
			// give 0, unlike toReal, which reads a prefix.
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
			// Only the comma is turned into a point, so "1 234,5" still fails and gives 0.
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

	/** Le réel écrit au début de la chaîne (0 s'il n'y en a pas). */
	public static double toReal(String s)
	{
		// Reads the numeric prefix: "3,5 kg" gives 3.5, and "abc" gives 0.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)([eE][-+]?\\d+)?").matcher(s);
		return m.find() ? Double.parseDouble(m.group().trim().replace(',', '.')) : 0;
	}

	/** L'entier écrit dans cette base au début de la chaîne (0 s'il n'y en a pas). */
	public static double parseInBase(String s, int base)
	{
		s = s.trim();
		int i = 0;
		// Stops at the first character that is not a digit of the base, so "1Fz" in base 16 gives
		// 31. A sign is not a digit, so "-5" gives 0.
		while (i < s.length() && Character.digit(s.charAt(i), base) >= 0)
			i++;
		return i == 0 ? 0 : new java.math.BigInteger(s.substring(0, i), base).doubleValue();
	}

	/** Les octets d'une chaîne binaire (un caractère par octet). */
	public static byte[] toBinary(String s)
	{
		// Each char up to U+00FF becomes one byte; higher characters become '?'.
		return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	/** La chaîne est un nombre (entier ou réel). */
	public static boolean isNumeric(String s)
	{
		// Accepts forms such as "5.", ",5" and "1e3"; spaces inside the number fail.
		return s.trim().matches("[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)([eE][-+]?\\d+)?");
	}
}
