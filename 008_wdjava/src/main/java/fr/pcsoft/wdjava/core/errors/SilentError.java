/*
 * Error whose reporting is reduced to fixed texts. getMessage returns entry 0 of a static table
 * decoded when the class loads, printStackTrace(PrintStream) prints entry 1, and the other two
 * stack-trace overloads print nothing.
 */
package fr.pcsoft.wdjava.core.errors;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SilentError extends Error {
	private static final String[] encodedStrings = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	@Override
	public void printStackTrace() {
		// do nothing
	}

	@Override
	public void printStackTrace(PrintStream s) {
		s.println(encodedStrings[1]);
	}

	@Override
	public void printStackTrace(PrintWriter s) {
		// do nothing
	}

	@Override
	public String getMessage() {
		return encodedStrings[0];
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 95;
		}
		return chars;
	}

	// XOR each character with a repeating 5-character key
	private static String xorDecode(char[] chars) {
		int length = chars.length;
		char[] temp = chars;
		for (int i = 0; (length = length) > i; i++) {
			// Character i is XORed with key character i % 5, so the key repeats every five
			// characters; the array is changed in place and the result is interned.
			temp[i] = ((char)(temp[i] ^ "Vq\nN_".charAt(i % 5)));
		}
		return new String(temp).intern();
	}

}
