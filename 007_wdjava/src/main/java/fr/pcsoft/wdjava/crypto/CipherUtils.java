/*
 * Static helpers that encrypt and decrypt byte arrays with a block cipher chosen by key-size, mode
 * and padding selectors. doCrypto and undoCrypto both get their Cipher from createCipher, which
 * joins algorithm, mode and padding names into one transformation string. They get their key from
 * buildKey, which fits the raw key to the length keyLength gives. In CBC the encrypted result
 * carries the generated IV in front of the ciphertext, and undoCrypto splits it off before
 * decrypting, so the two methods work only as a pair. Failures are reported as CryptoException,
 * with a message looked up in MessageBundle through sEncodedStrings.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {
	
	/**
	 * These are selectors, not bit counts: keyLength maps KEY_128 to 16 bytes, KEY_64 to 8 and
	 * KEY_192 to 24, and algorithmName picks a separate algorithm name for each.
	 */
	public final static int KEY_128 = 1;
	public final static int KEY_64  = 2;
	public final static int KEY_192 = 3;
	
	/**
	 * createCipher rejects any mode value other than these two with a CryptoException.
	 */
	public final static int MODE_ECB  = 1;
	public final static int MODE_CBC  = 2;
	
	public final static int PADDING_NONE   = 1;
	public final static int PADDING_PKCS5  = 2;

	/**
	 * Built once at class load through prepare and decode. The index is what matters: some entries
	 * are MessageBundle keys for error messages, and others are the algorithm, mode and padding
	 * names used by algorithmName and createCipher, so the entries must not be reordered.
	 */
	private static final String[] sEncodedStrings = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare(""))
	};

	/**
	 * For an input shorter than two characters, the first character is XORed with 101 in place
	 * before decode runs.
	 */
	private static char[] prepare(String strEncoded)
	{
		char[] chars = strEncoded.toCharArray();
		if (chars.length < 2)
			chars[0] = (char) (chars[0] ^ 101);
		return chars;
	}

	/**
	 * Each character is XORed in place with a key chosen by its index modulo 5 (8, 74, 113, 112,
	 * then 101); for example, index 7 gives 7 % 5 = 2, so that character is XORed with 113. The
	 * result is interned.
	 */
	private static String decode(char[] chars)
	{
		int n;
		for (int f1 = 0; chars.length > f1; ++f1)
		{
			switch (f1 % 5)
			{
				case 0:
					n = 8;
				break;
				case 1:
					n = 74;
				break;
				case 2:
					n = 113;
				break;
				case 3:
					n = 112;
				break;
				default:
					n = 101;
				break;
			}
			chars[f1] = (char) (chars[f1] ^ n);
		}
		return (new String(chars)).intern();
	}

	/**
	 * Encrypts plaintext with the given key and selectors. In CBC the returned array is the IV
	 * followed by the ciphertext, which is the layout undoCrypto expects.
	 */
	public static final byte[] doCrypto(
			byte[] plaintext, 
			byte[] key, 
			int aint_keysize, 
			int aint_transformmode, 
			int aint_paddingmode)
			throws CryptoException
	{
		
		Cipher c;
		byte[] crypted;
		
		// This runs outside the try block, so a CryptoException for an unknown selector leaves the
		// method as it is, without being rewrapped.
		c = createCipher(aint_keysize, aint_transformmode, aint_paddingmode);
		
		try
		{
			// No IV is passed in, so in CBC the provider generates one during init; it is read
			// back after doFinal.
			c.init(Cipher.ENCRYPT_MODE, buildKey(key, aint_keysize));
			
			byte[] data = plaintext;
			if (aint_paddingmode == PADDING_PKCS5)
			{
				// on complète les données avec des zéros jusqu'à un multiple de la taille de bloc
				int n = c.getBlockSize();
				if ((data.length % n) != 0)
				{
					// For example, 20 bytes with a 16-byte block gives ceil(20/16) = 2, so a
					// 32-byte buffer whose last 12 bytes stay zero; undoCrypto does not strip
					// these bytes.
					byte[] tempdata = new byte[(int)Math.ceil(((double)data.length / (double)n)) * n];
					System.arraycopy(data, 0, tempdata, 0, data.length);
					data = tempdata;
				}
			}
			crypted = c.doFinal(data);
			
			// le vecteur d'initialisation est placé devant les données chiffrées
			byte[] ivbuffer = c.getIV();
			// ECB has no IV, so its output is the bare ciphertext.
			if (ivbuffer != null && aint_transformmode != MODE_ECB) 
			{
				byte[] newcrypted = new byte[crypted.length + ivbuffer.length];
				System.arraycopy(ivbuffer, 0, newcrypted, 0, ivbuffer.length);
				System.arraycopy(crypted, 0, newcrypted, ivbuffer.length, crypted.length);
				crypted = newcrypted;
			}
		}
		catch (InvalidKeyException e)
		{
			throw new CryptoException(
					MessageBundle.getMessage(sEncodedStrings[1]), e.getMessage());
		}
		catch (Exception e)
		{
			// A CryptoException raised by buildKey inside the try block is also caught here and
			// rewrapped under sEncodedStrings[10], with its message as the detail.
			throw new CryptoException(
					MessageBundle.getMessage(sEncodedStrings[10]), e.getMessage());
		}
		
		return crypted;
	}
	
	/**
	 * Reverses doCrypto. For any mode other than ECB, the first block of the input is taken as the
	 * IV and the rest as the ciphertext.
	 */
	public static final byte[] undoCrypto(
			byte[] plaintext, 
			byte[] password, 
			int keysize, 
			int transformMode, 
			int paddingMode)
			throws CryptoException
	{
		Cipher c;
		byte[] decrypted;
		byte[] data;
		
		c = createCipher(keysize, transformMode, paddingMode);
		
		try
		{
			if (transformMode != MODE_ECB) 
			{
				int blocksize = c.getBlockSize();
				// Input no longer than one block cannot hold both an IV and data. For example, 48
				// bytes with a 16-byte block split into a 16-byte IV and 32 bytes of data, while
				// 16 bytes are rejected.
				if (blocksize >= plaintext.length)
					throw new CryptoException(MessageBundle.getMessage(sEncodedStrings[2]));
				
				byte[] ivbuffer = new byte[blocksize];
				data = new byte[plaintext.length - blocksize];
				System.arraycopy(plaintext, 0, ivbuffer, 0, blocksize);
				System.arraycopy(plaintext, blocksize, data, 0, data.length);
				
				IvParameterSpec parameterSpec = new IvParameterSpec(ivbuffer); 
				c.init(Cipher.DECRYPT_MODE, buildKey(password, keysize), parameterSpec);
			}
			else
			{
				data = plaintext;
				c.init(Cipher.DECRYPT_MODE, buildKey(password, keysize));
			}
			
			decrypted = c.doFinal(data);
		}
		catch (InvalidKeyException e)
		{
			throw new CryptoException(
					MessageBundle.getMessage(sEncodedStrings[1]), e.getMessage());
		}
		catch (Exception e)
		{
			// This also catches the short-input CryptoException thrown above, so that case reaches
			// the caller under sEncodedStrings[0].
			throw new CryptoException(
					MessageBundle.getMessage(sEncodedStrings[0]), e.getMessage());
		}
		
		return decrypted;
	}
	
	/**
	 * Resizes the key to the exact length for the selector without changing the caller's array.
	 * With KEY_128, a 5-byte key becomes 16 bytes with 11 trailing zeros, and a 20-byte key keeps
	 * only its first 16 bytes.
	 */
	private static final SecretKey buildKey(byte[] key, int keysize)
		throws CryptoException
	{
		int nKey = keysize;
		byte[] temp = key;
		int keylen = keyLength(nKey);
		
		if (keylen != temp.length)
		{
			key = new byte[keylen];
			System.arraycopy(temp, 0, key, 0, Math.min(keylen, temp.length));
			temp = key;
		}
		
		return new SecretKeySpec(temp, algorithmName(nKey));
	}
	
	private static final int keyLength(int  keySize)
			throws CryptoException
	{
		int keylen; 
					
		switch (keySize)
		{
			case KEY_128:
				keylen = 16;
			break;
			
			case KEY_192:
				keylen = 24;
			break;
			
			case KEY_64:
				keylen = 8;
			break;
			
			default:
				throw new CryptoException(MessageBundle.getMessage(sEncodedStrings[4]));
		}
		
		return keylen;
	}
	
	private static final String algorithmName(int keysize)
			throws CryptoException
	{
		String alg;
					
		switch (keysize)
		{
			case KEY_128:
				alg = sEncodedStrings[12];
			break;
			
			case KEY_192:
				alg = sEncodedStrings[13];
			break;
			
			case KEY_64:
				alg = sEncodedStrings[11];
			break;
			
			default:
				throw new CryptoException(MessageBundle.getMessage(sEncodedStrings[4]));
		}
		
		return alg;
	}
	
	/**
	 * For example, KEY_128 with MODE_CBC and PADDING_PKCS5 builds sEncodedStrings[12] + "/" +
	 * sEncodedStrings[6] + "/" + sEncodedStrings[3].
	 */
	private static final Cipher createCipher(int keysize, int transformMode, int paddingMode)
			throws CryptoException
	{
		Cipher c;
		StringBuilder sb = new StringBuilder();
		
		sb.append(algorithmName(keysize)).append('/');
		
		switch (transformMode)
		{
			case MODE_ECB:
				sb.append(sEncodedStrings[5]);
			break;
			case MODE_CBC:
				sb.append(sEncodedStrings[6]);
			break;
			default:
				throw new CryptoException(MessageBundle.getMessage(sEncodedStrings[9]));
		}
		sb.append('/');
		
		switch (paddingMode)
		{
			case PADDING_NONE:
				sb.append(sEncodedStrings[8]);
			break;
			case PADDING_PKCS5:
				sb.append(sEncodedStrings[3]);
			break;
			default:
				throw new CryptoException(MessageBundle.getMessage(sEncodedStrings[7]));
		}

		try
		{
			c = Cipher.getInstance(sb.toString());
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new CryptoException(MessageBundle.getMessage(sEncodedStrings[4]), e.getMessage());
		}
		catch (NoSuchPaddingException e)
		{
			throw new CryptoException(MessageBundle.getMessage(sEncodedStrings[7]), e.getMessage());
		}
		
		return c;
	}
}
