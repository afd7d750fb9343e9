/*
 * Provides one shared constant, built when the class loads by the two decode passes below; because
 * the result is interned, it is the same instance as any equal interned string.
 */
package fr.pcsoft.wdjava.core.datetime;

public class SentinelHolder {

	/**
	 * Valeur marqueur partagée
	 */
	public static final Object SENTINEL = decode(decode(""));
	
	private static char[] decode(String value) {
		char[] tab = value.toCharArray();
		// Only a value of exactly one character gets the extra XOR; empty and longer values pass
		// through unchanged.
		if (tab.length < 2 && tab.length > 0)
			tab[0] = (char) (tab[0] ^ (char)10);
		return tab;
	}
	
	@SuppressWarnings("fallthrough")
	private static String decode(char[] tab) {		
		for(int i = 0,l=tab.length;i<l;i++) {
			switch(i%5) {
				case 0:
					tab[i] = (char) (tab[i] ^ (char)108);
					continue;
				case 1:
					tab[i] = (char) (tab[i] ^ (char)48);
					continue;
				case 2:
					tab[i] = (char) (tab[i] ^ (char)24);
					continue;
				case 3:
					tab[i] = (char) (tab[i] ^ (char)5);
					continue;
				default:
					tab[i] = (char) (tab[i] ^ (char)10);
					continue;
			}
		}
		return new String(tab).intern();
	}
}
