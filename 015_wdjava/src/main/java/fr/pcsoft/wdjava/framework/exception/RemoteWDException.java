/*
 * RMI RemoteException subtype whose constructors take nothing, a message, or a message plus a
 * cause, and pass them straight to RemoteException.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.rmi.RemoteException;

public class RemoteWDException extends RemoteException
{
	public RemoteWDException()
	{
	}

	public RemoteWDException( String message )
	{
		super(message);
	}

	public RemoteWDException( String message, Throwable cause )
	{
		super(message, cause);
	}
}
