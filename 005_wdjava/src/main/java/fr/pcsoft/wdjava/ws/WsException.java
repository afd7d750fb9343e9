package fr.pcsoft.wdjava.ws;

/**
 * Erreur d'un appel de Webservice ou de la lecture de sa description.
 */
public class WsException extends Exception
{
	private final int errorCode;

	public WsException(String message)
	{
		// Code 0 when the error carries no specific code.
		this(0, message);
	}

	public WsException(int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}

	public final int getErrorCode()
	{
		return errorCode;
	}
}
