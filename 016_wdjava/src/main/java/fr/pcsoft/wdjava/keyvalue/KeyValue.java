package fr.pcsoft.wdjava.keyvalue;

import java.util.StringTokenizer;

class KeyValue
{
	/** Le séparateur clef/valeur **/
	private static final char EQUALS = '=';

	/** Les délimiteurs de token pour la valeur... **/
	private static final String DELIMITERS = toStringFromChars(toCharArrayXor(""));

	/** La clef de la propriété **/
	private String key = null;
	/** La valeur de la propriété **/
	private String value = null;

	/**
	 * @param aKey
	 *            La clef de la propriété.
	 * @param aValue
	 *            La valeur de la propriété.
	 */
	public KeyValue(String aKey, String aValue)
	{
		if (!isValidKey(aKey)) {
			aKey = "";
		}
		key = aKey;
		value = aValue;
		setValue(value);
	}

	public void clear()
	{
		key = null;
		value = null;
	}

	/**
	 * @return String. La clef de la propriété.
	 */
	public String getKey()
	{
		return key;
	}

	/**
	 * @return String. La valeur de la propriété.
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Permet de modifier la valeur de la KeyValue.
	 * 
	 * @param pValue
	 *           String. La nouvelle valeur.
	 * @return <code>true</code> si la modification est permise.
	 */
	public boolean setValue(String pValue)
	{
		if (pValue == null) {
			value = pValue;
		}
		else {
			StringTokenizer tk = new StringTokenizer(pValue.trim(), DELIMITERS);
			StringBuffer buffer = new StringBuffer();
			while (tk.hasMoreTokens()) {
				buffer.append(tk.nextToken());
			}
			value = buffer.toString();
		}
		return true;
	}

	/**
	 * Retourne une chaine de caractère contenant la clé de la propriété, le signe "=", ainsi que sa valeur.
	 * 
	 * @return a String representation of this object.
	 */
	@Override
	public String toString()
	{
		return new StringBuilder().append(key.trim()).append(' ').append(EQUALS).append(' ').append(value.trim()).toString();
	}

	/**
	 * Une clef est valide si elle n'est pas vide et ne contient pas le séparateur.
	 */
	private static boolean isValidKey(String pKey)
	{
		boolean retour = true;
		if (pKey.trim().equals("")) {
			retour = false;
		}
		else if (pKey.indexOf(EQUALS) >= 0) {
			retour = false;
		}
		return retour;
	}

	/**
	 * Décodage d'une chaîne : premier caractère modifié pour une chaîne de moins de deux caractères.
	 * @hide
	 */
	private static char[] toCharArrayXor(String source) 
	{
		char[] chars = source.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x40;
		}
		return chars;
	}

	/**
	 * Décodage d'une chaîne par un XOR cyclique sur cinq valeurs.
	 * @hide
	 */
	private static String toStringFromChars(char[] charsSource) 
	{
		for (int i = 0, c = charsSource.length; i < c; ++i) 
		{
			int mask;
			switch (i % 5) {
				case 0:
					mask = 56;
					break;
				case 1:
					mask = 40;
					break;
				case 2:
					mask = 48;
					break;
				case 3:
					mask = 82;
					break;
				default:
					mask = 64;
					break;
			}
			charsSource[i] ^= mask;
		}
		return new String(charsSource).intern();
	}
}
