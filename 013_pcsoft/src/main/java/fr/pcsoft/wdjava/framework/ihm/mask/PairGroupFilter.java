/*
 * Keeps only the digits of the typed text and groups them in pairs joined by '.'. For example,
 * 12345 becomes 1.23.45 and 1234 becomes 12.34, while text with no digits returns empty.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class PairGroupFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	PairGroupFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		if (inputText.equals(""))
			return inputText;
		else {
			StringBuffer result = new StringBuffer();
			int length = inputText.length();
			StringBuffer digits = new StringBuffer();
			for (int j = 0; j < length; j++) {
				char c = inputText.charAt(j);
				if (Character.isDigit(c))
					digits.append(c);
			}

			int digitCount = digits.length();
			int index = 0;
			// with an odd count, the first digit stands alone
			if (digitCount % 2 != 0) {
				result.append(digits.charAt(index));
				index++;
				if (digitCount > 1)
					result.append('.');
			}
			// After the odd digit is taken, the remaining count is even, so index + 1 stays in
			// range.
			for (; digitCount > index; index += 2) {
				result.append(digits.charAt(index));
				result.append(digits.charAt(index + 1));
				if (index + 2 < digitCount)
					result.append('.');
			}

			return result.toString();
		}
	}
}
