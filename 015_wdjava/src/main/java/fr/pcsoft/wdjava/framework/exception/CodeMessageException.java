/*
 * Checked exception that passes its message, and optionally a detail string, straight through to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.exception;

public class CodeMessageException extends DetailedException
{
	public CodeMessageException(String message )
	{
		super(message);
	}

	public CodeMessageException(String message, String detail)
	{
		super(message,detail);
	}


}
