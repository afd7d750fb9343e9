/*
 * Abort exception raised by the crypto helpers, carrying a localized message and optionally the
 * underlying error's text as a detail.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.exception.WDAbortException;

public class CryptoException extends WDAbortException
{

	public CryptoException(final String pStrMessage)
	{
		super(pStrMessage);
	}

	public CryptoException(final String pStrMessage, final String pStrDetail)
	{
		super(pStrMessage, pStrDetail);
	}
}
