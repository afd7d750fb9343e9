/*
 * Formatter that searches for replacePair[1] and writes replacePair[0] in its place through
 * StringUtils.substitute. The position and control are not read. The strings are built at class
 * initialisation by decodeChars followed by decodeString.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ReplaceFormatterR implements Formatter {

	final TextMask masque;

	ReplaceFormatterR(TextMask p_masque) {
		this.masque = p_masque;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  /**
   * Element 1 is the searched text and element 0 the replacement, the reverse of the array order.
   */
  public String format(String pStrValeur, int pDebut, TextControl pControle) {
  	return StringUtils.substitute(pStrValeur, replacePair[1], replacePair[0]);
  }
  
  /**
   * For inputs shorter than two chars, the first char is XORed with 0x74. Otherwise the chars are
   * returned as they are.
   */
  private static char[]decodeChars(String chaines){
		char[] chars=chaines.toCharArray();
		if (chars.length<2){
			chars[0]^=0x74;
		}
		return chars;
	}

	/**
	 * Keys by index mod 5: 0x60, 0x54, 0x41, 0x68, 0x74. Index 5 reuses 0x60. The result is
	 * interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=0x60;
					break;
				case 1:
					key=0x54;
					break;
				case 2:
					key=0x41;
					break;
				case 3:
					key=0x68;
					break;
				default:
					key=0x74;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}


}
