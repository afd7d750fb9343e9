/*
 * Provides the French-suffix ListResourceBundle whose five key/value rows in varMessages are
 * produced during class initialization by prepareChars followed by decodeString. getContents
 * returns that array itself, not a copy.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle {

   static final Object varMessages[][] = {
      {
         decodeString(prepareChars("")),
         decodeString(prepareChars(""))
      },
      {
         decodeString(prepareChars("")),
         decodeString(prepareChars(""))
      },
      {
         decodeString(prepareChars("")),
         decodeString(prepareChars(""))
      },
      {
         decodeString(prepareChars("")),
         decodeString(prepareChars(""))
      },
      {
         decodeString(prepareChars("")),
         decodeString(prepareChars(""))
      }
   };

   @Override
   public Object[][] getContents() {
      return varMessages;
   }



   // methodes internes
   // preparation de la chaine
   private final static char[] prepareChars(String value) {
      final char[] result = value.toCharArray();
      final int len = result.length;
      if (len < 2) {
         // Applies to one-char inputs only, XORing with 0x74, which is also the key for position 4
         // and every fifth index after it in decodeString.
         result[0] ^= 0x74;
      }
      return result;
   }

   // fonction de decodage
   private final static String decodeString(char[] tab) {
      // Each char is XORed in place with the key for i % 5. Index 8, for example, gives 8 % 5 = 3
      // and uses 0x15.
      for (int i = 0, nLength = tab.length; i < nLength; i++) {
         final char x = tab[i];
         int q;
         switch (i % 5) {
            case 0 :
               q = 0x4;
               break;
            case 1 :
               q = 0x56;
               break;
            case 2 :
               q = 0x2f;
               break;
            case 3 :
               q = 0x15;
               break;
            default:
               q = 0x74;
         }
         tab[i] = (char) (x ^ q);
      }
      // intern hands back the pooled instance, so equal keys or values share one String.
      return new String(tab).intern();
   }
}
