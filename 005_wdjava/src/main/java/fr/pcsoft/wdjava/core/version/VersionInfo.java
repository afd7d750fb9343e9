/*
 * Builds a four-part dotted version string from the BUILD section read through ConfigReader, using
 * key names held in buildParts.
 */
package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.ConfigReader;
import fr.pcsoft.wdjava.core.application.ConfigSection;

public final class VersionInfo {

	private final static String[] buildParts = {
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")) };

	// Dotted version read from the build settings, followed by a suffix when its flag is set.
	public final static String getVersion( ) {
		// The keys buildParts[3], [5], [4] and [2] are read in that order and give the four dotted
		// fields a.b.c.d. buildParts[1] names the boolean setting, and buildParts[0] is the suffix
		// appended when that setting is true.
		final StringBuilder sb = new StringBuilder(8);
		sb.append(ConfigReader.getValue(ConfigSection.BUILD,
				buildParts[3])).append('.');
		sb.append(ConfigReader.getValue(ConfigSection.BUILD, 
				buildParts[5])).append('.');
		sb.append(ConfigReader.getValue(ConfigSection.BUILD,
				buildParts[4])).append('.');
		sb.append(ConfigReader.getValue(ConfigSection.BUILD,
				buildParts[2]));
		if( ConfigReader.getBoolean( ConfigSection.BUILD,buildParts[1]) ) {
			sb.append(buildParts[0]);
		}
		return sb.toString();
	}

	private static char[] xorChars(String p_value) {
		final char[] a = p_value.toCharArray();
		if (a.length<2) {
			a[0] ^= 0x39;
		}
		return a;
	}

	/**
	 * Each character is XORed with one of five keys, chosen by its index modulo 5, and the result
	 * is interned.
	 */
	private static String xorDecode(char[] a) {
		for (int i = 0, l = a.length; i < l; i++) {
			switch (i % 5) {
			case 0: a[i] ^= (byte) 'a'; break;
			case 1: a[i] ^= (byte) '?'; break;
			case 2: a[i] ^= (byte) 'E'; break;
			case 3: a[i] ^= (byte) '$'; break;
			default:
				a[i] ^= (byte) '9'; break;
			}
		}
		return new String(a).intern( );
	}

}
