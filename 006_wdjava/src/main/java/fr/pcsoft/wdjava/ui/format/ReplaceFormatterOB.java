/*
 * Formatter that searches the value for replacePair[1] and replaces it with replacePair[0] through
 * StringUtils.substitute. The pair is built at class initialisation by decodeChars followed by
 * decodeString, and the other arguments are ignored.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ReplaceFormatterOB implements Formatter {

	final TextMask masque;

	ReplaceFormatterOB(TextMask p_masque) {
		masque = p_masque;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  /**
   * The order is reversed relative to the array, so index 1 is searched for and index 0 is its
   * replacement.
   */
  public String format(String pStrValeur, int pDebut, TextControl pControle) {
  	return StringUtils.substitute(pStrValeur, replacePair[1], replacePair[0]);
  }
  
  /**
   * Applies XOR 0x59 to the first char only for inputs shorter than two chars.
   */
  private static char[]decodeChars(String p_chars){
		char[] chars=p_chars.toCharArray();
		if (chars.length<2){
			chars[0]^=0x59;
		}
		return chars;
	}

	/**
	 * Keys cycle by index mod 5 through 120, 96, 112, 52 and 89. The result is returned interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=120;
					break;
				case 1:
					key=96;
					break;
				case 2:
					key=112;
					break;
				case 3:
					key=52;
					break;
				default:
					key=89;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}

}
