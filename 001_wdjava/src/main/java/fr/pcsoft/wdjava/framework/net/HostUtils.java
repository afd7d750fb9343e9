/*
 * Looks up host names and addresses through InetAddress and returns an empty string instead of
 * throwing when a lookup fails. In getHostAddress2 and getHostName2, a null or empty host stands
 * for the local machine. Fallback values and property names come from the static strings table,
 * which is built once at class load by passing each entry through xorToChars and then xorToString.
 */
package fr.pcsoft.wdjava.framework.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostUtils {

	/**
	 * Resolves every address of the host and returns the one at index iAdresse; an out-of-range
	 * index, such as 2 when only two addresses exist, leaves the empty result.
	 */
	public static final String getHostAddress2(String host, int iAdresse) {
		String result = "";
		try {
			if (host == null || host.equals(""))
				host = InetAddress.getLocalHost().getHostName();
			InetAddress inetaddress[] = InetAddress.getAllByName(host);
			if (iAdresse >= 0 && iAdresse < inetaddress.length)
				result = inetaddress[iAdresse].getHostAddress();
		} catch (UnknownHostException unknownhostexception) {
			result = "";
		}
		return result;
	}

	public static final String getLocalHostAddress() {
		String s = "";
		try {
			s = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException unknownhostexception) {
			// Falls back to the second table entry when the local host cannot be resolved.
			s = strings[1];
		}
		return s;
	}

	/**
	 * A SecurityException is swallowed as well, so a refused lookup also gives the empty string.
	 */
	public static final String getHostName2(String host) {
		String s = "";
		try {
			InetAddress inetaddress = null;
			if (host == null || host.equals(""))
				inetaddress = InetAddress.getLocalHost();
			else
				inetaddress = InetAddress.getByName(host);
			if (inetaddress != null)
				s = inetaddress.getHostName();
		} catch (UnknownHostException unknownhostexception) {
		} catch (SecurityException securityexception) {
		}
		return s;
	}

	public static final String getNetworkProperty() {
		String result = "";
		try {
			// An absent property makes getProperty return null, so only a thrown exception leads
			// to the empty string.
			result = System.getProperty(strings[0]);
		} catch (Exception ex) {
			result = "";
		}
		return result;
	}

	/**
	 * Shared with HttpHelper, which reads it at the start of its methods and toggles it in
	 * setProxy.
	 */
	public static boolean stateFlag = false;

	/**
	 * Applies the single-character key only to one-character input; longer input passes through
	 * unchanged.
	 */
	private static char[] xorToChars(String p_xor) {
		char[] buffer = p_xor.toCharArray();

		if (buffer.length < 2) {
			buffer[0] ^= '{';
		}

		return buffer;
	}

	// Decodes an obfuscated string with a five-character rolling XOR key
	private static String xorToString(char[] pStrings) {
		int strLength = pStrings.length;

		// The key depends on i % 5: index 7 gives 7 % 5 = 2 and uses the third case, while index 4
		// matches no case and keeps the default 123.
		for (int i = 0; i < strLength; i++) {
			char strCrypto = pStrings[i];
			int xor = 123;
			switch (i % 5) {
				case 0:
					xor = '\031';
				break;

				case 1:
					xor = 'R';
				break;

				case 2:
					xor = '\006';
				break;

				case 3:
					xor = '\025';
				break;
			}

			pStrings[i] = (char) (strCrypto ^ xor);
		}

		// Interned so equal results share one instance.
		return (new String(pStrings)).intern();
	}

	private static String[] strings = {
			xorToString(xorToChars("")),
			xorToString(xorToChars("")) };

}
