/*
 * Encrypts and decrypts byte blocks and whole files with a javax.crypto Cipher keyed directly from
 * a string. Every method builds a fresh SecretKeySpec and Cipher from the stored key and the
 * class-wide transformation name, so calls share no cipher state. The block methods pair with
 * TextFormat: encrypt returns TextFormat.encode of the ciphertext, and decrypt expects that
 * encoded form. The file methods stream data through a 1024-byte buffer.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.TextCodec;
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
import javax.crypto.spec.SecretKeySpec;

class AesCrypter extends Crypter {
	private final String key;
	/**
	 * Computed once at class load, it serves both as the SecretKeySpec algorithm and as the
	 * Cipher.getInstance transformation.
	 */
	private final static String transformation = (decodeString(decodeChars(""))).intern();
	AesCrypter(String key){
		// La clé est tronquée à 16 caractères
		if (key.length()>16){
			key=key.substring(0,16);
		}
		this.key=key;
	}
	
	
	@Override
	public byte[] encrypt(byte[] bloc) throws Exception {
		final SecretKeySpec keySpec=new SecretKeySpec(TextCodec.getBytes(this.key),transformation);
		final Cipher cipher=Cipher.getInstance(transformation);
		
		cipher.init(Cipher.ENCRYPT_MODE,keySpec);
		// The ciphertext is wrapped in TextFormat's text form before it is returned.
		return TextFormat.encode(cipher.doFinal(bloc));
	}

	@Override
	public void encryptFile(File source, File destination) throws Exception {
		final SecretKeySpec keySpec=new SecretKeySpec(TextCodec.getBytes(this.key),transformation);
		final Cipher cipher=Cipher.getInstance(transformation);
		
		cipher.init(Cipher.ENCRYPT_MODE,keySpec);
		FileInputStream in=null;
		OutputStream out=null;
		try {
			in = new FileInputStream(source);
			// CipherOutputStream writes the final cipher block only when it is closed, so the
			// close in finally is what completes the destination file.
			out = new CipherOutputStream(new FileOutputStream(destination), cipher);
			int bytesRead;
			byte[] buffer = new byte[1024];
			while ((bytesRead = in.read(buffer)) >= 0) {
				out.write(buffer, 0, bytesRead);
			}
		}catch(IOException e){
			throw e;
		}finally{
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
		final SecretKeySpec keySpec=new SecretKeySpec(TextCodec.getBytes(this.key),transformation);
		
		// This undoes the TextFormat.encode step of encrypt, and it must run before doFinal sees
		// the data.
		final byte[] data=TextFormat.decode(bloc);
		final Cipher cipher=Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		return cipher.doFinal(data);
	}

	
	@Override
	public void decryptFile(File source, File destination) throws Exception {
		final SecretKeySpec keySpec=new SecretKeySpec(TextCodec.getBytes(this.key),transformation);
		final Cipher cipher=Cipher.getInstance(transformation);
		
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		InputStream in=null;
		FileOutputStream out=null;
		try {
			in =new CipherInputStream(new FileInputStream(source), cipher);
			out = new FileOutputStream(destination);

			int bytesRead;
			byte[] buffer = new byte[1024];
			while ((bytesRead = in.read(buffer)) >= 0) {
				out.write(buffer, 0, bytesRead);
			}
		}catch(IOException e){
			throw e;
		}finally{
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
	 * For input shorter than two characters, the first character is XORed with 9 before
	 * decodeString runs. A one-character input therefore gets 9 ^ 0x16 = 0x1F in total.
	 */
	private static char[] decodeChars(String encStr){
		final char[] cc=encStr.toCharArray();
		if (cc.length < 2){
			cc[0]^=9;
		}
		return cc;
	}
	
	/**
	 * Each character is XORed in place with a mask that cycles on index modulo 5. For example,
	 * index 7 gives 7 % 5 = 2 and mask 0x43. The result is returned as an interned string.
	 */
	private static String decodeString(char[] c){
		for(int i=0,l=c.length;i<l;i++){
			final int mask;
			switch(i%5){
				default:
				case 4:
					mask = 0x09;
					break;
				case 3:
					mask = 0x5D;
					break;
				case 2:
					mask = 0x43;
					break;
				case 1:
					mask = 0x4D;
					break;
				case 0:
					mask = 0x16;
					break;
			}
			c[i]^=mask;
		}
		return (new String(c)).intern();
	}	
}
