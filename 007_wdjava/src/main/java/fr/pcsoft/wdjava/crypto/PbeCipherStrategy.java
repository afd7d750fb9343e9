/*
 * Password-based encryption. Each method rebuilds the key from scratch: password, SALT and
 * ITERATION_COUNT go through a SecretKeyFactory, the Cipher comes from the key's own algorithm,
 * and it is initialized with a PBEParameterSpec made from the same salt and count. In-memory
 * encrypt passes the ciphertext through StringUtil.encode, and decrypt runs StringUtil.decode
 * first, so decrypt accepts only encrypt's output. The file methods stream raw cipher bytes in
 * 1024-byte chunks with no StringUtil step, so file output and encrypt output cannot be swapped.
 * The only per-instance state is the password string; the salt, iteration count and algorithm name
 * are static and shared.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.util.StringUtil;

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

class PbeCipherStrategy extends CipherStrategy
{
	/**
	 * The same salt appears in both the key spec and the parameter spec of every method; data
	 * encrypted with one value cannot be decrypted with another.
	 */
	private final static byte[] SALT;
	
	/**
	 * Like SALT, this count must match between encryption and decryption, or the derived key
	 * differs.
	 */
	private final static int ITERATION_COUNT = 19;
	
	private final String password;
	/**
	 * Algorithm name for SecretKeyFactory.getInstance, set once in the static block below.
	 */
	private static final String KEY_FACTORY_ALGORITHM;
	
	static
	{
		SALT = new byte[] {};
	}
	
	static
	{
		KEY_FACTORY_ALGORITHM = decode(prepare(""));
	}

	/**
	 * For an input shorter than two characters, the first character is XORed with '\013' (11)
	 * before decode runs.
	 */
	private static char[] prepare(String strEncoded)
	{
		char[] chars = strEncoded.toCharArray();
		if (chars.length < 2) 
			chars[0] = (char) (chars[0] ^= '\013');
		return chars;
	}

	/**
	 * Each character is XORed in place with a key chosen by its index modulo 5 (118, 116, 106, 56,
	 * then 11); for example, index 3 uses 56. The result is interned.
	 */
	private static String decode(char[] chars)
	{
		int n;
		for (int f1 = 0, f2 = chars.length; f2 > f1; ++f1)
		{
			switch (f1 % 5)
			{
				case 0:
					n = 118;
				break;
				case 1:
					n = 116;
				break;
				case 2:
					n = 106;
				break;
				case 3:
					n = 56;
				break;
				default:
					n = 11;
				break;
			}
			chars[f1] = (char) (chars[f1] ^ n);
		}
		return (new String(chars)).intern(); 
	}
	
	/**
	 * The password is stored as given, with no length limit, and converted to a char array on each
	 * call.
	 */
	PbeCipherStrategy(String pStrCle)
	{
		password = pStrCle;
	}

	@Override
	public byte[] encrypt(byte[] planTexte) throws Exception
	{
		PBEKeySpec pbeKeySpec;
        PBEParameterSpec pbeParamSpec;
        SecretKeyFactory keyFac;
        SecretKey pbeKey;
        Cipher pbeCipher;
        byte[] ciphertext;
        
		pbeKeySpec = new PBEKeySpec(password.toCharArray(), SALT, ITERATION_COUNT);
        keyFac = SecretKeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
        pbeKey = keyFac.generateSecret(pbeKeySpec);
		// Create PBE Cipher
        pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());
        
		// Initialisation du Cipher pour l'encryptage 
        pbeParamSpec = new PBEParameterSpec(SALT, ITERATION_COUNT);
        pbeCipher.init(Cipher.ENCRYPT_MODE, pbeKey, pbeParamSpec);
        
        ciphertext = pbeCipher.doFinal(planTexte);
		
		// Encoded so that decrypt can reverse it with StringUtil.decode before running the cipher.
		return StringUtil.encode(ciphertext);
	}

	@Override
	public void encryptFile(File sourceFile, File destinationFile) throws Exception
	{
		PBEKeySpec pbeKeySpec;
        PBEParameterSpec pbeParamSpec;
        SecretKeyFactory keyFac;
        SecretKey pbeKey;
        Cipher pbeCipher;
		
		pbeKeySpec = new PBEKeySpec(password.toCharArray(), SALT, ITERATION_COUNT);
        keyFac = SecretKeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
        pbeKey = keyFac.generateSecret(pbeKeySpec);
		// Create PBE Cipher
        pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());
        
		// Initialisation du Cipher pour l'encryptage 
        pbeParamSpec = new PBEParameterSpec(SALT, ITERATION_COUNT);
        pbeCipher.init(Cipher.ENCRYPT_MODE, pbeKey, pbeParamSpec);
        
		InputStream fis = null;
		OutputStream fos = null;
        try
		{
			fis = new FileInputStream(sourceFile);
			// CipherOutputStream encrypts as it writes, and writes the final padded block only
			// when it is closed, so the close in the finally block is what completes the
			// destination file.
			fos = new CipherOutputStream(new FileOutputStream(destinationFile), pbeCipher);
			
			int nb;
			byte[] buffer = new byte[1024];
	        // read returns -1 at end of file, which ends the loop; a read of 0 bytes keeps
	        // looping.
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
		PBEKeySpec pbeKeySpec;
        PBEParameterSpec pbeParamSpec;
        SecretKeyFactory keyFac;
        SecretKey pbeKey;
        Cipher pbeCipher;
        byte[] ciphertext;
        byte[] raw;
        
		pbeKeySpec = new PBEKeySpec(password.toCharArray(), SALT, ITERATION_COUNT);
        keyFac = SecretKeyFactory.getInstance(KEY_FACTORY_ALGORITHM);

        pbeKey = keyFac.generateSecret(pbeKeySpec);
        
        // Mirrors the StringUtil.encode step at the end of encrypt; it must run before doFinal.
        ciphertext = StringUtil.decode(encoded);
        
        pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());
        pbeParamSpec = new PBEParameterSpec(SALT, ITERATION_COUNT);
        
        pbeCipher.init(Cipher.DECRYPT_MODE, pbeKey, pbeParamSpec);
        
        raw = pbeCipher.doFinal(ciphertext);
        
		return raw;
	}

	@Override
	public void decryptFile(File sourceFile, File destinationFile) throws Exception
	{
		PBEKeySpec pbeKeySpec;
		SecretKeyFactory keyFac;
		SecretKey pbeKey;
		Cipher pbeCipher;
        
		pbeKeySpec = new PBEKeySpec(password.toCharArray(), SALT, ITERATION_COUNT);
        keyFac = SecretKeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
        pbeKey = keyFac.generateSecret(pbeKeySpec);
		// Create PBE Cipher
        pbeCipher = Cipher.getInstance(pbeKey.getAlgorithm());

        pbeCipher.init(Cipher.DECRYPT_MODE, pbeKey, new PBEParameterSpec(SALT, ITERATION_COUNT));
        
		InputStream fis = null;
		FileOutputStream fop = null;
        try 
        {
			// The file bytes are decrypted as they are read, with no StringUtil.decode step, so
			// the source must come from encryptFile, not from encrypt.
			fis = new CipherInputStream(new FileInputStream(sourceFile), pbeCipher);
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
