package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * The Class PatternFilter.
 */
class PatternFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;

  
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  PatternFilter(TextMask parentTextMask)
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
    return (text!=null?text.toUpperCase():text);
  } 
  
} // Fin de la formatter PatternFilter.
