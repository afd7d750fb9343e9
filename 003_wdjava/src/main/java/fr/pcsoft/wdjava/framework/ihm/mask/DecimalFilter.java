/*
 * Checks and lays out decimal input against a digit mask built from '9', '0', '+' and ','
 * characters. setValue resets the state and calls parsePattern, which counts integer and fraction
 * positions and configures a DecimalFormat. respecteMasque reads that state when filterReplace or
 * filterReplaceFull checks an edit, and formatWithPattern, formatDigits and parseAndFormat read it
 * when they lay out a value. Accepted edits are written to the associated field through
 * modifValeur, and the valid flag keeps the outcome of the last check. Several methods read the
 * static DateTimeMaskField.flag into a local at entry and branch on it.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.AbstractTextInput;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;

import javax.swing.text.JTextComponent;

/**
 * Filtre de decimal.
 */
public class DecimalFilter implements InputFilter
{
   /**
    * Mask last given to setValue. It is empty until the first call, and setValue uses that to tell
    * a first assignment from a reassignment.
    */
   private String          pattern           = "";
   /**
    * Number of '9' and '0' positions before the comma. It caps the integer part in respecteMasque
    * and in the DecimalFormat.
    */
   private int             integerDigits     = 0;
   /**
    * Number of '9' and '0' positions after the comma. It is the maximum number of fraction digits
    * and the cap on decimals in respecteMasque.
    */
   private int             totalDigits       = 0;
   /**
    * Number of '9' and '0' positions in the whole mask. Zero makes respecteMasque accept any text.
    */
   private int             digitCount        = 0;
   private boolean         signed            = false;
   private boolean         hasDecimal        = false;
   private String          regex             = "";
   private boolean         valid             = true;
   private DecimalFormat   format            = new DecimalFormat();
   private String          formatPattern     = "";
   /**
    * Index in the mask of the first '9' or '0', or -1 when there is none. formatWithPattern uses
    * it to decide which separators to keep once the digits run out.
    */
   private int             firstDigitIndex   = -1;
   /**
    * Number of '0' positions after the comma. parsePattern subtracts it from totalDigits to get
    * the minimum number of fraction digits.
    */
   private int             fractionDigits    = 0;
   private AbstractTextInput field;
   private boolean         monetary          = false;
   /**
    * Set from planInclusion by filterReplaceFull and cleared by filterReplace. When true,
    * filterLeadingChar keeps the first character.
    */
   private boolean         lenient           = false ;

   /**
    * Contructeur.
    * @param _v le champ associe.
    * @param _mo vrai si la valeur est monetaire.
    */
   public DecimalFilter(AbstractTextInput _v, boolean _mo)
   {
      field = _v;
      monetary = _mo;
   }

   /**
    * Definit le masque du filtre.
    * @param _in
    */
   public void setValue(String _in)
   {
      int WBM_FIF     =    DateTimeMaskField.flag;

      // Computed before pattern is overwritten. A non-empty previous mask means the field already
      // holds a value, which is passed back through setValeur after the new mask is parsed.
      boolean reassign = !pattern.equals("");

      // Every derived field is reset here, because parsePattern only increments the counters and
      // sets the flags to true.
      integerDigits     = 0;
      totalDigits       = 0;
      digitCount        = 0;
      signed            = false;
      hasDecimal        = false;
      regex             = "";
      valid             = true;
      format            = new DecimalFormat();
      formatPattern     = "";
      firstDigitIndex   = -1;
      fractionDigits    = 0;

      if (_in.equals(strings[8]))
         _in = strings[7];

      pattern = _in;
      parsePattern(pattern);

      // Must follow parsePattern so the current value is processed again under the new counts.
      if (reassign) 
         field.setValeur(field.getValeur()
                            .getString());
      
      // When WDObjet.controlFlag is set, this increments the shared DateTimeMaskField.flag, and
      // that changes the branches taken in every method here that reads it.
      if (WDObjet.controlFlag)
      {
         WBM_FIF++;
         DateTimeMaskField.flag = WBM_FIF;
      }

   }

