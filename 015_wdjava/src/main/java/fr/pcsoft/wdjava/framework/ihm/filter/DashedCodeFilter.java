/*
 * Splits the displayed text at dashes to place a single typed digit or dash into one of four
 * groups. A digit that would overflow a group is rejected by returning an empty string. The digit
 * that completes a group comes back with a dash appended. Completing the third group also appends
 * a modulo-11 check digit. Each automatic dash updates the static InputMask.matchBounds.
 */
package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

class DashedCodeFilter implements TextFormatter {

	final InputMask inputMask;

	DashedCodeFilter(InputMask inputMask) {
		this.inputMask = inputMask;
	}

	@Override
	public String format(String text, int cursorPosition, TextComponent inputField) {
		if (text.length() != 1) {
			return text;
		}
		final char newCaracter = (char) text.charAt(0);
		if (!Character.isDigit(newCaracter) && newCaracter != '-') {
			return text;
		}

		String content = inputField.getTexteAffiche();
		// The -1 limit keeps trailing empty sections, so index equals the number of dashes typed
		// so far.
		final String[] sections = content.split("-", -1);
		final int index = sections.length - 1;
		final int length = sections[index].length();

		String output = text;
		switch (index) {
			case 0:
				// Group 0 accepts 5 characters, and typing the fifth appends the dash. With "1234"
				// shown, both bounds become 6.
				if (length == 5) {
					if (newCaracter != '-') {
						return "";
					}
				} else if (Character.isDigit(newCaracter)) {
					if (length == 4) {
						output = text + '-';
						InputMask.matchBounds[0] = content.length() + 2;
						InputMask.matchBounds[1] = content.length() + 2;
					}
				}
				break;

			case 1:
				// Group 1 is full once groups 0 and 1 hold 8 digits together, and group 2 once
				// groups 0 to 2 hold 9. A 5-digit group 0 therefore leaves 3, then 1.
				if (length == (8 - sections[0].length())) {
					if (newCaracter != '-') {
						return "";
					}
				} else if (Character.isDigit(newCaracter)) {
					if (length == (7 - sections[0].length())) {
						output = text + '-';
						InputMask.matchBounds[0] = content.length() + 2;
						InputMask.matchBounds[1] = content.length() + 2;
					}
				}
				break;

			case 2:
				if (length == (9 - (sections[0].length() + sections[1].length()))) {
					if (newCaracter != '-') {
						return "";
					}
				}
				else if (Character.isDigit(newCaracter)) {
					if (length == (8 - (sections[0].length() + sections[1].length()))) {
						output = text + '-';
						// calcul cle controle
						final String t1 = new StringBuilder(content.substring(0, cursorPosition)).append(output).append(content.substring(cursorPosition)).toString();
						final String t2 = Base64Codec.replaceString(t1, "-", "");

						int sumTable = 0;
						final int l = t2.length();
						for (int c = 0; c < l; c++) {
							final char ch = t2.charAt(c);
							// Weights fall from 10 by position (10, 9, 8, ...), and the check
							// digit completes the sum modulo 11. Example: "12" gives 10+18=28, 28
							// mod 11 is 6, so the check digit is 5.
							sumTable += Character.digit(ch, 10) * (10 - c);
						}
						int useCheckDigit = 11 - (sumTable % 11);
						if (useCheckDigit == 11) {
							useCheckDigit = 0;
						}
						// A result of 10 has no single digit, so nothing is appended and only the
						// dash follows the typed digit.
						if (useCheckDigit != 10) {
							output += useCheckDigit;
						} else {
							output += "";
						}
						InputMask.matchBounds[0] = content.length() + output.length();
						InputMask.matchBounds[1] = content.length() + output.length();
					}
				}
				break;

			case 3:
				// Only digits and dashes reach this point, so in the last group this rejects a
				// further dash.
				if (!Character.isDigit(newCaracter) && newCaracter != 'X') {
					return "";
				}
				break;

			default:
				break;

		}

		return output;
	}

}
