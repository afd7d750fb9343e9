package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.datetime.StringUtils;

import java.io.File;

/**
 * Implémentation "fake" qui se contente d'encoder/décoder les données sans les
 * chiffrer.
 */
class EncodingCipher extends CipherStrategy {
    @Override
    public byte[] encrypt(final byte[] buff) throws Exception {
        return StringUtils.encode(buff);
    }

    @Override
    public byte[] decrypt(final byte[] buff) throws Exception {
        return StringUtils.decode(buff);
    }

    @Override
    public void encryptFile(final File src, final File dest) throws Exception {
        // pas de chiffrement de fichiers : aucune opération
    }

    @Override
    public void decryptFile(final File src, final File dest) throws Exception {
        // pas de chiffrement de fichiers : aucune opération
    }
}
