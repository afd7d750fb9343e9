package fr.pcsoft.wdjava.core.util;

/**
 * Mots de passe tirés au hasard (GénèreMotDePasse).
 */
public class RandomText
{
	/**
	 * Leaves out l, o, I, O, 0 and 1, which are easy to confuse when read.
	 */
	private static final String LETTRES = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	/** Un texte de cette taille, fait des caractères donnés (null ou "" : lettres et chiffres). */
	public static String randomText(int taille, String caracteres)
	{
		String c = caracteres == null || caracteres.length() == 0 ? LETTRES : caracteres;
		StringBuilder r = new StringBuilder();
		// A size of zero or less gives "".
		for (int i = 0; i < taille; i++)
			r.append(c.charAt(RandomUtil.nextIntInRange(0, c.length() - 1)));
		return r.toString();
	}
}
