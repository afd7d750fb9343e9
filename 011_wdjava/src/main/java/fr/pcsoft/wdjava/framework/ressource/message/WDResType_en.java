/*
 * Supplies the key/value pairs of a ListResourceBundle for the English locale suffix. Each pair is
 * computed during class initialization: every literal goes through prepareChars, then
 * decodeString, and the results fill messageTypes. getContents hands that table to
 * ListResourceBundle, which builds its lookup map from it on first use. Both helpers are static
 * and are called from the array initializer, so the whole table exists before any lookup can run.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResType_en extends ListResourceBundle {

   /**
    * Each row holds exactly two Strings, key first and value second, as ListResourceBundle
    * expects. The rows are built in the order written.
    */
   static final Object messageTypes[][] = {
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
      // Returns the static array itself, not a copy, so a change to any cell is seen by every
      // later call.
      return messageTypes;
   }



   // methodes internes
   // preparation de la chaine
   private final static char[] prepareChars(String value) {
      // toCharArray yields a new array, so the in-place XOR here and in decodeString leaves the
      // literal untouched.
      final char[] result = value.toCharArray();
      final int len = result.length;
      // Only inputs shorter than two chars are changed. A one-char input has that char XORed with
      // 0x5f, the same key decodeString uses at positions 4, 9, 14 and so on. Longer inputs pass
      // through as they are.
      if (len < 2) {
         result[0] ^= 0x5f;
      }
      return result;
   }

   // fonction de decodage
   private final static String decodeString(char[] tab) {
      // XORs each char in place with a key that repeats every five positions. For example, index 7
      // gives 7 % 5 = 2 and uses 0x70, while index 10 wraps back to 0x57.
      for (int i = 0, nLength = tab.length; i < nLength; i++) {
         final char x = tab[i];
         int q;
         switch (i % 5) {
            case 0 :
               q = 0x57;
               break;
            case 1 :
               q = 0x3f;
               break;
            case 2 :
               q = 0x70;
               break;
            case 3 :
               q = 0x4b;
               break;
            default:
               q = 0x5f;
         }
         // XOR is its own inverse, so applying the same key twice restores a char. Every key fits
         // in one byte, so only the low eight bits of each char change.
         tab[i] = (char) (x ^ q);
      }
      // intern returns the pooled String, so equal results across these bundles share one
      // instance.
      return new String(tab).intern();
   }
}
