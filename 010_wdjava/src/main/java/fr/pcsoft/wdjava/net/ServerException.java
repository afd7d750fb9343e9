package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException;

public class ServerException extends WDErreurException
{

	public ServerException(String message)
	{
		super(message);
	}
}
