package fr.pcsoft.wdjava.framework.exception;

// un message simple sans traitement supplémentaire
public class PlainException extends DetailedException
{
	public PlainException(String message )
	{
		super(message);
	}
}
