/*
 * Signals web-service errors through DetailedException, carrying a message and, with the
 * two-argument constructor, a separate detail text.
 */
package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class WsException extends DetailedException {

	public WsException(String string,String detail) {
		super(string, detail);
	}

	public WsException(String message) {
		super(message);
	}

}
