/*
 * Reads and writes plain text on the system clipboard through android.text.ClipboardManager. The
 * manager is fetched from the current activity on every call, using the service name that
 * serviceName holds from class load. The public methods are static synchronized, so calls from
 * different threads run one at a time.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

public class Clipboard {
    /**
     * Name passed to getSystemService, computed once when the class loads.
     */
    private static String serviceName = unscramble(toScrambledChars(""));

    /**
     * Returns an empty string rather than null when hasText is false.
     */
    public static final synchronized String getClipboardText() {
        android.text.ClipboardManager clipboard = getClipboardManager();
        return clipboard.hasText() ? clipboard.getText().toString() : "";
    }

    /**
     * Returns 1 when the clipboard holds text and -1 otherwise; it returns no other values.
     */
    public static synchronized int getClipboardState() {
        android.text.ClipboardManager clipboard = getClipboardManager();
        return !clipboard.hasText() ? -1 : 1;
    }

    /**
     * Stores the string form of exp's value and always returns true.
     */
    public static final synchronized boolean setClipboardText(WDObjet exp) {
        android.text.ClipboardManager clipboard = getClipboardManager();
        clipboard.setText(exp.getValeur().getString());
        return true;
    }

    private static final android.text.ClipboardManager getClipboardManager() {
        // Needs a current activity, and casts the result to the text ClipboardManager.
        return (android.text.ClipboardManager) ActiviteContext.getActivity().getSystemService(serviceName);
    }

    /**
     * XORs element 0 with 0x2b only when the array holds exactly one char; longer input is
     * returned unchanged.
     */
    private static char[] toScrambledChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2 && chars.length > 0) {
            chars[0] = (char) (chars[0] ^ 0x2b);
        }
        return chars;
    }

    /**
     * Each char is XORed with the mask picked by index % 5; for example, index 6 uses the index-1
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
                    mask = 77;
                    break;
                case 1:
                    mask = 87;
                    break;
                case 2:
                    mask = 64;
                    break;
                case 3:
                    mask = 23;
                    break;
                default:
                    mask = 43;
                    break;
            }
            target[position] = (char) (c ^ mask);
            index++;
            length = buffer.length;
        }
        return new String(buffer).intern();
    }
}
