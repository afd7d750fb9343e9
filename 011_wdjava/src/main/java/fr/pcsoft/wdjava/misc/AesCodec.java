package fr.pcsoft.wdjava.misc;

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

import java.util.Base64;

@SuppressWarnings("all")
class AesCodec extends TextCodec {
	
	private String key = null;
	
	private static String[] strings = new String[2];
	static {
		strings[0] = decodeString(prepareChars(""));
		strings[1] = decodeString(prepareChars(""));
	}
	
	AesCodec(String key) {
		// Key is truncated to 16 characters
		if (key.length() > 16) {
			key = key.substring(0, 16);
		}	
		this.key = key;
	}
	
	public String encrypt(String toEncrypt) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), strings[0]);
        Cipher cipher = Cipher.getInstance(strings[0]);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(toEncrypt.getBytes(strings[1]));
        return Base64.getMimeEncoder().encodeToString(encrypted);		
	}

	public String decrypt(String toDecrypt) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), strings[0]);
		byte[] buff;
		
		buff = Base64.getMimeDecoder().decode(toDecrypt);
        Cipher cipher = Cipher.getInstance(strings[0]);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] original = cipher.doFinal(buff);		
		return new String(original, strings[1]);
	}
	
	public void encryptFile(File fileIn, File fileOut) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), strings[0]);
		Cipher cipher = Cipher.getInstance(strings[0]);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		
	    FileInputStream fis = null;
	    OutputStream out = null;
		try {
			fis = new FileInputStream(fileIn);
		    out = new CipherOutputStream(new FileOutputStream(fileOut), cipher);
		    byte[] buffer = new byte[1024];
		    int nread = 0;
		    while ((nread = fis.read(buffer)) >= 0) {
		        out.write(buffer, 0, nread);
		    }
		} catch (IOException ex) {
			throw ex;
		} finally {
			if (fis!=null) fis.close();
			if (out!=null) out.close();
		}
	}
	
	public void decryptFile(File fileIn, File fileOut) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), strings[0]);
		Cipher cipher = Cipher.getInstance(strings[0]);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		
	    InputStream in = null;
	    FileOutputStream fos = null;
		try {
			in = new CipherInputStream(new FileInputStream(fileIn), cipher);
		    fos = new FileOutputStream(fileOut);
		    byte[] buffer = new byte[1024];
		    int nread = 0;
		    while ((nread = in.read(buffer)) >= 0) {
		        fos.write(buffer, 0, nread);
		    }
		} catch (IOException ex) {
			throw ex;
		} finally {
			if (in!=null) in.close();
			if (fos!=null) fos.close();
		}
	}
	
	
	private static char[] prepareChars(String pString) {
		char[] chars = pString.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char) (chars[0] ^ 'c');
		}
		return chars;
	}
	
	// XOR-decodes an obfuscated string literal with a 5-character key
	private static String decodeString(char[] chars) {
		
		char value;
		int maxLen = chars.length;
		for (int i = 0; i < maxLen; ++i) {
			value = chars[i];
			switch (i % 5) {
			case 0:
				value = (char) (value ^ '\u000B');
				break;
			case 1:
				value = (char) (value ^ '\t');
				break;
			case 2:
				value = (char) (value ^ 'm');
				break;
			case 3:
				value = (char) (value ^ '%');
				break;
			default:
				value = (char) (value ^ 'c');
				break;
			}
			chars[i] = value;
		}
		return new String(chars).intern();
		
	}
	
}
