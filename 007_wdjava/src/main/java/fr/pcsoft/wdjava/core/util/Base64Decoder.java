/*
 * Decodes Base64 bytes into raw bytes. decode reads the input in 512-byte chunks and maps each
 * byte to a 6-bit value with decodeChar, skipping anything outside the alphabet. It gathers four
 * values into quad and unpacks them into up to three bytes with firstByte, secondByte and
 * thirdByte. A padding marker ends decoding early. A trailing group with fewer than four symbols
 * raises an IOException using MSG_TRUNCATED.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Decoder {

    private static final char PAD = '=';

    private static final String MSG_TRUNCATED = unmask(toChars(""));

    /**
     * Maps an ASCII code to its Base64 value: 'A' (65) gives 0, 'a' (97) gives 26, '0' (48) gives
     * 52, '+' gives 62 and '/' gives 63. '=' gives 65, a marker outside 0..63 that decode tests
     * for padding. Any other byte gives -1, so whitespace and line breaks are skipped.
     */
    static final int decodeChar(int cp) {
        if (cp >= 65 && cp <= 90)
            return cp - 65;
        if (cp >= 97 && cp <= 122)
            return cp - 97 + 26;
        if (cp >= 48 && cp <= 57)
            return cp - 48 + 52;
        switch (cp) {
            case 43:
                return 62;
            case 47:
                return 63;
            case 61:
                return 65;
            default:
                return -1;
        }
    }

    /**
     * Worked example for the three unpack helpers: the group "TWFu" has values 19, 22, 5 and 46.
     * firstByte gives (19<<2)|(22>>4) = 77. secondByte gives (6<<4)|(5>>2) = 97. thirdByte gives
     * (1<<6)|46 = 110.
     */
    private static final int firstByte(byte[] q, int off) {
        return (q[off] & 0x3f) << 2 | (q[off + 1] & 0x30) >>> 4;
    }

    private static final int secondByte(byte[] q, int off) {
        return (q[off + 1] & 0xf) << 4 | (q[off + 2] & 0x3c) >>> 2;
    }

    private static final int thirdByte(byte[] q, int off) {
        return (q[off + 2] & 3) << 6 | q[off + 3] & 0x3f;
    }

    public static byte[] decode(byte[] data) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[512];
            byte[] quad = new byte[4];
            int bytesRead;
            int pos = 0;

            // pos and quad survive across chunks, so a group split between two 512-byte reads is
            // still completed.
            while ((bytesRead = in.read(buffer)) > 0) {
                int idx = 0;
                while (idx < bytesRead) {
                    while (pos < 4 && idx < bytesRead) {
                        int val = decodeChar(buffer[idx++]);
                        if (val >= 0) {
                            quad[pos++] = (byte) val;
                        }
                    }

                    if (pos == 4) {
                        // Padding in the third slot means the group holds one byte; padding only
                        // in the fourth means it holds two. Either case returns at once and
                        // ignores any input after it.
                        if (quad[2] == 65) {
                            out.write(firstByte(quad, 0));
                            return out.toByteArray();
                        } else if (quad[3] == 65) {
                            out.write(firstByte(quad, 0));
                            out.write(secondByte(quad, 0));
                            return out.toByteArray();
                        }
                        out.write(firstByte(quad, 0));
                        out.write(secondByte(quad, 0));
                        out.write(thirdByte(quad, 0));
                        pos = 0;
                    }
                }
            }

            // Leftover symbols that never filled a group of four mean the input was cut short.
            if (pos != 0) {
                throw new IOException(MSG_TRUNCATED);
            }

            out.flush();
            return out.toByteArray();
        } finally {
            if (in != null) in.close();
            if (out != null) out.close();
        }
    }

    private static char[] toChars(String str) {
        char[] arr = str.toCharArray();
        if (arr.length < 2) {
            arr[0] ^= 0x41;
        }
        return arr;
    }

    /**
     * XORs each character with one of five keys chosen by its position modulo 5, then interns the
     * result.
     */
    private static String unmask(char[] arr) {
        for (int i = 0, len = arr.length; i < len; i++) {
            char xorKey;
            switch (i % 5) {
                case 0:
                    xorKey = 89;
                    break;
                case 1:
                    xorKey = 64;
                    break;
                case 2:
                    xorKey = 91;
                    break;
                case 3:
                    xorKey = 3;
                    break;
                default:
                    xorKey = 65;
            }
            arr[i] ^= xorKey;
        }
        return new String(arr).intern();
    }
}
