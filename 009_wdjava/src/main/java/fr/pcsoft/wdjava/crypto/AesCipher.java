/*
 * Encrypts and decrypts strings and whole files with a symmetric key built from the text key given
 * to the constructor, using the algorithm name held in names[1]. The string methods turn text into
 * bytes with the charset named by names[0], run a single-shot cipher, and exchange the result as
 * Base64 text, so decrypt expects exactly what encrypt returned. The file methods stream data
 * through cipher streams instead. Each call builds a fresh key spec and Cipher, so the key string
 * is the only state kept between calls.
 */
package fr.pcsoft.wdjava.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

class AesCipher extends CryptoBase
{
    private String key;

    /**
     * Resolved once when the class loads. Index 0 is used as a charset name, and index 1 as the
     * algorithm name for both the key and the cipher.
     */
    private static String[] names = new String[] {
        unscramble(scrambleChars("")),
        unscramble(scrambleChars(""))
    };

    AesCipher(String key)
    {
        // Keys longer than 16 chars are cut to their first 16, and shorter ones are kept
        // unchanged, so whether the algorithm accepts the key depends on the caller.
        if (key.length() > 16)
            key = key.substring(0, 16);

        this.key = key;
    }

    public String encrypt(String value) throws Exception
    {
        // getBytes uses the platform default charset, so a key with non-ASCII chars can give more
        // bytes than chars.
        SecretKey skey = new SecretKeySpec(key.getBytes(), names[1]);
        Cipher cipher = Cipher.getInstance(names[1]);
        cipher.init(Cipher.ENCRYPT_MODE, skey);

        // doFinal encrypts the whole encoded string in one step, and the bytes are then
        // Base64-encoded so the result can be returned as text.
        byte[] clear = cipher.doFinal(value.getBytes(names[0]));

        BASE64Encoder encoder = new BASE64Encoder();
        value = encoder.encode(clear);
        return value;
    }

    public void encryptFile(File src, File dst) throws Exception
    {
        SecretKey skey = new SecretKeySpec(key.getBytes(), names[1]);
        Cipher cipher = Cipher.getInstance(names[1]);
        cipher.init(Cipher.ENCRYPT_MODE, skey);

        FileInputStream fis = null;
        OutputStream out = null;

        try {

            fis = new FileInputStream(src);
            // Data is read in 1024-byte chunks and pushed into the cipher stream until read
            // returns -1.
            out = new CipherOutputStream(new FileOutputStream(dst), cipher);
            byte[] buf = new byte[1024];
            for (int i; (i = fis.read(buf)) >= 0; ) {
                out.write(buf, 0, i);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (fis != null) {
                fis.close();
            }
            if (out != null) { // Close the secure file now before finishing!
                // Closing the cipher stream finishes the cipher and writes its final block, so the
                // output file is only complete after this call.
                out.close();
            }
        }
    }

    public String decrypt(String value) throws Exception
    {
        SecretKey skey = new SecretKeySpec(key.getBytes(), names[1]);

        BASE64Decoder decoder = new BASE64Decoder();
        // The Base64 text is decoded back into cipher bytes before the cipher is set up.
        byte[] decrypted = decoder.decodeBuffer(value);

        Cipher cipher = Cipher.getInstance(names[1]);
        cipher.init(Cipher.DECRYPT_MODE, skey);
        // doFinal can throw when the bytes were not produced with the same key and algorithm, or
        // were cut short.
        decrypted = cipher.doFinal(decrypted);

        return new String(decrypted, names[0]);
    }

    public void decryptFile(File src, File dst) throws Exception
    {
        SecretKey skey = new SecretKeySpec(key.getBytes(), names[1]);
        Cipher cipher = Cipher.getInstance(names[1]);
        cipher.init(Cipher.DECRYPT_MODE, skey);

        InputStream in = null;
        FileOutputStream out = null;

        try {

            in = new CipherInputStream(new FileInputStream(src), cipher);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
            // Each read from the cipher stream yields decrypted bytes, which are copied to the
            // destination until end of input.
            for (int i; (i = in.read(buf)) >= 0; ) {
                out.write(buf, 0, i);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns the chars of src, XORing the first one with 0x4C only when the array has fewer than
     * two elements.
     */
    private static char[] scrambleChars(String src)
    {
        char[] chars = src.toCharArray();
        if (chars.length < 2) chars[0] ^= 0x4C;
        return chars;
    }

    /**
     * XORs each char in place with a mask that repeats every five positions and returns the
     * interned string. For example, index 7 gives 7 % 5 = 2, so that char is XORed with 0x77, and
     * applying the same mask twice restores the input.
     */
    private static String unscramble(char[] p)
    {
        int l = p.length;
        for (int i = 0; i < l; i++) {
            char m = 0;
            switch (i % 5) {
                case 0:
                    m = 0x1C;
                    break;
                case 1:
                    m = 0x7F;
                    break;
                case 2:
                    m = 0x77;
                    break;
                case 3:
                    m = 0x60;
                    break;
                default:
                    m = 0x4C;
                    break;
            }
            p[i] ^= m;
        }
        return (new String(p)).intern();
    }
}
