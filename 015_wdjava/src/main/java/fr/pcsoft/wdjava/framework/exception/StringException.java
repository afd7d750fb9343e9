/*
 * Checked exception that passes its message, and optionally a detail string, straight through to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.exception;

public class StringException extends DetailedException
{
	public StringException(String message )
	{
		super(message);
	}
	public StringException(String message, String detail )
	{
		super(message,detail);
	}

}
