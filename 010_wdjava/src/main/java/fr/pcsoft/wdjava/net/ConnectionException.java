package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException;

public class ConnectionException extends WDErreurException
{

	public ConnectionException(String message)
	{
		super(message);
	}
}
