package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.datetime.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implémentation de chiffrement utilisant une clé secrète symétrique.
 * <p>
 * Cette implémentation utilise une clé symétrique fournie à la construction
 * pour chiffrer et déchiffrer les données. Supporte le chiffrement en mémoire
 * et sur fichiers.
 */
class SecretKeyCipher extends CipherStrategy {
    /**
     * Nom de l'algorithme pour JCA
     */
    private static final String algorithm = xorToString(xorChars("")); //$NON-NLS-1$
    
    /**
     * Clé de chiffrement (maximum 16 caractères)
     */
    private final String key;

    /**
     * Constructeur de l'implémentation.
     * <p>
     * Tronque automatiquement la clé à 16 caractères maximum si nécessaire
     * 
     * @param key
     *            the key
     */
    SecretKeyCipher(final String key) {
        // max 16 caractères (8bits*16 = 128 bit)
        this.key = key.length() > 16 ? key.substring(0, 16) : key;
    }

    /**
     * Chiffre les données en mémoire puis encode le résultat.
     * 
     * @param buff
     *            byte[]
     * @return byte[]
     * @throws Exception
     *             the exception
     */
    @Override
    public byte[] encrypt(final byte[] buff) throws Exception {
        final byte[] keyRaw = NumberUtils.toByteArray(this.key);
        SecretKeySpec skeySpec = new SecretKeySpec(keyRaw, algorithm);

        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        byte[] encrypted = cipher.doFinal(buff);

        // on encode le résultat
        return StringUtils.encode(encrypted);
    }

    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.crypto.CipherStrategy#encryptFile(java.io.File, java.io.File)
     */
    @Override
    public void encryptFile(final File src, final File dest) throws Exception {
        final byte[] keyRaw = NumberUtils.toByteArray(this.key);
        SecretKeySpec skeySpec = new SecretKeySpec(keyRaw, algorithm);

        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        // copy data from a FileInputStream into a CipherOutputStream
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new CipherOutputStream(new FileOutputStream(dest), cipher);
            byte[] buf = new byte[1024];
            int l;
            while ((l = in.read(buf)) >= 0)
                out.write(buf, 0, l);
        } catch (final IOException e3) {
            throw e3;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (final IOException e1) {
                throw e1;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (final IOException e2) {
                    throw e2;
                }
            }
        }
    }

    /**
      * Déchiffre les données en mémoire.
     * <p>
     * Les données chiffrées doivent être encodées avant le
     * déchiffrement.
      * 
      * @param buff
      *            Données chiffrées et encodées
      * @return Données en clair
      * @throws Exception
      *             si le déchiffrement échoue
      */
    @Override
    public byte[] decrypt(final byte[] buff) throws Exception {
        final byte[] keyRaw = NumberUtils.toByteArray(this.key);
        SecretKeySpec skeySpec = new SecretKeySpec(keyRaw, algorithm);

        // on décode le tableau avant déchiffrement
        final byte[] toDecryptBuff = StringUtils.decode(buff);

        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        byte[] decrypted = cipher.doFinal(toDecryptBuff);
        return decrypted;
    }

    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.crypto.CipherStrategy#decryptFile(java.io.File, java.io.File)
     */
    @Override
    public void decryptFile(final File src, final File dest) throws Exception {
        final byte[] keyRaw = NumberUtils.toByteArray(this.key);
        SecretKeySpec skeySpec = new SecretKeySpec(keyRaw, algorithm);

        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        // load data from a FileInputStream into a CipherInputStream
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = new CipherInputStream(new FileInputStream(src), cipher);
            out = new FileOutputStream(dest);

            byte[] buf = new byte[1024];
            int l;
            while ((l = in.read(buf)) >= 0)
                out.write(buf, 0, l);
        } catch (final IOException e3) {
            throw e3;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (final IOException e1) {
                throw e1;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (final IOException e2) {
                    throw e2;
                }
            }
        }
    }
    
    private static char[] xorChars(String value) {
        char[] props = value.toCharArray();
        if (props.length < 2 && props.length > 0) {
            props[0]^=0x5b;
        }
        return props;
    }
    
    private static String xorToString(char[] chars) {
        for(int i=0,len=chars.length;i<len;i++) {
            switch(i%5) {
                case 0:
                    chars[i]^=0x1a;
                    break;
                case 1:
                    chars[i]^=0x50;
                    break;
                case 2:
                    chars[i]^=0x36;
                    break;
                case 3:
                    chars[i]^=0x65;
                    break;
                case 4:
                    chars[i]^=0x5b;
                    break;
            }
        }
        return new String(chars).intern();
    }
}
