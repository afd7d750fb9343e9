/*
 * Symmetric encryption with a single fixed algorithm name and a key taken from a string. The key
 * is cut to 16 characters in the constructor, then turned into bytes by
 * BooleanConverter.toByteArray on every call. Cipher.getInstance is given only ALGORITHM, so the
 * provider's default mode and padding apply, and no IV or parameters are passed to init. As in the
 * PBE strategy, encrypt passes its result through StringUtil.encode and decrypt runs
 * StringUtil.decode first, while the file methods stream raw cipher bytes.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.core.BooleanConverter;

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

class SecretKeyCipherStrategy extends CipherStrategy
{
	/**
	 * Key text of at most 16 characters; it is converted to key bytes anew for each operation.
	 */
	private final String key;
	
	private static final String ALGORITHM;
	
	static
	{
		// The same name serves both as the SecretKeySpec algorithm and as the Cipher
		// transformation.
		ALGORITHM = decode(prepare(""));
	}
	
	/**
	 * For an input shorter than two characters, the first character is XORed with 0x4a before
	 * decode runs.
	 */
	private static char[] prepare(String strEncoded)
	{
		char[] chars = strEncoded.toCharArray();
		if (chars.length < 2)
			chars[0] = (char) (chars[0] ^ 0x4a);
		return chars;
	}

	/**
	 * Each character is XORed in place with a key chosen by its index modulo 5 (56, 67, 50, 9,
	 * then 74); for example, index 6 uses 67. The result is interned.
	 */
	private static String decode(char[] chars)
	{
		int n;
		for (int f1 = 0, f2 = chars.length; f2 > f1; ++f1)
		{
			switch (f1 % 5)
			{
				case 0:
					n = 56;
				break;
				case 1:
					n = 67;
				break;
				case 2:
					n = 50;
				break;
				case 3:
					n = 9;
				break;
				default:
					n = 74;
				break;
			}
			chars[f1] = (char) (chars[f1] ^ n);
		}
		return (new String(chars)).intern(); 
	}

	// la clé est limitée à 16 caractères
	SecretKeyCipherStrategy(String pStrCle)
	{
		// For example, a 20-character key keeps only its first 16 characters, and a shorter key is
		// kept unchanged.
		if (pStrCle.length() > 16) 
			pStrCle = pStrCle.substring(0, 16);
		key = pStrCle;
	}

	@Override
	public byte[] encrypt(byte[] planTexte) throws Exception
	{
		SecretKeySpec secretKey;
		byte[] raw;
		Cipher cipher;
		
		secretKey = new SecretKeySpec(BooleanConverter.toByteArray(key), ALGORITHM);
		cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		
		raw = cipher.doFinal(planTexte);
		
		// Encoded so that decrypt can reverse it with StringUtil.decode before running the cipher.
		return StringUtil.encode(raw);
	}

	@Override
	public void encryptFile(File sourceFile, File destinationFile) throws Exception
	{
		SecretKeySpec secretKey;
		Cipher cipher;
		
		secretKey = new SecretKeySpec(BooleanConverter.toByteArray(key), ALGORITHM);
		cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		
		InputStream fis = null;
		OutputStream fos = null;
        try
		{
			fis = new FileInputStream(sourceFile);
			// The final padded block is written only when this stream is closed in the finally
			// block.
			fos = new CipherOutputStream(new FileOutputStream(destinationFile), cipher);
			
			int nb;
			byte[] buffer = new byte[1024];
	        while ((nb = fis.read(buffer)) >= 0)
	        	fos.write(buffer, 0, nb);
		}
        finally
        {
        	if (fis != null)
				try { fis.close(); } catch (IOException e) { throw e; }
			if (fos != null)
				try { fos.close(); } catch (IOException e) { throw e; }
        }
	}

	@Override
	public byte[] decrypt(byte[] encoded) throws Exception
	{
		SecretKeySpec secretKey;
		Cipher cipher;
		byte[] encrypted;
		byte[] raw;
		
		secretKey = new SecretKeySpec(BooleanConverter.toByteArray(key), ALGORITHM);
		
		// Mirrors the StringUtil.encode step at the end of encrypt; it must run before the cipher.
		encrypted = StringUtil.decode(encoded);
		
		cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		
		raw = cipher.doFinal(encrypted);
		
		return raw;
	}

	@Override
	public void decryptFile(File sourceFile, File destinationFile) throws Exception
	{
		SecretKeySpec secretKey;
		Cipher cipher;
		
		secretKey = new SecretKeySpec(BooleanConverter.toByteArray(key), ALGORITHM);
		
		cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		
		InputStream fis = null;
		FileOutputStream fop = null;
        try 
        {
			// Decrypts while reading the raw file bytes, so the source must come from encryptFile.
			fis = new CipherInputStream(new FileInputStream(sourceFile), cipher);
			fop = new FileOutputStream(destinationFile);
			
			int nb;
			byte[] buffer = new byte[1024];
	        while ((nb = fis.read(buffer)) >= 0) 
	            fop.write(buffer, 0, nb);
	        
		}
        finally
        {
        	if (fis != null)
				try { fis.close(); } catch (IOException e) { throw e; }
			if (fop != null)
				try { fop.close(); } catch (IOException e) { throw e; }
        }
	}
}
