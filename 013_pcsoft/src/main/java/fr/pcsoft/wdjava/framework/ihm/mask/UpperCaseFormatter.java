/*
 * Upper-cases the entire text with String.toUpperCase in the default locale; null passes through
 * unchanged, and the caret position and the field are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class UpperCaseFormatter implements TextInputFilter {
	final MaskFormatter owner;

	UpperCaseFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		if (src != null)
			src = src.toUpperCase();
		return src;
	}

}
