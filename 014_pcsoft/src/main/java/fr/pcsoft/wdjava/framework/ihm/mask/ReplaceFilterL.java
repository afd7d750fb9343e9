/*
 * Returns StringUtils.substitute for the input with the two decoded strings passed as texts[1]
 * then texts[0]. Nothing from position, field or the FilterState kept in owner affects the output.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

class ReplaceFilterL
  implements TextFilter
{
  private static String[] texts = {decode(toChars("")), decode(toChars(""))};
  final FilterState owner;
  
  ReplaceFilterL(FilterState filterState)
  {
    owner = filterState;
  }
  
  @Override
  public String filter(String text, int position, InputField field) {
	    return StringUtils.substitute(text, texts[1], texts[0]);
	}
	  
	private static char[] toChars(String value) {
	    char[] chars = value.toCharArray();
	    if (chars.length < 2)
	      chars[0] ^= ';';
	    return chars;
	  }
	  
	  /**
	   * XORs each character in place with one of five keys chosen by i % 5, then interns the
	   * string; it runs only while texts is initialised.
	   */
	  private static String decode(char[] chars)
	  {
	    for (int i = 0; i < chars.length; i++) {
	      int j = 0;
	      switch (i % 5)
	      {
	      case 0: 
	        j = 47;
	        break;
	      case 1: 
	        j = 8;
	        break;
	      case 2: 
	        j = 31;
	        break;
	      case 3: 
	        j = 116;
	        break;
	      case 4: 
	        j = 59;
	      }
	      chars[i] = ((char)(chars[i] ^ j));
	    }
	    return new String(chars).intern();
	  }
}
