/*
 * Formatter that rewrites the text through StringUtils.replacePattern with two fixed strings,
 * passing entry 1 before entry 0, the reverse of PrefixMask's order. Both strings are built once
 * at class load by decodeChars followed by decodeString, with this class's own XOR keys.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class SeparatorMask implements Formatter {
   final TextMask textMask;
   /**
    * Computed once when the class is initialised and shared by every instance.
    */
   private static final String[] decoded = { decodeString(decodeChars("")), decodeString(decodeChars("")) };


   SeparatorMask(TextMask textMask) {
      this.textMask = textMask;
   }

   public String format(String text, int endCharPosition, TextControl libelle) {
      return fr.pcsoft.wdjava.core.datetime.StringUtils.replacePattern(text, decoded[1], decoded[0]);
   }

   // Decodes an obfuscated constant (first pass)
   private static char[] decodeChars(String encoded) {
      // Only an array shorter than two characters has its first element XORed; longer input passes
      // through as its character array.
      char[] result = encoded.toCharArray();
      if(result.length < 2) {
         result[0] = (char)(result[0] ^ 25);
      }

      return result;
   }

   // Decodes an obfuscated constant (second pass)
   private static String decodeString(char[] decoded) {
      // buffer aliases the argument, so the input array is changed in place; the key cycles every
      // five indices, so index 6 takes the case 1 key, and the interned result is returned.
      char[] buffer = decoded;

      for(int i = 0; i < decoded.length; ++i) {
         char current = decoded[i];
         switch(i % 5) {
         case 0:
            current = (char)(current ^ 67);
            break;
         case 1:
            current = (char)(current ^ 70);
            break;
         case 2:
            current = (char)(current ^ 109);
            break;
         case 3:
            current = (char)(current ^ 76);
            break;
         default:
            current = (char)(current ^ 25);
         }

         buffer[i] = current;
      }

      return (new String(buffer)).intern();
   }
}
