/*
 * Guides keystroke-by-keystroke entry of a hyphen-separated code. The displayed text is split on
 * '-', and the index of the last group picks the rule. A keystroke past a group's limit is
 * dropped, and a '-' is appended after the digit that completes a group. After the third group, a
 * weighted modulo-11 key digit is appended too. The shared editor's selection bounds are moved
 * past the characters that were added.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditableField;

class HyphenatedCodeFilter implements TextFilter
{
	private final MaskEditor maskEditor;
	
	HyphenatedCodeFilter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String s, int pos, EditableField champ) {
		String res = s;
		if (res.length() == 1) {
			char ch = res.charAt(0);
			if (Character.isDigit(ch) || ch == '-') {
				String ancien_texte = champ.getTexteAffiche();
				// A limit of -1 keeps trailing empty groups, so "12-" splits into ["12", ""] and
				// is treated as being in group 1.
				String[] aFragment = ancien_texte.split("-", -1);
				int i = aFragment.length - 1;
				int nbCar = aFragment[i].length();
				switch (i) {
				case 0:
					// Group 0 holds at most 5 characters. A digit typed at length 4 also gets a
					// '-', and one typed at length 5 is dropped.
					if (nbCar == 5 && ch != '-') {
						res = "";
					} else if ((Character.isDigit(ch))  && nbCar == 4) {
						res += "-";
						// This is old length + 2, which falls after the digit and the added '-'
						// when typing at the end.
						maskEditor.selectionStart = champ.getTexteAffiche().length() + 2;
						maskEditor.selectionEnd = champ.getTexteAffiche().length() + 2;
					}
					break;
				case 1:
					// Groups 0 and 1 together hold 8 digits. With "1234-" shown, group 1 takes 4
					// digits, and the digit typed at nbCar 3 gets a '-'.
					if (nbCar == (8 - aFragment[0].length()) && ch != '-') {
						res = "";
					} else if ((Character.isDigit(ch))
							&& nbCar == (7 - aFragment[0]
									.length())) {
						res += "-";
						maskEditor.selectionStart = champ.getTexteAffiche().length() + 2;
						maskEditor.selectionEnd = champ.getTexteAffiche().length() + 2;
					}
					break;
				case 2:
					// Groups 0 to 2 together hold 9 digits, and the digit that completes them also
					// triggers the key.
					if (nbCar == (9 - (aFragment[0].length() + aFragment[1]
							.length())) && ch != '-') {
						res = "";
					} else if ((Character.isDigit(ch))
							&& nbCar == (8 - (aFragment[0].length() + aFragment[1]
									.length()))) {
						res += "-";
						// The text is rebuilt with res inserted at pos and then stripped of
						// hyphens before the key is summed.
						String str = champ.getTexteAffiche().substring(0,
								pos)
								+ res
								+ champ.getTexteAffiche().substring(
										pos);

						str = StringComparator.replace(str, "-", "");
						// Cl\u00E9 modulo 11 pond\u00E9r\u00E9e par position
						int sum = 0;
						int nb = str.length();
						// The weights fall from 10 by one per digit. For example, 123456789 gives
						// 10+18+24+28+30+30+28+24+18 = 210.
						for (int n = 0; n < nb; n++) {
							sum = sum
									+ Character.digit(str.charAt(n), 10)
									* (10 - n);
						}
						// i is reused to hold the key, after the switch has already branched on
						// it. For example, 210 % 11 = 1, so the key is 10. A remainder of 0 gives
						// 11, which is mapped to 0.
						i = 11 - (sum % 11);
						if (i == 11) {
							i = 0;
						}
						// A key of 10 appends nothing.
						if (i != 10) {
							res += i;
						} else {
							res += "";
						}
						// The selection moves past the whole of res, including the '-' and any key
						// digit.
						maskEditor.selectionStart = champ.getTexteAffiche().length()
								+ res.length();
						maskEditor.selectionEnd = champ.getTexteAffiche().length()
								+ res.length();

					}
					break;
				case 3:
					// Only digits and '-' reach this switch, so here a '-' is dropped and a digit
					// passes.
					if (!(Character.isDigit(ch) || ch == 'X')) {
						res = "";
					}
					break;
				}
			}
		}
		return res;
	}
}
