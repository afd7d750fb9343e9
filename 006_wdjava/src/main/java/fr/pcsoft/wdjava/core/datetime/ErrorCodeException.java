/*
 * Checked exception carrying a raw numeric error code; getMappedErrorCode translates the code
 * through NumberUtils.mapErrorCode on every call.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.NumberUtils;

public final class ErrorCodeException extends Exception
{
	private int	errorCode	= 0;

	public ErrorCodeException(int pErrorCode)
	{
		super();
		errorCode = pErrorCode;
	}

	public final int getErrorCode()
	{
		return errorCode;
	}

	public final int getMappedErrorCode()
	{
		return NumberUtils.mapErrorCode(errorCode);
	}

}
