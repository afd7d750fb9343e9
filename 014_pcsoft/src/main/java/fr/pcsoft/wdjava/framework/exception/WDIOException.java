package fr.pcsoft.wdjava.framework.exception;

import java.io.IOException;

/**
 * The Class WDIOException.
 */
@SuppressWarnings("serial")
public class WDIOException extends IOException
{

	/**
	 * Instancie une nouvelle wDIO exception.
	 */
	public WDIOException()
	{
		super();
	}
	
	/**
	 * Instancie une nouvelle wDIO exception.
	 *
	 * @param message le message
	 */
	public WDIOException(String message)
	{
		super();
	}
	
	/**
	 * Instancie une nouvelle wDIO exception.
	 *
	 * @param message le message
	 * @param cause le cause
	 */
	public WDIOException(String message, Throwable cause)
	{
		super();
	}
	
}
