package fr.pcsoft.wdjava.core.exceptions;

/**
 * Exception portant un code d'erreur.<br>
 */
public class CodedException extends BaseException
{
	private int m_ierrCode = 0;

	/**
	 * Constructeur.<br>
	 */
	public CodedException()
	{
		super("");
	}

	/**
	 * Constructeur.<br>
	 * 
	 * @param sMessage
	 *           message d'erreur.
	 */
	public CodedException(String sMessage)
	{
		super(sMessage);
	}

	/**
	 * Constructeur.<br>
	 * 
	 * @param sMessage
	 *           message d'erreur.
	 * @param code
	 *           code d'erreur.
	 */
	public CodedException(String sMessage, int code)
	{
		super(sMessage);
		m_ierrCode = code;
	}

   public CodedException(String sMessage, String sDetail)
   {
      super(sMessage, sDetail);
   }

	@Override
	public int getCode()
	{
		return m_ierrCode;
	}
}
