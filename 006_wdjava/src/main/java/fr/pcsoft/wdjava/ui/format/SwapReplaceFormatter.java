/*
 * Formatter that runs StringUtils.substitute with the pair reversed, searching for replacePair[1]
 * and inserting replacePair[0]. The start position and control are ignored. Both strings are
 * produced once, at class initialisation, by decodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/***
 * Formatteur appliquant l'opération de remplacement sur une chaine
 */
class SwapReplaceFormatter implements Formatter {

	final TextMask mask;

	SwapReplaceFormatter(TextMask mask) {
		this.mask = mask;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  public String format(String pStrValeur, int pDebut,
			TextControl pControle) {
		// Index 1 is searched for and index 0 replaces it.
		return StringUtils.substitute(pStrValeur,replacePair[1],replacePair[0]);
  }
  
  /**
   * Only when the input has fewer than two chars is its first char XORed with 0x15. Longer inputs
   * are returned unchanged.
   */
  private static char[]decodeChars(String p_chars){
		char[] chars=p_chars.toCharArray();
		if (chars.length<2){
			chars[0]^=0x15;
		}
		return chars;
	}
	/**
	 * Each char is XORed with a key by index mod 5 (0x1a, 0x2c, 0x43, 0x7d, 0x15), so index 9 uses
	 * 0x15. The string is then interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=0x1a;
					break;
				case 1:
					key=0x2c;
					break;
				case 2:
					key=0x43;
					break;
				case 3:
					key=0x7d;
					break;
				default:
					key=0x15;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}
}
