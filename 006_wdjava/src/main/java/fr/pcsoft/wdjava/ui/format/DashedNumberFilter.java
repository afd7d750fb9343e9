/*
 * Reshapes one typed digit or dash against the field's displayed text into dash-separated groups,
 * appending a dash when a group fills and, after the fourth group, a computed check digit. Each
 * call picks a case from the dash count and writes the new caret bounds into the static
 * TextMask.matchBounds array shared by the formatters.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Numerical filter, dashed, with checksum.
 */
class DashedNumberFilter implements Formatter
{
  /** The associated TextMask. */
  final TextMask textMask;

  
  
  /**
   * Builds the new formatter.
   *
   * @param parentTextMask the parent text mask
   */
  DashedNumberFilter(TextMask parentTextMask)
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
    // Multi-character input passes through unchanged.
    if(text.length() != 1)
    {
      return text;
    }
    char c = text.charAt(0);
    if(!(Character.isDigit(c) || c == '-'))
    {
      return text;
    }
    String str = tf.getTexteAffiche();
    // The -1 limit keeps trailing empty groups, so "12-" gives ["12", ""]: one dash and an empty
    // current group.
    String texte[] = str.split("-", -1);
    int nbChamps = texte.length - 1;
    int nbCars = texte[nbChamps].length();
    switch(nbChamps)
    {
      case 0:
        // An empty return replaces the typed character, so a fourth character in the first group
        // is dropped unless it is a dash.
        if(nbCars == 3 && c != '-')
        {
          return "";
        }
        if(Character.isDigit(c) && nbCars == 2)
        {
          text = text + (char) '-';
          
          // Both bounds sit after the typed digit and the added dash.
          TextMask.matchBounds[0] = (str.length() + 2);
          TextMask.matchBounds[1] = (str.length() + 2);

        }
        break;
      
      case 1:
          if(nbCars == 5 && c != '-')
          {
            return "";
          }
          if(Character.isDigit(c) && nbCars == 4)
          {
            text = text + (char) '-';
            
            TextMask.matchBounds[0] = (str.length() + 2);
            TextMask.matchBounds[1] = (str.length() + 2);

          }
          break;
          
      case 2:
        // The second and third groups together hold at most 8 digits.
        if(nbCars == 8 - texte[1].length() && c != '-')
        {
          return "";
        }
        if(Character.isDigit(c) && nbCars == 7 - texte[1].length())
        {
          text = text + (char) '-';
          TextMask.matchBounds[0] = (str.length() + 2);
          TextMask.matchBounds[1] = (str.length() + 2);
        }
        break;
        
      case 3: // Ajout de la clé de contrôle
        // The first three groups after the first dash hold at most 9 digits together.
        if(nbCars == 9 - (texte[1].length() + texte[2].length()) && c != '-')
        {
          return "";
        }
        if(Character.isDigit(c) && nbCars == 8 - (texte[1].length() + texte[2].length()))
        {
          text = text + (char) '-';
          // The typed text is inserted at the caret and dashes are stripped, so the check digit
          // covers every digit entered.
          String texteAvecRang = str.substring(0, pos) + text + str.substring(pos);
          texteAvecRang = StringUtils.replace(texteAvecRang, "-", "");
          int total = 0;
          int longueur = texteAvecRang.length();
          for(int j = 0; j < longueur; j++)
          {
            char carac = texteAvecRang.charAt(j);
            // Even positions weigh 1 and odd ones 3: for "12" the total is 1 + 2×3 = 7, giving
            // check digit 3.
            if(j % 2 == 0)
            {
              total += Character.digit(carac, 10);
            }
            else
            {
              total += Character.digit(carac, 10) * 3;
            }
          }
          int difference = 10 - (total % 10);
          if(difference == 10)
          {
            difference = 0;
          }
          String complement = "";
          if(difference != 10)
          {
            complement = String.valueOf(difference);
          }
          text = text + complement;
          // Bounds move past the dash and the check digit.
          TextMask.matchBounds[0] = (str.length() + text.length());
          TextMask.matchBounds[1] = (str.length() + text.length());
        }
        break;
        
      case 4: // Vérifier que le car est un chiffre
        if(!Character.isDigit(c))
        {
          return "";
        }
        break;
    }
    return text;
  } 
  
} // Fin de la formatter DashedNumberFilter.
