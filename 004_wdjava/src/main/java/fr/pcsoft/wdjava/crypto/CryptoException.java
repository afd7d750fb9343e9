package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class CryptoException extends BaseException
{
	/**
	 * Constructeur : Exception liée au protocole cryptographique.<br>
	 * 
	 * @param pErrorMessage
	 *           Le message d'erreur associé à l'exception
	 */
	public CryptoException( String pErrorMessage )
	{
		super( pErrorMessage );
	}

	/**
	 * Constructeur : Exception liée au protocole cryptographique.<br>
	 * 
	 * @param pErrorCode
	 *           Le code d'erreur associé à l'exception
	 * @param pErrorMessage
	 *           Message d'erreur facultatif.
	 */
	public CryptoException( String pErrorCode, String pErrorMessage )
	{
		super( pErrorCode, pErrorMessage );
	}
}
