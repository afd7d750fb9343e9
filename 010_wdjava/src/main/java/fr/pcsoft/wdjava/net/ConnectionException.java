package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.erreur.ErreurException;

public class ConnectionException extends ErreurException
{

	public ConnectionException(String message)
	{
		super(message);
	}
}
