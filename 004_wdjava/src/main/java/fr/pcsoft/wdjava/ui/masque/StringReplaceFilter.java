/*
 * Passes the typed text through StringComparator.substitute, with decodedStrings[1] as the first
 * argument and decodedStrings[0] as the second, and returns the result. This class keeps its own
 * table, built at class load with masks different from the other filters'.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditableField;

class StringReplaceFilter implements TextFilter
{
	private final MaskEditor maskEditor;
	
	StringReplaceFilter(MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String s, int pos, EditableField champ)
	{
		String res = s;

		// pos and champ play no part in the result, which depends only on s and the table.
		res = StringComparator.substitute(res, decodedStrings[1], decodedStrings[0]);
		
		return res;
	}

	/**
	 * Both entries are set in the static initialiser before filter can run.
	 */
	private final static String[] decodedStrings = new String[]
	{
		decodeString(xorToChars("")),
		decodeString(xorToChars("")),
	};
	
	/**
	 * For a single character, that character is XORed with a fixed mask. Longer input comes back
	 * unchanged as chars.
	 */
	private static char[] xorToChars(String str) {
		
		// On r\u00E9cup\u00E8re les caract\u00E8res de la chaine
		char[] chars = str.toCharArray();
		int taille = chars.length;
		
		if (taille < 2 ) {
			char c = chars[0];
			int mask = 0x75;
			chars[0] = (char)(c ^ mask);// On applique le "Xor" pour retrouver le caract\u00E8re initial
		}
		return chars;
	}

	/**
	 * Each char is XORed in place with a mask that repeats every five positions, and the result is
	 * interned.
	 */
	private static String decodeString(char[] chars) {
		int taille = chars.length;
		for (int i=0;i< taille; i++) {
			char c = chars[i];
			int mask = 0;
			switch (i%5) {
			case 0 :
				mask = 91;
				break;
			case 1 :
				mask = 76;
				break;
			case 2 :
				mask = 3;
				break;
			case 3 :
				mask = 35;
				break;
			default :
				mask = 117;
				break;
			}
			chars[i] = (char)(c ^ mask);// On applique le "Xor" pour retrouver le caract\u00E8re initial
		}
		return new String(chars).intern();
	}	
}