   /**
    * Analyse le masque : compte les chiffres entiers et decimaux, puis construit
    * l'expression de validation et le format d'affichage.
    */
   private void parsePattern(String _v)
   {
      int WBM_FIF     =    DateTimeMaskField.flag;

      char mc;
      CharacterIterator it = new StringCharacterIterator(_v);
      mc = it.first();
      while (it.getIndex() < it.getEndIndex())
      {
         // With the flag at zero, each case stops at its own break: '+' only sets signed, '9' and
         // '0' count a position, ',' marks the decimal point, and other characters are skipped.
         // With a non-zero flag, a case falls through into the next ones.
         switch (mc)
         {
            case '+':
               signed = true;

               if (WBM_FIF == 0) break;

            // Before the comma a '9' counts as an integer position. After the comma it counts
            // toward totalDigits only.
            case '9':
               if (firstDigitIndex == -1) firstDigitIndex = it.getIndex();
               if (!hasDecimal)
               {
                  integerDigits++;
                  if (WBM_FIF != 0) totalDigits++;
               }
               else
               {
                  totalDigits++;
               }
               digitCount++;

               if (WBM_FIF == 0) break;

            // Before the comma a '0' counts as an integer position. After the comma it counts
            // toward both fractionDigits and totalDigits.
            case '0':
               if (firstDigitIndex == -1) firstDigitIndex = it.getIndex();
               if (!hasDecimal)
               {
                  integerDigits++;
                  if (WBM_FIF != 0)
                  {
                     fractionDigits++;
                     totalDigits++;
                  }
               }
               else
               {
                  fractionDigits++;
                  totalDigits++;
               }
               digitCount++;

               if (WBM_FIF == 0) break;
               
            case ',':
               hasDecimal = true;

         }
         mc = it.next();
         
         // With a non-zero flag the scan stops after the first mask character.
         if (WBM_FIF != 0) break;
         
      }

      if (digitCount == 0)
         regex = strings[6];
      if (digitCount != 0 || WBM_FIF != 0)
      {
         if (signed)
         {
            regex = strings[1] + strings[0] + integerDigits + "";
            
            if (WBM_FIF != 0) regex = strings[0] + integerDigits + "";
         }
         else
         {
            regex = strings[0] + integerDigits + "";
         }
         
         if (hasDecimal)
         {
            regex += strings[3];
            regex += strings[4] + totalDigits + strings[5];
         }
      }

      formatPattern = "";
      if (hasDecimal) formatPattern += strings[2];

      format.applyPattern(formatPattern);
      // A grouping size of 0 keeps the formatted integer part a plain run of digits, which
      // formatWithPattern copies one per mask position.
      format.setGroupingSize(0);
      // DecimalFormat drops the high-order digits beyond this limit when it formats; for example,
      // 12345 with a limit of 3 gives 345.
      format.setMaximumIntegerDigits(integerDigits);
      format.setMinimumIntegerDigits(1);
      if (hasDecimal)
      {
         // The minimum equals the '9' positions after the comma and the maximum equals all
         // positions after it. For "999,90" that gives 1 and 2.
         format.setMinimumFractionDigits(totalDigits - fractionDigits);
         format.setMaximumFractionDigits(totalDigits);
      }
   }

   public String filterReplace(JTextComponent _fb, String _t, int _off, int _len)
   {
      lenient = false;

      String currentContents = _fb.getText();

      // Builds the text as it would be after the edit. For example, "12" with offset 1, length 0
      // and text "3" gives "132".
      String replaceString = currentContents.substring(0, _off) + _t + currentContents.substring(_off + _len, currentContents.length());
      // A rejected edit returns an empty string, so nothing is inserted.
      if (!respecteMasque(replaceString))
      {
         valid = false;
         return "";
      }
      else
      {
         valid = true;
      }

      // A monetary value is written in its WDMonetaire string form. With the flag at zero, the
      // method returns before the raw text is also written.
      if (monetary)
      {
         field.modifValeur(new WDMonetaire(replaceString).getString());
         if (DateTimeMaskField.flag == 0) return _t;
      }
      field.modifValeur(replaceString);
      return _t;
   }

