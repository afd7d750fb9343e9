package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 6.
 */
public class WDExceptionSix extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 6.
	 * 
	 * @param message le message
	 */
	public WDExceptionSix(String message) {
		super(message);
	}
	
	/**
	 * Instancie une nouvelle wD exception 6.
	 *
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionSix(String _sMessage, String _sDetail)
	{
		super(_sMessage,_sDetail);
	}
}
