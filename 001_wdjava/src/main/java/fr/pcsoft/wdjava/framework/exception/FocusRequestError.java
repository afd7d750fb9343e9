/*
 * An Error that carries an optional Config and, when requestFocus is called, asks that component
 * to take focus. getMessage returns a fixed string. Only printStackTrace(PrintStream) writes
 * anything, one fixed line; the PrintWriter and no-argument overloads print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.Config;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FocusRequestError extends Error {
	/**
	 * May be null, in which case requestFocus does nothing.
	 */
	private Config	composantAPrendreFocus	= null;
	private static String[] strings = new String[]{ decodeString(encodeChars("")), decodeString(encodeChars(""))};

	public FocusRequestError(final Config pComposantAPrendreFocus) {
		composantAPrendreFocus = pComposantAPrendreFocus;
	}

	@Override
	public String getMessage() {
		return strings[0];
	}

	@Override
	public void printStackTrace(final PrintStream s) {
		s.println(strings[1]);
	}

	@Override
	public void printStackTrace(final PrintWriter s) {
	}

	@Override
	public void printStackTrace() { };

	/**
	 * Catchers call this to hand focus to the component stored at construction.
	 */
	public void requestFocus() {
		if (composantAPrendreFocus != null) {
			composantAPrendreFocus.prendreFocus();
		}
	}
	private static char[] encodeChars(final String s) {
		final char[] r = s.toCharArray();
		if (r.length < 2) {
			r[0] ^= 0x38;
		}
		return r;
	}

	/**
	 * XORs each character in place with a value picked by its index modulo 5 and returns the
	 * interned result.
	 */
	private static String decodeString(char[] c_) {
		char[] r = c_;
		for (int i = 0, j = r.length; i < j; i++) {
			int x = 0;
			switch (i % 5) {
			case 0: {
				x = 0x39;
				break;
			}
			case 1: {
				x = 0x05;
				break;
			}
			case 2: {
				x = 0x17;
				break;
			}
			case 3: {
				x = 0x33;
				break;
			}
			default: {
				x = 0x38;
				break;
			}
			}
			r[i] ^= x;
		}

		return new String(r).intern();
	}
}
