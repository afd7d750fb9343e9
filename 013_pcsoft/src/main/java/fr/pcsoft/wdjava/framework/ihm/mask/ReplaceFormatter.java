/*
 * Rewrites text by calling StringUtils.substitute with the two strings held in replacements,
 * passing the first entry as the search argument and the second as its replacement. Both strings
 * are built once, at class load, by passing each through toChars and then decode.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class ReplaceFormatter implements TextInputFilter {
	final MaskFormatter owner;

	ReplaceFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		return StringUtils.substitute(src, replacements[0], replacements[1]);
	}

	/**
	 * The two decode calls run during class initialisation, so replacements is fixed before filter
	 * can first run.
	 */
	private static final String[] replacements = new String[] { decode(toChars("")), decode(toChars("")) };

	/**
	 * Copies the string to a new array. A one-character input also has its first char XORed with
	 * 6, the same key that decode uses at every index where i % 5 == 4.
	 */
	private static char[] toChars(String src) {
		char[] toChars = src.toCharArray();
		if (toChars.length < 2)
			toChars[0] ^= 6;
		return toChars;
	}

	/**
	 * XORs each char in place with a key chosen by i % 5 and then interns the result. For example,
	 * index 7 gives 7 % 5 = 2 and so key 125.
	 */
	private static String decode(char[] source) {
		for (int i = 0, length = source.length; i < length; i++) {

			int k;
			switch (i % 5) {
				case 0 :
					k = 84;
					break;
				case 1 :
					k = 24;
					break;
				case 2 :
					k = 125;
					break;
				case 3 :
					k = 118;
					break;
				default :
					k = 6;
			}
			source[i] ^= k;
		}
		return new String(source).intern();
	}

}
