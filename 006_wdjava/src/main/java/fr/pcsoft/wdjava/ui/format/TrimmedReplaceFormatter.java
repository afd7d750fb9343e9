/*
 * Formatter that searches for replacePair[1], writes replacePair[0] in its place through
 * StringUtils.substitute, then trims the result. The position and control are not used. The pair
 * is built at class initialisation by decodeChars followed by decodeString.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/***
 * Formatteur appliquant l'opération de remplacement sur une chaine, puis supprimant les espaces de début et de fin
 */
class TrimmedReplaceFormatter implements Formatter {

	final TextMask masque;

	TrimmedReplaceFormatter(TextMask p_masque) {
		masque = p_masque;
	}

  private final static String[]replacePair = new String[] {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
  public String format(String pStrValeur, int pDebut,
			TextControl pControle) {
  	// trim runs after the substitution, so leading or trailing chars up to U+0020 that the
  	// replacement creates are removed as well.
  	return StringUtils.substitute(pStrValeur,replacePair[1],replacePair[0]).trim();
  }
	
  /**
   * XORs the first char with 0x16 only when the input has fewer than two chars. Otherwise the
   * array is unchanged.
   */
  private static char[]decodeChars(String chains){
		char[] chars=chains.toCharArray();
		if (chars.length<2){
			chars[0]^=0x16;
		}
		return chars;
	}

	/**
	 * Keys by index mod 5: 0x54, 0x3b, 0x65, 0x50, 0x16. Index 6 uses 0x3b. The result is
	 * interned.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=0x54;
					break;
				case 1:
					key=0x3b;
					break;
				case 2:
					key=0x65;
					break;
				case 3:
					key=0x50;
					break;
				default:
					key=0x16;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}

}
