/*
 * Encrypts and decrypts strings and files with a key derived from a password through the key
 * factory named by names[0], using a salt and iteration count shared by every instance. Each
 * method derives the key again and takes the cipher algorithm from the derived key, so the two
 * always match. It then initialises the cipher with the same salt and count, which is why output
 * can only be read back with the same password. Strings use the charset named by names[1] and are
 * exchanged as Base64 text, while files are streamed through cipher streams in 1024-byte chunks.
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
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

class PbeCipher extends CryptoBase
{
    private String password;
    /**
     * The salt is static and final, so every instance and every call uses the same salt, and
     * encrypt and decrypt agree only while it stays unchanged.
     */
    private static final byte[] salt;
    /**
     * 0x13 means 19 rounds of key derivation. The count is passed both to the key spec and to the
     * parameter spec.
     */
    private static final int iterations = 0x13;

    static {
        salt = new byte[]{ /* SALT_PLACEHOLDER */ };
    }

    /**
     * Index 0 names the secret key factory algorithm, and index 1 names the charset used for
     * string conversion.
     */
    private static String[] names = new String[] {
        unscramble(scrambleChars("")),
        unscramble(scrambleChars(""))
    };

    /**
     * The password is kept as given and only turned into a char array when a key is derived.
     */
    PbeCipher(String password)
    {
        this.password = password;
    }

    public String encrypt(String text) throws Exception
    {
        String plaintext = text;

        // Password-Based Encryption iteration
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterations);
        // The key spec carries the password, salt and count, and generateSecret turns it into a
        // key of the factory's algorithm.
        SecretKey key = SecretKeyFactory.getInstance(names[0]).generateSecret(pbeKeySpec);
        // Using key.getAlgorithm() ties the cipher to the factory, so there is no separate cipher
        // name to keep in step.
        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        // The parameter spec repeats the salt and count for the cipher itself, and decrypt must
        // pass identical values.
        cipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(salt, iterations));

        byte[] plaintextBytes = cipher.doFinal(plaintext.getBytes(names[1]));

        BASE64Encoder encoder = new BASE64Encoder();
        // Base64 lets the cipher bytes be returned as a String.
        String ciphertext = encoder.encode(plaintextBytes);

        return ciphertext;
    }

    public void encryptFile(File src, File dst) throws Exception
    {
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterations);
        SecretKey key = SecretKeyFactory.getInstance(names[0]).generateSecret(pbeKeySpec);
        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(salt, iterations));

        FileInputStream fis = null;
        OutputStream out = null;

        try {

            fis = new FileInputStream(src);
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
                // output is complete only after this runs.
                out.close();
            }
        }
    }

    public String decrypt(String text) throws Exception
    {
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterations);
        SecretKey key = SecretKeyFactory.getInstance(names[0]).generateSecret(pbeKeySpec);
        String ciphertext = text;

        BASE64Decoder decoder = new BASE64Decoder();
        // The Base64 text is decoded first, and the cipher is created afterwards with the same
        // salt and count as encrypt.
        byte[] ciphertextBytes = decoder.decodeBuffer(ciphertext);

        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(salt, iterations));
        // doFinal can throw when the password differs from the one used to encrypt, or when the
        // data was cut short.
        byte[] plaintextBytes = cipher.doFinal(ciphertextBytes);

        // Bytes are turned back into text with the same charset that encrypt used.
        String plaintext = new String(plaintextBytes, names[1]);

        return plaintext;
    }

    public void decryptFile(File src, File dst) throws Exception
    {

        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterations);
        SecretKey key = SecretKeyFactory.getInstance(names[0]).generateSecret(pbeKeySpec);
        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(salt, iterations));

        InputStream in = null;
        FileOutputStream out = null;

        try {

            in = new CipherInputStream(new FileInputStream(src), cipher);
            // Decrypted bytes come out of the cipher stream as it reads the source, and they are
            // copied here until read returns -1.
            out = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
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
     * Only the first char is changed, and only for arrays shorter than two.
     */
    private static char[] scrambleChars(String src)
    {
        char[] chars = src.toCharArray();
        if (chars.length < 2) chars[0] ^= 0x23;
        return chars;
    }

    /**
     * Applies a position-keyed XOR in place. For example, index 5 gives 5 % 5 = 0, so that char is
     * XORed with 0x0F. The result is returned as an interned string.
     */
    private static String unscramble(char[] p)
    {
        int l = p.length;
        for (int i = 0; i < l; i++) {
            char m = 0;
            switch (i % 5) {
                case 0:
                    m = 0x0F;
                    break;
                case 1:
                    m = 0x27;
                    break;
                case 2:
                    m = 0x37;
                    break;
                case 3:
                    m = 0x68;
                    break;
                default:
                    m = 0x23;
                    break;
            }
            p[i] ^= m;
        }
        return (new String(p)).intern();
    }
}
