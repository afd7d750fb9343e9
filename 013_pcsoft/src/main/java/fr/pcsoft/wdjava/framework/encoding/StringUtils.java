package fr.pcsoft.wdjava.framework.encoding;

/**
 * Utilitaires de chaînes du runtime Android (écrits depuis leurs appelants : l'écran splash et le toast).
 */
public final class StringUtils
{
	/** Compteur mort que lit BlockingOperation (014). */
	public static int flag;

	/**
	 * Vrai si la chaîne est nulle ou vide.
	 */
	public static final boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	/**
	 * Remplace chaque occurrence de motif par remplacement (une chaîne ou un motif vide est rendu tel quel).
	 */
	public static final String replace(String s, String motif, String remplacement)
	{
		// An empty pattern would insert the replacement between every character ("ab" gives
		// "xaxbx"). So an empty s or motif is returned unchanged, and null stays null.
		if (isEmpty(s) || isEmpty(motif))
			return s;
		return s.replace(motif, remplacement);
	}

	/**
	 * Le masque (un nom de fichier avec * et ?) en expression régulière ; sans jokers, le texte tel quel.
	 */
	public static final String toRegex(String masque, boolean avecJokers)
	{
		StringBuilder regex = new StringBuilder();
		for (char c : masque.toCharArray())
		{
			if (avecJokers && c == '*')
				regex.append(".*");
			else if (avecJokers && c == '?')
				regex.append('.');
			else
				regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
		}
		return regex.toString();
	}

	/**
	 * Les octets en base 64 (l'authentification HTTP).
	 */
	public static final String encodeBase64(byte[] octets)
	{
		// This is the standard Base64 alphabet, with padding and no line breaks.
		return java.util.Base64.getEncoder().encodeToString(octets);
	}

	/**
	 * Les chaînes mises bout à bout, séparées par separateur.
	 */
	public static final String join(String[] chaines, String separateur)
	{
		// A null array gives "". A null element is written as "null".
		return chaines == null ? "" : String.join(separateur, chaines);
	}

	/**
	 * Le texte sous la forme où il se compare : options 4, sans ses accents ; 64, en minuscules.
	 */
	public static final String convert(String s, int options)
	{
		// Accents are removed before lowercasing. Both bits can be combined, e.g. options 68 (4 +
		// 64).
		if ((options & 4) != 0)
			s = fr.pcsoft.wdjava.util.StringTools.normalize(s);
		return (options & 64) != 0 ? s.toLowerCase() : s;
	}

	/**
	 * La chaîne entre quotes ; avecDoublement : ses quotes doublées, comme le SQL les veut dans un littéral.
	 */
	public static final String quote(String s, boolean avecDoublement)
	{
		// Only single quotes are doubled: "l'eau" gives 'l''eau'.
		return "'" + (avecDoublement ? s.replace("'", "''") : s) + "'";
	}

	/**
	 * Le modèle dont chaque %1, %2... est remplacé par l'argument de ce rang.
	 */
	public static final String format(String modele, String[] arguments)
	{
		// Ranks are replaced from the highest down, so that %1 does not consume the start of %10.
		// With ten arguments, %10 is replaced before %1.
		for (int i = arguments.length; i > 0; i--)
			modele = replace(modele, "%" + i, arguments[i - 1]);
		return modele;
	}

	/**
	 * Les fins de ligne (\r\n, \r) ramenées à \n.
	 */
	public static final String normalizeLineBreaks(String s)
	{
		// \r\n must be replaced before a lone \r, or it would become two line breaks.
		return s.replace("\r\n", "\n").replace('\r', '\n');
	}

	/**
	 * Les lignes de la chaîne (séparées par \n), la dernière même vide.
	 */
	public static final String[] splitLines(String s)
	{
		// The limit of -1 keeps trailing empty strings: "a\n" gives ["a", ""].
		return s.split("\n", -1);
	}

	/**
	 * La chaîne complétée à droite par remplissage jusqu'à la longueur donnée.
	 */
	public static final String pad(String s, int longueur, String remplissage)
	{
		StringBuilder resultat = new StringBuilder(s);
		// Whole copies of remplissage are appended, so the result can exceed longueur: pad("ab",
		// 5, "xy") gives "abxyxy". remplissage must not be empty when s is shorter than longueur,
		// or the loop never ends.
		while (resultat.length() < longueur)
			resultat.append(remplissage);
		return resultat.toString();
	}

	/**
	 * Le libellé d'un bouton sans ses marques de raccourci : un '&amp;' seul est retiré, '&amp;&amp;' donne '&amp;'.
	 */
	public static final void formatLabel(String libelle, StringBuffer destination)
	{
		for (int i = 0; i < libelle.length(); i++)
		{
			char c = libelle.charAt(i);
			// A trailing lone '&' is dropped. For example "&&&x" gives "&x", and "Save &as" gives
			// "Save as".
			if (c != '&')
				destination.append(c);
			else if (i + 1 < libelle.length() && libelle.charAt(i + 1) == '&')
				destination.append(libelle.charAt(++i));
		}
	}
}
