/*
 * Unchecked exception for an invalid control, built with or without a message.
 */
package fr.pcsoft.wdjava.ext.exception;

public class WDInvalidControlException extends RuntimeException {
	
  public WDInvalidControlException(final String message) {
    super(message);
  }

  public WDInvalidControlException() {
  }

}
