/*
 * Passes typed text through StringComparator.replace with "&" and "1" and returns the result; a
 * null input is returned as null without calling it.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditableField;

class AmpersandReplaceFilter implements TextFilter
{
	private final MaskEditor maskEditor;
	
	AmpersandReplaceFilter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String s, int pos, EditableField champ) {
		String res = s;
		if (res != null) {
			res = StringComparator.replace(res, "&", "1");
		}
		return res;
	}
	
}
