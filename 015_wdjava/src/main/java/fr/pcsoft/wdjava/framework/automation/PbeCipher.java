/*
 * Encrypts and decrypts data with a password-based cipher, either as in-memory byte arrays or by
 * streaming one file into another. encode and afterFileTransform encrypt, while decode and
 * beforeFileTransform decrypt. All four rebuild the key from the password, the static salt and the
 * iteration count on each call, so nothing is cached between calls. The byte-array path wraps
 * ciphertext with Base64Codec, while the file path writes raw cipher bytes, so the two paths
 * produce different output formats. The algorithm name is computed once at class load by the
 * static toChars and unmask helpers.
 */
package fr.pcsoft.wdjava.framework.automation;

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
 * Transformée utilisant un cryptage PBE pour transformer les données.
 */
class PbeCipher extends ByteTransform {
	/**
	 * Sel
	 */
	private static final byte[] salt;

	/**
	 * Nombre d'itérations
	 */
	private static final int iterationCount = 19;

	/**
	 * Mot de passe
	 */
	private final String password;

	/**
	 * Algorithme de cryptage
	 */
	private static final String algorithm = unmask(toChars(""));

	static {
		// Set once in the static block. The same salt goes into both the key spec and the
		// PBEParameterSpec, and encryption and decryption must see the same value for data to
		// round-trip.
		salt = new byte[]{};
	}

	/**
	 * Construction d'une Transformée PBE
	 * @param password Mot de passe de cryptage
	 */
	PbeCipher(String password) {
		// No check is made here, so a null password only fails later, with a NullPointerException
		// at password.toCharArray() in whichever method runs first.
		this.password = password;
	}

	@Override
	public byte[] encode(byte[] data) throws Exception {
		// The key is derived anew on every call from the password, the salt and the iteration
		// count.
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey secretKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);
		// Asking for the cipher by the key's own algorithm name keeps the Cipher and the
		// SecretKeyFactory on the same algorithm.
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		// The parameter spec repeats the salt and count from the key spec, and decode passes the
		// same pair.
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));
		data = cipher.doFinal(data);
		// decode runs Base64Codec.decode before decrypting, so this wrapping is undone there in
		// reverse order.
		return Base64Codec.encode(data);
	}

	@Override
	public void afterFileTransform(File source, File target) throws Exception {
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey secretKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));
		InputStream is = null;
		OutputStream cos = null;
		try {
			is = new FileInputStream(source);
			// Unlike encode, the target receives raw cipher bytes with no Base64 step.
			cos = new CipherOutputStream(new FileOutputStream(target), cipher);
			byte[] buffer = new byte[1024];
			int nread;
			// read returns -1 only at end of stream, and each chunk of up to 1024 bytes is
			// encrypted as it is written.
			while ((nread = is.read(buffer)) >= 0) {
				cos.write(buffer, 0, nread);
			}
		} catch (IOException ignore) {
			throw ignore;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ignore) {
				throw ignore;
			}
			try {
				if (cos != null) {
					// Closing the CipherOutputStream finishes the cipher and writes the final
					// block, so the target is incomplete until this runs.
					cos.close();
				}
			} catch (IOException ignore) {
				throw ignore;
			}
		}
	}

	@Override
	public byte[] decode(byte[] data) throws Exception {
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey secretKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);
		// Base64 is removed first because encode applied it after encryption.
		data  = Base64Codec.decode(data);
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));
		return cipher.doFinal(data);
	}

	@Override
	public void beforeFileTransform(File source, File target) throws Exception {
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey secretKey = SecretKeyFactory.getInstance(algorithm).generateSecret(pbeKeySpec);
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));
		InputStream cis = null;
		OutputStream fos = null;
		try {
			// Decryption happens as the CipherInputStream is read, so the target receives
			// plaintext chunk by chunk.
			cis = new CipherInputStream(new FileInputStream(source), cipher);
			fos = new FileOutputStream(target);
			byte[] buffer = new byte[1024];
			int nread;
			while ((nread = cis.read(buffer)) >= 0) {
				fos.write(buffer, 0, nread);
			}
		} catch (IOException ignore) {
			throw ignore;
		} finally {
			try {
				if (cis != null) {
					cis.close();
				}
			} catch (IOException ignore) {
				throw ignore;
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException ignore) {
				throw ignore;
			}
		}
	}

	/**
	 * Convertit une chaîne masquée en tableau de caractères
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			// A one-character input is XORed with 0x2f here, before unmask XORs it again. Longer
			// inputs pass through unchanged.
			chars[0] ^= 0x2f;
		}
		return chars;
	}

	/**
	 * Démasque un tableau de caractères par un XOR cyclique
	 */
	private static String unmask(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The XOR value cycles through five entries by position. For example, index 7 gives 7
			// % 5 = 2, so that char is XORed with 36.
			switch (i % 5) {
				case 0:
					mask = 95;
					break;
				case 1:
					mask = 116;
					break;
				case 2:
					mask = 36;
					break;
				case 3:
					mask = 28;
					break;
				default:
					mask = 47;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// intern() returns the canonical pooled instance of the result.
		return new String(chars).intern();
	}
}
