/*
 * Runs a subclass's task, and retries it once when it throws OutOfMemoryError. Between the two
 * attempts it logs messageKeys[0] and requests a garbage collection. A second OutOfMemoryError is
 * reported through ErrorHandler with the message formatted from messageKeys[1]. Other exceptions
 * and errors are not caught and pass to the caller from either attempt.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class MemoryRetryTask {
    private static String[] messageKeys = {unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))};

    /**
     * May run a second time after failing partway, so it must cope with being restarted.
     */
    protected abstract void runTask();

    // Retries once after a garbage collection when memory runs out
    public final void runWithMemoryRetry() {
        try {
            runTask();
        } catch (OutOfMemoryError e) {
            DebugLog.logMessage(messageKeys[0]);
            // System.gc is only a request; the retry may still run out of memory.
            System.gc();
            try {
                runTask();
            } catch (OutOfMemoryError e2) {
                ErrorHandler.raise(WDMSG.getFormattedMessage(messageKeys[1]));
            }
        }
    }

    /**
     * Whenever the array is shorter than two chars, element 0 is XORed with 0x52.
     */
    private static char[] toScrambledChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x52);
        }
        return chars;
    }

    /**
     * Each char is XORed with the mask for its index % 5; for example, index 7 uses the index-2
     * mask.
     */
    private static String unscramble(char[] temp) {
        int mask;
        int length = temp.length;
        char[] buffer = temp;
        int index = 0;
        while (length > index) {
            char[] target = buffer;
            int position = index;
            char c = target[position];
            switch (index % 5) {
                case 0:
                    mask = 118;
                    break;
                case 1:
                    mask = 89;
                    break;
                case 2:
                    mask = 101;
                    break;
                case 3:
                    mask = 1;
                    break;
                default:
                    mask = 82;
                    break;
            }
            target[position] = (char) (c ^ mask);
            index++;
            length = buffer.length;
        }
        return new String(buffer).intern();
    }
}
