/*
 * Mask filter that rewrites inserted text with StringUtils.substitute, using two keys built when
 * the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampTexte;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

class SubstitutionFilterTwo
  implements TextInputFilter
{
	final MaskFormatter owner;
	
	SubstitutionFilterTwo(MaskFormatter pOwner)
	{
		owner = pOwner;
	}
	
    public String filter(String pStringToInsert, int pDecalage, ChampTexte pTF)
    {
      // The second key is passed before the first.
      return StringUtils.substitute(pStringToInsert, lookupKeys[1], lookupKeys[0]);
    }


    /**
     * Keys built once, when the class loads, by decodeString.
     */
    private static final String[] lookupKeys = { 
      decodeString(decodeChars("")), 
      decodeString(decodeChars("")) };


    /**
     * For input shorter than two characters, XORs the first character with the same constant as
     * the last mask entry in decodeString.
     */
    private static char[] decodeChars(String input) {
      char[] dataChars = input.toCharArray();
      if (dataChars.length < 2) dataChars[0] = (char)('4' ^ dataChars[0]);
      return dataChars;
    }

    /**
     * XORs each character in place with a five-entry mask, chosen by index modulo 5. The result is
     * interned, so equal keys share one String.
     */
    private static String decodeString(char[] chars) {
      for (int k1 = 0, l1 = chars.length; k1 < l1; k1++) {
        chars[k1] = (char)(chars[k1] ^ 
          new int[] { 'h', 
          '2', 
          'e', 
          'N', 
          '4' }[(k1 % 5)]);
      }
      return new String(chars).intern();
    }
}
