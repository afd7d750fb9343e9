/*
 * Supplies the French key/value table of a ListResourceBundle, decoded once when the class
 * initialises. Each stored string goes through toXorChars and then xorToString, and getContents
 * hands the finished pairs to ResourceBundle. The scheme matches WDResType_en, but the keys
 * differ, so stored text from one class cannot be moved into the other unchanged.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResType_fr extends ListResourceBundle {

   /**
    * Unlike the English table, every row here decodes both its key and its value. Because the
    * array is static final, the work runs once per class load, and an exception thrown while
    * filling it fails class initialisation.
    */
   static final Object[][] entries = {
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) }
      };

   /**
    * The same array object is returned on every call. ListResourceBundle builds its lookup map
    * from it on first use, so later changes to the array would not reach lookups already served.
    */
   public Object[][] getContents() {
      return entries;
   }

   private static char[] toXorChars( final String text ) {
      // Working on the copy that toCharArray returns keeps the passed-in literal untouched by both
      // XOR steps.
      final char[] tcCont = text.toCharArray();
      // Only texts shorter than two characters take this extra XOR with 33 at index 0. For 'A'
      // (65): 65^33=96, then xorToString applies 27 at position 0, so 96^27=123. The net
      // one-character mask is 33^27=58.
      if (tcCont.length < 2)
         tcCont[0] ^= (char)33;
      return tcCont;
   }

   // XORs each character in place with a five-value rotating key
   private static String xorToString( final char[] chars ) {
      for (int i = 0, length = chars.length; i < length; i++)
         chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 27 : i % 5 == 1 ? 70 : i % 5 == 2 ? 116 : i % 5 == 3 ? 117 : 33));
      // The decoded String is interned, so equal keys across bundles resolve to one pooled
      // instance.
      return new String(chars).intern();
   }
}
