/*
 * Replaces stored text in the typed string, then trims the result. A static pair of strings is
 * built at class load, each through decodeChars and then decodeString. filter swaps entry 1 for
 * entry 0 using StringUtil.replaceAll and calls String.trim. Because of the trim, a keystroke made
 * only of spaces or control characters becomes empty.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de substitution de chaine, avec suppression des espaces de début et de fin.
 */
class SubstituteTrimFilter implements TextFilter {

	private final FilterContext ctx;

	private static String[] strings = {decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	/**
	 * @see FilterContext
	 */
	SubstituteTrimFilter(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		// trim runs after the replacement, so any leading or trailing whitespace that the
		// replacement brings in is removed too.
		return StringUtil.replaceAll(string, strings[1], strings[0]).trim();
	}

	/**
	 * Arrays shorter than two chars have their first char XORed with 13, which matches the key
	 * decodeString uses at i % 5 == 4.
	 */
	private static char[] decodeChars(String str){
		char[] enc = str.toCharArray();
		if (enc.length<2){
			enc[0]^=13;
			return enc;
		}
		return enc;
	}
	private static String decodeString(char[] rawArray){
		char[] data = rawArray;
		final int size = data.length;
		for (int i = 0; i<size; i++) {
			char crypted = data[i];
			// The key for each index is chosen by i % 5 from 53, 87, 12, 24 and 13. For example,
			// index 1 gives XOR 87. The result is interned.
			switch (i % 5) { 
		    	case 0: {
		    		data[i]=(char)(crypted ^ 53);
		     		break;
		     	}
		     	case 1: {
		     		data[i]=(char)(crypted ^ 87);
		     		break;
		     	}
		     	case 2: {
		     		data[i]=(char)(crypted ^ 12);
		     		break;
		     	}
		     	case 3: {
		     		data[i]=(char)(crypted ^ 24);
		     		break;
		     	}
		     	default: {
		     		data[i]=(char)(crypted ^ 13);
		     		break; 
		     	}   
		    }
		}
		return new String(data).intern();
	}
}
