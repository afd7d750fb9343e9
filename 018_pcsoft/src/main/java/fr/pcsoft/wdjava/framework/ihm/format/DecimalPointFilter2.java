/*
 * Filters single keystrokes for decimal entry. A '.' typed at the end of text that already ends in
 * '.' is dropped when no selection is active. In two cases the displayed text matches a stored
 * string, and the keystroke is replaced by another stored string while the shared limits array is
 * updated. The four stored strings are built once, when the class loads, by decodeChars followed
 * by decodeString.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de saisie d'un nombre décimal : un point décimal répété en fin de saisie est ignoré.
 */
class DecimalPointFilter2 implements TextFilter {

	private final FilterContext ctx;

	/**
	 * Index 0 and index 3 hold replacement texts; index 1 and index 2 hold the displayed texts
	 * they are compared against.
	 */
	private static String[] strings = {decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	/**
	 * @see FilterContext
	 */
	DecimalPointFilter2(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		if (string.length() != 1) {
			return string;
		}
		char ch = string.charAt(0);
		if (Character.isDigit(ch) || ch == '.') {
			String texte = textControl.getTexteAffiche();
			// Ignorer le point décimal ambigüe.
			int len = texte.length();
			// Returning "" cancels the keystroke, but only when the caret sits at the end of the
			// text and nothing is selected.
			if (ch == '.' && len > 0 && texte.charAt(len - 1) == '.') {
				if (textControl.getDebutSelection()==textControl.getFinSelection() ){
					if (textControl.getFinSelection()==len){
						return "";
					}
				}
			}
			// This match sets limits 3 and 9; the strings[2] match below sets 3 and 8.
			if (texte.equals(strings[1]) && ch == '7') {
				string = strings[0];
				FilterContext.limits()[0]=3;
				FilterContext.limits()[1]=9;
				// When singleStep is true, the strings[2] test still runs against the unchanged
				// texte.
				if (!FilterContext.singleStep){
					return string;
				}
			}
			if (texte.equals(strings[2])) {
				if (ch == '2') {
					string = strings[3];
					FilterContext.limits()[0]=3;
					FilterContext.limits()[1]=8;
				}
			}
		}
		return string;
	}
	/**
	 * For input shorter than two characters, the first char is XORed with the same key that
	 * decodeString uses for index 4 and beyond in its cycle.
	 */
	private static char[] decodeChars(String str){
		char[] enc = str.toCharArray();
		if (enc.length<2){
			enc[0]^=93;
			return enc;
		}
		return enc;
	}
	private static String decodeString(char[] rawArray){
		char[] data = rawArray;
		final int size = data.length;
		for (int i = 0; i<size; i++) {
			char crypted = data[i];
			// Each char is XORed with one of five keys chosen by its index mod 5; for example,
			// index 7 gives 7 % 5 = 2 and the key 100. The result is interned, so equal outputs
			// share one String instance.
			switch (i % 5) { 
		    	case 0: {
		    		data[i]=(char)(crypted ^ 1);
		     		break;
		     	}
		     	case 1: {
		     		data[i]=(char)(crypted ^ 44);
		     		break;
		     	}
		     	case 2: {
		     		data[i]=(char)(crypted ^ 100);
		     		break;
		     	}
		     	case 3: {
		     		data[i]=(char)(crypted ^ 84);
		     		break;
		     	}
		     	default: {
		     		data[i]=(char)(crypted ^ 93);
		     		break; 
		     	}   
		    }
		}
		return new String(data).intern();
	}
}
