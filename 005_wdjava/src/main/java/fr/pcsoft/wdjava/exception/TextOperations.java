package fr.pcsoft.wdjava.exception;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Les opérations des fonctions de chaîne (WDAPIChaine). Les positions sont comptées à partir de
 * 1 ; une chaîne "ANSI" est une chaîne d'un caractère par octet (ISO-8859-1).
 */
public class TextOperations
{
	/** Option des recherches : sans tenir compte de la casse. */
	public static final int IGNORE_CASE = 1;

	/** La position de la recherche dans la source à partir de la position de départ ; 0 si absente. */
	public static int position(WDObjet source, WDObjet recherche, int depart, int options)
	{
		String s = source.getString(), r = recherche.getString();
		if ((options & IGNORE_CASE) != 0)
		{
			s = s.toLowerCase(Locale.ROOT);
			r = r.toLowerCase(Locale.ROOT);
		}
		// An empty search gives 0, the "absent" value.
		if (r.length() == 0)
			return 0;
		// A start below 1 counts as 1. indexOf's -1 becomes 0: position("abcabc", "c", 4) gives 6.
		return s.indexOf(r, Math.max(depart, 1) - 1) + 1;
	}

	public static int asciiCode(WDObjet o)
	{
		String s = o.getString();
		// This is a UTF-16 unit, so a character beyond 0xFFFF yields its high surrogate.
		return s.length() > 0 ? s.charAt(0) : 0;
	}

	public static WDChaine charFromCode(int code) throws WDFonctionException
	{
		if (code < 0 || code > 0xFFFF)
			throw new WDFonctionException("Invalid character code " + code);
		return new WDChaine((char) code);
	}

