/*
 * Rewrites text through StringUtils.substitute with the pair in swapped order, so the second entry
 * of replacements is the search argument and the first is its replacement. Both strings are built
 * once, at class load, by toChars and then decode, using their own keys.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class ReplaceSwappedFormatterB implements TextInputFilter {
	final MaskFormatter owner;

	ReplaceSwappedFormatterB(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		return StringUtils.substitute(src, replacements[1], replacements[0]);
	}

	/**
	 * Class initialisation evaluates both decode calls, so the pair is fixed before filtering.
	 */
	private static final String[] replacements = new String[] { decode(toChars("")), decode(toChars("")) };

	/**
	 * Copies the string to a new array. A one-character input also has its first char XORed with
	 * 85, the same key decode uses where i % 5 == 4.
	 */
	private static char[] toChars(String src) {
		char[] toChars = src.toCharArray();
		if (toChars.length < 2)
			toChars[0] ^= 85;
		return toChars;
	}

	/**
	 * XORs each char in place with a key chosen by i % 5 and then interns the result. For example,
	 * index 5 gives 5 % 5 = 0 and so key 77.
	 */
	private static String decode(char[] source) {
		for (int i = 0, length = source.length; i < length; i++) {
			int k;
			switch (i % 5) {
				case 0 :
					k = 77;
					break;
				case 1 :
					k = 106;
					break;
				case 2 :
					k = 49;
					break;
				case 3 :
					k = 45;
					break;
				default :
					k = 85;
			}
			source[i] ^= k;
		}
		return new String(source).intern();
	}

}
