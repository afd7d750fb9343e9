package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 3.
 */
public class WDExceptionThree extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 3.
	 * 
	 * @param message le message
	 */
	public WDExceptionThree(String message) {
		super(message);
	}
	
	/**
	 * Instancie une nouvelle wD exception 3.
	 *
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionThree(String _sMessage, String _sDetail)
	{
		super(_sMessage,_sDetail);
	}
}
