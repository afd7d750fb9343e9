/*
 * Fills a ListResourceBundle for the French locale suffix with key/value pairs computed while the
 * class initializes. Each literal in typeMessages is passed to prepareChars, and the returned
 * array goes to decodeString, whose String lands in the table. getContents then exposes that table
 * to ListResourceBundle for lookup. The scheme matches the other bundles in this package, but the
 * five XOR keys and the one-char constant differ, so a literal cannot be moved between these
 * classes unchanged.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResType_fr extends ListResourceBundle {

   /**
    * Two Strings per row, key then value, filled in the order written during static
    * initialization.
    */
   static final Object typeMessages[][] = {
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
      // Hands out the static array directly. ListResourceBundle reads it to build its own map, so
      // later edits to the array do not reach a bundle that is already loaded.
      return typeMessages;
   }



   // methodes internes
   // preparation de la chaine
   private final static char[] prepareChars(String value) {
      // Copies the literal into a new char array, which both helpers then modify in place.
      final char[] result = value.toCharArray();
      final int len = result.length;
      // A one-char input has its char XORed with 0x15, which equals the key decodeString applies
      // at positions 4, 9 and so on. Inputs of two or more chars are returned unchanged.
      if (len < 2) {
         result[0] ^= 0x15;
      }
      return result;
   }

   // fonction de decodage
   private final static String decodeString(char[] tab) {
      // Each position i uses the key chosen by i % 5, so the pattern 0x7e, 0x2c, 0x4b, 0x24, 0x15
      // repeats. Index 6, for example, gives 6 % 5 = 1 and uses 0x2c.
      for (int i = 0, nLength = tab.length; i < nLength; i++) {
         final char x = tab[i];
         int q;
         switch (i % 5) {
            case 0 :
               q = 0x7e;
               break;
            case 1 :
               q = 0x2c;
               break;
            case 2 :
               q = 0x4b;
               break;
            case 3 :
               q = 0x24;
               break;
            default:
               q = 0x15;
         }
         // The XOR result is an int and must be cast back to char before storing. Only the low
         // byte changes because every key is below 0x100.
         tab[i] = (char) (x ^ q);
      }
      return new String(tab).intern();
   }
}
