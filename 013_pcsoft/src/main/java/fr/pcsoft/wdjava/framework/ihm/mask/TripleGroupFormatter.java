/*
 * Rebuilds the whole text with a space before every third character and no upper limit, so
 * "1234567" becomes "123 456 7". Unlike DigitGroupFormatter, it keeps adding separators past the
 * ninth character.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class TripleGroupFormatter implements TextInputFilter {
	final MaskFormatter owner;

	TripleGroupFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		int iLengthText = src.length();
		StringBuffer result = new StringBuffer(iLengthText + 2);
		char currentChar;
		int iNbChars = 0;
		for (int i = 0; i < iLengthText; i++) {
			currentChar = src.charAt(i);
			// A space is added only before the characters at indexes 3, 6, 9 and so on, so the
			// result never starts with a space.
			if (iNbChars > 0 && iNbChars % 3 == 0)
				result.append(' ');
			result.append(currentChar);
			iNbChars++;
		}
		return result.toString();
	}
}
