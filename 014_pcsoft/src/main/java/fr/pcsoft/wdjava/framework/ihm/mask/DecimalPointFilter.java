/*
 * Filters one typed character at a time for digit-and-point input; anything that is not a single
 * digit or point passes through unchanged. A point typed while the display already ends in a
 * point, with an empty selection at the end, is dropped by returning an empty result. Two fixed
 * displayed texts, each paired with one digit, swap the typed character for a stored string and
 * set the shared FilterState selection.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;

// Filtre gérant la saisie des chiffres et du point décimal
class DecimalPointFilter
  implements TextFilter
{
  /**
   * Decoded once at class load; texts[3] and texts[1] are compared with the displayed text, while
   * texts[0] and texts[2] are the replacement strings.
   */
  private static String[] texts = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
  final FilterState owner;
  
  DecimalPointFilter(FilterState filterState)
  {
    owner = filterState;
  }
  
  @Override
  public String filter(String text, int position, InputField field) {
    if (text.length() != 1) {
	    return text;
	  }
	char cChar = text.charAt(0);
	if (!Character.isDigit(cChar) && cChar!='.') return text;
	
	String strTexteAffiche = field.getTexteAffiche();
	
	int iLength = strTexteAffiche.length();
	
	if (cChar=='.')
	{			
		if (iLength>0 && strTexteAffiche.charAt(iLength-1)=='.')
	  {
		  // Point déjà saisi en fin de texte, sans sélection : le nouveau point est ignoré
	  	if (field.getDebutSelection()==field.getFinSelection() && field.getFinSelection()==iLength) 
	  	{
	  		return "";
	  	}
	  } 
	  
	  
	}
	if (strTexteAffiche.equals(texts[3]) && cChar=='7')
		{
			text = texts[0];
			FilterState.getSelection()[0]=3; 
			FilterState.getSelection()[1]=9;
			// With controlFlag at zero the first replacement is returned at once; otherwise
			// control falls through to the second comparison.
			if (FilterState.controlFlag==0) {
				return text;
			}
		}
		if (strTexteAffiche.equals(texts[1]) && cChar=='2')
		{
			text = texts[2];
			FilterState.getSelection()[0]=3; 
			FilterState.getSelection()[1]=8;
		}
	return text;
  }
  
  private static char[] toChars(String value) {
	    char[] chars = value.toCharArray();
	    if (chars.length < 2)
	      chars[0] ^= 's';
	    return chars;
	  }
	  
	  private static String decode(char[] chars)
	  {
	    for (int i = 0; i < chars.length; i++) {
	      int j = 0;
	      switch (i % 5)
	      {
	      case 0: 
	        j = 103;
	        break;
	      case 1: 
	        j = 106;
	        break;
	      case 2: 
	        j = 117;
	        break;
	      case 3: 
	        j = 23;
	        break;
	      case 4: 
	        j = 115;
	      }
	      chars[i] = ((char)(chars[i] ^ j));
	    }
	    return new String(chars).intern();
	  }
	}
