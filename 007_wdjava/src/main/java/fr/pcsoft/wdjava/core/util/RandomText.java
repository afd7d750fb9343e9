/*
 * Builds random text of a requested length. With a charset, each character is drawn from it
 * uniformly. Without one, the text mixes pairs drawn from two internal character sets, formatted
 * syllable patterns and a short run of digit characters. The helpers firstSetChar and
 * secondSetChar index into CHARSETS, and PATTERNS holds the syllable templates.
 */
package fr.pcsoft.wdjava.core.util;

import java.util.Random;

public class RandomText {
   private static final String[] PATTERNS = new String[]{unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars(""))};
   private static final String[] CHARSETS = new String[]{unmask(toChars("")), unmask(toChars(""))};

   /**
    * A count of zero or less returns an empty string. A one-character charset also returns an
    * empty string.
    */
   public static final String randomText(int charCount, String charset) {
      if (charCount <= 0) return "";
      Random random = new Random();

      if (!StringUtil.isEmpty(charset)) {
         int len = charset.length();
         if (len == 1) return "";

         StringBuilder sb = new StringBuilder(charCount);
         for (int i = 0; i < charCount; i++) {
            sb.append(charset.charAt(Math.abs(random.nextInt()) % len));
         }
         return sb.toString();
      }

      // No charset given
      if (charCount == 1) {
         if (Math.abs(random.nextInt()) % 2 == 0) {
            return String.valueOf(firstSetChar(random));
         }
         return String.valueOf(secondSetChar(random));
      }

      StringBuilder sb = new StringBuilder(charCount);
      // p0 is a random position in the text. layer is a random value from 0 to 4, capped further
      // by charCount / 2. Since charCount is at least 2 here, the divisor is never 0. For
      // charCount 10, p0 falls in 0..9 and layer in 0..4.
      int p0 = Math.abs(random.nextInt()) % charCount;
      int layer = Math.abs(random.nextInt()) % (charCount / 2) % 5;
      int i = 0;

      while (i < charCount) {
         // Positions strictly between p0 and p0 + layer get a character with code 50 to 57, that
         // is '2' to '9'. This gives at most layer - 1 digits.
         if (i > p0 && i < p0 + layer) {
            sb.append((char)(50 + Math.abs(random.nextInt()) % 8));
            i++;
         } else {
            int remaining = charCount - i;
            String part;

            // With 1, 2 or 4 characters left, or on an odd coin flip, a two-character pair is
            // added. Otherwise a random pattern is formatted with one character from the second
            // set.
            if (remaining != 3 && remaining < 5 || Math.abs(random.nextInt()) % 2 != 0) {
               part = String.valueOf(firstSetChar(random)) + String.valueOf(secondSetChar(random));
            } else {
               String syll = PATTERNS[Math.abs(random.nextInt()) % PATTERNS.length];
               part = StringUtil.format(syll, new String[]{String.valueOf(secondSetChar(random))});
            }

            sb.append(part);
            // The counter advances by the length of the piece actually added, which depends on the
            // chosen pattern.
            i += part.length();
         }
      }

      return sb.toString();
   }

   /**
    * Draws from the first 11 characters of the second set.
    */
   private static final char secondSetChar(Random random) {
      return CHARSETS[1].charAt(Math.abs(random.nextInt()) % 11);
   }

   /**
    * Draws from the first 39 characters of the first set.
    */
   private static final char firstSetChar(Random random) {
      return CHARSETS[0].charAt(Math.abs(random.nextInt()) % 39);
   }

   private static char[] toChars(String as) {
      char[] b = as.toCharArray();
      if (b.length < 2) {
         b[0] ^= 0x72;
      }
      return b;
   }
   /**
    * XORs each character with one of five keys picked by position modulo 5, then interns the
    * result.
    */
   private static String unmask(char[] c) {
      int l = c.length;
      for(int i = 0; l > i; ++i) {
         int v;
         switch (i % 5) {
         case 0:
            v = 0xc ^ c[i];
            break;
         case 1:
            v = 0x78 ^ c[i];
            break;
         case 3:
            v = 0x19 ^ c[i];
            break;
         case 2:
            v = 0x2c ^ c[i];
            break;
         default:
            v = 0x72 ^ c[i];
         }
         c[i] = (char)v;
      }
      return new String(c).intern();
   }
}
