/*
 * Checked exception carrying only a message, passed unchanged to Exception.
 */
package fr.pcsoft.wdjava.framework.exception;

public class ProgramException extends Exception {

	public ProgramException(String msg) {
		super(msg);
	}
}
