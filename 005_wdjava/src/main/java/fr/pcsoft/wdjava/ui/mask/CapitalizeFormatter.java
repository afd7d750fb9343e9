package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextEditContext;

class CapitalizeFormatter implements MaskFilter {
	final MaskEditor owner;

	CapitalizeFormatter(MaskEditor owner) {
		this.owner=owner;
	}

	public String format(String newInput, int position, TextEditContext context) {
		if ((position==0) && (newInput!=null) && (!newInput.equals(""))) {
			return Character.toUpperCase(newInput.charAt(0))+newInput.substring(1);
		}
		return newInput;
	}
}
