package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 9.
 */
public class WDExceptionNine extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 9.
	 * 
	 * @param _sMessage le message
	 */
	public WDExceptionNine(String _sMessage) {
		super(_sMessage);
	}

	/**
	 * Instancie une nouvelle wD exception 9.
	 *
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionNine(String _sMessage, String _sDetail)
	{
		super(_sMessage,_sDetail);
	}
	
}
