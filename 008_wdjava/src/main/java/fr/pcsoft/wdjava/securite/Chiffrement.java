/*
 * Encrypts and decrypts byte arrays with AES; crypter and decrypter both go through appliquer,
 * which rebuilds the key on every call.
 */
package fr.pcsoft.wdjava.securite;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Chiffrement des valeurs mémorisées des champs (AES, clé tirée du nom de la machine virtuelle
 * de l'utilisateur).
 */
public class Chiffrement
{
	private static SecretKeySpec cle() throws GeneralSecurityException
	{
		// The key is the first 16 bytes of the SHA-256 hash of user.name, so data decrypts only
		// under the same user name.
		byte[] h = MessageDigest.getInstance("SHA-256").digest(System.getProperty("user.name", "").getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(Arrays.copyOf(h, 16), "AES");
	}

	private static byte[] appliquer(int mode, byte[] octets)
	{
		try
		{
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(mode, cle());
			return c.doFinal(octets);
		}
		catch (GeneralSecurityException e)
		{
			// A wrong key or damaged input gives an empty array, not an exception.
			return new byte[0];
		}
	}

	public static byte[] crypter(byte[] octets)
	{
		return appliquer(Cipher.ENCRYPT_MODE, octets);
	}

	public static byte[] decrypter(byte[] octets)
	{
		return appliquer(Cipher.DECRYPT_MODE, octets);
	}
}
