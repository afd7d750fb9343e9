package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.InputField;

class LowerCaseFilter implements TextFormatter {

	final InputMask inputMask;

	LowerCaseFilter(InputMask inputMask) {
		this.inputMask = inputMask;
	}

	@Override
	public String format(String text, int cursorPosition, InputField inputField) {
		return text != null ? text.toLowerCase() : text;
	}

}
