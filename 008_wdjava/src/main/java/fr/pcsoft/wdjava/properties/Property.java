/*
 * Holds a name/value pair printed as "name = value". The constructor replaces a name that is blank
 * or contains '=' with an empty string, then cleans the value through setValue; DELIMITERS is
 * built once, when the class loads.
 */
package fr.pcsoft.wdjava.properties;

import java.util.StringTokenizer;

class Property {
	private static final char SEPARATOR = '=';

	private static final String DELIMITERS = charsToString(stringToChars(""));


	private String name;

	private String value;

	public Property(String name, String value) {
		if (!isValidName(name)) {
			name = "";
		}
		this.name = name;
		this.value = value;
		setValue(value);
	}

	public void reset() {
		this.name = null;
		this.value = null;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Null is kept as is; otherwise the trimmed text loses every DELIMITERS character, because the
	 * tokens between them are joined back with nothing in between. Always returns true.
	 */
	public boolean setValue(String value) {
		if (value == null) {
			this.value = value;
		} else {

			StringTokenizer st = new StringTokenizer(value.trim(), DELIMITERS);
			StringBuffer buf = new StringBuffer();
			while (st.hasMoreTokens()) {
				buf.append(st.nextToken());
			}

			this.value = buf.toString();
		}

		return true;
	}

	@Override
	public String toString() {
		// A name "k" and a value "v" give "k = v".
		return new StringBuilder()
				.append(this.name.trim())
				.append(' ')
				.append(SEPARATOR)
				.append(' ')
				.append(this.value.trim()).toString();
	}

	private static boolean isValidName(String name) {
		if (name.trim().equals("")) {
			return false;
		}
		if (name.indexOf(SEPARATOR) >= 0) {
			return false;
		}
		return true;
	}


	private static char[] stringToChars(final String sValue) {
		final char[] cTab = sValue.toCharArray();
		if (cTab.length < 2 && cTab.length > 0) {
			cTab[0] ^= 113;
		}

		return cTab;
	}

	private static String charsToString(final char[] cTab) {
		int nLen = cTab.length;
		char[] cTabStr = cTab;
		for (int i = 0; i < nLen; i++) {
			// Works in place on the caller's array, XORing each char with a key chosen by i % 5.
			cTabStr[i] = (char) (cTabStr[i] ^ switch (i % 5) {
				case 0:
					yield 8;
				case 1:
					yield 20;
				case 2:
					yield 55;
				case 3:
					yield 88;
				default:
					yield 113;
			});
		}
		return new String(cTabStr).intern();
	}

}
