package fr.pcsoft.wdjava.support;

/**
 * Les noms du projet tels que le code Java généré les écrit.
 */
public class DatabaseNames
{
	/**
	 * Le nom d'un élément en identifiant Java : lettres et chiffres gardés, '@' en 'A', '$' en 'S',
	 * les autres signes en un seul '_', un premier chiffre en '_'.
	 * @param _sNom le nom
	 * @param _bMinusculeInitiale vrai pour mettre la première lettre en minuscule
	 */
	public static String encoderNom(String _sNom, boolean _bMinusculeInitiale)
	{
		StringBuilder nom = new StringBuilder();
		for (char c : _sNom.toCharArray())
		{
			if (c == '@')
				nom.append('A');
			else if (c == '$')
				nom.append('S');
			else if (Character.isLetterOrDigit(c))
				nom.append(c);
			else if (nom.length() == 0 || nom.charAt(nom.length() - 1) != '_' || c == '_')
				nom.append('_');
		}
		// A leading digit is replaced, not prefixed: "2fen" gives "_fen", and the lower-casing is
		// then skipped.
		if (nom.length() > 0 && Character.isDigit(nom.charAt(0)))
			nom.setCharAt(0, '_');
		else if (nom.length() > 0 && _bMinusculeInitiale)
			nom.setCharAt(0, Character.toLowerCase(nom.charAt(0)));
		return nom.toString();
	}

	/**
	 * Le type de champ attendu (un code de 1001 à 1024 du contrôle de type des paramètres) tel que les messages
	 * d'erreur le nomment : son code, comme les contrôles de paramètres le donnent.
	 */
	public static String getNomTypeControle(int _nType)
	{
		return String.valueOf(_nType);
	}

	/**
	 * Vrai pour une chaîne qui se lit comme un nombre (EstNumérique) : signe, chiffres, virgule ou point décimal, exposant.
	 */
	public static boolean isNumeric(String _sChaine)
	{
		// The input is trimmed first, so " 12 " is numeric. "1,5", ".5", "5." and "-1e3" are
		// accepted; "" and "e3" are not.
		return _sChaine.trim().matches("[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)([eE][-+]?\\d+)?");
	}
}
