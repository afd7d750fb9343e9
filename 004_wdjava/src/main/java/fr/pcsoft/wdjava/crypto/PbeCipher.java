/*
 * Encrypts and decrypts byte arrays and files with a password-based cipher built from the stored
 * password. Each operation derives its key again from the same password, empty salt and iteration
 * count, then builds the Cipher from that key's algorithm. The byte-array methods add
 * StringComparator.encode and decode around the ciphertext, but the file methods stream raw
 * ciphertext, so the two formats cannot be mixed.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.support.StringComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

class PbeCipher extends CipherBase {
	static private final byte[] EMPTY_SALT = {};

	/**
	 * Both the key spec and the PBEParameterSpec use this count in every method, and decryption
	 * works only when it matches the count used to encrypt.
	 */
	private static final int ITERATIONS = 19;
	/**
	 * This is set once when the class loads. It also fixes the cipher, because each method passes
	 * the generated key's algorithm name to Cipher.getInstance.
	 */
	static private final String keyFactoryAlgorithm = decodeString(toXorChars(""));

	// Le mot de passe :
	private final String password;

	PbeCipher(String password) {
		this.password = password;
	}

	@Override
	public byte[] encrypt(byte[] clearData) throws Exception {
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), EMPTY_SALT, ITERATIONS);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		SecretKey key = keyFactory.generateSecret(pbeKeySpec);

		Cipher pbeCipher = Cipher.getInstance(key.getAlgorithm());
		pbeCipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(EMPTY_SALT, ITERATIONS));
		// The result must go to decrypt unchanged, because decrypt runs StringComparator.decode on
		// it before doFinal.
		return StringComparator.encode(pbeCipher.doFinal(clearData));
	}

	@Override
	public void encryptFile(File fichierSource, File fichierDestination) throws Exception {
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), EMPTY_SALT, ITERATIONS);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		SecretKey key = keyFactory.generateSecret(pbeKeySpec);
		Cipher pbeCipher = Cipher.getInstance(key.getAlgorithm());
		pbeCipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(EMPTY_SALT, ITERATIONS));
		FileInputStream fis = null;
		OutputStream fos = null;
		try {
			fis = new FileInputStream(fichierSource);
			// Each write is encrypted as it passes through, but the final padded block is written
			// only when this stream closes.
			fos = new CipherOutputStream(new FileOutputStream(fichierDestination), pbeCipher);
			byte[] buffer = new byte[1024];
			int nbLecture;
			while ((nbLecture = fis.read(buffer)) >= 0) {
				fos.write(buffer, 0, nbLecture);
			}
		} finally {
			if (fis != null) {
				fis.close();
			}
			// Closing the cipher stream finishes the cipher and writes its last block, and without
			// this the destination file is incomplete.
			if (fos != null) {
				fos.close();
			}
		}
	}

	@Override
	public byte[] decrypt(byte[] cipheredData) throws Exception {
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), EMPTY_SALT, ITERATIONS);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		SecretKey key = keyFactory.generateSecret(pbeKeySpec);
		byte[] cipheredData2 = StringComparator.decode(cipheredData);

		Cipher pbeCipher = Cipher.getInstance(key.getAlgorithm());
		pbeCipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(EMPTY_SALT, ITERATIONS));

		return pbeCipher.doFinal(cipheredData2);
	}

	@Override
	public void decryptFile(File fichierCrypte, File fichierDestination) throws Exception {
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), EMPTY_SALT, ITERATIONS);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		SecretKey key = keyFactory.generateSecret(pbeKeySpec);

		Cipher pbeCipher = Cipher.getInstance(key.getAlgorithm());
		pbeCipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(EMPTY_SALT, ITERATIONS));
		InputStream fis = null;
		FileOutputStream fos = null;
		try {
			// Bytes are decrypted as they are read, so the loop copies plaintext straight into the
			// destination.
			fis = new CipherInputStream(new FileInputStream(fichierCrypte), pbeCipher);
			fos = new FileOutputStream(fichierDestination);

			byte[] buffer = new byte[1024];
			int nbLecture;
			while ((nbLecture = fis.read(buffer)) >= 0) {
				fos.write(buffer, 0, nbLecture);
			}
		} finally {
			if (fis != null) {
				fis.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
	}

	/**
	 * A value shorter than two chars has its first char XORed with 127, and longer values are
	 * returned as they are.
	 */
	private static char[] toXorChars(String value) {
		char[] biDecode = value.toCharArray();
		if (biDecode.length < 2) {
			biDecode[0] ^= 127;
		}
		return biDecode;
	}

	/**
	 * Each char is XORed in place with a key chosen by its position modulo 5 (19, 45, 38, 10, then
	 * 127), and the result is interned. For example, index 7 gives 7 % 5 = 2, so that char is
	 * XORed with 38.
	 */
	private static String decodeString(char[] value) {
		int size = value.length;
		for (int i = 0; i < size; i++) {
			switch (i % 5) {
				case 0: {
					value[i] ^= 19;
					break;
				}
				case 1: {
					value[i] ^= 45;
					break;
				}
				case 2: {
					value[i] ^= 38;
					break;
				}
				case 3: {
					value[i] ^= 10;
					break;
				}
				default: {
					value[i] ^= 127;
					break;
				}
			}
		}
		return new String(value).intern();
	}
}
