/*
 * Spaces inserted text into groups of three, counted from the start of the inserted text, but adds
 * at most three spaces.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class LimitedGroupSpaceFormatter implements TextFilter {
	final InputMask owner;

	public LimitedGroupSpaceFormatter(InputMask owner) {
		this.owner=owner;
	}

	public String filter(String newInput, int position, InputField context) {
		
		int length=newInput.length();
		StringBuffer b=new StringBuffer (length+3);
		char c;
		
		int l=0;
		for (int i=0;i<length;i++) {
			c=newInput.charAt(i);
			
			// The l<=9 test stops spacing after the ninth character, so "1234567890123" becomes
			// "123 456 789 0123".
			if ((l>0) && ((l%3)==0) && (l<=9) )
				b.append(' ');
			b.append(c);
			l++;
		}
		return b.toString();
	}
}
