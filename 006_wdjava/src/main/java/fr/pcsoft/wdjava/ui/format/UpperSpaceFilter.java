package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * The Class UpperSpaceFilter.
 */
class UpperSpaceFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;

    
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  UpperSpaceFilter(TextMask parentTextMask)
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
    text = text.toUpperCase();
    if (text.length()!=1)
      return text;
    
    char c=text.charAt(0);
    if(!(Character.isDigit(c) || c == ' '))
    {
      return text;
    }
    String str = tf.getTexteAffiche();
    String texte = StringUtils.replace(str, " ", "");
    if(texte.length() % 4 == 3 && texte.length() < 42)
    {
      text = text + ' ';
            
      TextMask.matchBounds[0] = (str.length() + 2);
      TextMask.matchBounds[1] = (str.length() + 2);

    }
    return text;
  }
  
} // Fin de la formatter UpperSpaceFilter.
