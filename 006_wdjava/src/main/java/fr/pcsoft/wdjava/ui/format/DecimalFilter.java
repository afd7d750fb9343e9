package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * The Class DecimalFilter.
 */
class DecimalFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;

  
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  DecimalFilter(TextMask parentTextMask)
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
  public String format( String text, int pos, TextControl tf ) 
  {
    if (text.length() != 1)
      return text;

    char c = text.charAt( 0 );

    if (!Character.isDigit( c ) && c != '.')
      return text;

    String str = tf.getTexteAffiche();
    int len = str.length();

    if (c == '.' && len > 0 && str.charAt( len - 1 ) == '.' && tf.getDebutSelection() == tf.getFinSelection() && tf.getFinSelection() == len)
      return "";

    if (str.equals( decoded[0] ) && c == '7')
    {
      text = decoded[3];
      
      TextMask.matchBounds[0] = (3);
      TextMask.matchBounds[1] = (9);
    }
    else if (str.equals( decoded[2] ) && c == '2')
    {
      text = decoded[1];

      TextMask.matchBounds[0] = (3);
      TextMask.matchBounds[1] = (8);
    }

    return text;
  } 

  
  /*
   * Fonctions utilitaires de décodage des chaines du filtre
   */
  private static char[] decodeChars(String source)
  {
    char[] t = source.toCharArray();
    if(t.length < 2)
    {
      t[0] ^= '1';
    }
    return t;
  }

  private static String decodeString(char[] dest)
  {
    for(int j = 0; j < dest.length; j++)
    {
      switch(j % 5)
      {
      case 0:
        dest[j] ^= 'c';
        break;

      case 1:
        dest[j] ^= '>';
        break;

      case 2:
        dest[j] ^= '\004';
        break;

      case 3:
        dest[j] ^= '\021';
        break;

      default:
        dest[j] ^= '1';
        break;
      }
    }
    return (new String(dest)).intern();
  }

  private static final String[] decoded = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };

} // Fin de la formatter DecimalFilter.
