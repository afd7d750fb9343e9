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

	/**
	 * Same as isEmpty: null counts as empty.
	 */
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
		// Each char 0–255 becomes its single byte. Chars above 255 become '?'.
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

	/** Les éléments d'une liste séparés par des virgules (aucun pour une liste vide). */
	public static String[] split(String liste)
	{
		// Limit -1 keeps trailing empty items: "a,,b," gives four elements.
		return liste.isEmpty() ? new String[0] : liste.split(",", -1);
	}

	/** Remplace chaque occurrence de cherche (sans tenir compte de la casse si demandé). */
	public static String replaceAll(String s, String cherche, String remplace, boolean ignorerCasse)
	{
		// An empty pattern would match between every character, so s is returned as is.
		if (cherche.isEmpty())
			return s;
		// Quoted on both sides, so regex characters and $ or \ in the replacement are literal.
		return java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(cherche), ignorerCasse ? java.util.regex.Pattern.CASE_INSENSITIVE : 0)
				.matcher(s).replaceAll(java.util.regex.Matcher.quoteReplacement(remplace));
	}

	/** Copie le libellé sans son marqueur & (&& : un &) dans res ; rend la position de la lettre soulignée, -1 sans. */
	public static int extraireMnemonique(String libelle, StringBuffer res)
	{
		int pos = -1;
		for (int i = 0; i < libelle.length(); i++)
		{
			char c = libelle.charAt(i);
			// A final lone & is copied as it is. "&&" yields one & and marks nothing. "Fi&le"
			// gives "File" and returns 2.
			if (c == '&' && i + 1 < libelle.length())
			{
				c = libelle.charAt(++i);
				if (c != '&' && pos < 0)
					pos = res.length();
			}
			res.append(c);
		}
		return pos;
	}
}
