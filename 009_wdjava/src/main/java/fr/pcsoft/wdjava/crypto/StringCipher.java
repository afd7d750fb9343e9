package fr.pcsoft.wdjava.crypto;

import java.io.File;

/**
 * Utility class about encryption and decryption.<br>
 * This class provides :
 * <ul>
 * 	<li>String encryption and decryption.</li>
 * 	<li>File encryption and decryption.</li>
 * </ul>
 * This class holds a default key used by the predefined encryption and decryption methods.
 */
public class StringCipher {
	/** Input is not encrypted */
	public static final int CRYPT_AUCUN = 0;
	/** Blowfish encryption */
	public static final int CRYPT_BLOWFISH = 1;
	/** PbeWithMD5AndDES encryption */
	public static final int CRYPT_PBE_WITH_MD5_AND_DES = 2;

	
	private static String cachedKey = null;


	/**
	 * Encrypts the specified string.<br>
	 * Basic predefine method.<br>
	 * @param text string to encrypt
	 * @return PBEWithMD5AndDES Encryption of the input string with the default key.
	 * @throws Exception an exception occured during the process
	 */
	public static String encrypt(String text) throws Exception {
		if( text.equals("") ) {
			return "";
		}

		// PBEWithMD5AndDES Encryption by default, with default key
		PbeCipher  chiffreur = new PbeCipher(getDefaultKey());
		return chiffreur.encrypt(text);
	}

	/**
	 * Encrypts the specified string.<br>
	 * Encrypts the specified string using the provided key and encryption schema.<br>
	 * If the encryption type is set to {@link #CRYPT_AUCUN} the text is not encrypted.
	 * @param text string to encrypt
	 * @return Encryption of the input string with the specified key, or an empty string if no cipher can be created.
	 * @throws Exception an exception occured during the process
	 */
	public static String encryptWith(String text, String password, int schemaChiffrement) throws Exception {
		if( text.equals("") ) {
			return "";
		}

		// An encoder using the specified encryption schema
		CryptoBase chiffreurDESMD5 = createCipher( schemaChiffrement, password );
		// Si le mot de passe fourni ne permet pas au système de chiffrement d'être créé, alors retourner une chaîne vide
		if( chiffreurDESMD5 == null ) {
			return "";
		}

		// Return encrypted string
		return chiffreurDESMD5.encrypt(text);
	}

	/**
	 * Encrypts the specified file.<br>
	 * The input file is not modified (only a new file is created).<br>
	 * If the encryption type is set to {@link #CRYPT_AUCUN} the file is not encrypted.
	 * @param in input file to encrypt
	 * @param résultat outfile
	 * @param password encryption key
	 * @param encryptionType encryption schema type
	 * @return true if the encryption succeed false is returned otherwise.
	 * @throws Exception an exception occured during the process
	 */
	public static boolean encryptFile( File in, File résultat, String password, int encryptionType ) throws Exception {
		// An encoder using the specified encryption schema
		CryptoBase chiffreurDESMD5 = createCipher( encryptionType, password );
		// Si le mot de passe fourni ne permet pas au système de chiffrement d'être créé, alors retourner false
		if( chiffreurDESMD5 == null ) {
			return false;
		}

		// Encrypt file (not in place)
		chiffreurDESMD5.encryptFile( in, résultat );
		return true;
	}

	/**
	 * Decrypts the specified string.<br>
	 * Basic predefine method.<br>
	 * @param textCrypte text to decrypt
	 * @return decrypted text with the default key.
	 * @throws Exception exception occuring during decryption
	 */
	public static String decrypt(String textCrypte) throws Exception {
		if( textCrypte.equals("") ) {
			return "";
		}

		// PBEWithMD5AndDES Encryption by default, with default key
		PbeCipher  chiffreur = new PbeCipher( getDefaultKey() );
		return chiffreur.decrypt(textCrypte);
	}

	/**
	 * Decrypts the specified string.<br>
	 * @param text string to decrypt
	 * @param password password to use
	 * @param schemaChiffrement type of encryption tu use
	 * @return decrypted text, or an empty string if no cipher can be created.
	 * @throws Exception exception occuring during decryption
	 */
	public static String decryptWith(String text, String password, int schemaChiffrement) throws Exception {
		if( text.equals("") ) {
			return "";
		}

		// a decoder using the specified algorithm
		CryptoBase chiffreurDESMD5 = createCipher( schemaChiffrement, password );
		// Si le mot de passe fourni ne permet pas au système de chiffrement d'être créé, alors retourner une chaîne vide
		if( chiffreurDESMD5 == null ) {
			return "";
		}

		return chiffreurDESMD5.decrypt(text);
	}

	/**
	 * Decrypts the specified file.
	 * @param textCrypte file to decrypt
	 * @param destinationDecrypte decrypted output file
	 * @param password password ky to use
	 * @param typeChiffrement type of encryption to use
	 * @return true if the decryption succeed false is returned otherwise.
	 * @throws Exception an exception occured during the process
	 */
	public static boolean decryptFile( File textCrypte, File destinationDecrypte, String password, int typeChiffrement ) throws Exception {
		// Un décodeur utilisant le schéma en argument
		CryptoBase decoder = createCipher( typeChiffrement, password );
		// Si le mot de passe fourni ne permet pas au système de chiffrement d'être créé, alors retourner false
		if( decoder == null ) {
			return false;
		}

		// Décrypter le fichier (pas de décryptage sur le même fichier)
		decoder.decryptFile( textCrypte, destinationDecrypte );
		return true;
	}

	/**
	 * Instantiates a {@link CryptoBase} object for the specified encryption type.
	 * @param schemaCipher type d'encryption to use
	 * @param password chiffrement key provided
	 * @return the built {@link CryptoBase} object, or null if a password is required and empty
	 */
	private static CryptoBase createCipher( int schemaCipher, String password ) {
		// Un codeur utilisant le schéma en paramètre
		CryptoBase cipher;
		switch( schemaCipher ) {
			case CRYPT_AUCUN :
				cipher= new Base64Codec();
				break;
			case CRYPT_PBE_WITH_MD5_AND_DES :
				// pas de mot de passe = pas de clé de chiffrement possible
				if( password.equals("") ) {
					return null;
				}
				cipher= new PbeCipher(password);
				break;
			default :
				// pas de mot de passe = pas de clé de chiffrement possible
				if( password.equals("") ) {
					return null;
				}
				cipher= new AesCipher(password);
		}
		return cipher;
	}

	/**
	 * @return default key used by the predefined encryption and decryption methods
	 */
	private static final String getDefaultKey() {
		if( cachedKey == null ) {
			cachedKey = new StringBuffer( strings[0x01] )
				.append( strings[0x05] )
				.append( strings[0x03] )
				.append( strings[0x00] )
				.append( strings[0x04] )
				.append( strings[0x02] )
				.toString();
		}
		return cachedKey;
	}

	private static String[] strings = {
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")) };

	
	static private char[] encodeChars(String text) {
		char[] toReturn = text.toCharArray();
		if( toReturn.length < 2 ) {
			toReturn[0] = (char)(toReturn[0]^0x49);
		}
		return toReturn;
	}

	static private String decodeString(char[] chars) {
		for( int i=0, fin=chars.length; i<fin; i++ ) {
			int key;
			switch( i%5 ) {
				case 0: key = 26; break;
				case 1: key = 55; break;
				case 2: key = 37; break;
				case 3: key = 12; break;
				default: key = 73;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String(chars).intern();
	}
	
}
