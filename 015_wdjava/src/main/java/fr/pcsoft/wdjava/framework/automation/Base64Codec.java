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
			// Rethrown unchecked so callers need not declare IOException.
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
		// Every occurrence is replaced literally. An empty ancien inserts nouveau around each
		// character: "abc" with "-" gives "-a-b-c-".
		return texte.replace(ancien, nouveau);
	}

	public static String replaceString(String texte, String ancien, String nouveau)
	{
		return replace(texte, ancien, nouveau);
	}

	// chaque caractère de avant devient celui de même rang de apres
	public static String replaceChars(String texte, String avant, String apres)
	{
		return TextFormat.replaceChars(texte, avant, apres);
	}

	// motif (expression régulière) remplacé, groupes ($1...) compris
	public static String replaceToken(String texte, String motif, String remplacement)
	{
		// motif is a regular expression, and in remplacement '$' and '\' are read as group
		// references and escapes.
		return texte.replaceAll(motif, remplacement);
	}

	// le texte sans accents
	public static String normalize(String texte)
	{
		return TextFormat.normalize(texte);
	}

	// clé de Luhn (SIREN, SIRET) à ajouter aux chiffres du texte
	public static int checkDigit(String chiffres)
	{
		// Example: "7992739871" gives the sum 67 and the key 3.
		int somme = 0;
		for (int i = chiffres.length() - 1, rang = 0; i >= 0; i--, rang++)
		{
			// Doubling starts at the rightmost digit, because the key will be appended after it. A
			// doubled digit over 9 counts as its digit sum: 16 gives 7.
			int c = Character.digit(chiffres.charAt(i), 10) * (rang % 2 == 0 ? 2 : 1);
			somme += c > 9 ? c - 9 : c;
		}
		// The outer % 10 turns a sum already ending in 0 into key 0 rather than 10.
		return (10 - somme % 10) % 10;
	}

	public static int computeCheckDigit(String chiffres)
	{
		return checkDigit(chiffres);
	}
}
