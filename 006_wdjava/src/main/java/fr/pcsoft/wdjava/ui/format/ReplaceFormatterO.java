/*
 * Formatter that substitutes in the reverse direction from the array order, searching for
 * replacePair[1] and writing replacePair[0]. The position and control are not used. Both strings
 * come from decodeChars and decodeString when the class is initialised.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/***
 * Formateur permettant le remplacement des caractères
 */
class ReplaceFormatterO implements Formatter {

	final TextMask masque;

	ReplaceFormatterO(TextMask p_masque) {
		masque = p_masque;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  /**
   * Arguments are swapped on purpose: element 1 is the text searched for and element 0 is its
   * replacement.
   */
  public String format(String pStrValeur, int pDebut, TextControl pControle) {
  	return StringUtils.substitute(pStrValeur, replacePair[1], replacePair[0]);
  }


  /**
   * When the input has fewer than two chars, its first char is XORed with 0x1e. Otherwise it is
   * returned unchanged.
   */
  private static char[]decodeChars(String p_chara){
		char[] chars=p_chara.toCharArray();
		if (chars.length<2){
			chars[0]^=0x1e;
		}
		return chars;
	}

	/**
	 * Keys by index mod 5 are 80, 82, 30, 17 and 30, so indexes 2 and 4 share a key. The string is
	 * interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=80;
					break;
				case 1:
					key=82;
					break;
				case 2:
					key=30;
					break;
				case 3:
					key=17;
					break;
				default:
					key=30;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}
}
