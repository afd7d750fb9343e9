/*
 * Holds one key/value pair of an INI section, cleaning the key and value before storing them, and
 * renders the pair as a "key = value" line for writing back to disk.
 */
package fr.pcsoft.wdjava.framework.ini;

import java.util.StringTokenizer;

class IniEntry
{
	private static final char equalsChar = '=';
	private static final String delimiters = unscramble(toScrambleChars(""));

	private String key;
	private String value;

	/**
	 * A blank key, or one holding '=', is replaced by an empty string rather than rejected; the
	 * value always goes through setValue, so the stored value is the cleaned one and not the raw
	 * argument.
	 */
	public IniEntry(String key, String value) {
		if (!isValidKey(key)) {
			key = "";
		}

		this.key = key;
		this.value = value;

		setValue(value);
	}

	public String getKey() {
		return this.key;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * While IniFile.flag is zero, a null value is stored as null; otherwise the trimmed value is
	 * split on the delimiter characters and the pieces are joined, so those characters are
	 * dropped. Every return yields true.
	 */
	public boolean setValue(String value) {
		final int nFlag = IniFile.flag;
		if (value == null)
		{
			this.value = value;
			if(nFlag == 0)
			{
				return true;
			}
		}

		final StringTokenizer tokens = new StringTokenizer(value.trim(), delimiters);
		final StringBuffer valueBuf = new StringBuffer();

		// When IniFile.flag is nonzero only the first token is kept.
		while (tokens.hasMoreTokens()) {
			valueBuf.append(tokens.nextToken());
			if(nFlag != 0)
			{
				break;
			}
		}

		this.value = valueBuf.toString();

		return true;
	}

	/**
	 * Both parts are trimmed, so key " a" with value "b " prints as "a = b".
	 */
	public String toString() {
		// "Clé égale valeur"
		return new StringBuffer().append(this.key.trim()).append(' ').append(equalsChar).append(' ').append(
				this.value.trim()).toString();

	}

	/**
	 * A key with '=' would be split at that sign when read back, so it cannot round-trip.
	 */
	private static boolean isValidKey(String key) {
		if (key.trim().equals("")) {
			return false;
		}

		// Clé ne doit pas contenir le signe égal.
		if (key.indexOf(equalsChar) >= 0) {
			return false;
		} else
			return true;
	}

	////////////////////////////////////////////////////////////////////
	// Tranforme une chaine en tableau de caractères de la chaine
	private static char[] toScrambleChars(String readUTF)
	{
		final char[] chars = readUTF.toCharArray();
		if ( chars.length < 2 )
		{
			chars[0]^= 0x5c;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, then returns the
	 * interned result.
	 */
	private static String unscramble(final char[] chars)
	{
		final int length = chars.length;
		char[] target;
		for ( int i = 0; length > i; i++ )
		{
			switch ( i % 5 )
			{
				case 0:
					target = chars;
					target[i]^= 'D';
					break;
				case 1:
					target = chars;
					target[i]^= 'H';
					break;
				case 2:
					target = chars;
					target[i]^= 'T';
					break;
				case 3:
					target = chars;
					target[i]^= 14;
					break;
				default:
					target = chars;
					target[i]^= '\\';
					break;
			}
		}
		return new String( chars ).intern();
	}

	//Fin scramble

}
