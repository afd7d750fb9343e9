/*
 * Concrete BaseException that carries only a message; a null message becomes an empty string.
 */
package fr.pcsoft.wdjava.core.exceptions;

public class MessageException extends BaseException
{
	public MessageException(String sMessage)
	{
		super(sMessage);
	}

}
