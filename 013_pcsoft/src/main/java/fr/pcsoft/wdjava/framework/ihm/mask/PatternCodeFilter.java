/*
 * Watches single digits and '.' typed into the field. A second '.' at the end of the text is
 * refused. Two fixed displayed texts, each followed by a given digit, make the input replaced by
 * another fixed string, with positions stored in the static MaskFormatter.matchPositions. The
 * fixed strings are built once at class load.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class PatternCodeFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	PatternCodeFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		if (inputText.length() != 1)
			return inputText;
		char c = inputText.charAt(0);
		if (!Character.isDigit(c) && c != '.')
			return inputText;
		String currentText = control.getTexteAffiche();
		int length = currentText.length();
		// Refuse a second '.' typed right after a '.' at the end of the text
		if (c == '.' && length > 0 && currentText.charAt(length - 1) == '.' && control.getDebutSelection() == control.getFinSelection() && control.getFinSelection() == length)
			return "";
		if (currentText.equals(texts[0]) && c == '7') {
			inputText = texts[1];
			MaskFormatter.matchPositions[0] = 3;
			MaskFormatter.matchPositions[1] = 9;
		} else if (currentText.equals(texts[3]) && c == '2') {
			inputText = texts[2];
			MaskFormatter.matchPositions[0] = 3;
			MaskFormatter.matchPositions[1] = 8;
		}
		return inputText;
	}

	/**
	 * Only a single-character string gets its char XORed with a fixed value.
	 */
	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x6d;
		return chars;
	}

	/**
	 * Each char is XORed in place with a value chosen by its index modulo 5, and the result is
	 * interned.
	 */
	private static String xorDecode(char chars[]) {
		int length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] ^= i % 5 == 0 ? 61 : i % 5 == 1 ? 119 : i % 5 == 2 ? 61 : i % 5 == 3 ? 91 : 109;
		return (new String(chars)).intern();
	}

	private static final String texts[] = {
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
}
