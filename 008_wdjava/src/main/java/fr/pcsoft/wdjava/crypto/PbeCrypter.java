/*
 * Encrypts and decrypts byte blocks and files with a key derived from a password. Each method
 * builds a PBEKeySpec from the password and the class-wide salt and iteration count, derives a
 * SecretKey through a SecretKeyFactory, and creates a Cipher named after that key's algorithm. The
 * Cipher is initialised with the same salt and count. Nothing is cached, so every call repeats the
 * derivation. Block results go through TextFormat.encode, decrypt expects that form, and the file
 * methods stream data in 1024-byte chunks.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.charset.TextFormat;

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

class PbeCrypter extends Crypter {
	/**
	 * Shared by all instances and by every call. Changing it, or iterationCount, alters the
	 * derived key, so earlier output no longer decrypts.
	 */
	private static final byte[] salt = {
	};
	private static final int iterationCount = 19;

	private final String password;
	/**
	 * Computed once at class load. It names the SecretKeyFactory, while the cipher name comes from
	 * the generated key.
	 */
	private final static String keyFactoryAlgorithm = decodeString(decodeChars(""));
	
	PbeCrypter(String password){
		this.password=password;
	}
	
	@Override
	public byte[] encrypt(byte[] bloc) throws Exception {
		
		// A null password throws here through toCharArray.
		final PBEKeySpec pbeKeySpec=new PBEKeySpec(this.password.toCharArray(),salt,iterationCount);
		final SecretKeyFactory keyFac=SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		final SecretKey pbeKey=keyFac.generateSecret(pbeKeySpec);
		// Taking the algorithm from the derived key keeps the cipher consistent with the key type
		// the factory produced.
		final Cipher pbeCipher=Cipher.getInstance(pbeKey.getAlgorithm());
		
		pbeCipher.init(Cipher.ENCRYPT_MODE,pbeKey, new PBEParameterSpec(salt, iterationCount));
		
		return TextFormat.encode(pbeCipher.doFinal(bloc));
	}

	@Override
	public void encryptFile(File source, File destination) throws Exception {

		final PBEKeySpec pbeKeySpec=new PBEKeySpec(this.password.toCharArray(),salt,iterationCount);
		final SecretKeyFactory keyFac=SecretKeyFactory.getInstance(PbeCrypter.keyFactoryAlgorithm);
		final SecretKey pbeKey=keyFac.generateSecret(pbeKeySpec);
		final Cipher pbeCipher=Cipher.getInstance(pbeKey.getAlgorithm());
		
		pbeCipher.init(Cipher.ENCRYPT_MODE,pbeKey, new PBEParameterSpec(salt, iterationCount));

		FileInputStream in=null;
		OutputStream out=null;
		try {
			in = new FileInputStream(source);
			// The last cipher block is written only when this stream is closed in finally.
			out = new CipherOutputStream(new FileOutputStream(destination), pbeCipher);
			int bytesRead;
			byte[] buffer = new byte[1024];
			
			while ((bytesRead = in.read(buffer)) >= 0) {
				out.write(buffer, 0, bytesRead);
			}
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				if (in!=null){
					in.close();
				}
			} catch (IOException e) {
				throw e;
			}
			try {
				if (out!=null){
					out.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
	}

	@Override
	public byte[] decrypt(byte[] bloc) throws Exception {
		
		final PBEKeySpec pbeKeySpec=new PBEKeySpec(this.password.toCharArray(),salt,iterationCount);
		final SecretKeyFactory keyFac=SecretKeyFactory.getInstance(PbeCrypter.keyFactoryAlgorithm);
		final SecretKey pbeKey=keyFac.generateSecret(pbeKeySpec);
		// This undoes encrypt's TextFormat.encode, because doFinal must receive the raw
		// ciphertext.
		final byte[] data=TextFormat.decode(bloc);
		final Cipher pbeCipher=Cipher.getInstance(pbeKey.getAlgorithm());
		pbeCipher.init(Cipher.DECRYPT_MODE,pbeKey, new PBEParameterSpec(salt, iterationCount));
		return pbeCipher.doFinal(data);
	}

	
	@Override
	public void decryptFile(File source, File destination) throws Exception {

		final PBEKeySpec pbeKeySpec=new PBEKeySpec(this.password.toCharArray(),salt,iterationCount);
		final SecretKeyFactory keyFac=SecretKeyFactory.getInstance(PbeCrypter.keyFactoryAlgorithm);
		final SecretKey pbeKey=keyFac.generateSecret(pbeKeySpec);
		final Cipher pbeCipher=Cipher.getInstance(pbeKey.getAlgorithm());
		
		pbeCipher.init(Cipher.DECRYPT_MODE,pbeKey, new PBEParameterSpec(salt, iterationCount));
		
		InputStream in=null;
		FileOutputStream out=null;
		try {
			in = new CipherInputStream(new FileInputStream(source), pbeCipher);
			out = new FileOutputStream(destination);

			int bytesRead;
			byte[] buffer = new byte[1024];
			while ((bytesRead = in.read(buffer)) >= 0) {
				out.write(buffer, 0, bytesRead);
			}
		
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				if (in!=null){
					in.close();
				}
			} catch (IOException e) {
				throw e;
			}
			try {
				if (out!=null){
					out.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
	}

	/**
	 * A one-character input is XORed with 0x33 here and with 0x5F in decodeString, which gives
	 * 0x6C overall.
	 */
	private static char[] decodeChars(String encStr){
		final char[] cc=encStr.toCharArray();
		if (cc.length < 2){
			cc[0]^=0x33;
		}
		return cc;
	}
	
	/**
	 * Each character is XORed in place with a mask chosen by index modulo 5. For example, index 6
	 * gives 1 and mask 0x49. The interned result is returned.
	 */
	private static String decodeString(char[] c){
		for(int i=0,l=c.length;i<l;i++){
			final int mask;
			switch(i%5){
				default:
				case 4:
					mask = 0x33;
					break;
				case 3:
					mask = 0x24;
					break;
				case 2:
					mask = 0x3D;
					break;
				case 1:
					mask = 0x49;
					break;
				case 0:
					mask = 0x5F;
					break;
			}
			c[i]^=mask;
		}
		return (new String(c)).intern();
	}	
}
