/*
 * Encrypts and decrypts with a symmetric secret key built from a string, either as byte arrays
 * wrapped with Base64Codec or by streaming raw cipher bytes from one file to another. encode and
 * afterFileTransform encrypt, while decode and beforeFileTransform decrypt. Each call builds a
 * fresh SecretKeySpec from CalendarFactory.toKeyBytes(key) and a fresh Cipher, using the one
 * static transform name for both. The key string is fixed at construction, so every call on an
 * instance uses identical key bytes.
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
import javax.crypto.spec.SecretKeySpec;

/**
 * Transformée utilisant un cryptage à clé secrète pour transformer les données.
 */
class SecretKeyCipher extends ByteTransform {
	/**
	 * Clé de cryptage
	 */
	private final String key;

	/**
	 * Algorithme utilisé pour le cryptage
	 */
	private static final String transform = unmask(toChars(""));

	/**
	 * Construction d'une transformée à clé secrète
	 * @param key Clé de cryptage
	 */
	SecretKeyCipher(String key) {
		// Keys longer than 16 characters are cut, so a 20-character key keeps its first 16.
		// Shorter keys are kept as given, and a null key throws here on length().
		if (key.length() > 16) {
			key = key.substring(0, 16);
		}
		this.key = key;
	}

	@Override
	public byte[] encode(byte[] data) throws Exception {
		// transform serves both as the key's algorithm name and as the Cipher transformation, so
		// the two always agree.
		SecretKeySpec sks = new SecretKeySpec(CalendarFactory.toKeyBytes(key), transform);
		Cipher cipher = Cipher.getInstance(transform);
		// decode and beforeFileTransform initialise the same way in DECRYPT_MODE, so both
		// directions use the same key bytes and transform.
		cipher.init(Cipher.ENCRYPT_MODE, sks);
		data = cipher.doFinal(data);
		// Base64 is applied last, so decode must undo it before decrypting.
		return Base64Codec.encode(data);
	}

	@Override
	public void afterFileTransform(File source, File target) throws Exception {
		SecretKeySpec sks = new SecretKeySpec(CalendarFactory.toKeyBytes(key), transform);
		Cipher cipher = Cipher.getInstance(transform);
		cipher.init(Cipher.ENCRYPT_MODE, sks);
		InputStream is = null;
		OutputStream cos = null;
		try {
			is = new FileInputStream(source);
			// The target receives raw cipher bytes. Closing this stream below finishes the cipher
			// and writes the final block.
			cos = new CipherOutputStream(new FileOutputStream(target), cipher);
			byte[] buffer = new byte[1024];
			int nread;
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
					cos.close();
				}
			} catch (IOException ignore) {
				throw ignore;
			}
		}
	}

	@Override
	public byte[] decode(byte[] data) throws Exception {
		SecretKeySpec sks = new SecretKeySpec(CalendarFactory.toKeyBytes(key), transform);
		// Base64 is stripped before decryption, mirroring the order in encode.
		data  = Base64Codec.decode(data);
		Cipher cipher = Cipher.getInstance(transform);
		cipher.init(Cipher.DECRYPT_MODE, sks);
		return cipher.doFinal(data);
	}

	@Override
	public void beforeFileTransform(File source, File target) throws Exception {
		SecretKeySpec sks = new SecretKeySpec(CalendarFactory.toKeyBytes(key), transform);
		Cipher cipher = Cipher.getInstance(transform);
		cipher.init(Cipher.DECRYPT_MODE, sks);
		InputStream cis = null;
		OutputStream fos = null;
		try {
			// Plaintext is produced as the CipherInputStream is read, at most 1024 bytes per pass.
			cis = new CipherInputStream(new FileInputStream(source), cipher);
			fos = new FileOutputStream(target);
			byte[] buffer = new byte[1024];
			int nread;
			while ((nread = cis.read(buffer)) >= 0) {
				fos.write(buffer, 0, nread);
			}
		} catch (IOException ignory) {
			throw ignory;
		} finally {
			try {
				if (cis != null) {
					cis.close();
				}
			} catch (IOException ignory) {
				throw ignory;
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException ignory) {
				throw ignory;
			}
		}
	}

	/**
	 * Convertit une chaîne masquée en tableau de caractères
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			// Only a one-character input is XORed with 0xa here, and unmask then applies its own
			// cycle on top.
			chars[0] ^= 0xa;
		}
		return chars;
	}

	/**
	 * Démasque un tableau de caractères par un XOR cyclique
	 */
	private static String unmask(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// Five values cycle by position. For example, index 6 gives 6 % 5 = 1, so that char is
			// XORed with 3.
			switch (i % 5) {
				case 0:
					mask = 122;
					break;
				case 1:
					mask = 3;
					break;
				case 2:
					mask = 85;
					break;
				case 3:
					mask = 99;
					break;
				default:
					mask = 10;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Returns the interned instance, so equal results share one String.
		return new String(chars).intern();
	}
}
