/*
 * Checked exception that passes its message, and optionally a detail string, straight through to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.exception;

public class MessageException extends DetailedException
{

	public MessageException(String message )
	{
		super(message);
	}
	
	public MessageException(String message, String detail )
	{
		super(message,detail);
	}

}
