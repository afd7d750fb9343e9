/*
 * Supplies a fixed table of key/value string pairs to Java's resource-bundle lookup. Each key and
 * most values are built during class initialization by passing a literal through scramble, which
 * XORs a lone character with 87, and then through unscramble, which XORs every character with a
 * key chosen by its position and returns an interned string. The table is built once into a static
 * array. getContents hands that same array to ListResourceBundle, which reads it when the bundle
 * first needs its lookup map.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * The _en suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle resolves this
 * class as the English variant of the WDResProp base name in this package; the lookup itself is
 * inherited from ListResourceBundle.
 */
public class WDResProp_en extends ListResourceBundle {

   /**
    * Each row is one entry, with element 0 as the key and element 1 as the value.
    * ListResourceBundle rejects a null in either slot with a NullPointerException, and a later
    * duplicate key replaces an earlier one in its map. The rows are evaluated top to bottom during
    * static initialization and call the two static helpers below, which read no other static
    * state, so the order of declarations does not matter. Two values are plain literals that skip
    * the helpers and are used exactly as written.
    */
   static final Object[][] contents={
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), ""},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), ""},
         {unscramble(scramble("")), unscramble(scramble(""))},
         {unscramble(scramble("")), unscramble(scramble(""))}
         };

   // Flips a one-character string with the key 87 before the main decoding step.
   @SuppressWarnings("unused")
   private static char[] scramble(String arg) {
      // toCharArray gives a new array, so the in-place changes here and in unscramble never touch
      // the literal or another entry's characters.
      char[] aa = arg.toCharArray();
      // Only a one-character string is pre-flipped; longer strings come back untouched and get all
      // their decoding from unscramble.
      if (aa.length<2) {
         // Combined with the position-0 key 11 in unscramble, a single character ends up XORed
         // with 87 ^ 11 = 92; for example 'A' (65) becomes 65 ^ 87 = 22 here, then 22 ^ 11 = 29.
         aa[0] = (char)((int)aa[0]^87);
      }
      // Returns the same array it may have flipped, and unscramble then overwrites that array in
      // place.
      return aa;
   }


   // XOR-decodes the characters in place with a five-value rotating key.
   @SuppressWarnings("unused")
   private static String unscramble(char[] arg) {
      // m holds the array length and n the current position, so the loop visits every index from 0
      // to m - 1 exactly once.
      int m=arg.length,n;
      char c;
      for (n=0;m>n;++n) {
         c=arg[n];
         // The key repeats every five characters: positions 0 to 4 use 11, 94, 109, 93 and 87, and
         // position 5 wraps back to 11, so the first and last characters of a six-character input
         // are XORed with the same key. XOR is its own inverse, so running this pass again on its
         // output restores the input.
         switch (n%5) {
         case 0:
            c=(char)((int)c^11);break;
         case 1:
            c=(char)((int)c^94);break;
         case 2:
            c=(char)((int)c^109);break;
         case 3:
            c=(char)((int)c^93);break;
         // The default branch only ever sees remainder 4, because n starts at 0 and only grows,
         // which keeps n % 5 between 0 and 4.
         default:
            c=(char)((int)c^87);break;
         }
         // Writing back into arg consumes the caller's array; scramble supplies a fresh array on
         // every call, so no two entries share storage.
         arg[n]=c;
      }
      // The decoded characters are copied into a new String and interned, so equal results from
      // different rows resolve to one pooled instance; lookups by equals behave the same either
      // way.
      return (new String(arg)).intern();
  }


   /**
    * ListResourceBundle calls this when it builds its lookup map, then answers getString and
    * getObject from that map rather than from this array.
    */
   @Override
   public Object[][] getContents() {
      // Returns the static array itself rather than a copy, so a caller that changes a row changes
      // it for every later reader of this class.
      return contents;
   }
}
