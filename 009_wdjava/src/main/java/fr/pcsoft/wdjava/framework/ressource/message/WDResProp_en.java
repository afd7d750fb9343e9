/*
 * Provides a fixed table of key/value message pairs to the standard ResourceBundle lookup through
 * ListResourceBundle, which calls getContents to obtain the rows. Each row is built once, when the
 * class is initialized, by running a literal through encodeString and then decodeString; a few
 * values are plain literals that skip both helpers. encodeString copies the text into a char array
 * and, for a one-character string, XORs that char with 0x1A. decodeString then XORs every char in
 * place with a repeating five-value key and interns the result. Both helpers are static and share
 * no state, so the static initializer can call them before any instance exists.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Each row of the table is a two-element Object array holding a key and then its value, the shape
 * ListResourceBundle requires. The base class does the lookup by key and falls back to a parent
 * bundle when a key is absent.
 */
public class WDResProp_en extends ListResourceBundle {
	/**
	 * Built during static initialization, so an exception thrown by either helper while building a
	 * row surfaces as an ExceptionInInitializerError when the class is first loaded. Values
	 * written as plain literals are stored exactly as written, with no XOR applied.
	 */
	static final Object[][] messages = { { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), "" }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), "" }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), "" },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), "" },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), "" }, { decodeString(encodeString("")), decodeString(encodeString("")) },
	{ decodeString(encodeString("")), decodeString(encodeString("")) }, { decodeString(encodeString("")), "" } };

	/**
	 * ListResourceBundle reads these rows when it first builds its lookup map, so later changes to
	 * the array are not guaranteed to reach lookups.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so a change a caller makes to a row
		// is seen by every later call.
		return messages;
	}

	// Converts to chars; a single-character string gets its char masked directly
	private static char[] encodeString(String l) {
		// toCharArray returns a new array, so decodeString can XOR it in place without touching
		// the string literal.
		char[] r = l.toCharArray();
		// Only arrays shorter than two chars are masked here. Longer text reaches decodeString
		// unchanged, so its single XOR pass is the only transform applied to it.
		if (r.length < 2) {
			// Worked example: 'A' (0x41) becomes 0x5B here, and decodeString's index-0 value 0x66
			// then turns it into 0x3D, which is '='. For one-char input the two masks combine to a
			// net XOR of 0x7C.
			r[0] ^= 0x1A;
		}
		return r;
	}

	// Unmasks the chars with a repeating 5-byte XOR key
	private static String decodeString(char[] p) {
		// Declared outside the loop, so the reset at the top of each pass is what keeps one
		// iteration's key value from carrying into the next.
		int t;
		for (int i = 0, c = p.length; i < c; i++) {
			// The default covers positions where i % 5 == 4, which no case matches, so those chars
			// are XORed with 0x1A.
			t = 0x1A;
			// The key cycles by position as 0x66, 0x31, 0x36, 0x10, 0x1A. For example, index 7
			// gives 7 % 5 = 2 and so uses 0x36, and index 9 gives 4 and falls through to the 0x1A
			// default.
			switch (i % 5) {
			case 0:
				t  = 0x66;
				break;
			case 1:
				t  = 0x31;
				break;
			case 2:
				t  = 0x36;
				break;
			case 3:
				t  = 0x10;
				break;
			}
			// Modifies the caller's array in place rather than building a new one. Because XOR is
			// its own inverse, running the same pass again over the result would restore the
			// original chars.
			p[i] ^= t;
		}
		// intern returns the pooled instance, so equal decoded keys and values share one String
		// object with any other interned copy of the same text.
		return (new String(p)).intern();
	}
}
