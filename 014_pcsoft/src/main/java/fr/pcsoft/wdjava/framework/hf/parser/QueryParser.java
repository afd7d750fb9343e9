package fr.pcsoft.wdjava.framework.hf.parser;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lecture du texte d'une requête.
 */
public class QueryParser
{
	/**
	 * Matches {Name} with no nested braces; "{}" is not a parameter.
	 */
	private static final Pattern PARAMETRE = Pattern.compile("\\{([^{}]+)\\}");

	/** Les noms des paramètres de la requête ({Nom}), dans l'ordre, chacun une fois ; null s'il n'y en a pas. */
	public static String[] extractParameters(String requete)
	{
		ArrayList<String> noms = new ArrayList<String>();
		Matcher m = PARAMETRE.matcher(requete);
		// Names are trimmed and kept once, in order of first appearance: "{a} { b } {a}" gives [a,
		// b].
		while (m.find())
			if (!noms.contains(m.group(1).trim()))
				noms.add(m.group(1).trim());
		// null rather than an empty array when the text has no parameter.
		return noms.isEmpty() ? null : noms.toArray(new String[noms.size()]);
	}
}
