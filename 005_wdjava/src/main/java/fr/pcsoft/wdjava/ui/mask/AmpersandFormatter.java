/*
 * Filters text typed into a masked field by passing each inserted chunk, with "&" and "1", through
 * TextFormat.replace; a null chunk comes back as null without that call.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class AmpersandFormatter implements TextFilter {
	final InputMask owner;

	public AmpersandFormatter(InputMask owner) {
		this.owner=owner;
	}

	public String filter(String newInput, int position, InputField context) {
		if (newInput!=null)
			return TextFormat.replace(newInput,"&","1");
		return newInput;
	}
}
