/*
 * Exposes one shared object to synchronize on: an interned string built at class load by
 * xorDecode.
 */
package fr.pcsoft.wdjava.core.support;

public class LockHolder {
	/**
	 * Because the value is interned, any equal interned string elsewhere is this same monitor.
	 */
	public final static Object lock = xorDecode(toXorChars(""));

	private static char[] toXorChars(String encodedString) {
		char[] chars = encodedString.toCharArray();
		// The length check leaves an empty input unchanged.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 36;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by position modulo 5 (90, 127, 26, 106, 36).
	 */
	private static String xorDecode(char[] chars) {
		for (int i = 0, limit = chars.length; i < limit; i++) {
			int xor;
			switch(i%5) {
				case 0:
					xor=90;
					
					break;
				case 1:
					xor=127;
					
					break;
				case 2:
					xor=26;
					
					break;
				case 3:
					xor=106;
					
					break;
				default:
					xor=36;
					
					break;
			}
			chars[i] ^= xor;
		}
		return new String(chars).intern();
	}
}
