/*
 * Hands each inserted chunk to TextFormat.replaceChars with the two strings in replacements,
 * passing replacements[1] before replacements[0]. Both strings are built once at class load by
 * toScrambledChars and then decode.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class ReverseReplaceFormatter implements TextFilter {
	final InputMask owner;
	private static final String[] replacements = new String[] { decode(toScrambledChars("")), decode(toScrambledChars("")) };

	public ReverseReplaceFormatter(InputMask owner) {
		this.owner=owner;
	}

	public String filter(String newInput, int position, InputField context) {
		return TextFormat.replaceChars(newInput,replacements[1],replacements[0]);
	}
	
	/**
	 * fonction permettant de passer en réversible les chaines contenues dans le code
	 */
	private static char[] toScrambledChars(String s) {
		char[] t=s.toCharArray();
		
		// Only a one-character string changes, its char XORed with 69; other lengths come back as
		// their chars unchanged.
		if (t.length<2 && t.length>0) {
			t[0]^=69;
		}
		return t;
	}
	
	
	/**
	 * Fonction de décodage des constantes scramblées
	 */
	private static String decode(char[] t)  {
		int c;
		// XORs each char in place with 73, 116, 6, 121 or 69 by index modulo 5, then interns the
		// result.
		for (int i=0,l=t.length;i<l;i++) {
			c=t[i];
			switch (i%5) { 
				case 0:
					t[i]=(char)(c^73);
					break; 
				case 1: 
					t[i]=(char)(c^116);
					break;
				case 2:
					t[i]=(char)(c^6);
					break;
				case 3:
					t[i]=(char)(c^121);
					break;
				case 4:
				default:
					t[i]=(char)(c^69);
					break;
			}
		}
		return new String(t).intern();
	}
}
