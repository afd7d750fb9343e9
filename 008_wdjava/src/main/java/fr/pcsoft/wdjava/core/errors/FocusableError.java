/*
 * Error tied to the PropertyBase component that should get the focus back. restoreFocus calls
 * prendreFocus on that component, and clearComponent drops the reference so that a later
 * restoreFocus does nothing. Reporting is reduced to fixed texts: only the PrintStream stack-trace
 * overload writes, one line, and getMessage returns a fixed text. Both texts come from a static
 * table filled when the class loads.
 */
package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.ui.PropertyBase;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Classe des erreurs pour les focusables
 */
public class FocusableError extends Error {
	/**
	 * Composant en cause
	 */
	private PropertyBase component = null;

	/**
	 * @param composant
	 */
	public FocusableError(PropertyBase composant) {
		super();
		component = composant;
	}

	@Override
	public void printStackTrace() {
		// do nothing
	}

	@Override
	public void printStackTrace(PrintStream s) {
		s.println(encodedStrings[0]);
	}

	@Override
	public void printStackTrace(PrintWriter s) {
		// do nothing
	}

	@Override
	public String getMessage() {
		return encodedStrings[1];
	}

	public void restoreFocus() {
		// The null check covers both a null constructor argument and an earlier call to
		// clearComponent.
		if (component != null) {
			component.prendreFocus();
		}
	}

	public void clearComponent() {
		component = null;
	}

	private static final String[] encodedStrings = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 30;
		}
		return chars;
	}

	// XOR each character with a repeating 5-character key
	private static String xorDecode(char[] chars) {
		int length = chars.length;
		char[] temp = chars;
		for (int i = 0; (length = length) > i; i++) {
			// Character i is XORed with key character i % 5, working directly on the array passed
			// in.
			temp[i] = ((char)(temp[i] ^ "A\u0018f4\u001e".charAt(i % 5)));
		}
		return new String(temp).intern();
	}

}
