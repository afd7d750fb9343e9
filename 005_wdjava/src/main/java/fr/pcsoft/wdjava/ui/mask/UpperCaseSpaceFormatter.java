/*
 * Upper-cases inserted text. When the insert is a single digit or space, it appends a space after
 * every fourth non-space character in the field and moves the static InputMask.matchBounds past
 * that space.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class UpperCaseSpaceFormatter implements TextFilter {
	final InputMask owner;

	public UpperCaseSpaceFormatter(InputMask owner) {
		this.owner=owner;
	}

	public String filter(String newInput, int position, InputField context) {
		String input=newInput.toUpperCase();
		if (input.length()!=1)
			return input;

		char c=input.charAt(0);
		if (!Character.isDigit(c) && c!=' ')
			return input;
		
		String text=context.getTexteAffiche();
		String s=TextFormat.replace(text," ","");
		int l=s.length();
		
		// With "ABCD EFG" shown, seven non-space chars give 7%4 = 3, so typing "1" yields "1 ";
		// the last such space follows the 40th character.
		if (((l%4)==3) && (l<42) ) {
			input=input+' ';
			InputMask.matchBounds[0]=text.length()+2;
			InputMask.matchBounds[1]=text.length()+2;			
		}
		return input;
	}
}
