/*
 * Passes each inserted text to Base64Codec.replaceChars, with the first built constant as the
 * second argument and the second constant as the third. The cursor and field are not consulted.
 * Both constants are built once, by toChars and unmask, when the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

class ReplaceFilterA implements TextFormatter {

	final InputMask inputMask;

	ReplaceFilterA(InputMask inputMask) {
		this.inputMask = inputMask;
	}

	// Decodes an XOR-masked string constant.
	private final static String unmask(final char[] in) {
		// Position modulo 5 picks one of five XOR keys, and each character is changed in the array
		// that was passed in.
		final int le = in.length;
		char[] out = in;
		for (int i = 0; i < le; i++) {
			switch (i % 5) {
				case 0:
					out[i] = (char) (in[i] ^ 0x0f);
					break;
				case 1:
					out[i] = (char) (in[i] ^ 0x58);
					break;
				case 2:
					out[i] = (char) (in[i] ^ 0x14);
					break;
				case 3:
					out[i] = (char) (in[i] ^ 0x7f);
					break;
				default:
					out[i] = (char) (in[i] ^ 0x78);
			}
		}
		return new String(out).intern();
	}

	private final static char[] toChars(final String in) {
		// Works on a fresh array; a one-character input is first XORed with the fifth key.
		final char[] out = in.toCharArray();
		if (out.length < 2 && out.length > 0){
			out[0] = (char) (out[0] ^ 0x78);
		}
		return out;
	}

	/**
	 * Index order matters, because format passes entry 0 before entry 1.
	 */
	private static final String[] TEXTS = new String[] { unmask(toChars("")), unmask(toChars("")) };

	@Override
	public String format(String text, int cursorPosition, TextComponent inputField) {
		return Base64Codec.replaceChars(text, TEXTS[0], TEXTS[1]);
	}

}
