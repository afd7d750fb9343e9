/*
 * Exposes one shared constant, MARKER, an interned String built at class load by decodeString.
 * Because it is interned, an equal string literal elsewhere is the same instance.
 */
package fr.pcsoft.wdjava.core.util;

/**
 * Porte une valeur marqueur partagée.
 */
public class ValueHolder {

	/**
	 * Valeur marqueur.
	 */
	public static final Object MARKER = decodeString(decodeChars("")); //$NON-NLS-1$

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		// The length check keeps a zero-length input from indexing past the array.
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 0x50;
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 0x1D
					: ((i % 5) == 1 ? 0x52 : ((i % 5) == 2 ? 0x63 : ((i % 5) == 3 ? 0x46 : 0x50)))));
		return new String(chars).intern();
	}
}
