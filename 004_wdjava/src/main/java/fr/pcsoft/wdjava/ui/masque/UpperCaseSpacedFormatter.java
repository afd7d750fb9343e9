/*
 * Upper-cases typed text. For a single digit or space, it appends a space when the displayed text
 * without spaces has 3, 7, 11 and so on characters, which groups the characters in fours.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditableField;

class UpperCaseSpacedFormatter implements TextFilter
{
	private final MaskEditor maskEditor;

	UpperCaseSpacedFormatter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}

	@Override
	public String filter(String s, int pos, EditableField champ) {
		String res = s.toUpperCase();
		if (res.length() == 1) {
			char ch = res.charAt(0);
			if (Character.isDigit(ch) || ch == ' ') {
				String ancien_texte = champ.getTexteAffiche();
				ancien_texte = StringComparator.replace(ancien_texte, " ", "");
				int taille = ancien_texte.length();
				// For example, "ABC" shown plus '1' returns "1 ", giving "ABC1 ". The last group
				// of this kind ends at 39 characters, because taille must stay below 42.
				if ((taille % 4 == 3) && (taille < 42)) {
					res += " ";
					// The selection is set two past the displayed length, after the typed
					// character and the space.
					maskEditor.selectionStart = champ.getTexteAffiche() .length() + 2;
					maskEditor.selectionEnd = champ.getTexteAffiche().length() + 2;
				}
			}
		}

		return res;
	}
}
