package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * The Class CheckDigitFilter.
 */
class CheckDigitFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;
   
  
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  CheckDigitFilter(TextMask parentTextMask)
  {
    this.textMask = parentTextMask;
  }


  /**
   * Format the given text.
   *
   * @param text the text to be formatted.
   * @param pos the pos
   * @param tf the tf
   * @return the formatted string.
   */
  public String format(String text, int pos, TextControl tf) 
  {
    if (text.length() != 1)
      return text;

    char c = text.charAt( 0 );
    if (!Character.isDigit( c ))
      return text;

    String str = tf.getTexteAffiche();

    if (str.length() == 7)
    {
      if (c > 47 && c < 58)
      {
        // Ajout de la clé de contrôle calculée sur les 8 chiffres saisis
        text += StringUtils.computeCheckDigit( ( str + text ) );
        
                
        TextMask.matchBounds[0] = (8);
        TextMask.matchBounds[1] = (9);
      }
    }

    return text;
  } 
 
} // Fin de la formatter CheckDigitFilter.
