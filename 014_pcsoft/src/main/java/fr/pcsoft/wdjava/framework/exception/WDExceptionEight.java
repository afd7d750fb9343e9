package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 8.
 */
public class WDExceptionEight extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 8.
	 * 
	 * @param _sMessage le message
	 */
	public WDExceptionEight(String _sMessage) {
		super(_sMessage);
	}

	/**
	 * Instancie une nouvelle wD exception 8.
	 *
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionEight(String _sMessage, String _sDetail)
	{
		super(_sMessage,_sDetail);
	}
}
