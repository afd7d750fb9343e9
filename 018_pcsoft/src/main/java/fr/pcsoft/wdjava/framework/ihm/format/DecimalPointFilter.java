/*
 * Inserts a decimal point while typing: a single digit typed at the end of text that ends in a
 * digit comes back followed by '.', and the shared FilterContext selection range moves the caret
 * past both.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class DecimalPointFilter implements TextFilter
{
  private  final FilterContext owner;
  
  DecimalPointFilter(FilterContext parent)
  {
    owner = parent;
  }
  
  public String filter(String param, int paramInt, TextComponent composant)
  {
    String str2 = null;
    if (param.length() != 1)
      return param;
    String str1 = composant.getTexteAffiche();
    // Example: text "12", no selection, typing "3" at offset 2 returns "3." and sets the range to
    // 4; text of 13 or more characters is returned unchanged.
    if ((composant.getDebutSelection() == composant.getFinSelection()) && (paramInt >= 1) && (paramInt == str1.length()) && (Character.isDigit(str1.charAt(paramInt - 1))) && (Character.isDigit(param.charAt(0))) && (str1.length() + 1 < 14))
    {
      str2 = new StringBuffer().append(param).append('.').toString();
      FilterContext.selectionRange()[0] = (composant.getDebutSelection() + 2);
      FilterContext.selectionRange()[1] = (composant.getDebutSelection() + 2);
      return str2;
    }
    return param;
  }
}
