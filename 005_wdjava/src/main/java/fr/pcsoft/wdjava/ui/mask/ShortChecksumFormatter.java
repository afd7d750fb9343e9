/*
 * When one ASCII digit is typed into a field already showing seven characters, appends
 * TextFormat.computeControlKey of the shown text plus that digit and sets the static
 * InputMask.matchBounds to 8 and 9; anything else passes through.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class ShortChecksumFormatter implements TextFilter {
	final InputMask owner;

	public ShortChecksumFormatter(InputMask owner) {
		this.owner=owner;
	}

	public String filter(String newInput, int position, InputField context) {
		if (newInput.length()!=1)
			return newInput;

		char c=newInput.charAt(0);
		if (!Character.isDigit(c))
			return newInput;
		
		 String input=context.getTexteAffiche();
		 if (input.length()==7) {
			 // Character.isDigit admits non-ASCII digits too, and this range test keeps them from
			 // getting a key.
			 if (c>47 && c<58) {
				 int checksum=TextFormat.computeControlKey(input+newInput);
				 newInput+=checksum;
				 InputMask.matchBounds[0]=8;
				 InputMask.matchBounds[1]=9;	 
			 }
		 }
		return newInput;
	}
}
