/*
 * Crypto error carrying either a plain message or translatable text plus a prefix.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.errors.DetailedException;

public class CryptoException extends DetailedException {
	public CryptoException(String msg) {
		super(msg);
	}

	public CryptoException(String toTranslat,String prefix) {
		super(toTranslat, prefix);
	}
}
