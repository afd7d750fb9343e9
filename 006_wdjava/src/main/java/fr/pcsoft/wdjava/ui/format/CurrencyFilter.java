package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * The Class CurrencyFilter.
 */
class CurrencyFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;


  /**
   * Builds the new formatter.
   *
   * @param textMask the text mask
   */
  CurrencyFilter(TextMask textMask)
  {
    this.textMask = textMask;
  }

  
  /**
   * Format text.
   *
   * @param text the text
   * @param pos the pos
   * @param tf the tf
   * @return the string
   */
  public String format( String text, int pos, TextControl tf )
  {
    if ( text.length() != 1 )
      return text;

    String str = tf.getTexteAffiche();

    if ( tf.getDebutSelection() == tf.getFinSelection() && pos >= 1 && pos == str.length() && Character.isDigit( str.charAt( pos - 1 ) ) && Character.isDigit( text.charAt( 0 ) ) && str.length() + 1 < 14 )
    {
      text += '.';
      
      TextMask.matchBounds[0] = ( tf.getDebutSelection() + 2 );
      TextMask.matchBounds[1] = ( tf.getDebutSelection() + 2 );

    }

    return text;
  }
} // Fin de la formatter CurrencyFilter.
