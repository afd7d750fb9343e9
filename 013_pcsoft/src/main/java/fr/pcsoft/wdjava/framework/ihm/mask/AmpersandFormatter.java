/*
 * Turns each "&" in the typed text into "1" by running StringUtils.replaceAll with those two
 * strings; null text is returned as null, and the caret and the field are not read.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class AmpersandFormatter implements TextInputFilter {
	final MaskFormatter owner;

	AmpersandFormatter(MaskFormatter maskFormatter) {
		owner = maskFormatter;
	}

	@Override
	public String filter(String src, int indexCaret, TextInputField textInputField) {
		if (src != null)
			src = StringUtils.replaceAll(src, "&", "1");
		return src;
	}

}
