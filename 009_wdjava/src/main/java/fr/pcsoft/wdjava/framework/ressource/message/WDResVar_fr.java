/*
 * Supplies the French key/value table of a ListResourceBundle, built at class load by decoding
 * each stored string with toXorChars and then xorToString. getContents then hands those pairs to
 * ResourceBundle.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle {

   /**
    * Both sides of every row are decoded.
    */
   static final Object[][] entries = {
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) },
         { xorToString(toXorChars("")), xorToString(toXorChars("")) }
      };

   public Object[][] getContents() {
      return entries;
   }

   private static char[] toXorChars( final String text ) {
      final char[] tcCont = text.toCharArray();
      // A one-character text ends up XORed with 75^4=79 in total: 75 is applied here and 4 at
      // position 0 in xorToString.
      if (tcCont.length < 2)
         tcCont[0] ^= (char)75;
      return tcCont;
   }

   // XORs each character in place with a five-value rotating key
   private static String xorToString( final char[] chars ) {
      for (int i = 0, length = chars.length; i < length; i++)
         chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 4 : i % 5 == 1 ? 60 : i % 5 == 2 ? 1 : i % 5 == 3 ? 2 : 75));
      return new String(chars).intern();
   }
}
