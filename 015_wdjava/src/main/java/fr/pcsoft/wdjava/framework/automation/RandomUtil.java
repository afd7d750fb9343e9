package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Random;

public class RandomUtil {
	public static Random			ms_random	= new Random();

	private static final String[] messages	= { xorToString(xorToChars("")), xorToString(xorToChars("")) };
	

	/**
	 * Initialise le générateur d'aléatoire avec la graine spécifiée
	 * (-1 : graine tirée de l'heure courante)
	 * 
	 * @param seed
	 */
	public final static synchronized void setSeed(int seed) {
		if (seed == -1) {
			ms_random.setSeed(System.currentTimeMillis());
		} else {
			ms_random.setSeed(seed);
		}
	}

	/**
	 * Renvoit un double dans l'intervalle [0.0,1.0[
	 */
	public final static synchronized double nextDouble() {
		return ms_random.nextDouble();
	}

	/**
	 * Renvoit un entier dans l'intervalle [mi, ma]
	 * 
	 * @param mi
	 * @param ma
	 */
	public final static synchronized int nextIntInRange(int mi, int ma) {
		int l = (ma == Integer.MAX_VALUE) ? ma - 1 : ma;
		if (mi > l) {
			// Bornes inversées
			WDErreurManager.raiseError(WDMSG.formatMessage(messages[0], WDMSG.getMessage(messages[1])));
		}

		return ms_random.nextInt(Math.abs(l - mi) + 1) + mi;
	}
	
	/**
	 * Renvoit une chaîne de lettres et de chiffres tirés au hasard
	 */
	public final static synchronized String randomString(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			int n = ms_random.nextInt(36);
			sb.append((char) (n < 10 ? '0' + n : 'a' + n - 10));
		}
		return sb.toString();
	}
	
	/**
	 * <p>
	 * First step of the XOR decoding of an obfuscated string
	 * </p>
	 */
	private static char[] xorToChars(String src) {
		char[] x = src.toCharArray();
		if (x.length == 1) {
			x[0] ^= 0x30;
		}
		return x;
	}

	// Second step: XOR with a cycle of five keys
	private static String xorToString(char[] x) {
		for (int i = 0, max = x.length; i < max; i++) {
			char c = x[i];
			int k = ((i % 5) == 0) ? 0x5a : (((i % 5) == 1) ? 0x17
				: (((i % 5) == 2) ? 0x25 : (((i % 5) == 3) ? 0x04 : 0x30)));
			c ^= k;
			x[i] = c;
		} // end for i
		return new String(x).intern();
	}
}
