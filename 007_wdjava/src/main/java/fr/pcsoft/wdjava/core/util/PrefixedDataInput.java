/*
 * Extends DataInputStream with readString. That method reads a length-prefixed string: an int
 * header gives the payload length plus one, and a single trailing byte follows the payload. The
 * two TEXTS entries are a log message for a missing string and the extra argument passed to the
 * byte-to-string conversion.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PrefixedDataInput extends DataInputStream {

    private static final String[] TEXTS = new String[]{unmask(toChars("")), unmask(toChars(""))};

    public PrefixedDataInput(InputStream is) {
        super(is);
    }

    /**
     * Header h: 0 or below means no string, and null is returned after logging. 1 means an empty
     * string. Any larger value means h - 1 content bytes. For example, header 4 reads 3 bytes and
     * then 1 more.
     */
    public final String readString() throws IOException {
        int type = readInt();

        if (type <= 0) {
            // The flag passed to the log is true only when the header is exactly zero.
            DebugLog.logWithTime(type == 0, TEXTS[0]);
            return null;
        }

        if (type == 1) {
            // The trailing byte is consumed even for an empty string so the stream stays aligned
            // on the next field.
            read();
            return "";
        }

        int len = type - 1;
        byte[] b = new byte[len];
        readFully(b, 0, len);
        read();
        return BooleanConverter.bytesToString(b, TEXTS[1]);
    }

   private static char[] toChars(String as) {
      char[] b = as.toCharArray();
      if (b.length < 2) {
         b[0] ^= 0x65;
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
            v = 0x19 ^ c[i];
            break;
         case 1:
            v = 0x42 ^ c[i];
            break;
         case 3:
            v = 0x2b ^ c[i];
            break;
         case 2:
            v = 0x2f ^ c[i];
            break;
         default:
            v = 0x65 ^ c[i];
         }

         c[i] = (char)v;
      }

      return new String(c).intern();
   }
}
