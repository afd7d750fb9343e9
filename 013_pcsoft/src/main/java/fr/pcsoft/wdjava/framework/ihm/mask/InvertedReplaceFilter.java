/*
 * Replaces each occurrence of texts[1] in the typed text with texts[0] through
 * StringUtils.substitute, using strings built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class InvertedReplaceFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	InvertedReplaceFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		return StringUtils.substitute(inputText, texts[1], texts[0]);
	}

	/**
	 * Only a one-character string has its character XORed with a fixed value here.
	 */
	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x7a;
		return chars;
	}

	/**
	 * XORs each char in place with one of five values picked by index modulo 5, then interns the
	 * result.
	 */
	private static String xorDecode(char chars[]) {
		int length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] ^= i % 5 == 0 ? 72 : i % 5 == 1 ? 98 : i % 5 == 2 ? 46 : i % 5 == 3 ? 107 : 122;
		return (new String(chars)).intern();
	}

	private static final String texts[] = { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
}