   public String filterReplaceFull(JTextComponent _fb, String _t, int _off, int _len, boolean WBM_Contr_deb, boolean planInclusion)
   {
      // Must be set before filterLeadingChar, which reads it.
      lenient = planInclusion;
      _t = filterLeadingChar(_t, WBM_Contr_deb);
      String currentContents = _fb.getText();
      String replaceString = currentContents.substring(0, _off) + _t + currentContents.substring(_off + _len, currentContents.length());
      if (!respecteMasque(replaceString))
      {
         valid = false;
         return "";
      }
      else
      {
         valid = true;
      }

      if (monetary)
      {
         field.modifValeur(new WDMonetaire(replaceString).getString());
         if (DateTimeMaskField.flag == 0) return _t;
      }
      field.modifValeur(replaceString);

      return _t;
   }

   public String formatWithPattern(String _in)
   {
      int WBM_FIF     =    DateTimeMaskField.flag;

      // Commas become dots, so WDChaine and WDMonetaire receive a dot-decimal string.
      _in = _in.replace(',', '.');

      double value = 0;
      if (monetary)
      {
         value = new WDMonetaire(_in).getDouble();
            
         if (WBM_FIF != 0)
         {
            WDObjet.controlFlag ^= true;
            value = new WDChaine(_in).getDouble();
         }
      }
      else
      {
         value = new WDChaine(_in).getDouble();
      }
      _in = format.format(value);
      StringBuffer out = new StringBuffer();

      // Traitement du signe
      String signe = "";
      // For a negative value the leading sign character is removed from the formatted text. signe
      // stays empty, so '+' positions add nothing.
      if (value < 0)
      {
         signe = "";
         _in = _in.substring(1, _in.length());
      }

      int formatPatternIdx;
      int _inIdx;
      boolean iginend;
      boolean ignend;

      // Remplissage de la partie entiere

      if (hasDecimal)
      {
         formatPatternIdx = pattern.indexOf(',') - 1;
         _inIdx = _in.indexOf(',') - 1;
         // indexOf returned -1, which gives -2 here, so the formatted text has no comma and the
         // integer walk starts at its last character.
         if (_inIdx < -1)
         {
            _inIdx = _in.length() - 1;
            if (WBM_FIF != 0)
            {
               formatPatternIdx = pattern.length() - 1;
               _inIdx = _in.length() - 1;
            }
         }
      }
      else
      {
         formatPatternIdx = pattern.length() - 1;
         _inIdx = _in.length() - 1;
      }
      char mc;
      
      ignend = (_inIdx < 0 ) ;
      // Walks the mask from right to left and inserts each output character at the front.
      while (formatPatternIdx >= 0)
      {
         mc = pattern.charAt(formatPatternIdx);
         char ip = '\0';
         if (!ignend) ip = _in.charAt(_inIdx);
         
         if (!ignend&&ip=='-') _inIdx--;
         switch (mc)
         {
            case '9':
               if (ignend) break;
               out.insert(0, ip);
               _inIdx--;
               if (WBM_FIF == 0) break;

            // Once the digits run out, a '0' position pads with '0'. For example, mask "000" with
            // value 7 gives "007", while mask "999" gives "7".
            case '0':
               if (!ignend)
               {
                   out.insert(0, ip);
                   
                   _inIdx--;
                   if (WBM_FIF == 0) break;
               }
               out.insert(0, '0');
               if (WBM_FIF == 0) break;

            case '+':
               out.insert(0, signe);
               if (WBM_FIF == 0) break;

            // After the digits run out, separators at or right of the first digit position are
            // left out. For example, mask "9 999" with value 12 gives "12".
            case ' ':
            case '.':
               if (ignend && formatPatternIdx >= firstDigitIndex) break;
               out.insert(0, ' ');
               if (WBM_FIF == 0) break;
               
            default:
               out.insert(0, mc);
               break;
         }
         
         // Pins the index to 0 and marks the digits as used up, so charAt stays in range on later
         // positions.
         if (!ignend){if (_inIdx < 0)
         {
            _inIdx = 0;
            ignend = true;
         }}
         formatPatternIdx--;
         if (WBM_FIF != 0) break;
      }
      
      // Remplissage de la partie decimale
      if (hasDecimal)
      {
         formatPatternIdx = pattern.indexOf(',') + 1;
         _inIdx = _in.indexOf(',') + 1;

         // With no comma in the formatted text, the index is placed past the end, so fraction
         // positions read nothing. With the flag at zero, no comma is appended either.
         if (_inIdx == 0)
         {
            _inIdx = _in.length();
            if (WBM_FIF != 0) out.append(',');
         }
         else
         {
            out.append(',');
         }

         iginend = _inIdx >= _in.length() ? true : false;

         while (formatPatternIdx < pattern.length())
         {
            mc = pattern.charAt(formatPatternIdx);
            char ip = '\0';
            if (!iginend) ip = _in.charAt(_inIdx);
            switch (mc)
            {
               // Once the digits run out, nothing is appended, so unlike the integer part a '0'
               // position adds no padding here. The DecimalFormat minimum has already supplied any
               // required fraction digits.
               case '0':
               case '9':
                  if (iginend) break;
                  out.append(ip);
                  _inIdx++;
                  if (WBM_FIF == 0) break;

               case '+':
                  out.append(signe);
                  if (WBM_FIF == 0) break;

               case ' ':
               case '.':
                  out.append(' ');
                  if (WBM_FIF == 0) break;

               default:
                  out.append(mc);
            }

            if (!iginend){if (_inIdx >= _in.length())
            {
               _inIdx = 0;
               iginend = true;
            }}
            formatPatternIdx++;
            
           if (WBM_FIF != 0) break;
         }
      }
      return out.toString();
   }

