/*
 * An Error whose getMessage returns a fixed string and whose stack trace output is cut down. The
 * PrintStream overload prints one fixed line, and the PrintWriter and no-argument overloads print
 * nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SilentError extends Error {

	private static String[] strings = new String[]{ decodeString(encodeChars("")), decodeString(encodeChars(""))};

	@Override
	public String getMessage() {
		return strings[1];
	}

	@Override
	public void printStackTrace(final PrintStream s) {
		s.println(strings[0]);
	}

	@Override
	public void printStackTrace(final PrintWriter s) {
	}

	@Override
	public void printStackTrace() { };

	private static char[] encodeChars(final String s) {
		final char[] r = s.toCharArray();
		if (r.length < 2) {
			r[0] ^= 0x6B;
		}
		return r;
	}

	/**
	 * Uses the same index-modulo-5 XOR loop as the other exception classes, with its own values,
	 * and changes the array in place.
	 */
	private static String decodeString(char[] c_) {
		char[] r = c_;
		for (int i = 0, j = r.length; i < j; i++) {
			int x = 0;
			switch(i % 5) {
			case 0: {
				x = 0x28;
				break;
			}
			case 1: {
				x = 0x1B;
				break;
			}
			case 2: {
				x = 0x18;
				break;
			}
			case 3: {
				x = 0x4F;
				break;
			}
			default: {
				x = 0x6B;
				break;
			}
			}
			r[i] ^= x;
		}
		return new String(r).intern();
	}
}
