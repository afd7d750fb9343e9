/*
 * Formatter that replaces replacePair[0] by replacePair[1] in the value through
 * StringUtils.substitute. The position and control are ignored. The pair is computed once, when
 * the class is initialised, from decodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/***
 * Formateur permettant le remplacement des caractères
 */

class ReplaceFormatterN implements Formatter {

	final TextMask masque;

	ReplaceFormatterN(TextMask p_masque) {
		masque = p_masque;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  public String format(String pStrValeur, int pDebut, TextControl pControle) {
  	return StringUtils.substitute(pStrValeur, replacePair[0], replacePair[1]);
  }

  /**
   * For input shorter than two chars, the first char is XORed with 0x58. Longer input is returned
   * unchanged.
   */
  private static char[]decodeChars(String chains){
		char[] chars=chains.toCharArray();
		if (chars.length<2){
			chars[0]^=0x58;
		}
		return chars;
	}

	/**
	 * Each char is XORed with a key chosen by index mod 5 (0x7a, 0x11, 0x22, 0x7b, 0x58), so index
	 * 7 uses 0x22. The result is interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=0x7a;
					break;
				case 1:
					key=0x11;
					break;
				case 2:
					key=0x22;
					break;
				case 3:
					key=0x7b;
					break;
				default:
					key=0x58;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}

}
