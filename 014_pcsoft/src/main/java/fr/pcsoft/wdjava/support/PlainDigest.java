/*
 * Hashes byte arrays with java.security.MessageDigest for the named algorithm, and resets before
 * each call so earlier input never leaks into a result.
 */
package fr.pcsoft.wdjava.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class PlainDigest extends DigestBase {
    private MessageDigest messageDigest = null;

    public PlainDigest(String algorithm) throws NoSuchAlgorithmException {
        super(algorithm);
        // Throws NoSuchAlgorithmException when the algorithm name is unknown.
        this.messageDigest = MessageDigest.getInstance(algorithm);
    }

    @Override // fr.pcsoft.wdjava.support.DigestBase
    public byte[] digest(byte[] contenu) {
        this.messageDigest.reset();
        return this.messageDigest.digest(contenu);
    }
}
