/*
 * Formatter that applies StringUtils.substitute with a fixed pair, replacing replacePair[0] by
 * replacePair[1]. The position and control are not used. Both strings are built when the class is
 * initialised, by decodeChars followed by decodeString.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/***
 * Formateur permettant le remplacement des caractères
 */

class ReplaceAltFormatter implements Formatter {

	final TextMask masque;

	ReplaceAltFormatter(TextMask p_masque) {
		masque = p_masque;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  public String format(String pStrValeur, int pDebut, TextControl pControle) {
  	return StringUtils.substitute(pStrValeur, replacePair[0], replacePair[1]);
  }
  
  /**
   * XORs the first char with 0x6f only when the input has fewer than two chars. Otherwise the
   * array is returned as it is.
   */
  private static char[]decodeChars(String chains){
		char[] chars=chains.toCharArray();
		if (chars.length<2){
			chars[0]^=0x6f;
		}
		return chars;
	}

	/**
	 * Key by index mod 5: 0x1e, 0x7d, 0x64, 0x15, 0x6f. Index 5 wraps back to 0x1e. The result is
	 * interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=0x1e;
					break;
				case 1:
					key=0x7d;
					break;
				case 2:
					key=0x64;
					break;
				case 3:
					key=0x15;
					break;
				default:
					key=0x6f;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}

}
