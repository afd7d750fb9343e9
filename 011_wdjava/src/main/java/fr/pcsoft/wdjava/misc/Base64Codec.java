/*
 * Converts text to and from MIME Base64, using the character set held in charset, which is
 * computed once at class load. The file methods have empty bodies.
 */
package fr.pcsoft.wdjava.misc;

import java.io.File;

import java.util.Base64;

@SuppressWarnings("all")
class Base64Codec  extends TextCodec {
	private static String charset = decodeString(prepareChars(""));
	
	@Override
	public String encrypt(String toEncrypt) throws Exception {
		byte[] buff;
	
		// getBytes throws UnsupportedEncodingException if the JVM does not support charset.
		buff = toEncrypt.getBytes(charset);
		
		return Base64.getMimeEncoder().encodeToString(buff); 
	}

	@Override
	public String decrypt(String toDecrypt) throws Exception {
		byte[] buff;
		
		// The MIME decoder skips characters outside the Base64 alphabet, such as the line
		// separators the MIME encoder inserts.
		buff = Base64.getMimeDecoder().decode(toDecrypt);		
		return new String(buff, charset);
	}
	
	public void encryptFile(File fileIn, File fileOut) throws Exception {
	
	}

	public void decryptFile(File fileIn, File fileOut) throws Exception {
	
	}
	
	
	private static char[] prepareChars(String pString) {
		char[] chars = pString.toCharArray();
		// Only a one-character input is changed, by XOR with '-'; empty or longer inputs come back
		// unchanged.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char) (chars[0] ^ '-');
		}
		return chars;
	}
	
	// XOR-decodes an obfuscated string literal with a 5-character key
	private static String decodeString(char[] chars) {
		
		char value;
		int maxLen = chars.length;
		// Changes the array in place, XORing each char with one of five key chars chosen by index
		// mod 5; for example, index 7 gives 7 % 5 = 2, so '-' is used.
		for (int i = 0; i < maxLen; ++i) {
			value = chars[i];
			switch (i % 5) {
			case 0:
				value = (char) (value ^ '=');
				break;
			case 1:
				value = (char) (value ^ 'y');
				break;
			case 2:
				value = (char) (value ^ '-');
				break;
			case 3:
				value = (char) (value ^ 'h');
				break;
			default:
				value = (char) (value ^ '-');
				break;
			}
			chars[i] = value;
		}
		return new String(chars).intern();
		
	}
}
