/*
 * Limits typed text to dash-separated segments and inserts each dash itself. The last segment of
 * the displayed text decides whether a single digit or '-' is refused, passed or extended with
 * '-'. When the fourth dash is inserted a check digit follows it, and each automatic insertion
 * moves the static MaskFormatter.matchPositions past the added characters.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class DashSeparatorFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	DashSeparatorFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		if (inputText.length() != 1)
			return inputText;
		char c = inputText.charAt(0);
		if (!Character.isDigit(c) && c != '-')
			return inputText;
		String currentText = control.getTexteAffiche();
		// A limit of -1 keeps trailing empty strings, so text ending in '-' yields an empty last
		// segment and segmentIndex equals the number of dashes.
		String tokens[] = currentText.split("-", -1);
		int segmentIndex = tokens.length - 1;
		int segmentLength = tokens[segmentIndex].length();
		switch (segmentIndex) {
			case 0: {
				if ((segmentLength == 3) && (c != '-') )
					return "";
				if (Character.isDigit(c) && (segmentLength == 2)) {
					inputText += '-';
					MaskFormatter.matchPositions[0] = currentText.length() + 2;
					MaskFormatter.matchPositions[1] = currentText.length() + 2;
				}
			}
				break;

			case 1: {
				if ((segmentLength == 5) && (c != '-') ) {
					return "";
				}
				if (Character.isDigit(c) && segmentLength == 4) {
					inputText += '-';
					MaskFormatter.matchPositions[0] = currentText.length() + 2;
					MaskFormatter.matchPositions[1] = currentText.length() + 2;
				}
			}
				break;

			case 2: {
				// Segments 1 and 2 share eight characters: with tokens[1] of length 5, this
				// segment is full at 3.
				if ((segmentLength == 8 - tokens[1].length()) && (c != '-') ) {
					return "";
				}
				if (Character.isDigit(c) && segmentLength == 7 - tokens[1].length()) {
					inputText += '-';
					MaskFormatter.matchPositions[0] = currentText.length() + 2;
					MaskFormatter.matchPositions[1] = currentText.length() + 2;
				}
			}
				break;

			case 3: {
				// Segments 1 to 3 share nine characters between them.
				if (segmentLength == 9 - (tokens[1].length() + tokens[2].length()) && (c != '-') ) {
					return "";
				}
				if (Character.isDigit(c) && segmentLength == 8 - (tokens[1].length() + tokens[2].length())) {
					inputText += '-';
					// The digits come from the whole text with the new input inserted at cursorPos
					// and every dash removed.
					String digits = StringUtils.replaceText(currentText.substring(0, cursorPos) + inputText + currentText.substring(cursorPos), "-", "");
					// check digit: digits weighted alternately by 1 and 3
					int sum = 0;
					int digitCount = digits.length();
					for (int i = 0; i < digitCount; i++) {
						char digit = digits.charAt(i);
						if (i % 2 == 0)
							sum += Character.digit(digit, 10);
						else
							sum += 3 * Character.digit(digit, 10);
					}

					// For digits 123 the sum is 1+6+3=10, so 10-0 gives 10, which becomes 0.
					int checkDigit = 10 - sum % 10;
					if (checkDigit == 10)
						checkDigit = 0;
					String result;
					if (checkDigit != 10)
						result = inputText + checkDigit;
					else
						result = inputText + "";
					MaskFormatter.matchPositions[0] = currentText.length() + result.length();
					MaskFormatter.matchPositions[1] = currentText.length() + result.length();
					return result;
				}
			}
				break;

			case 4: {
				if (!Character.isDigit(c))
					return "";
			}
		}
		return inputText;
	}
}
