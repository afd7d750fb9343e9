/*
 * Supplies a table of key/message pairs to Java's ListResourceBundle lookup, with each key
 * produced at class initialisation rather than written out directly. Each key literal passes
 * through toXorChars and then xorDecode. The first may flip the lone character of a one-character
 * string. The second XORs every character with one of five constants chosen by its position, and
 * the result is interned. getContents hands the finished table to the bundle machinery, which
 * builds its key-to-value map from it on first lookup. The two helpers must run in that order,
 * since xorDecode rewrites the array toXorChars gives it.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResErr_en extends ListResourceBundle {

	/**
	 * Built once during static initialisation, before getContents can be called. Every row is a
	 * two-element array of key then value, the shape ListResourceBundle requires, and both must be
	 * non-null or the bundle throws when it loads. A bundle maps each key to a single value, so
	 * rows whose decoded keys are equal cannot all be reached separately.
	 */
	static final Object[][] errorEntries = { { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" },
		{ xorDecode(toXorChars("")), "" }, { xorDecode(toXorChars("")), "" } };

	/**
	 * Returns the shared static array itself rather than a copy, so a caller that writes into it
	 * changes the table seen by any later getContents call.
	 */
	public Object[][] getContents() {
		return errorEntries;
	}

	/**
	 * Copies the literal into a fresh char array, which xorDecode then edits in place, so the
	 * literal itself is never altered. Strings of length zero or two and more come back unchanged
	 * apart from the copy.
	 */
	private static char[] toXorChars(String res) {
		char[] chars = res.toCharArray();
		int l = chars.length;

		// a string shorter than two chars gets its first char xored
		if (l < 2 && l > 0)
			chars[0] ^= 41;

		// For a one-character input the net effect after xorDecode is a single XOR by 41 ^ 14 =
		// 39, because index 0 also takes key 14 there.
		return chars;
	}
	
	/**
	 * XORs each character in place with a key picked by its index modulo 5, cycling 14, 39, 50,
	 * 16, 41. For example, index 7 gives 7 % 5 = 2 and so key 50. An empty array skips the loop
	 * and yields an empty string. Because XOR undoes itself, applying the same cycle twice
	 * restores the input.
	 */
	private static String xorDecode(char[] res) {
		int l = (res).length;
		for (int i = 0; i < l; i++) {
			// The default branch covers only remainder 4, since i is never negative.
			switch (i % 5) {
			case 0:
				res[i] ^= 14;
				break;
			case 1:
				res[i] ^= 39;
				break;
			case 2:
				res[i] ^= 50;
				break;
			case 3:
				res[i] ^= 16;
				break;
			default:
				res[i] ^= 41;
				break;
			}
		}

		// Interning returns the JVM-wide canonical instance, so keys with equal text share one
		// String object.
		return new String(res).intern();
	}
}
