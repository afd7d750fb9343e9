/*
 * Replaces every occurrence of texts[0] in the typed text with texts[1] through
 * StringUtils.substitute, using strings built once at class load.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class ReplaceAltFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	ReplaceAltFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		return StringUtils.substitute(inputText, texts[0], texts[1]);
	}

	/**
	 * A one-character string has that character XORed with a fixed value, while longer ones pass
	 * unchanged.
	 */
	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x7e;
		return chars;
	}

	/**
	 * XORs each char in place by a value cycling every five indexes and returns the interned
	 * string.
	 */
	private static String xorDecode(char chars[]) {
		int length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] ^= i % 5 == 0 ? 23 : i % 5 == 1 ? 25 : i % 5 == 2 ? 91 : i % 5 == 3 ? 50 : 126;
		return (new String(chars)).intern();
	}

	private static final String texts[] = { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
}
