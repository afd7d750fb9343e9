/*
 * Function error holding a message, which is passed to DetailedException.
 */
package fr.pcsoft.wdjava.exception;

import fr.pcsoft.wdjava.core.errors.DetailedException;

public class WDFonctionException extends DetailedException {
	public WDFonctionException(String msg) {
		super(msg);
	}
}
