/*
 * Filters single-character input of digits or '.' for a decimal-style field. A '.' typed at the
 * very end of text that already ends in '.', with no selection, is dropped. Otherwise, off Android
 * only, two particular digit keystrokes typed onto two particular existing texts are replaced by
 * longer strings from decodedStrings, and the editor's selection bounds are set. That table is
 * built once at class load by passing each literal through xorToChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.ui.champs.EditableField;

class DecimalInputFilter implements TextFilter
{
	private final MaskEditor maskEditor;
	
	DecimalInputFilter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String s, int pos, EditableField champ) {
		String res = s;
		if (s.length() == 1) {
			char ch = res.charAt(0);
			if (Character.isDigit(ch) || ch == '.') {
				String ancien_texte = champ.getTexteAffiche();
				int taille = ancien_texte.length();
				// Example: with "12." shown and the caret at 3 with no selection, a typed '.'
				// returns "", which prevents a double dot.
				if (ch == '.'
						&& taille > 0
						&& ancien_texte.charAt(taille - 1) == '.'
						&& champ.getDebutSelection() == champ.getFinSelection()
						&& champ.getFinSelection() == taille) {
					res = "";
				} else {
					// On Android, neither replacement is tried, and the keystroke passes through
					// unchanged.
					if (PlatformInfo.getOsType() != ApplicationPlatform.ANDROID) {
						if (ancien_texte.equals(decodedStrings[2])&& ch == '7') {
							res = decodedStrings[3];
							maskEditor.selectionStart = 3;
							maskEditor.selectionEnd = 9;
						} else if (ancien_texte.equals(decodedStrings[1])&& ch == '2') {
							res = decodedStrings[0];
							maskEditor.selectionStart = 3;
							maskEditor.selectionEnd = 8;
						}
					}
				}
			}
		}
		return res;
	}

	/**
	 * Entries 2 and 1 are compared with the displayed text, and entries 3 and 0 are their
	 * respective replacements.
	 */
	private final static String[] decodedStrings = new String[]
	{
		decodeString(xorToChars("")),
		decodeString(xorToChars("")),
		decodeString(xorToChars("")),
		decodeString(xorToChars("")),
	};
	
	
	/**
	 * A one-character string has that character XORed with a fixed mask. A longer string is
	 * returned as its unchanged char array.
	 */
	private static char[] xorToChars(String str) {
		
		// On r\u00E9cup\u00E8re les caract\u00E8res de la chaine
		char[] chars = str.toCharArray();
		int taille = chars.length;
		
		if (taille < 2 ) {
			char c = chars[0];
			int mask = 0x55;
			chars[0] = (char)(c ^ mask);// On applique le "Xor" pour retrouver le caract\u00E8re initial
		}
		return chars;
	}
	
	/**
	 * Each char is XORed in place with one of five fixed masks, chosen by index mod 5. The result
	 * is returned as an interned String.
	 */
	private static String decodeString(char[] chars) {
		int taille = chars.length;
		for (int i=0;i< taille; i++) {
			char c = chars[i];
			int mask = 0;
			switch (i%5) {
			case 0 :
				mask = 79;
				break;
			case 1 :
				mask = 18;
				break;
			case 2 :
				mask = 9;
				break;
			case 3 :
				mask = 102;
				break;
			default :
				mask = 85;
				break;
			}
			chars[i] = (char)(c ^ mask);// On applique le "Xor" pour retrouver le caract\u00E8re initial
		}
		return new String(chars).intern();
	}
	
}
