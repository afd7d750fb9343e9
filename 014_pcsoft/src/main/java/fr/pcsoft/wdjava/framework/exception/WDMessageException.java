/*
 * A WDException that carries only a message; ErrorHandler.reportException adds its own prefix when
 * reporting it.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.Serializable;

/**
 * Exception portant un message
 */
public class WDMessageException extends WDException implements Serializable {
	public WDMessageException(String message) {
		super(message);
	}
}
