/*
 * Wraps one shared Random behind synchronized methods for seeding and drawing numbers, and builds
 * UUID strings in formats chosen by an int code.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.RandomKeyFactory;

import java.util.Random;
import java.util.UUID;

public class RandomHelper {
    public static final int FORMAT_PLAIN = 0;
    public static final int FORMAT_BRACED = 1;
    public static final int FORMAT_WD = 2;

    public static Random random = new Random();
    private static final String[] decodedStrings = {xorDecode(toKeyChars("")), xorDecode(toKeyChars(""))};

    public static final synchronized void setSeed(int i) {
        // The value -1 asks for a seed from the current clock in milliseconds; any other value
        // gives a repeatable sequence.
        if (i == -1) {
            random.setSeed(System.currentTimeMillis());
        } else {
            random.setSeed(i);
        }
    }

    public static final synchronized double nextDouble() {
        return random.nextDouble();
    }

    public static final synchronized int nextIntInRange(int i, int i2) {
        // For i = 0 and i2 = Integer.MAX_VALUE, lowering i2 keeps the bound i2 - i + 1 at
        // Integer.MAX_VALUE instead of overflowing, so that top value is never returned.
        if (i2 == Integer.MAX_VALUE) {
            i2--;
        }
        if (i > i2) {
            WDErreurManager.raiseError(MessageBuilder.format(decodedStrings[1], MessageBuilder.getMessage(decodedStrings[0])));
        }
        // Both bounds are inclusive: nextInt(n) yields 0..n-1, so i = 3, i2 = 5 draws from 0..2
        // and returns 3..5.
        return random.nextInt(Math.abs(i2 - i) + 1) + i;
    }

    public static final String generateUuid(int i) {
        // Code 2 (FORMAT_WD) uses RandomKeyFactory, 0 (FORMAT_PLAIN) passes the UUID text through
        // StringComparator.replace, and any other value wraps it in braces.
        if (i == 2) {
            return RandomKeyFactory.generate().toString();
        }
        String uuid = UUID.randomUUID().toString();
        if (i == 0) {
            return StringComparator.replace(uuid, "", "");
        }
        StringBuilder sb = new StringBuilder(uuid.length() + 2);
        sb.append('{');
        sb.append(uuid);
        sb.append('}');
        return sb.toString();
    }

    private static char[] toKeyChars(String s) {
        char[] c = s.toCharArray();
        if (c.length < 2)
            c[0] ^= 0x36;
        return c;
    }

    private static String xorDecode(char[] b) {
        for (int i = 0, len = b.length; i < len; i++) {
            char key;
            switch (i % 5) {
                case 0:
                    key = (char) 0x5a;
                    break;
                case 1:
                    key = (char) 0x24;
                    break;
                case 2:
                    key = (char) 0x39;
                    break;
                case 3:
                    key = (char) 0x7b;
                    break;
                default:
                    key = (char) 0x36;
            }
            
            b[i] ^= key;
        }

        return new String(b).intern();
    }
}
