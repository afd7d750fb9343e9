/*
 * Reports network flag support as unavailable; isSupported always returns false.
 */
package fr.pcsoft.wdjava.net;

public class NetworkFlags extends NetworkBase {
	public static final boolean isSupported() {
		return false;
	}
}
