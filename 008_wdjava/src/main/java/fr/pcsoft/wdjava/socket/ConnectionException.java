/*
 * Reports a connection failure, handing the message and optional cause text unchanged to
 * DetailedException.
 */
package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.errors.DetailedException;

public class ConnectionException extends DetailedException {
	public ConnectionException(String message, String cause) {
		super(message, cause);
	}

	public ConnectionException(String message) {
		super(message);
	}
}
