package fr.pcsoft.wdjava.misc;

import java.io.File;

/**
 * Utilitaires de cryptage / décryptage de chaines de caractères.
 */
public class CryptUtil {

	/**
	 * Aucun cryptage.
	 */
	public static final int CRYPT_AUCUN             = 0;
	/**
	 * Codage Blowfish.
	 */
	public static final int CRYPT_BLOWFISH          = 1;
	/**
	 * Codage utilisant l'algorithme PBEWithMD5AndDES.
	 */
	public static final int CRYPT_PBE_WITH_MD5_AND_DES = 2;

	private static String encodedStrings[] = {
		decodeXor(toXorChars("")), //$NON-NLS-1$
		decodeXor(toXorChars("")), //$NON-NLS-1$
		decodeXor(toXorChars("")), //$NON-NLS-1$
		decodeXor(toXorChars("")), //$NON-NLS-1$
		decodeXor(toXorChars("")), //$NON-NLS-1$
		decodeXor(toXorChars("")), //$NON-NLS-1$
	};

	/**
	 * Méthode permettant de crypter une chaine de caractères avec une clé.<br>
	 * Trois algorithmes de cryptage sont possibles actuellement :<br>
	 * - {@link CryptUtil#CRYPT_AUCUN},<br>
	 * - {@link CryptUtil#CRYPT_BLOWFISH},<br>
	 * - {@link CryptUtil#CRYPT_PBE_WITH_MD5_AND_DES}.
	 * <br>
	 * @param chaine Chaine de caractères à crypter,
	 * @param cle Clé de cryptage,
	 * @param cryptage Algorithme de cryptage.
	 * @return Chaine de caractères cryptée.
	 * @throws Exception Exception levée en cas d'erreur avec l'algorithme de cryptage.
	 */
	public static String encrypt(String chaine, String cle, int cryptage) throws Exception {
		if (chaine.equals("")) { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		TextCodec moteur = createCipher(cryptage, cle);
		if (moteur == null) {
			return ""; //$NON-NLS-1$
		}
		return moteur.encrypt(chaine);
	}

	/**
	 * Méthode permettant de crypter une chaine de caractères avec la clé par défaut.<br>
	 * L'algorithme de cryptage utilisé est PBEWithMD5AndDES.
	 * <br>
	 * @param chaine Chaine de caractères à crypter,
	 * @return Chaine de caractères cryptée.
	 * @throws Exception Exception levée en cas d'erreur avec l'algorithme de cryptage.
	 * @see PbeCodec
	 */
	public static String encrypt(String chaine) throws Exception {
		if (chaine.equals("")) { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		return new PbeCodec(defaultKey()).encrypt(chaine);
	}

	/**
	 * Méthode permettant d'encrypter le contenu d'un fichier.
	 * @param fichierSource Fichier à crypter.
	 * @param fichierDestination Fichier crypté.
	 * @param cle Clé de cryptage.
	 * @param cryptage Algorithme de cryptage.
	 * @return Si le cryptage est effectué.
	 * @throws Exception Exception levée en cas d'erreur avec l'algorithme de cryptage.
	 */
	public static boolean encryptFile(File fichierSource, File fichierDestination, String cle, int cryptage)
			throws Exception {
		TextCodec moteur = createCipher(cryptage, cle);
		if (moteur == null) {
			return false;
		}
		moteur.encryptFile(fichierSource, fichierDestination);
		return true;
	}

	/**
	 * Méthode permettant de décrypter le contenu d'un fichier.
	 * @param fichierSource Fichier à décrypter.
	 * @param fichierDestination Fichier décrypté.
	 * @param cle Clé de décryptage.
	 * @param cryptage Algorithme de cryptage à utiliser.
	 * @return Si le décryptage est effectué.
	 * @throws Exception Exception levée en cas d'erreur avec l'algorithme de décryptage.
	 */
	public static boolean decryptFile(File fichierSource, File fichierDestination, String cle, int cryptage)
			throws Exception {
		TextCodec moteur = createCipher(cryptage, cle);
		if (moteur == null) {
			return false;
		}
		moteur.decryptFile(fichierSource, fichierDestination);
		return true;
	}

	/**
	 * Méthode permettant de décrypter une chaine de caractère avec une clé.<br>
	 * Trois algorithmes de décryptage sont possibles actuellement :<br>
	 * - {@link CryptUtil#CRYPT_AUCUN},<br>
	 * - {@link CryptUtil#CRYPT_BLOWFISH},<br>
	 * - {@link CryptUtil#CRYPT_PBE_WITH_MD5_AND_DES}.
	 * <br>
	 * La clé passée en paramètre de la méthode doit être identique à celle utilisée lors du cryptage.
	 * <br>
	 * @param chaine Chaine de caractères cryptée,
	 * @param cle Clé de cryptage,
	 * @param cryptage Algorithme de cryptage.
	 * @return Chaine de caractères décryptée.
	 * @throws Exception Exception levée en cas d'erreur avec l'algorithme de décryptage.
	 */
	public static String decrypt(String chaine, String cle, int cryptage) throws Exception {
		if (chaine.equals("")) { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		TextCodec moteur = createCipher(cryptage, cle);
		if (moteur == null) {
			return ""; //$NON-NLS-1$
		}
		return moteur.decrypt(chaine);
	}

	/**
	 * Méthode permettant de décrypter une chaine de caractère avec la clé par défaut.<br>
	 * L'algorithme de décryptage utilisé est PBEWithMD5AndDES.
	 * <br>
	 * @param chaine Chaine de caractères cryptée,
	 * <br>
	 * @return Chaine de caractères décryptée.
	 * @throws Exception Exception levée en cas d'erreur avec l'algorithme de décryptage.
	 * @see PbeCodec
	 */
	public static String decrypt(String chaine) throws Exception {
		if (chaine.equals("")) { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		return new PbeCodec(defaultKey()).decrypt(chaine);
	}

	/**
	 * Retourne une instance de TextCodec avec l'algorithme demandé.
	 * @param cipher Algorithme.
	 * @param key Clé d'encryptage.
	 * @return Instance de {@link TextCodec}
	 */
	private static TextCodec createCipher(int cipher, String key) {
		switch (cipher) {
			case CRYPT_AUCUN :
				return new Base64Codec();
			case CRYPT_PBE_WITH_MD5_AND_DES :
				if (key.equals("")) { //$NON-NLS-1$
					return null;
				}
				return new PbeCodec(key);
			default :
				if (key.equals("")) { //$NON-NLS-1$
					return null;
				}
				return new AesCodec(key);
		}
	}

	// Clé de cryptage par défaut, construite à la première utilisation
	private static String cachedKey = null;

	/**
	 * Retourne la clé de cryptage par défaut
	 * @return Clé de cryptage
	 */
	private final static String defaultKey() {
		if (cachedKey == null) {
			cachedKey = new StringBuffer(encodedStrings[4]).append(encodedStrings[3]).append(encodedStrings[5])
					.append(encodedStrings[1]).append(encodedStrings[2]).append(encodedStrings[0]).toString();
		}
		return cachedKey;
	}

	private static char[] toXorChars(String s) {
		char[] tmp = s.toCharArray();
		if (tmp.length < 2 && tmp.length > 0) {
			tmp[0] ^= 0x7d;
		}
		return tmp;
	}

	private static String decodeXor(char[] tmp) {
		for (int i = 0; i < tmp.length; ++i) {
			tmp[i] ^= ((byte) "9Y\u001a$}".charAt(i%5));
		}
		return new String(tmp).intern();
	}

}
