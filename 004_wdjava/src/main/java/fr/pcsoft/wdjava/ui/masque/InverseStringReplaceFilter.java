/*
 * Passes the typed text through StringComparator.substitute, with decodedStrings[0] as the first
 * argument and decodedStrings[1] as the second, and returns the result. Both strings are built
 * once at class load by xorToChars followed by decodeString. pos and the field are not consulted.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.EditableField;

class InverseStringReplaceFilter implements TextFilter {
	
	private final MaskEditor maskEditor;
	
	InverseStringReplaceFilter (MaskEditor maskeditor) {
		maskEditor = maskeditor;
	}
	
	@Override
	public String filter(String str, int pos, EditableField modele) {
		
		str = StringComparator.substitute(str, decodedStrings[0], decodedStrings[1]);
		
		return str;
	}

	/**
	 * This array is filled during static initialisation, before any filter call, so filter always
	 * sees both entries.
	 */
	private final static String[] decodedStrings = new String[]
	{
		decodeString(xorToChars("")),
		decodeString(xorToChars("")),
	};
	
	/**
	 * Only a one-character string is changed, by XOR with a fixed mask. Otherwise the char array
	 * is returned as it is.
	 */
	private static char[] xorToChars(String str) {
		
		// On r\u00E9cup\u00E8re les caract\u00E8res de la chaine
		char[] chars = str.toCharArray();
		int taille = chars.length;
		if (taille < 2 ) {
			char c = chars[0];
			int mask = 0x5b;
			chars[0] = (char)(c ^ mask);// On applique le "Xor" pour retrouver le caract\u00E8re initial
		}
		return chars;
	}
	
	/**
	 * Each char is XORed in place with a mask chosen by its index mod 5, which cycles through five
	 * fixed values. The result is interned.
	 */
	private static String decodeString(char[] chars) {
		int taille = chars.length;
		for (int i=0;i< taille; i++) {
			char c = chars[i];
			int mask = 0;
			switch (i%5) {
			case 0 :
				mask = 119;
				break;
			case 1 :
				mask = 48;
				break;
			case 2 :
				mask = 125;
				break;
			case 3 :
				mask = 44;
				break;
			default :
				mask = 91;
				break;
			}
			chars[i] = (char)(c ^ mask);// On applique le "Xor" pour retrouver le caract\u00E8re initial
		}
		return new String(chars).intern();
	}
	
}
