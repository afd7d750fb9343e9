/*
 * Lower-cases typed text with String.toLowerCase, which uses the default locale.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampSaisie;

class LowerCaseFilter implements TextInputFilter {
	final MaskFormatter maskFormatter;

	LowerCaseFilter(MaskFormatter maskformatter) {
		maskFormatter = maskformatter;
	}

	public String filter(String inputText, int cursorPos, ChampSaisie control) {
		// A null input comes back as null instead of throwing.
		if (inputText != null)
			return inputText.toLowerCase();
		else
			return inputText;
	}
}
