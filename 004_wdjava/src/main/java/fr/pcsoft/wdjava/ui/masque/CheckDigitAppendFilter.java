/*
 * Appends a check digit to an eight-digit entry. When exactly one ASCII digit is typed and the
 * displayed text already has 7 characters, it appends the value of
 * StringComparator.computeCheckDigit over the old text plus that digit. It then sets the shared
 * editor's selectionStart and selectionEnd to 8 and 9.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditableField;

class CheckDigitAppendFilter implements TextFilter
{
	private final MaskEditor maskEditor;
	
	CheckDigitAppendFilter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String s, int pos, EditableField champ)
	{
		String res = s ;
		// s must be non-null, since length() is called on it directly.
		if (res.length() == 1) {
			char ch = res.charAt(0);
			if (Character.isDigit(ch)) {
				String ancien_texte = champ.getTexteAffiche();
				// The '/' and ':' bounds admit only ASCII '0' to '9', which is narrower than the
				// Character.isDigit test above.
				if (ancien_texte.length() == 7 &&  ch > '/' &&  ch < ':') {
					int cle = StringComparator.computeCheckDigit(ancien_texte
							+ res);
					res += cle;
					maskEditor.selectionStart = 8;
					maskEditor.selectionEnd = 9;
				}
			}
		}		
		return res;
	}
}
