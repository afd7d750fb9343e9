package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.exception.BaseException;

@SuppressWarnings("serial")
public class NetException extends BaseException
{
	private int	errorCode = 0;
	
	/**
	 * Constructeur de l'exception.
	 * @param message Le message de l'exception
	 */
	public NetException(String message)
	{
		super(message);
	}
	public NetException(int aErrCode,String message)
	{
		super(message);
		errorCode=aErrCode;
	}
	/**
	 * Constructeur de l'exception.
	 * @param message Le message de l'exception
	 */
	public NetException(String message,String detail)
	{
		super(message,detail);
	}
	@Override
	public final int getErrorCode()
	{
		return errorCode;
	}
}
