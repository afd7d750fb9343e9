/*
 * Upper-cases only the first character of the text, and only when the caret is at position 0, so
 * "abc" typed at the start becomes "Abc".
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class CapitalizeFormatter implements TextInputFilter {
	final MaskFormatter owner;

	CapitalizeFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		// Null text, empty text or any caret other than 0 returns the text unchanged.
		if (indexCaret == 0 && src != null && !src.equals("")) {
			char firstChar = src.charAt(0);
			src = Character.toUpperCase(firstChar) + src.substring(1);
		}
		return src;
	}

}
