/*
 * Text filter returning StringUtils.substitute for the input with texts[0] and then texts[1], the
 * reverse argument order of filters that pass texts[1] first; position and field are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

class ReplaceFilterS
  implements TextFilter
{
  private static String[] texts = {decode(toChars("")), decode(toChars(""))};
  final FilterState owner;
  
  ReplaceFilterS(FilterState filterState)
  {
    owner = filterState;
  }
  
  @Override
  public String filter(String text, int position, InputField field) {
	  return StringUtils.substitute(text, texts[0], texts[1]);
  }
  
  private static char[] toChars(String value) {
	    char[] chars = value.toCharArray();
	    if (chars.length < 2)
	      chars[0] ^= 'E';
	    return chars;
	  }
	  
	  /**
	   * XORs every character in place with a key chosen by i % 5 and interns the string; texts is
	   * filled this way once, during class initialisation.
	   */
	  private static String decode(char[] chars)
	  {
	    for (int i = 0; i < chars.length; i++) {
	      int j = 0;
	      switch (i % 5)
	      {
	      case 0: 
	        j = 117;
	        break;
	      case 1: 
	        j = 85;
	        break;
	      case 2: 
	        j = 112;
	        break;
	      case 3: 
	        j = 117;
	        break;
	      case 4: 
	        j = 69;
	      }
	      chars[i] = ((char)(chars[i] ^ j));
	    }
	    return new String(chars).intern();
	  }
}
