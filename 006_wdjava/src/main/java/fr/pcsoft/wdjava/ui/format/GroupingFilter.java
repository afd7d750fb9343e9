package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * The Class GroupingFilter.
 */
class GroupingFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;

   
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  GroupingFilter(TextMask parentTextMask)
  {
    this.textMask = parentTextMask;
  }

  
  /**
   * Format text.
   *
   * @param text the text
   * @param pos the pos
   * @param tf the tf
   * @return the string
   */
  public String format(String text, int pos, TextControl tf)  
  {
    int nbCar=text.length();
    StringBuffer newStr=new StringBuffer(nbCar+2); // Prévoyance de 2 espaces.
    char c;
    int nbCaracLus=0;
    for (int i=0;i<nbCar;i++)
    {
      c=text.charAt(i);
      if(1<++nbCaracLus && nbCaracLus%3==1)
      {
        newStr.append(' ');
      }
      newStr.append(c);
    }
    return newStr.toString();
  }
  
} // Fin de la formatter GroupingFilter.
