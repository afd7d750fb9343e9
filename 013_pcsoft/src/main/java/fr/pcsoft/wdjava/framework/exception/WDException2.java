package fr.pcsoft.wdjava.framework.exception;

/**
 * Classe de base d'exception avec un détail optionnel.
 *
 */
public abstract class WDException2 extends Exception

{

	/**
	 * Détail éventuel de l'exception.
	 */
	private String detail = null;

	public WDException2(String _sMessage)
	{
		super(_sMessage);
	}

	public WDException2(String _sMesage, String _sDetail)
	{
		super(_sMesage);
		detail = _sDetail;
	}

	public String getDetail()
	{
		return (detail != null) ? detail : "";
	}

}
