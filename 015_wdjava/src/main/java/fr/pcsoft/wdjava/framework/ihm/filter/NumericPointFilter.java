/*
 * Filters a single typed digit or dot. A dot is refused when it would directly follow another dot
 * at the caret at the end of the text. Two particular field contents, each followed by one
 * particular digit, replace the typed digit with a built constant and set the static
 * InputMask.matchBounds to fixed ranges. Anything else passes unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class NumericPointFilter implements TextFormatter {

	final InputMask inputMask;

	NumericPointFilter(InputMask inputMask) {
		this.inputMask = inputMask;
	}

	// Decodes an XOR-masked string constant.
	private final static String unmask(final char[] in) {
		// Each character is XORed with one of five keys, chosen by its position modulo 5. The
		// result is written into the given array itself rather than a copy.
		final int le = in.length;
		char[] out = in;
		for (int i = 0; i < le; i++) {
			switch (i % 5) {
				case 0:
					out[i] = (char) (in[i] ^ 0x10);
					break;
				case 1:
					out[i] = (char) (in[i] ^ 0x44);
					break;
				case 2:
					out[i] = (char) (in[i] ^ 0x04);
					break;
				case 3:
					out[i] = (char) (in[i] ^ 0x5a);
					break;
				default:
					out[i] = (char) (in[i] ^ 0x3f);
			}
		}
		// Interning makes equal constants share a single String instance.
		return new String(out).intern();
	}

	private final static char[] toChars(final String in) {
		// toCharArray returns a fresh array, so unmask may overwrite it. A one-character input
		// gets an extra XOR with the fifth key before unmask applies the first.
		final char[] out = in.toCharArray();
		if (out.length < 2 && out.length > 0){
			out[0] = (char) (out[0] ^ 0x3f);
		}
		return out;
	}

	/**
	 * These constants are built once at class load, and format depends on the order of the four
	 * entries.
	 */
	private static final String[] TEXTS = new String[] { unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")) };

	@Override
	public String format(String text, int cursorPosition, TextComponent inputField) {
		if (text.length() != 1) {
			return text;
		}
		final char newCaracter = (char) text.charAt(0);
		if (!Character.isDigit(newCaracter) && newCaracter != '.') {
			return text;
		}

		String content = inputField.getTexteAffiche();
		final int length = content.length();

		String output;
		if (newCaracter == '.') {
			// A dot is refused only when the text already ends in a dot, nothing is selected and
			// the caret is at the end.
			if (length > 0 && content.charAt(length - 1) == '.' && inputField.getDebutSelection() == inputField.getFinSelection() && inputField.getFinSelection() == length) {
				return "";
			}
			output = text;

		} else {
			output = text;
			// Here the content is compared whole, so only the exact fixed text followed by that
			// digit triggers the replacement.
			if (content.equals(TEXTS[2]) && newCaracter == '7') {
				output = TEXTS[1];
				InputMask.matchBounds[0] = 3;
				InputMask.matchBounds[1] = 9;
			}else if (content.equals(TEXTS[3]) && newCaracter == '2') {
				output = TEXTS[0];
				InputMask.matchBounds[0] = 3;
				InputMask.matchBounds[1] = 8;
			}
		}
		return output;
	}

}
