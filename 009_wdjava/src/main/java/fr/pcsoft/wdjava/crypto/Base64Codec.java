/*
 * Converts strings to and from Base64 text, first turning them into bytes with a charset name
 * resolved when the class loads. No key is involved. The file methods accept calls but leave both
 * files untouched.
 */
package fr.pcsoft.wdjava.crypto;

import java.io.File;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

class Base64Codec extends CryptoBase
{
    /**
     * The same charset name is shared by both directions, so decoding reads bytes exactly as
     * encoding wrote them.
     */
    private static String charset = unscramble(scrambleChars(""));

    public String encrypt(String value) throws Exception
    {
        byte[] clear = value.getBytes(charset);

        BASE64Encoder encoder = new BASE64Encoder();
        value = encoder.encode(clear);

        return value;
    }

    public String decrypt(String value) throws Exception
    {
        BASE64Decoder decoder = new BASE64Decoder();
        byte[] clear = decoder.decodeBuffer(value);

        return new String(clear, charset);
    }

    public void encryptFile(File input, File output) throws Exception
    {
        // Files are not handled by this codec
    }

    public void decryptFile(File input, File output) throws Exception
    {
        // Files are not handled by this codec
    }

    private static char[] scrambleChars(String src)
    {
        char[] chars = src.toCharArray();
        // Changes only the first char, and only when the array has fewer than two elements.
        if (chars.length < 2) chars[0] ^= 0x47;
        return chars;
    }

    private static String unscramble(char[] p)
    {
        // Each char is XORed with a mask picked by its index modulo 5. Index 3 uses 0x09, and
        // index 9 uses 0x47 because 9 % 5 = 4.
        int l = p.length;
        for (int i = 0; i < l; i++) {
            char m = 0;
            switch (i % 5) {
                case 0:
                    m = 0x30;
                    break;
                case 1:
                    m = 0x69;
                    break;
                case 2:
                    m = 0x53;
                    break;
                case 3:
                    m = 0x09;
                    break;
                default:
                    m = 0x47;
                    break;
            }
            p[i] ^= m;
        }
        return (new String(p)).intern();
    }
}
