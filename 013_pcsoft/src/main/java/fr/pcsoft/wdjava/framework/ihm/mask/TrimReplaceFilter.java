/*
 * Replaces each occurrence of texts[1] with texts[0] via StringUtils.substitute, then trims the
 * result, so whitespace added at either end by the substitution is removed too.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class TrimReplaceFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	TrimReplaceFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		return StringUtils.substitute(inputText, texts[1], texts[0]).trim();
	}

	/**
	 * Only a one-character string has that character XORed with a fixed value.
	 */
	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x35;
		return chars;
	}

	/**
	 * Each char is XORed in place with a value chosen by index modulo 5, then the string is
	 * interned.
	 */
	private static String xorDecode(char chars[]) {
		int length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] ^= i % 5 == 0 ? 13 : i % 5 == 1 ? 93 : i % 5 == 2 ? 76 : i % 5 == 3 ? 117 : 53;
		return (new String(chars)).intern();
	}

	private static final String texts[] = { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
}
