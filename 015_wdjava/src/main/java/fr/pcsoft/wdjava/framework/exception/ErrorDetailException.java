package fr.pcsoft.wdjava.framework.exception;

// un message simple sans traitement supplémentaire et éventuellement un détail associé
public class ErrorDetailException extends DetailedException
{
	public ErrorDetailException(String message )
	{
		super(message);
	}

	public ErrorDetailException(String message, String detail)
	{
		super(message, detail);
	}
}
