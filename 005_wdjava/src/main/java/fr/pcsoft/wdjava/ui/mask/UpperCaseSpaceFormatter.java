package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ui.champs.TextEditContext;

class UpperCaseSpaceFormatter implements MaskFilter {
	final MaskEditor owner;

	UpperCaseSpaceFormatter(MaskEditor owner) {
		this.owner=owner;
	}

	public String format(String newInput, int position, TextEditContext context) {
		String input=newInput.toUpperCase();
		if (input.length()!=1)
			return input;

		char c=input.charAt(0);
		if (!Character.isDigit(c) && c!=' ')
			return input;
		
		String text=context.getTexteAffiche();
		String s=StringArrayUtils.replaceAll(text," ","");
		int l=s.length();
		
		if (((l%4)==3) && (l<42) ) {
			input=input+' ';
			MaskEditor.matchBounds[0]=text.length()+2;
			MaskEditor.matchBounds[1]=text.length()+2;			
		}
		return input;
	}
}
