/*
 * Builds one version string when the class loads, by passing a literal through xorChars and then
 * xorToString, and hands out that same string from getNumeroVersion. versionIndex is a separate
 * public field that starts at 0 and is not read here.
 */
package fr.pcsoft.wdjava.info;

public final class WDInfoVersion {
	
	private static final String numeroVersion = xorToString(xorChars(""));
	
	public static int versionIndex = 0;
	
	
	public static String getNumeroVersion() {
		return numeroVersion;
	}
	
	
	/**
	 * Only an array shorter than two characters has its first character XORed with 0x2C; a longer
	 * input comes back as its plain char array.
	 */
	private static char[] xorChars(String _sInput) {
		char[] cTab = _sInput.toCharArray();
		if( cTab.length < 2 ) {
			cTab[0] ^= 0x2C;
		}
		return cTab;
	}
	
	// Decodes the characters in place with a five-key rotating XOR.
	private static String xorToString(char[] _cTabCrypt) {
		final int len = _cTabCrypt.length;
		for (int i = 0; i < len; i++) {
			switch (i%5) {
			case 0:	_cTabCrypt[i] ^= 'r';	break;
			case 1:	_cTabCrypt[i] ^= 'I';	break;
			case 2:	_cTabCrypt[i] ^= 'f';	break;
			case 3:	_cTabCrypt[i] ^= 'S';	break;
			default:_cTabCrypt[i] ^= ',';
			}
		}
		// Interning returns the pooled instance, so equal results share one String object.
		return new String(_cTabCrypt).intern();
	}
}