   public String formatDigits(String _in)
   {
      int WBM_FIF     =    DateTimeMaskField.flag;
      
      double val = new WDChaine(_in).getDouble();
      // With the flag at zero, exactly one of the monetary, integer or real forms is written to
      // the field.
      update:
      {
         if (monetary)
         {
            field.modifValeur(new WDMonetaire(_in).getString());
            if (WBM_FIF == 0) break update;
         }
         // The cast truncates toward zero, so 3.0 is written as a WDEntier and 3.5 as a WDReel.
         if (val - ((int) val) == 0)
         {
            field.modifValeur(new WDEntier(val).getString());
            if (WBM_FIF == 0) break update;
         }
         field.modifValeur(new WDReel(val).getString());
      }
      // The length includes a minus sign, so -123 counts as 4 characters. When the length exceeds
      // integerDigits, the result is integerDigits '+' characters; for example, 1234.5 with 3
      // gives "+++".
      if (new Integer((int) val).toString().length() > integerDigits)
      {
         StringBuffer out = new StringBuffer("");
         int i=0; 
         while (i < integerDigits)
         {
            out.append('+');
            i++;
            
            if (WBM_FIF != 0) break;
         }
         
         return out.toString();
      }
      // Concatenating the double gives its Double.toString form, such as "12.5".
      return formatWithPattern("" + val);
   }

   public String parseAndFormat(String _in)
   {
      int WBM_FIF     =    DateTimeMaskField.flag;

      if (_in.equals("")) return format.format(0.0);

      int 
      neg_count = 0,
      dec_count = 0;
      
      boolean convFloat=false;
      StringBuffer out = new StringBuffer("");
      StringCharacterIterator it = new StringCharacterIterator(_in);
      char mc = it.first();
      // Keeps the digits, the first ',' (turned into '.') and the first '-', and drops every other
      // character. For example, "1,2,3" becomes "1.23".
      while (it.getIndex() < it.getEndIndex())
      {
         scan:
         {
            if (Character.isDigit(mc)) 
            {
              out.append(mc);
              if (WBM_FIF == 0) break scan;
            }

            if (mc == ',' && dec_count == 0)
            {
               out.append('.');
               dec_count = 1;
               convFloat = true;
               if (WBM_FIF == 0) break scan;
            }
            if (mc == '-' && neg_count == 0)
            {
               out.append('-');
               
               neg_count = 1;
            }
         }
         
         mc = it.next();
         if (WBM_FIF != 0) break;
      }

      String temp_buff = "";
      try
      {
         if (convFloat)
         {
            double abc = Double.parseDouble(out.toString());
            temp_buff = format.format(abc);
            
            if (WBM_FIF == 0) return temp_buff;
         }

         // Values beyond the int range throw here, as does an empty buffer left by input such as
         // "abc".
         int xyz = Integer.parseInt(out.toString());
         temp_buff = format.format(xyz);
      }
      catch (Exception ex)
      {
         // Any parse failure returns the input as typed. For example, "5-" keeps its '-' after the
         // digit and fails to parse.
         return _in;
      }
      return temp_buff;
   }

