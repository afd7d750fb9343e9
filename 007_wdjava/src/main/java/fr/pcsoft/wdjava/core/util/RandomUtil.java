/*
 * Offers random numbers and UUID strings. All numbers come from one shared static Random
 * generator. The synchronized methods lock the class so concurrent callers do not interleave
 * seeding and drawing. MESSAGES supplies the text for the error raised on an inverted range.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.util.Random;
import java.util.UUID;

public class RandomUtil {

    public static final int SEED_NONE = 0;
    public static final int SEED_TIME = 1;

    public static Random generator = new Random();

    private static final String[] MESSAGES = new String[]{unmask(toChars("")), unmask(toChars(""))};

    /**
     * Only -1 (0xffffffff) seeds from the current time. Any other value, including 0, is used as
     * given, so the same seed repeats the same sequence.
     */
    public static final synchronized void setSeed(int seed) {
        if (seed == 0xffffffff) {
            generator.setSeed(System.currentTimeMillis());
        } else {
            generator.setSeed(seed);
        }
    }

    public static final synchronized double nextDouble() {
        return generator.nextDouble();
    }

    public static final synchronized int nextIntInRange(int min, int max) {
        // Lowering Integer.MAX_VALUE keeps max - min + 1 from overflowing when min is 0. With min
        // 0 and max MAX_VALUE, results run from 0 to MAX_VALUE - 1.
        if (max == 0x7fffffff) {
            max--;
        }
        // An inverted range is reported through WDErreurManager with the formatted message.
        if (min > max) {
            WDErreurManager.reportError(ErrorMessages.formatMessage(MESSAGES[1], ErrorMessages.getMessage(MESSAGES[0])));
        }

        // The range is inclusive at both ends. For min 3 and max 7, spread is 5, nextInt gives
        // 0..4 and the result is 3..7.
        int spread = Math.abs(max - min) + 1;
        int rnd = generator.nextInt(spread);
        return rnd + min;
    }

    public static final String randomUuid(int format) {
        String uuid = UUID.randomUUID().toString();
        // SEED_NONE sends the UUID through TextFormat.replace. Any other format wraps it in
        // braces, and the builder is sized at the UUID length plus 2.
        if (format == SEED_NONE) {
            return TextFormat.replace(uuid, "", "");
        }
        return new StringBuilder(uuid.length() + 2).append('{').append(uuid).append('}').toString();
    }

  /**
   * Only a one-character array has its first character XORed with 0x35. Longer and empty arrays
   * are returned unchanged.
   */
  private static char[] toChars(String as) {
      char[] b = as.toCharArray();
      if (b.length < 2 && b.length > 0) {
         b[0] ^= 0x35;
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
            v = 0x75 ^ c[i];
            break;
         case 1:
            v = 0x34 ^ c[i];
            break;
         case 3:
            v = 0x60 ^ c[i];
            break;
         case 2:
            v = 0x4d ^ c[i];
            break;
         default:
            v = 0x35 ^ c[i];
         }

         c[i] = (char)v;
      }

      return new String(c).intern();
   }

}
