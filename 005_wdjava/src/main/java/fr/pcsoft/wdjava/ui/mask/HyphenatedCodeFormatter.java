/*
 * Turns single keystrokes into hyphen-separated digit groups, using the hyphens already displayed
 * to tell which group is being typed. A digit that fills a group gets a hyphen appended, a digit
 * past a group's end is refused by returning "", and filling the fourth group also appends a
 * weighted modulo-10 check digit. Each auto-insertion moves the static InputMask.matchBounds past
 * the added text.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class HyphenatedCodeFormatter implements TextFilter {
	final InputMask owner;

	public HyphenatedCodeFormatter(InputMask owner) {
		this.owner=owner;
	}

	public String filter(String newInput, int position, InputField context) {
		if (newInput.length()!=1)
			return newInput;

		char c=newInput.charAt(0);
		if (!Character.isDigit(c) && c!='-')
			return newInput;

		String input=context.getTexteAffiche();

		// Limit -1 keeps a trailing empty part, so "123-" splits in two and i, the current group's
		// length, is 0.
		String[] arg=input.split("-",-1);
		
		int l=arg.length;
		int i=arg[l-1].length();

		int checksum=0;
		String checksumString;
		// The case is the number of hyphens shown; five or more leave the keystroke unchanged.
		switch(l-1) {
			case 0:
				if (i==3) {
					if (c!='-') {
						return "";
					}					
				}
				if (Character.isDigit(c)) {
					if (i==2) {
						newInput=newInput+'-';

						InputMask.matchBounds[0]=input.length()+2;						
						InputMask.matchBounds[1]=input.length()+2;						 
					}
				}
			break;
			case 1:
				if (i==5) {
					if (c!='-') {
						return "";
					}					
				}
				if (Character.isDigit(c)) {
					if (i==4) {
						newInput=newInput+'-';
						
						InputMask.matchBounds[0]=input.length()+2;						
						InputMask.matchBounds[1]=input.length()+2;						 
					}
				}
				break;
			case 2:
				// Groups two and three share eight digits, e.g. a five-digit second group leaves
				// three for the third.
				if (i==(8-arg[1].length())) {
					if (c!='-') {
						return "";
					}					
				}
				
				if (Character.isDigit(c)) {
					if (i==(7-arg[1].length())) {
						newInput=newInput+'-';
						InputMask.matchBounds[0]=input.length()+2;						
						InputMask.matchBounds[1]=input.length()+2;						 
					}
				}
				break;
			case 3:
				if (i==(9-(arg[1].length()+arg[2].length()))) {
					if (c!='-') {
						return "";
					}					
				}
				
				if (Character.isDigit(c)) {
					if (i==(8-(arg[1].length()+arg[2].length()))) {
						newInput=newInput+'-';

						// Places the new text at position in the displayed text and strips
						// hyphens, so only bare digits are weighed.
						String string=TextFormat.replace(input.substring(0,position)+newInput+input.substring(position),"-","");

						// check digit with alternating weights 1 and 3, modulo 10
						l=string.length();
						checksum=0;
						for (i=0;i<l;i++) {
							c = string.charAt(i);
							
							if (i%2==0)
								checksum += Character.digit(c, 10);
							else
								checksum += Character.digit(c, 10) * 3;
						}
						
						// E.g. 400638133393 weighs 89, 89%10 = 9, key 1; a sum ending in 0 gives
						// key 0.
						checksum = 10 - (checksum % 10);
						
						if (checksum == 10)
							checksum = 0;
						
						if (checksum!=10)
							checksumString=newInput+checksum;
						else
							checksumString=newInput+"";
						
						newInput=checksumString;

						InputMask.matchBounds[0]=input.length()+newInput.length();
						InputMask.matchBounds[1]=input.length()+newInput.length();
					}
				}
				break;
		case 4:
			if (!Character.isDigit(c))
				return "";
				break;
		}		
		return newInput;
	}
}
