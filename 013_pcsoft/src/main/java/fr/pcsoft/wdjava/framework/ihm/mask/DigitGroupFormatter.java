/*
 * Rebuilds the whole text with a space before the characters at indexes 3, 6 and 9, so it inserts
 * at most three separators and ignores the caret.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class DigitGroupFormatter implements TextInputFilter {
	final MaskFormatter owner;

	DigitGroupFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String textGiven, int indexCaret, TextInputField textInputField) {
		int length = textGiven.length();
		StringBuffer formatted = new StringBuffer(length + 3);
		char currentChar;
		int group = 0;
		for (int i = 0; i < length; i++) {
			currentChar = textGiven.charAt(i);
			// For "1234567890123", group reaches 3, 6 and 9 and gets a space each time, but 12 is
			// past the cap, giving "123 456 789 0123".
			if (group > 0 && group % 3 == 0 && group <= 9)
				formatted.append(' ');
			formatted.append(currentChar);
			group++;
		}
		return formatted.toString();

	}

}
