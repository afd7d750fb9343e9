package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ui.champs.TextEditContext;

class HyphenatedIsbnFormatter implements MaskFilter {
	final MaskEditor owner;

	HyphenatedIsbnFormatter(MaskEditor owner) {
		this.owner=owner;
	}

	public String format(String newInput, int position, TextEditContext context) {
		if (newInput.length()!=1)
			return newInput;

		char c=newInput.charAt(0);
		if (!Character.isDigit(c) && c!='-')
			return newInput;

		String input=context.getTexteAffiche();

		String[] arg=input.split("-",-1);
		
		int l=arg.length;
		int i=arg[l-1].length();

		int checksum=0;
		String checksumString;
		switch(l-1) {
			case 0:
				if (i==5) {
					if (c!='-') {
						return "";
					}					
				}
				if (Character.isDigit(c)) {
					if (i==4) {
						newInput=newInput+'-';

						MaskEditor.matchBounds[0]=input.length()+2;						
						MaskEditor.matchBounds[1]=input.length()+2;						 
					}
				}
			break;
			case 1:
				if (i==(8-arg[0].length())) {
					if (c!='-') {
						return "";
					}					
				}
				
				if (Character.isDigit(c)) {
					if (i==(7-arg[0].length())) {
						newInput=newInput+'-';
						MaskEditor.matchBounds[0]=input.length()+2;						
						MaskEditor.matchBounds[1]=input.length()+2;						 
					}
				}
				break;
			case 2:
				if (i==(9-(arg[0].length()+arg[1].length()))) {
					if (c!='-') {
						return "";
					}					
				}
				
				if (Character.isDigit(c)) {
					if (i==(8-(arg[0].length()+arg[1].length()))) {
						newInput=newInput+'-';

						String string=StringArrayUtils.replaceAll(input.substring(0,position)+newInput+input.substring(position),"-","");

						// check digit with decreasing weights from 10, modulo 11
						l=string.length();
						checksum=0;
						for (i=0;i<l;i++) {
							c = string.charAt(i);
							
							checksum += Character.digit(c, 10) * (10 - i);
						}
						
						checksum = 11 - (checksum % 11);
						
						if (checksum == 11)
							checksum = 0;
						
						if (checksum!=10)
							checksumString=newInput+checksum;
						else
							checksumString=newInput+"";
						
						newInput=checksumString;

						MaskEditor.matchBounds[0]=input.length()+newInput.length();
						MaskEditor.matchBounds[1]=input.length()+newInput.length();
					}
				}
				break;
		case 3:
			if (!Character.isDigit(c) && c!='X')
				return "";
			
			break;
		}		
		return newInput;
	}

}
