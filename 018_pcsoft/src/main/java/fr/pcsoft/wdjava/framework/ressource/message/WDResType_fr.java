/*
 * Supplies a French ListResourceBundle built the same way as the English one, with its own
 * constants. Each row's key and value literals go through stringToChars, which touches only arrays
 * shorter than two characters, and then through charsToString. That method XORs each character by
 * position with 28, 118, 46, 110 or 103 and interns the text. getContents hands the prebuilt table
 * to the resource bundle machinery, so the transformation runs once, during static initialization.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResType_fr extends ListResourceBundle {
	/**
	 * Rows are {key, value} pairs. Building them here calls the static helpers while the class is
	 * being initialized, which works because the helpers depend on nothing but their argument.
	 */
	static final Object[][] contents = { 
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) },
  		{ charsToString(stringToChars("")),charsToString(stringToChars("")) }
	};
	
	/**
	 * Hands out the static array directly, so rows modified through this reference stay modified
	 * for all later callers.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * toCharArray yields a new array each call, which lets charsToString overwrite it without
	 * disturbing the literal or any other row.
	 */
	private static char[] stringToChars(String p_sText) {
		char[] tabCar = p_sText.toCharArray();
		// A one-character literal has its first character XORed with 103 here and with 28 at index
		// 0 in charsToString. The net effect is an XOR with 123, because 103 ^ 28 = 123. Literals
		// of two or more characters are returned untouched.
		if(tabCar.length < 2) {
			tabCar[0] ^= 103;
		}
		return tabCar;
	}

	// Decodes the text in place with a five-step rotating XOR key
	private static String charsToString(char[] p_tabCar) {
		char[] tabCarRet = p_tabCar;
		for(int i=0, len=p_tabCar.length;i<len;i++) {
			char car = tabCarRet[i];
			// The constant is picked by position modulo five. Index 6 gives 1 and uses 118, index
			// 8 gives 3 and uses 110, and index 14 gives 4 and falls through to the default 103.
			// Every fifth character reuses the same constant.
			switch(i%5){
				case 0:
					car ^= 28;
					break;
				case 1:
					car ^= 118;
					break;
				case 2:
					car ^= 46;
					break;
				case 3:
					car ^= 110;
					break;
				default:
					car ^= 103;
					break;
			}
			tabCarRet[i] = car;
		}
		// intern makes equal results share the single pooled String instance.
		return new String(tabCarRet).intern();
	}

}
