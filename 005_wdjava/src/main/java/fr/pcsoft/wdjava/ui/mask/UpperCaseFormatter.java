package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ui.champs.TextEditContext;

class UpperCaseFormatter implements MaskFilter {
	final MaskEditor owner;

	UpperCaseFormatter(MaskEditor owner) {
		this.owner=owner;
	}

	public String format(String newInput, int position, TextEditContext context) {
		if (newInput!=null)
			return StringArrayUtils.normalize(newInput).toUpperCase();
		return newInput;
	}
}
