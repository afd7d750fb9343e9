package fr.pcsoft.wdjava.framework.exception;

/**
 * Super-classe des exceptions wD.<br>
 */
public abstract class WDExceptionBase extends Exception
{

	/**
	 * The detail.
	 */
	private String	detail	= null;

	/** The mode silencieux. */
	public static boolean		modeSilencieux									= false;

	/**
	 * Instancie une nouvelle exception wD base.
	 * 
	 * @param _sMessage le message
	 */
	public WDExceptionBase(String _sMessage)
	{
		super(_sMessage);
	}

	/**
	 * Instancie une nouvelle exception wD base.
	 * 
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionBase(String _sMessage, String _sDetail)
	{
		this(_sMessage);
		detail = _sDetail;
	}

	/**
	 * Gets the detail.
	 *
	 * @return the detail
	 */
	public String getDetail()
	{
		return detail != null ? detail : "";
	}
}
