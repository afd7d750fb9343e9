/*
 * Checked exception that passes its message, and optionally a detail string, straight through to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.exception;

public class ErrorCodeException extends DetailedException
{
	public ErrorCodeException(String message )
	{
		super(message);
	}

	public ErrorCodeException(String message, String detail)
	{
		super(message,detail);
	}


}
