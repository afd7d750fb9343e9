package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ui.champs.TextEditContext;

class AmpersandFormatter implements MaskFilter {
	final MaskEditor owner;

	AmpersandFormatter(MaskEditor owner) {
		this.owner=owner;
	}

	public String format(String newInput, int position, TextEditContext context) {
		if (newInput!=null)
			return StringArrayUtils.replaceAll(newInput,"&","1");
		return newInput;
	}
}
