/*
 * Wraps a JDK MessageDigest, picked by algorithm name, as a HashAlgorithm. Unknown names fail in
 * the constructor.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class DigestHash
	extends HashAlgorithm {
	private MessageDigest messageDigest = null;

	public DigestHash(String algName)
		throws NoSuchAlgorithmException {
		super(algName);

		messageDigest = MessageDigest.getInstance(algName);
	}

	@Override
	public byte[] digest(byte[] datas) {
		// Clearing any earlier state keeps each call independent of the ones before it.
		messageDigest.reset();
		return messageDigest.digest(datas);
	}
}
