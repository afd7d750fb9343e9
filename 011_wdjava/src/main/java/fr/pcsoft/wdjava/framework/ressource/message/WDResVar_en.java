/*
 * Builds the English-suffix ListResourceBundle for varMessages from five key/value pairs. The
 * pairs are computed at class load by prepareChars, then decodeString, and getContents returns
 * that table.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_en extends ListResourceBundle {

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
         // Only a one-char input is touched. It is XORed with 0x9, the key decodeString applies at
         // position 4 and every fifth index after it.
         result[0] ^= 0x9;
      }
      return result;
   }

   // fonction de decodage
   private final static String decodeString(char[] tab) {
      // Applies the repeating five-key XOR in place. Index 3, say, gives 3 % 5 = 3 and uses 0x1d,
      // and the interned result is shared with any equal String.
      for (int i = 0, nLength = tab.length; i < nLength; i++) {
         final char x = tab[i];
         int q;
         switch (i % 5) {
            case 0 :
               q = 0xa;
               break;
            case 1 :
               q = 0x6d;
               break;
            case 2 :
               q = 0x31;
               break;
            case 3 :
               q = 0x1d;
               break;
            default:
               q = 0x9;
         }
         tab[i] = (char) (x ^ q);
      }
      return new String(tab).intern();
   }
}