   /**
    * Vrai si le texte tient dans le masque : l'expression de validation se construit de chaînes
    * cachées (vides), le texte est donc contrôlé sur les chiffres que le masque compte (signe,
    * chiffres entiers, puis décimales après la virgule ou le point).
    */
   private boolean respecteMasque(String _t)
   {
      if (digitCount == 0) return true;
      int i = 0, n = _t.length(), entiers = 0, decimales = 0;
      // A leading '-' or '+' is accepted only when the mask contains '+'.
      if (signed && i < n && (_t.charAt(i) == '-' || _t.charAt(i) == '+')) i++;
      for (; i < n && Character.isDigit(_t.charAt(i)); i++) entiers++;
      if (hasDecimal && i < n && (_t.charAt(i) == ',' || _t.charAt(i) == '.'))
         for (i++; i < n && Character.isDigit(_t.charAt(i)); i++) decimales++;
      // With mask "999,99", "12,345" fails because it has 3 decimals against 2 positions, and "1a"
      // fails because the scan stops before the end.
      return i == n && entiers <= integerDigits && decimales <= totalDigits;
   }

   public boolean isDecimal()
   {
      return hasDecimal;
   }

   /**
    * Retourne vrai si le dernier texte entre est valide.
    * @return vrai si le dernier texte est valide
    */
   public boolean isValid()
   {
      return valid;
   }

   /**
    * Unless WBM_Contr_deb or lenient is set, a first character from the listed set, '-' included,
    * empties the whole inserted text. Empty text is returned unchanged.
    */
   private String filterLeadingChar(String _t, boolean WBM_Contr_deb)
   {
      if (!WBM_Contr_deb)
      {
         if (!lenient)
         {
            if (_t.length() > 0)
            {
               switch (_t.charAt(0))
               {
                  case 'é':
                  case 'è':
                  case '_':
                  case 'ç':
                  case 'à':
                  case '"':
                  case '&':
                  case '\'':
                  case '(':
                     return "";
                     
                  case '-':
                     if (signed) return "";
                     return "";
                     
                  default:
                     break;

               }
            }
         }
      }
      return _t;
   }

   /**
    * Filled at class initialisation, so these entries exist before any instance does. setValue and
    * parsePattern index them up to 8.
    */
   private static String strings[] = {
         unscramble(toXorChars("")),
         unscramble(toXorChars("")),
         unscramble(toXorChars("")),
         unscramble(toXorChars("")),
         unscramble(toXorChars("")),
         unscramble(toXorChars("")),
         unscramble(toXorChars("")),
         unscramble(toXorChars("")),
         unscramble(toXorChars(""))   };

/**
 * Premiere etape du decodage des chaines.
 */
private static char[] toXorChars(String data) {
   char theArray[] = data.toCharArray();
   // Only a one-character array has its first character changed. Other arrays are returned as
   // given.
   if (theArray.length < 2 && theArray.length > 0) {
      theArray[0] ^= (char) 0x71;
   }
   return theArray;
}

/**
 * Seconde etape du decodage : XOR avec une cle cyclique de 5 caracteres.
 */
private static String unscramble(char theArray[]) {
   int i = 0;
   for (int max = theArray.length; max > i; ++i) {
      // Each character is XORed with the key character at position i modulo 5.
      theArray[i] ^= ("JBA|q".charAt(i%5));
   }
   // intern returns the pooled instance for equal contents.
   return new String(theArray).intern();
}

   
}// DecimalFilter
