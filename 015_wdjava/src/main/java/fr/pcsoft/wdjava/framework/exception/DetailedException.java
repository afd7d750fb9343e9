/*
 * Abstract base for checked exceptions that keeps an optional detail string beside the standard
 * message. getDetail turns an unset or null detail into an empty string, so callers never receive
 * null from it.
 */
package fr.pcsoft.wdjava.framework.exception;

public abstract class DetailedException extends java.lang.Exception
{
	private String detail = null; 
	
	public DetailedException(String message)
	{
		super(message);
	}

	public DetailedException(String message, String detail)
	{
		super(message);
		this.detail = detail;
	}

	public String getDetail()
	{
		return (detail!=null) ? detail : ""; 
	}
	
	
	
}
