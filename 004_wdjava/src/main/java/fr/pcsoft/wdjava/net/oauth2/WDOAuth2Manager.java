/*
 * Entry point for OAuth2 authentication, exposing a constant string built at class load and a
 * synchronized authenticate method.
 */
package fr.pcsoft.wdjava.net.oauth2;

public class WDOAuth2Manager {
	public static final String DEFAULT_VALUE = decode(toChars("")) ;

	/**
	 * Synchronized on the class, so concurrent calls run one at a time; as written it returns null
	 * whatever token is passed.
	 */
	public final static synchronized OAuth2Token authenticate(final OAuth2Token oAuth2Token){
		OAuth2Token newOAuth2Token = null ;
		
		
		return newOAuth2Token ;
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x76;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 22;
				break;
			case 1:
				key = 99;
				break;
			case 2:
				key = 51;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 118;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
