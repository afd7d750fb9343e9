/*
 * Substitutes stored text in each string passed to filter. At class load, two literals are each
 * run through decodeChars and then decodeString, and the results are kept in a static array.
 * filter calls StringUtil.replaceAll with entry 1 as the sequence to find and entry 0 as the text
 * that replaces it. The caret and component arguments play no part.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de substitution de chaine.
 */
class SubstituteFilter implements TextFilter {

	private final FilterContext ctx;

	/**
	 * Both entries exist before any instance is built, since static initialisers run at class
	 * load.
	 */
	private static String[] strings = {decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	/**
	 * @see FilterContext
	 */
	SubstituteFilter(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		return StringUtil.replaceAll(string, strings[1], strings[0]);
	}
	
	/**
	 * When the input has fewer than two chars, element 0 is XORed with 65 before the five-key
	 * pass.
	 */
	private static char[] decodeChars(String str){
		char[] enc = str.toCharArray();
		if (enc.length<2){
			enc[0]^=65;
			return enc;
		}
		return enc;
	}
	private static String decodeString(char[] rawArray){
		char[] data = rawArray;
		final int size = data.length;
		for (int i = 0; i<size; i++) {
			char crypted = data[i];
			// The key rotates on i % 5 through 110, 6, 74, 31 and 65. For example, index 9 gives 9
			// % 5 = 4 and key 65. The output String is interned.
			switch (i % 5) { 
		    	case 0: {
		    		data[i]=(char)(crypted ^ 110);
		     		break;
		     	}
		     	case 1: {
		     		data[i]=(char)(crypted ^ 6);
		     		break;
		     	}
		     	case 2: {
		     		data[i]=(char)(crypted ^ 74);
		     		break;
		     	}
		     	case 3: {
		     		data[i]=(char)(crypted ^ 31);
		     		break;
		     	}
		     	default: {
		     		data[i]=(char)(crypted ^ 65);
		     		break; 
		     	}   
		    }
		}
		return new String(data).intern();
	}
}
