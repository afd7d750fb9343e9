/*
 * Exception type for framework errors that passes its one or two message strings straight to
 * SerialException.
 */
package fr.pcsoft.wdjava.framework.error;

import fr.pcsoft.wdjava.framework.serial.SerialException;

public class FrameworkException extends SerialException {
	public FrameworkException(String s, String s1) {
		super(s, s1);
	}

	public FrameworkException(String s) {
		super(s);
	}
}
