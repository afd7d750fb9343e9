/*
 * Holds one public string constant, computed once at class load by passing a literal through
 * toScrambledChars and then unscramble.
 */
package fr.pcsoft.wdjava.support;

public class DeviceConstants {
    public static final String ARCHOS_101_IT = unscramble(toScrambledChars(""));

    /**
     * Whenever the array is shorter than two chars, element 0 is XORed with 0x6c.
     */
    private static char[] toScrambledChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x6c);
        }
        return chars;
    }

    /**
     * XORs chars in place with masks cycling every five positions; for example, index 8 takes the
     * index-3 mask.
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
                    mask = 80;
                    break;
                case 1:
                    mask = 86;
                    break;
                case 2:
                    mask = 92;
                    break;
                case 3:
                    mask = 115;
                    break;
                default:
                    mask = 108;
                    break;
            }
            target[position] = (char) (c ^ mask);
            index++;
            length = buffer.length;
        }
        return new String(buffer).intern();
    }
}
