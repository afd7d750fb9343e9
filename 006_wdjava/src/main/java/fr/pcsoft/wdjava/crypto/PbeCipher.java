package fr.pcsoft.wdjava.crypto;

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
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Implémentation de chiffrement utilisant PBE (Password-Based Encryption).
 * <p>
 * Cette implémentation utilise un mot de passe comme base pour dériver une clé
 * de chiffrement.
 * <p>
 * Supporte le chiffrement en mémoire et sur fichiers avec un sel fixe et un
 * nombre d'itérations fixe.
 */
class PbeCipher extends CipherStrategy {

    /**
     * Sel statique utilisé pour la dérivation de clé
     */
    private static final byte[] salt = new byte[] {};
    
    /**
     * Nombre d'itérations pour la fonction de dérivation de clé
     */
    private static final int iterations = 19;
    
    /**
     * Nom de l'algorithme de la fabrique de clés
     */
    private static final String keyFactoryAlgorithm = xorToString(xorChars(""));

    /**
     * Mot de passe pour la dérivation de clé
     */
    private final String password;

    /**
     * Constructeur de l'implémentation PBE.
     *
     * @param password
     *            Mot de passe pour la dérivation de clé
     */
    PbeCipher(final String password) {
        this.password = password;
    }

    /**
     * Chiffre les données en mémoire.
     * <p>
     * Les données chiffrées sont encodées pour être plus facile à
     * manipuler. Le client doit décoder les données avant de les déchiffrer.
     * 
     * @param buff
     *            Données en clair
     * @return Données chiffrées et encodées
     * @throws Exception
     *             si le chiffrement échoue
     */
    @Override
    public byte[] encrypt(final byte[] buff) throws Exception {
        // Create PBE algorithm parameters
        PBEKeySpec pbeKeySpec = new PBEKeySpec(this.password.toCharArray(), salt, iterations);

        // Creates a key factory to generate the secret key
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
        SecretKey pbeKey = keyFactory.generateSecret(pbeKeySpec);

        // CIPHER
        Cipher cipher = Cipher.getInstance(pbeKey.getAlgorithm());

        // Create parameter specs for the encoding
        PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, iterations);
        cipher.init(Cipher.ENCRYPT_MODE, pbeKey, parameterSpec);
        byte[] encrypted = cipher.doFinal(buff);

        // on encode le résultat
        return StringUtils.encode(encrypted);
    }

    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.crypto.CipherStrategy#encryptFile(java.io.File, java.io.File)
     */
    @Override
    public void encryptFile(final File src, final File dest) throws Exception {
        // Create PBE algorithm parameters
        PBEKeySpec pbeKeySpec = new PBEKeySpec(this.password.toCharArray(), salt, iterations);

        // Creates a key factory to generate the secret key
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
        SecretKey pbeKey = keyFactory.generateSecret(pbeKeySpec);

        // CIPHER
        Cipher cipher = Cipher.getInstance(pbeKey.getAlgorithm());

        // Create parameter specs for the encoding
        PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, iterations);
        cipher.init(Cipher.ENCRYPT_MODE, pbeKey, parameterSpec);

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
         * Les données chiffrées doivent être encodées avant le déchiffrement.
     * 
        * @param buff
        *            Données chiffrées et encodées
        * @return Données en clair
        * @throws Exception
        *             si le déchiffrement échoue
     * @see #encrypt(byte[])
        */
    @Override
    public byte[] decrypt(final byte[] buff) throws Exception {
        // Create PBE algorithm parameters
        PBEKeySpec pbeKeySpec = new PBEKeySpec(this.password.toCharArray(), salt, iterations);

        // Creates a key factory to generate the secret key
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
        SecretKey pbeKey = keyFactory.generateSecret(pbeKeySpec);

        // on décode le tableau pour retrouver les données telles qu'elles
        // étaient avant encodage
        final byte[] toDecryptBuff = StringUtils.decode(buff);

        Cipher cipher = Cipher.getInstance(pbeKey.getAlgorithm());

        // Create parameter specs for the decoding
        PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, iterations);
        cipher.init(Cipher.DECRYPT_MODE, pbeKey, parameterSpec);

        byte[] decrypted = cipher.doFinal(toDecryptBuff);
        return decrypted;
    }

    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.crypto.CipherStrategy#decryptFile(java.io.File, java.io.File)
     */
    @Override
    public void decryptFile(final File src, final File dest) throws Exception {
        // Create PBE algorithm parameters
        PBEKeySpec pbeKeySpec = new PBEKeySpec(this.password.toCharArray(), salt, iterations);

        // Creates a key factory to generate the secret key
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
        SecretKey pbeKey = keyFactory.generateSecret(pbeKeySpec);

        Cipher cipher = Cipher.getInstance(pbeKey.getAlgorithm());

        // Create parameter specs for the decoding
        PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, iterations);
        cipher.init(Cipher.DECRYPT_MODE, pbeKey, parameterSpec);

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
            props[0]^=0x5d;
        }
        return props;
    }
    
    private static String xorToString(char[] chars) {
        for(int i=0,len=chars.length;i<len;i++) {
            switch(i%5) {
                case 0:
                    chars[i]^=0x16;
                    break;
                case 1:
                    chars[i]^=0x5b;
                    break;
                case 2:
                    chars[i]^=0x75;
                    break;
                case 3:
                    chars[i]^=0x40;
                    break;
                case 4:
                    chars[i]^=0x5d;
                    break;
            }
        }
        return new String(chars).intern();
    }
}