	/** Le nombre d'occurrences (sans chevauchement). */
	public static int countOccurrences(WDObjet source, WDObjet recherche, boolean sansCasse, boolean motComplet)
	{
		String s = source.getString(), r = recherche.getString();
		if (r.length() == 0)
			return 0;
		// The search is quoted, so it matches literally. Matches do not overlap: "aa" occurs once
		// in "aaa". \b limits matches to whole words.
		Pattern p = Pattern.compile((motComplet ? "\\b" : "") + Pattern.quote(r) + (motComplet ? "\\b" : ""), sansCasse ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
		int n = 0;
		for (Matcher m = p.matcher(s); m.find();)
			n++;
		return n;
	}

	/** La source où chaque occurrence de la recherche est remplacée. */
	public static WDChaine replace(WDObjet source, WDObjet recherche, WDObjet remplacement, int options)
	{
		String r = recherche.getString();
		if (r.length() == 0)
			return new WDChaine(source.getString());
		int flags = (options & IGNORE_CASE) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
		// quoteReplacement keeps "$" and "\" in the replacement literal.
		return new WDChaine(Pattern.compile(Pattern.quote(r), flags).matcher(source.getString()).replaceAll(Matcher.quoteReplacement(remplacement.getString())));
	}

	/** Les octets complétés (ou tronqués) à la taille avec les octets de complétion, en chaîne binaire. */
	public static String padBinary(byte[] octets, int taille, byte[] completion)
	{
		byte[] r = new byte[Math.max(taille, 0)];
		for (int i = 0; i < r.length; i++)
			r[i] = i < octets.length ? octets[i] : completion.length > 0 ? completion[(i - octets.length) % completion.length] : 32;
		return new String(r, StandardCharsets.ISO_8859_1);
	}

	public static String toUpperCase(String s)
	{
		// Uses the default locale's case rules.
		return s.toUpperCase();
	}

	public static String toLowerCase(String s)
	{
		return s.toLowerCase();
	}

	public static String repeat(String s, int n)
	{
		return n > 0 ? s.repeat(n) : "";
	}

	/** Sans les espaces (et tabulations, retours à la ligne) de début et de fin. */
	public static String trimSpaces(String s)
	{
		// Only space, tab, CR and LF are removed; other whitespace is kept.
		return s.replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", "");
	}

	public static int length(WDObjet o)
	{
		return o.getString().length();
	}

	public static WDChaine right(WDObjet o, int n) throws WDFonctionException
	{
		if (n < 0)
			throw new WDFonctionException("Invalid length " + n);
		String s = o.getString();
		// A length beyond the string returns the whole string.
		return new WDChaine(s.substring(Math.max(0, s.length() - n)));
	}

	public static String rightOfString(String s)
	{
		return s.length() > 0 ? s.substring(s.length() - 1) : "";
	}

	public static WDChaine left(WDObjet o, int n) throws WDFonctionException
	{
		if (n < 0)
			throw new WDFonctionException("Invalid length " + n);
		String s = o.getString();
		return new WDChaine(s.substring(0, Math.min(n, s.length())));
	}

	public static String leftOfString(String s)
	{
		return s.length() > 0 ? s.substring(0, 1) : "";
	}

	/** Les caractères à partir de la position (1 : le premier), au plus ce nombre. */
	public static WDChaine middle(WDObjet o, int debut, int n) throws WDFonctionException
	{
		if (debut < 1 || n < 0)
			throw new WDFonctionException("Invalid position " + debut + " or length " + n);
		String s = o.getString();
		int d = Math.min(debut - 1, s.length());
		// The end is computed as a long so a huge n cannot overflow. A start past the end gives
		// "".
		return new WDChaine(s.substring(d, (int) Math.min((long) d + n, s.length())));
	}

	/** La colonne (1 : la première) de la chaîne découpée par le séparateur ; "" au-delà de la dernière. */
	public static WDChaine extractString(WDObjet o, int colonne, WDObjet separateur, int sens) throws WDFonctionException
	{
		if (colonne < 1)
			throw new WDFonctionException("Invalid column " + colonne);
		// Limit -1 keeps trailing empty fields, so "a;b;" has three columns. A nonzero sens counts
		// from the end, where column 1 is the last.
		String[] parts = o.getString().split(Pattern.quote(separateur.getString()), -1);
		int i = sens == 0 ? colonne - 1 : parts.length - colonne;
		return new WDChaine(i >= 0 && i < parts.length ? parts[i] : "");
	}

	/** Chaque caractère d'un octet inversé bit à bit (appliqué deux fois, rend la chaîne). */
	public static WDChaine invert(WDObjet o)
	{
		StringBuilder r = new StringBuilder(o.getString());
		for (int i = 0; i < r.length(); i++)
			if (r.charAt(i) < 256)
				r.setCharAt(i, (char) (r.charAt(i) ^ 0xFF));
		return new WDChaine(r.toString());
	}

	/** La chaîne entière vérifie l'expression ; ses groupes sont rendus dans les variables données. */
	public static boolean matchesRegex(String s, String expression, WDObjet[] groupes) throws WDFonctionException
	{
		try
		{
			Matcher m = Pattern.compile(expression).matcher(s);
			if (!m.matches())
				return false;
			// Groups beyond the given variables are ignored. A group that did not take part gives
			// "".
			for (int i = 0; groupes != null && i < groupes.length && i < m.groupCount(); i++)
				groupes[i].setValeur(m.group(i + 1) != null ? m.group(i + 1) : "");
			return true;
		}
		catch (PatternSyntaxException e)
		{
			throw new WDFonctionException(e.getDescription());
		}
	}

	/** L'indice (à partir de 0) de la nième occurrence ; -1 s'il n'y en a pas autant. */
	public static int occurrencePosition(WDObjet source, WDObjet recherche, int n, int instance) throws WDFonctionException
	{
		if (n < 1)
			throw new WDFonctionException("Invalid occurrence " + n);
		String s = source.getString(), r = recherche.getString();
		if (r.length() == 0)
			return -1;
		int p = -1;
		for (int i = 0; i < n; i++)
		{
			// Each search resumes after the previous match, so occurrences do not overlap. Unlike
			// position, the result counts from 0.
			p = s.indexOf(r, i == 0 ? 0 : p + r.length());
			if (p < 0)
				return -1;
		}
		return p;
	}

	/** La longueur du début commun. */
	public static int commonLength(WDObjet a, WDObjet b, int casse)
	{
		String s = a.getString(), t = b.getString();
		if (casse != 0)
		{
			// Lowercasing uses the default locale.
			s = s.toLowerCase();
			t = t.toLowerCase();
		}
		int i = 0;
		while (i < s.length() && i < t.length() && s.charAt(i) == t.charAt(i))
			i++;
		return i;
	}

	public static WDChaine toUtf8(WDObjet o, int base)
	{
		// The UTF-8 bytes are held one per char, so "é" becomes two chars.
		return new WDChaine(new String(o.getString().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
	}

	public static WDChaine utf8ToUnicode(WDObjet o)
	{
		// Characters above 255 become '?' before decoding.
		return new WDChaine(new String(o.getString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
	}

	public static WDChaine utf8ToAnsi(WDObjet o, int base)
	{
		return new WDChaine(new String(utf8ToUnicode(o).getString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1));
	}

	public static WDChaine ansiToUnicode(WDObjet o, int codePage)
	{
		return new WDChaine(o.getString());
	}

	public static WDChaine unicodeToAnsi(WDObjet o, int codePage)
	{
		// Characters above 255 become '?'. Others are unchanged.
		return new WDChaine(new String(o.getString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1));
	}

	public static String unicodeChar(int code)
	{
		// An invalid code point throws IllegalArgumentException. Code points above 0xFFFF give two
		// chars.
		return new String(Character.toChars(code));
	}

	/** Sans les caractères donnés, à droite et/ou à gauche. */
	public static String removeChars(String s, String caracteres, boolean droite, boolean gauche)
	{
		int d = 0, f = s.length();
		while (gauche && d < f && caracteres.indexOf(s.charAt(d)) >= 0)
			d++;
		// The right scan stops at d, so a text made only of those characters gives "".
		while (droite && f > d && caracteres.indexOf(s.charAt(f - 1)) >= 0)
			f--;
		return s.substring(d, f);
	}

	public static int startsWith(WDObjet s, WDObjet debut, int casse)
	{
		String a = s.getString(), b = debut.getString();
		// A nonzero casse ignores case. The result is 1 or 0.
		return (casse != 0 ? a.toLowerCase().startsWith(b.toLowerCase()) : a.startsWith(b)) ? 1 : 0;
	}

	public static int endsWith(WDObjet s, WDObjet fin, int casse)
	{
		String a = s.getString(), b = fin.getString();
		return (casse != 0 ? a.toLowerCase().endsWith(b.toLowerCase()) : a.endsWith(b)) ? 1 : 0;
	}

	public static WDObjet reverse(WDObjet o)
	{
		// StringBuilder.reverse keeps surrogate pairs in order.
		return new WDChaine(new StringBuilder(o.getString()).reverse().toString());
	}

	/** Les premiers caractères. */
	public static WDObjet truncate(WDObjet o, int n, boolean utf8)
	{
		String s = o.getString();
		// A negative n gives "".
		return new WDChaine(s.substring(0, Math.max(0, Math.min(n, s.length()))));
	}

	/** Le nombre à la fin de la chaîne augmenté de 1 (même largeur) ; "1" ajouté s'il n'y en a pas. */
	public static String increment(String s, int decalage)
	{
		int i = s.length();
		while (i > 0 && Character.isDigit(s.charAt(i - 1)))
			i--;
		if (i == s.length())
			return s + "1";
		String n = s.substring(i);
		// BigInteger accepts digit runs of any length. Zeros keep the width: "a09" gives "a10",
		// "a99" gives "a100", "abc" gives "abc1".
		String plus = new java.math.BigInteger(n).add(java.math.BigInteger.ONE).toString();
		while (plus.length() < n.length())
			plus = "0" + plus;
		return s.substring(0, i) + plus;
	}
}
