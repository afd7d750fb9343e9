/*
 * Supplies key/value message pairs to the Java ResourceBundle machinery as a ListResourceBundle.
 * The _fr suffix is the locale part that ResourceBundle.getBundle matches when it resolves the
 * French variant of the base name. Each key, and most values, is built once at class
 * initialization by passing a source string through toXorChars and then fromXorChars, so the
 * stored text is the source after both XOR passes. The whole table lives in one static array, and
 * getContents hands out that same array. fromXorChars also interns each result, so equal strings
 * produced by different rows share one instance.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Classe de définition des messages du runtime.
 */
public class WDResProp_fr extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this when it first needs its lookup map. It returns the shared
	 * static table itself, not a copy, so any write into its rows is seen by every later reader of
	 * this array.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each inner array is one row, with the String key at index 0 and the value at index 1.
	 * ListResourceBundle loads the rows into a map, so a repeated key leaves only one entry. The
	 * rows are evaluated in order during static initialization, before getContents can run. Rows
	 * whose value is a bare literal store that literal as written, without the two XOR passes.
	 */
	private static final Object[][] contents = { 
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),fromXorChars(toXorChars("")) },
			{ fromXorChars( toXorChars("") ),"" },
			{ fromXorChars( toXorChars("") ),fromXorChars( toXorChars("") ) },
			{ fromXorChars( toXorChars("") ),fromXorChars( toXorChars("") ) },
			{ fromXorChars( toXorChars("") ),"" },
			{ fromXorChars( toXorChars("") ),fromXorChars( toXorChars("") ) },
			{ fromXorChars( toXorChars("") ),fromXorChars( toXorChars("") ) },
			{ fromXorChars( toXorChars("") ),fromXorChars( toXorChars("") ) },
			 };

	/**
	 * Copies the source into a fresh array through toCharArray and applies a first XOR pass that
	 * touches only short sources. A source of two or more chars comes back unchanged, which leaves
	 * all of its masking to fromXorChars.
	 */
	private static char[] toXorChars(String szSource) {
		char[] chars = szSource.toCharArray();
		int len = chars.length;
		// For a one-char source, index 0 is XORed with 0x56; for example, 'A' (0x41) becomes 0x17.
		// Setting len to 0 only turns it into that index, and its value is not read again
		// afterwards.
		if (len < 2) {
			len = 0;
			chars[len] = (char) (chars[len] ^ 0X56);
		}
		// The same array is returned, and fromXorChars then overwrites it in place.
		return chars;
	}

	/**
	 * Applies a repeating five-key XOR to every char in place and builds a String from the result.
	 * The key depends only on position i % 5. Combined with toXorChars on a one-char source, the
	 * net key is 0x56 ^ 0x54 = 0x02; for example, 'A' goes 0x41 -> 0x17 -> 0x43 ('C').
	 */
	private static String fromXorChars(char[] tabChars) {
		int nTaille = tabChars.length;
		char cKey;
		// Each element is visited exactly once, from index 0 upward, so the array passed in is
		// overwritten and no longer holds its old contents when this returns.
		for (int i = 0; i < nTaille; i++) {
			// Indices 0 to 4 use 0x54, 0x1A, 0x3E, 0x6A and 0x56, and index 5 starts the cycle
			// again with 0x54. For example, {0x41, 0x42} becomes {0x15, 0x58}, because 0x41 ^ 0x54
			// = 0x15 and 0x42 ^ 0x1A = 0x58.
			switch (i % 5) {
			case 0:
				cKey = 0X54;
				break;
			case 1:
				cKey = 0X1A;
				break;
			case 2:
				cKey = 0X3E;
				break;
			case 3:
				cKey = 0X6A;
				break;
			// This branch takes remainder 4, the only value i % 5 can still have here because i is
			// never negative.
			default:
				cKey = 0X56;
				break;
			}
			// XOR with a key below 0x80 changes only the low seven bits, so the cast back to char
			// loses nothing. Applying the same key at the same position a second time restores the
			// original char.
			tabChars[i] = (char) (tabChars[i] ^ cKey);
		}
		// The String constructor copies the chars, so the scratch array is not aliased by the
		// result. intern then returns the pooled instance for this content, which lets rows that
		// produce equal text share one object.
		return new String(tabChars).intern();
	}
}
