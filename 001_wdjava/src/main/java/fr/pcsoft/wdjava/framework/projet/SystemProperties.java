package fr.pcsoft.wdjava.framework.projet;

public class SystemProperties {
	public SystemProperties() {
	}

	public final static String NOM_PROP_SEL_REP_WINDOWS = decode(xorChars(""));
    public final static String NOM_PROP_SEL_REP_DEFAUT = decode(xorChars(""));

	/**
	 * Teste si la propriété systeme est à vrai
	 * 
	 * @param cle
	 *        nom de la propriété système
	 * @return valeur de la propriété
	 */
	public static boolean getValeurBooleen(final String cle) {
		final String valeur = System.getProperty(cle);
		if (valeur != null) {
			final String valeurMinus = valeur.toLowerCase();
			if (valeurMinus.equals("")
					|| valeurMinus.equals(encodedStrings[1])
					|| valeurMinus.equals("")
					|| valeurMinus.equals(encodedStrings[3])
					|| valeurMinus.equals(encodedStrings[0])
					|| valeurMinus.equals(encodedStrings[2])) {
				return true;
			} // if
		} // if
		return false;
	}

	/**
	 * Retourne la valeur string de la propriété systeme
	 * 
	 * @param cle
	 *        nom de la propriété système
	 * @return valeur de la propriété
	 */
	public static String getValeurString(final String cle) {
		final String valeur = System.getProperty(cle);
		if (valeur != null) {
			return valeur;
		} // if

		return ("");
	}
	private static String decode( char[] chars ) {
		for (int iIndice = 0, iMax = chars.length;iIndice < iMax; iIndice++) {
			chars[iIndice] = (char) (chars[iIndice] ^ switch ( iIndice % 5) {
			case 0 -> 80;
			case 1 -> 48;
			case 2 -> 72;
			case 3 -> 59;
			default -> 30;
			});
		}
		return new String( chars ).intern();
	}

	private static char[] xorChars( String texte ) {
		final char[] result = texte.toCharArray();
		if (result.length < 2)
			result[0] ^= 30;
		return result;
	}

	private static String[] encodedStrings = new String[] {
	        decode(xorChars("")),
	        decode(xorChars("")),
	        decode(xorChars("")),
	        decode(xorChars("")), };
}
