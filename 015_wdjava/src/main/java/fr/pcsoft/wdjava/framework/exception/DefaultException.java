/*
 * Checked exception that passes its message and detail to DetailedException. The no-argument
 * constructor uses an empty message and leaves the detail unset.
 */
package fr.pcsoft.wdjava.framework.exception;

public class DefaultException extends DetailedException
{
	public DefaultException()
	{
		// message par défaut pas défini
		super("");
	}

	public DefaultException(String message)
	{
		super(message);
	}

	public DefaultException(String message, String detail)
	{
		super(message, detail);
	}


}
