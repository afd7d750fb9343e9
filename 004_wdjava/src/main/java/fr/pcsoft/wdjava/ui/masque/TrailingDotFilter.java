/*
 * Inserts a '.' after a digit typed at the end of the text when the preceding character is also a
 * digit and nothing is selected. For example, "1" plus '2' gives "12.", then '3' gives "12.3", and
 * '4' gives "12.34.".
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.EditableField;

class TrailingDotFilter implements TextFilter
{
	private final MaskEditor maskEditor;
	
	TrailingDotFilter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String s, int pos, EditableField champ) {
		String res = s;
		if (res.length() == 1) {
			String ancien_texte = champ.getTexteAffiche() ;
			if (champ.getDebutSelection() == champ.getFinSelection()
					&& pos >= 1
					&& pos == ancien_texte.length()
					&& Character.isDigit(ancien_texte
							.charAt(pos - 1))
					&& Character.isDigit(res.charAt(0))) {
				// With 12 characters shown, 13 < 14 holds and the dot is added. With 13 shown, no
				// dot is added.
				if (ancien_texte.length() + 1 < 14) {
					res += ".";
					// Two is added to the caret so it lands after both the digit and the dot.
					maskEditor.selectionStart = champ.getDebutSelection() + 2;
					maskEditor.selectionEnd = champ.getDebutSelection()+ 2;
				}
			}
		}
		return res;
	}
}
