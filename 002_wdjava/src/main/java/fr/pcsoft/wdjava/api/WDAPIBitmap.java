/*
 * Returns information about a named bitmap as a WDChaine, inside a context opened at entry and
 * exited in a finally block on every path, including the early return. A non-empty name is passed
 * to AffichageEllipse.getInfo with mode 7. A null or empty name, or a null or empty answer, yields
 * the fixed fallback text held in encodedStrings[0].
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.utils.AffichageEllipse;

public class WDAPIBitmap {
   /**
    * Index 1 names the context opened by infoBitmap, and index 0 is its fallback result.
    */
   private static final String[] encodedStrings = new String[]{xorDecodeString(toXorChars("")), xorDecodeString(toXorChars(""))};

   public static WDChaine infoBitmap(String bitmapName) {
      WDContexte ctx = GestionnaireContexte.getContexte(encodedStrings[1]);

      Object resultat;
      try {
         if(bitmapName != null && !bitmapName.equals("")) {
            String info = AffichageEllipse.getInfo(bitmapName, 7);
            if(info != null && !info.equals("")) {
               return new WDChaine(info);
            }
         }

         // Only reached when no usable info was produced. The early return inside the try skips
         // it.
         resultat = new WDChaine(encodedStrings[0]);
      } finally {
         ctx.exit();
      }

      return (WDChaine)resultat;
   }

   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      // The extra length test lets a zero-length input pass through unchanged instead of indexing
      // its first character.
      if(chars.length < 2 && chars.length > 0) {
         chars[0] ^= 79;
      }
      return chars;
   }

   // Decodes an obfuscated string with a five-value rotating XOR key
   private static String xorDecodeString(char[] encoded) {
      int len = encoded.length;

      for(int i = 0; len > i; encoded[i] = (char)(encoded[i] ^ (i % 5 == 1?    16: (i % 5 == 0?    100: (i % 5 == 2?    123: (i % 5 == 3?    35: 79))))), 
         len = encoded.length, ++i) {
         ;
      }

      return (new String(encoded)).intern();
   }
}
