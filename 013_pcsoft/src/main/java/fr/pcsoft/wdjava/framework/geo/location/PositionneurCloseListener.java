/*
 * Stops the static Positionneur instance when the project closes, if one exists; a GeoException
 * raised by stopping is logged rather than propagated, under a tag built at class load by XORing
 * characters.
 */
package fr.pcsoft.wdjava.framework.geo.location;

import fr.pcsoft.wdjava.framework.geo.GeoException;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;

/**
 * Listener enclenché lors de la fermeture du projet pour arrêter le positionneur.
 * <br>
 */
final class PositionneurCloseListener implements fr.pcsoft.wdjava.framework.projet.ProjectCloseListener {
	private static final String logTag = xorCharsToString(stringToXorChars(""));

	@Override
	public void onFermetureProjet() {
		try {
			// With no instance, closing a project that never started positioning does nothing.
			if (Positionneur.instance != null) {
				Positionneur.instance.stop();
			}
		} catch (GeoException ex) {
			ErrorLog.logException(logTag, ex);
		}
	}

	// Déchiffrement des chaînes constantes de la classe.
	private static char[] stringToXorChars(String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x1c;
		}
		return chars;
	}

	private static String xorCharsToString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			// Keys cycle by index modulo 5, so indices 0, 5 and 10 get the same key.
			switch (i % 5) {
			case 0:
				key = 88;
				break;
			case 1:
				key = 124;
				break;
			case 2:
				key = 97;
				break;
			case 3:
				key = 83;
				break;
			default:
				key = 28;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
