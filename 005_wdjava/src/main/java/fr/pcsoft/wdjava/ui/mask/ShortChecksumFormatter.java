package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ui.champs.TextEditContext;

class ShortChecksumFormatter implements MaskFilter {
	final MaskEditor owner;

	ShortChecksumFormatter(MaskEditor owner) {
		this.owner=owner;
	}

	public String format(String newInput, int position, TextEditContext context) {
		if (newInput.length()!=1)
			return newInput;

		char c=newInput.charAt(0);
		if (!Character.isDigit(c))
			return newInput;
		
		 String input=context.getTexteAffiche();
		 if (input.length()==7) {
			 if (c>47 && c<58) {
				 int checksum=StringArrayUtils.checkDigit(input+newInput);
				 newInput+=checksum;
				 MaskEditor.matchBounds[0]=8;
				 MaskEditor.matchBounds[1]=9;	 
			 }
		 }
		return newInput;
	}
}
