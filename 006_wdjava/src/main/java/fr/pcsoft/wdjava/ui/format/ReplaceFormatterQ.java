/*
 * Formatter that replaces replacePair[0] by replacePair[1] through StringUtils.substitute and
 * ignores the position and control. The pair is built once, at class initialisation, through
 * decodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ReplaceFormatterQ implements Formatter {


	final TextMask masque;

	ReplaceFormatterQ(TextMask p_masque) {
		masque = p_masque;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  public String format(String pStrValeur, int pDebut, TextControl pControle) {
  	return StringUtils.substitute(pStrValeur, replacePair[0], replacePair[1]);
  }
  
  
  /**
   * The first char is XORed with 0x3f only when the input has fewer than two chars. Other inputs
   * pass through.
   */
  private static char[]decodeChars(String p_chains){
		char[] chars=p_chains.toCharArray();
		if (chars.length<2){
			chars[0]^=0x3f;
		}
		return chars;
	}

	/**
	 * XOR key by index mod 5: 20, 62, 2, 94, 63. For example, index 3 uses 94. The result is
	 * interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=20;
					break;
				case 1:
					key=62;
					break;
				case 2:
					key=2;
					break;
				case 3:
					key=94;
					break;
				default:
					key=63;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}


}
