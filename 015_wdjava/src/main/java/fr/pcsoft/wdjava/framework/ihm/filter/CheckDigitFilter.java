/*
 * Handles one typed character at a time for a text field. When the displayed text already holds 7
 * or 12 characters and a digit is typed, the digit is returned followed by a check digit.
 * Base64Codec.computeCheckDigit derives that digit from the displayed text plus the new digit. Any
 * other input comes back unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

class CheckDigitFilter implements TextFormatter {

	final InputMask inputMask;

	CheckDigitFilter(InputMask inputMask) {
		this.inputMask = inputMask;
	}

	@Override
	public String format(String text, int cursorPosition, TextComponent inputField) {
		if (text.length() != 1) {
			return text;
		}
		final char letter = (char) text.charAt(0);
		if (!Character.isDigit(letter)) {
			return text;
		}

		String output = text;
		String content = inputField.getTexteAffiche();

		// The character range keeps ASCII 0 to 9 only, while Character.isDigit above also accepts
		// other Unicode digits. Example: with 7 characters shown and '4' typed, the static
		// InputMask.matchBounds shared by the filters become 8 and 9.
		if (content.length() == 7 && letter > '/' && letter < ':') {
			content += text;
			int checksum = Base64Codec.computeCheckDigit(content);
			output += checksum;
			InputMask.matchBounds[0] = 8;
			InputMask.matchBounds[1] = 9;
		} else if (content.length() == 12 && letter > '/' && letter < ':') {
			content += text;
			int checksum = Base64Codec.computeCheckDigit(content);
			output += checksum;
			InputMask.matchBounds[0] = 13;
			InputMask.matchBounds[1] = 14;
		}
		return output;
	}

}
