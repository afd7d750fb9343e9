/*
 * Lower-cases the inserted text using the default-locale rules of String.toLowerCase(); a null
 * text is returned as null.
 */
package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class LowerCaseFilter implements TextFormatter {

	final InputMask inputMask;

	LowerCaseFilter(InputMask inputMask) {
		this.inputMask = inputMask;
	}

	@Override
	public String format(String text, int cursorPosition, TextComponent inputField) {
		return text != null ? text.toLowerCase() : text;
	}

}
