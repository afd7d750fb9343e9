/*
 * Passes the text through StringUtils.normalize and then upper-cases the result with the default
 * locale; null text is returned as null, and the caret and the field are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class TrimUpperCaseFormatter implements TextInputFilter {
	final MaskFormatter owner;

	TrimUpperCaseFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		if (src != null)
			src = StringUtils.normalize(src).toUpperCase();
		return src;
	}

}
