package fr.pcsoft.wdjava.framework.encoding;

/**
 * Utilitaires de chaînes du runtime Android (écrits depuis leurs appelants : l'écran splash et le toast).
 */
public final class StringUtils
{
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
		if (isEmpty(s) || isEmpty(motif))
			return s;
		return s.replace(motif, remplacement);
	}
}
