package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.erreur.ErreurException;

public class ServerException extends ErreurException
{

	public ServerException(String message)
	{
		super(message);
	}
}
