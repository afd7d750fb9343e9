/*
 * When a single digit is typed as the eighth or thirteenth character, appends the check digit
 * computed over the displayed text plus that digit. It then stores the next positions in the
 * static MaskFormatter.matchPositions array shared with other filters.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class CheckDigitLongFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	CheckDigitLongFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		if (inputText.length() != 1)
			return inputText;
		char c = inputText.charAt(0);
		if (!Character.isDigit(c))
			return inputText;
		String currentText = control.getTexteAffiche();
		if (currentText.length() == 7 && c > '/' && c < ':') {
			int checkDigit = StringUtils.computeCheckDigit(currentText + inputText);
			inputText += checkDigit;
			MaskFormatter.matchPositions[0] = 8;
			MaskFormatter.matchPositions[1] = 9;
		} else if (currentText.length() == 12 && c > '/' && c < ':') {
			int checkDigit = StringUtils.computeCheckDigit(currentText + inputText);
			inputText += checkDigit;
			MaskFormatter.matchPositions[0] = 13;
			MaskFormatter.matchPositions[1] = 14;
		}
		return inputText;
	}
}
