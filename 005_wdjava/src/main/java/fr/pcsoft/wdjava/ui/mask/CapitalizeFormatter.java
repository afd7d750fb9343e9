/*
 * Upper-cases the first character of text inserted at position 0 of the field and leaves the rest
 * as typed.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class CapitalizeFormatter implements TextFilter {
	final InputMask owner;

	public CapitalizeFormatter(InputMask owner) {
		this.owner=owner;
	}

	public String filter(String newInput, int position, InputField context) {
		// Null input, empty input or any position other than 0 is returned unchanged; "abc" at 0
		// becomes "Abc", while at 1 it stays "abc".
		if ((position==0) && (newInput!=null) && (!newInput.equals(""))) {
			return Character.toUpperCase(newInput.charAt(0))+newInput.substring(1);
		}
		return newInput;
	}
}
