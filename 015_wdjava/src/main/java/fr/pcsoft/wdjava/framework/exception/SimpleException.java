package fr.pcsoft.wdjava.framework.exception;

// un message simple sans traitement supplémentaire
public class SimpleException extends DetailedException
{
	public SimpleException(String message )
	{
		super(message);
	}
}
