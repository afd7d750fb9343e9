package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * ReplaceFilter1 class.
 */ 
class ReplaceFilter1 implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;

  
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  ReplaceFilter1(TextMask parentTextMask)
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
    return StringUtils.replaceChars(text, decoded[1], decoded[0]);
  }

  private static char[] decodeChars(String source)
  {
    char[] t = source.toCharArray();
    if(t.length < 2)
    {
      t[0] ^= '9';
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
        dest[j] ^= '9';
        break;

      case 1:
        dest[j] ^= 'o';
        break;

      case 2:
        dest[j] ^= '`';
        break;

      case 3:
        dest[j] ^= '\004';
        break;

      default:
        dest[j] ^= '9';
        break;
      }
    }

    return (new String(dest)).intern();
  }

  private static final String[] decoded = { decodeString(decodeChars("")), decodeString(decodeChars("")) };
  
} // Fin de la formatter ReplaceFilter1.
