/*
 * Appends a check digit from StringUtils.computeCheckDigit to a typed ASCII digit when the label's
 * shown text has 7 or 12 characters, and writes the two new positions into the static
 * TextMask.matchBounds; other input is returned unchanged.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class DigitSuffix implements Formatter {
   final TextMask textMask;

   DigitSuffix(TextMask textMask) {
      this.textMask = textMask;
   }

   public String format(String text, int endCharPosition, TextControl libelle) {
      if(text.length() != 1) {
         return text;
      } else {
         char blah = text.charAt(0);
         if(!Character.isDigit(blah)) {
            return text;
         } else {
            // The shown text does not yet contain the typed digit, so lengths 7 and 12 make it the
            // 8th or 13th character.
            String str = libelle.getTexteAffiche();
            // When the typed digit completes a value of known length, a computed digit is appended
            if(str.length() == 7 && blah > 47 && blah < 58) {
               str = str + text;
               int code = fr.pcsoft.wdjava.core.datetime.StringUtils.computeCheckDigit(str);
               text = text + code;
               // These bounds are static and shared by every TextMask; the 12-character case sets
               // 13 and 14 instead.
               TextMask.matchBounds[0] = 8;
               TextMask.matchBounds[1] = 9;
            } else if(str.length() == 12 && blah > 47 && blah < 58) {
               str = str + text;
               int code = fr.pcsoft.wdjava.core.datetime.StringUtils.computeCheckDigit(str);
               text = text + code;
               TextMask.matchBounds[0] = 13;
               TextMask.matchBounds[1] = 14;
            }

            return text;
         }
      }
   }
}
