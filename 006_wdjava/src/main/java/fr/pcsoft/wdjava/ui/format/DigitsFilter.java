package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * The Class DigitsFilter.
 */
class DigitsFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;

   
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  DigitsFilter(TextMask parentTextMask)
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
    if ( pos == 0 &&  text != null && ! text.equals("") ) 
    {
      return  Character.toUpperCase( text.charAt( 0 ) )  + text.substring(1);
    }
    return text;
  }

} // Fin de la formatter DigitsFilter.
