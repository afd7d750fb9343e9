/*
 * Upper-cases all typed text. Then, for a single digit or space, it appends a space when the
 * displayed text without spaces holds 3 mod 4 characters and fewer than 42.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class UpperCaseSpaceFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	UpperCaseSpaceFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		inputText = inputText.toUpperCase();
		if (inputText.length() != 1)
			return inputText;
		char c = inputText.charAt(0);
		if (!Character.isDigit(c) && c != ' ')
			return inputText;
		String currentText = control.getTexteAffiche();
		String compactText = StringUtils.replaceText(currentText, " ", "");
		// a space is added after every group of four characters
		if (compactText.length() % 4 == 3 && compactText.length() < 42) {
			inputText += ' ';
			// With ABC shown and 4 typed, the result is "4 " and both positions become 5, past the
			// digit and the space.
			MaskFormatter.matchPositions[0] = currentText.length() + 2;
			MaskFormatter.matchPositions[1] = currentText.length() + 2;
		}
		return inputText;
	}
}
